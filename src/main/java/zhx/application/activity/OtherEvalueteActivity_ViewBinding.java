/*
 * Butter Knife binding that fills the activity's @BindView fields from its view tree and clears
 * them again. The one-argument constructor searches under the activity window's decor view. Each
 * lookup checks that the id exists and that the view has the expected type, and otherwise throws
 * an exception naming the field. unbind sets every field to null and may be called only once.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.view.StarRatingView;
import zhx.application.view.swiperefreshandload.SwipeRefreshLayout;

public class OtherEvalueteActivity_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind; a null value marks the bindings as already cleared.
     */
    private OtherEvalueteActivity target;

    public OtherEvalueteActivity_ViewBinding(OtherEvalueteActivity target) {
        // Searches the whole window, so the views are found only if the activity's layout is
        // already attached to it.
        this(target, target.getWindow().getDecorView());
    }

    public OtherEvalueteActivity_ViewBinding(OtherEvalueteActivity target, View source) {
        this.target = target;
        // The text argument names the field in the exception raised when the id is missing or the
        // view has another type.
        target.imTitleBack = Utils.findRequiredViewAsType(source, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
        target.imTitleMyHome = Utils.findRequiredViewAsType(source, R.id.im_title_myHome, "field 'imTitleMyHome'", ImageView.class);
        target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvPlaceName'", TextView.class);
        target.agentText = Utils.findRequiredViewAsType(source, R.id.agent_text, "field 'agentText'", TextView.class);
        target.sellingText = Utils.findRequiredViewAsType(source, R.id.selling_text, "field 'sellingText'", TextView.class);
        target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarRatingView.class);
        target.pointText = Utils.findRequiredViewAsType(source, R.id.point_text, "field 'pointText'", TextView.class);
        target.checkeAll = Utils.findRequiredViewAsType(source, R.id.checke_all, "field 'checkeAll'", TextView.class);
        target.checkeStar1 = Utils.findRequiredViewAsType(source, R.id.checke_star1, "field 'checkeStar1'", TextView.class);
        target.checkeStar2 = Utils.findRequiredViewAsType(source, R.id.checke_star2, "field 'checkeStar2'", TextView.class);
        target.checkeStar3 = Utils.findRequiredViewAsType(source, R.id.checke_star3, "field 'checkeStar3'", TextView.class);
        target.checkeStar4 = Utils.findRequiredViewAsType(source, R.id.checke_star4, "field 'checkeStar4'", TextView.class);
        target.checkeStar5 = Utils.findRequiredViewAsType(source, R.id.checke_star5, "field 'checkeStar5'", TextView.class);
        target.evaluateList = Utils.findRequiredViewAsType(source, R.id.evaluate_list, "field 'evaluateList'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.evaluateCountText = Utils.findRequiredViewAsType(source, R.id.evaluate_count_text, "field 'evaluateCountText'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OtherEvalueteActivity target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references lets the views be collected with the window; the activity must
        // not use these fields afterwards.
        target.imTitleBack = null;
        target.imTitleMyHome = null;
        target.tvPlaceName = null;
        target.agentText = null;
        target.sellingText = null;
        target.starBar = null;
        target.pointText = null;
        target.checkeAll = null;
        target.checkeStar1 = null;
        target.checkeStar2 = null;
        target.checkeStar3 = null;
        target.checkeStar4 = null;
        target.checkeStar5 = null;
        target.evaluateList = null;
        target.refreshLayout = null;
        target.evaluateCountText = null;
        target.llNoData = null;
    }
}
