/*
 * Connects each @BindView field of ServiceProviderEvaluateActivity to the view with the matching
 * id, and sets all those fields back to null in unbind.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.view.RadarView;
import zhx.application.view.StarRatingView;
import zhx.application.view.selectcity.WrapHeightGridView;

public class ServiceProviderEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind and marks that the bindings are already
   * cleared.
   */
  private ServiceProviderEvaluateActivity target;

  /**
   * Uses the window's decor view as the root for lookups, so the content view must already be set
   * when this runs.
   */
  public ServiceProviderEvaluateActivity_ViewBinding(ServiceProviderEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceProviderEvaluateActivity_ViewBinding(ServiceProviderEvaluateActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is not found under
    // source or the view is not of the given class. No field is optional here.
    target.imTitleBack = Utils.findRequiredViewAsType(source, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
    target.imTitleMyHome = Utils.findRequiredViewAsType(source, R.id.im_title_myHome, "field 'imTitleMyHome'", ImageView.class);
    target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvPlaceName'", TextView.class);
    target.agentText = Utils.findRequiredViewAsType(source, R.id.agent_text, "field 'agentText'", TextView.class);
    target.sellingText = Utils.findRequiredViewAsType(source, R.id.selling_text, "field 'sellingText'", TextView.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'locationText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarRatingView.class);
    target.pointText = Utils.findRequiredViewAsType(source, R.id.point_text, "field 'pointText'", TextView.class);
    target.compareImage = Utils.findRequiredViewAsType(source, R.id.compare_image, "field 'compareImage'", ImageView.class);
    target.compareText = Utils.findRequiredViewAsType(source, R.id.compare_text, "field 'compareText'", TextView.class);
    target.rankImage = Utils.findRequiredViewAsType(source, R.id.rank_image, "field 'rankImage'", ImageView.class);
    target.rankText = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'rankText'", TextView.class);
    target.otherEvaluateText = Utils.findRequiredViewAsType(source, R.id.other_evaluate_text, "field 'otherEvaluateText'", TextView.class);
    target.evaluateStarBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'evaluateStarBar'", StarRatingView.class);
    target.levelText = Utils.findRequiredViewAsType(source, R.id.level_text, "field 'levelText'", TextView.class);
    target.gridviewTag = Utils.findRequiredViewAsType(source, R.id.gridview_tag, "field 'gridviewTag'", WrapHeightGridView.class);
    target.overButton = Utils.findRequiredViewAsType(source, R.id.over_button, "field 'overButton'", Button.class);
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.clear_button, "field 'clearButton'", Button.class);
    target.servicePhoneText = Utils.findRequiredViewAsType(source, R.id.service_phone_text, "field 'servicePhoneText'", TextView.class);
    target.radarView = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'radarView'", RadarView.class);
  }

  /**
   * Nulls the stored target before clearing the fields, so a second call throws instead of running
   * again.
   */
  @Override
  public void unbind() {
    ServiceProviderEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view. After this, any code that touches these
    // fields gets null.
    target.imTitleBack = null;
    target.imTitleMyHome = null;
    target.tvPlaceName = null;
    target.agentText = null;
    target.sellingText = null;
    target.locationText = null;
    target.phoneText = null;
    target.starBar = null;
    target.pointText = null;
    target.compareImage = null;
    target.compareText = null;
    target.rankImage = null;
    target.rankText = null;
    target.otherEvaluateText = null;
    target.evaluateStarBar = null;
    target.levelText = null;
    target.gridviewTag = null;
    target.overButton = null;
    target.clearButton = null;
    target.servicePhoneText = null;
    target.radarView = null;
  }
}
