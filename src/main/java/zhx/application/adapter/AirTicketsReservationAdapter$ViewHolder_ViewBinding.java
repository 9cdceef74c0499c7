/*
 * Fills the view fields of an AirTicketsReservationAdapter.ViewHolder from an inflated row and
 * clears them again on unbind. ButterKnife.bind, called from the holder's constructor, creates
 * this binder for the holder, and the constructor looks up each id in the row and assigns it to
 * the matching field. unbind reverses this once, dropping every view reference.
 */
package zhx.application.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class AirTicketsReservationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, where it becomes null and serves as the marker that bindings are gone.
   */
  private AirTicketsReservationAdapter.ViewHolder target;

  public AirTicketsReservationAdapter$ViewHolder_ViewBinding(AirTicketsReservationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the given class;
    // the quoted field name appears in that error message.
    target.oneServiceLevel = Utils.findRequiredViewAsType(source, R.id.one_serviceLevel, "field 'oneServiceLevel'", TextView.class);
    target.oneRefundInfo = Utils.findRequiredViewAsType(source, R.id.one_refundInfo, "field 'oneRefundInfo'", TextView.class);
    target.oneWayLayout = Utils.findRequiredViewAsType(source, R.id.one_way_layout, "field 'oneWayLayout'", LinearLayout.class);
    target.serviceLevel = Utils.findRequiredViewAsType(source, R.id.serviceLevel, "field 'serviceLevel'", TextView.class);
    target.refundInfo1 = Utils.findRequiredViewAsType(source, R.id.refundInfo1, "field 'refundInfo1'", TextView.class);
    target.twoLayout1 = Utils.findRequiredViewAsType(source, R.id.two_layout1, "field 'twoLayout1'", LinearLayout.class);
    target.serviceLevelt = Utils.findRequiredViewAsType(source, R.id.serviceLevelt, "field 'serviceLevelt'", TextView.class);
    target.refundInfo1t = Utils.findRequiredViewAsType(source, R.id.refundInfo1t, "field 'refundInfo1t'", TextView.class);
    target.twoLayout1t = Utils.findRequiredViewAsType(source, R.id.two_layout1t, "field 'twoLayout1t'", LinearLayout.class);
    target.serviceLeve2 = Utils.findRequiredViewAsType(source, R.id.serviceLeve2, "field 'serviceLeve2'", TextView.class);
    target.refundInfo2 = Utils.findRequiredViewAsType(source, R.id.refundInfo2, "field 'refundInfo2'", TextView.class);
    target.twoLayout2 = Utils.findRequiredViewAsType(source, R.id.two_layout2, "field 'twoLayout2'", LinearLayout.class);
    target.serviceLeve2t = Utils.findRequiredViewAsType(source, R.id.serviceLeve2t, "field 'serviceLeve2t'", TextView.class);
    target.refundInfo2t = Utils.findRequiredViewAsType(source, R.id.refundInfo2t, "field 'refundInfo2t'", TextView.class);
    target.twoLayout2t = Utils.findRequiredViewAsType(source, R.id.two_layout2t, "field 'twoLayout2t'", LinearLayout.class);
    target.gpPrice = Utils.findRequiredViewAsType(source, R.id.gpPrice, "field 'gpPrice'", TextView.class);
    target.youhui = Utils.findRequiredViewAsType(source, R.id.youhui, "field 'youhui'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.leftTicketNum = Utils.findRequiredViewAsType(source, R.id.leftTicketNum, "field 'leftTicketNum'", TextView.class);
    target.submitLalyout = Utils.findRequiredViewAsType(source, R.id.submit_lalyout, "field 'submitLalyout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AirTicketsReservationAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null lets the holder outlive the row without keeping its views
    // reachable.
    target.oneServiceLevel = null;
    target.oneRefundInfo = null;
    target.oneWayLayout = null;
    target.serviceLevel = null;
    target.refundInfo1 = null;
    target.twoLayout1 = null;
    target.serviceLevelt = null;
    target.refundInfo1t = null;
    target.twoLayout1t = null;
    target.serviceLeve2 = null;
    target.refundInfo2 = null;
    target.twoLayout2 = null;
    target.serviceLeve2t = null;
    target.refundInfo2t = null;
    target.twoLayout2t = null;
    target.gpPrice = null;
    target.youhui = null;
    target.textView5 = null;
    target.leftTicketNum = null;
    target.submitLalyout = null;
  }
}
