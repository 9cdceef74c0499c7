/*
 * Binds MyEvalueteActivity's twelve @BindView fields to views looked up by resource id and clears
 * them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails if the
 * view is absent or of a different type, and the field name in each call is used in that error
 * message.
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
import zhx.application.view.swiperefreshandload.SwipeRefreshLayout;

public class MyEvalueteActivity_ViewBinding implements Unbinder {
    private MyEvalueteActivity target;

    public MyEvalueteActivity_ViewBinding(MyEvalueteActivity target) {
        // With no root view given, the lookup runs over the activity window's decor view, so the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyEvalueteActivity_ViewBinding(MyEvalueteActivity target, View source) {
        this.target = target;

        // The fields are written directly on target. This requires them to be at least
        // package-visible, which is why they are not private in the activity.
        target.imTitleBack = Utils.findRequiredViewAsType(source, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
        target.imTitleMyHome = Utils.findRequiredViewAsType(source, R.id.im_title_myHome, "field 'imTitleMyHome'", ImageView.class);
        target.evaluateCountText = Utils.findRequiredViewAsType(source, R.id.evaluate_count_text, "field 'evaluateCountText'", TextView.class);
        target.checkeAll = Utils.findRequiredViewAsType(source, R.id.checke_all, "field 'checkeAll'", TextView.class);
        target.checkeStar1 = Utils.findRequiredViewAsType(source, R.id.checke_star1, "field 'checkeStar1'", TextView.class);
        target.checkeStar2 = Utils.findRequiredViewAsType(source, R.id.checke_star2, "field 'checkeStar2'", TextView.class);
        target.checkeStar3 = Utils.findRequiredViewAsType(source, R.id.checke_star3, "field 'checkeStar3'", TextView.class);
        target.checkeStar4 = Utils.findRequiredViewAsType(source, R.id.checke_star4, "field 'checkeStar4'", TextView.class);
        target.checkeStar5 = Utils.findRequiredViewAsType(source, R.id.checke_star5, "field 'checkeStar5'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.evaluateList = Utils.findRequiredViewAsType(source, R.id.evaluate_list, "field 'evaluateList'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyEvalueteActivity target = this.target;
        // A second unbind throws. Clearing target first makes the unbind happen only once, and
        // nulling every field drops the view references afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imTitleBack = null;
        target.imTitleMyHome = null;
        target.evaluateCountText = null;
        target.checkeAll = null;
        target.checkeStar1 = null;
        target.checkeStar2 = null;
        target.checkeStar3 = null;
        target.checkeStar4 = null;
        target.checkeStar5 = null;
        target.llNoData = null;
        target.evaluateList = null;
        target.refreshLayout = null;
    }
}
