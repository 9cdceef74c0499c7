/*
 * Binds the row views of a ProviderAdapter.ViewHolder to an inflated row, and releases them again.
 * The constructor looks up each view by id inside the source view and stores it on the holder.
 * unbind later sets the same holder fields back to null. Both lists cover the same thirteen
 * fields, so a field added to one must be added to the other.
 */
package zhx.application.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.view.StarRatingView;

public class ProviderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private ProviderAdapter.ViewHolder target;

  public ProviderAdapter$ViewHolder_ViewBinding(ProviderAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
    // from source or the view is not of the given class. A row layout lacking any of these ids
    // therefore cannot be bound.
    target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvPlaceName'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarRatingView.class);
    target.hour24Text = Utils.findRequiredViewAsType(source, R.id.hour_24_text, "field 'hour24Text'", TextView.class);
    target.pointText = Utils.findRequiredViewAsType(source, R.id.point_text, "field 'pointText'", TextView.class);
    target.flightInterText = Utils.findRequiredViewAsType(source, R.id.flight_inter_text, "field 'flightInterText'", TextView.class);
    target.flightInternationalText = Utils.findRequiredViewAsType(source, R.id.flight_international_text, "field 'flightInternationalText'", TextView.class);
    target.agentText = Utils.findRequiredViewAsType(source, R.id.agent_text, "field 'agentText'", TextView.class);
    target.sellingText = Utils.findRequiredViewAsType(source, R.id.selling_text, "field 'sellingText'", TextView.class);
    target.serviceInfoLayout = Utils.findRequiredViewAsType(source, R.id.service_info_layout, "field 'serviceInfoLayout'", RelativeLayout.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'locationText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    target.evaluateText = Utils.findRequiredViewAsType(source, R.id.evaluate_text, "field 'evaluateText'", TextView.class);
    target.wenhaoImage = Utils.findRequiredViewAsType(source, R.id.wenhao_image, "field 'wenhaoImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProviderAdapter.ViewHolder target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // holder.
    this.target = null;

    target.tvPlaceName = null;
    target.starBar = null;
    target.hour24Text = null;
    target.pointText = null;
    target.flightInterText = null;
    target.flightInternationalText = null;
    target.agentText = null;
    target.sellingText = null;
    target.serviceInfoLayout = null;
    target.locationText = null;
    target.phoneText = null;
    target.evaluateText = null;
    target.wenhaoImage = null;
  }
}
