/*
 * Binds each view field of the adapter's child row holder to its view in an inflated row, and
 * clears those fields again on unbind. ButterKnife.bind in the holder's constructor reaches this
 * class by its name. The holder stays referenced only until unbind runs, which may happen once.
 */
package zhx.application.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class FlightResultListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private FlightResultListAdapter.ChildViewHolder target;

  public FlightResultListAdapter$ChildViewHolder_ViewBinding(FlightResultListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the row has no view
    // with that id or the view has another type, so the layout must contain all nine ids.
    target.cabinText = Utils.findRequiredViewAsType(source, R.id.cabin_text, "field 'cabinText'", TextView.class);
    target.ruleText = Utils.findRequiredViewAsType(source, R.id.rule_text, "field 'ruleText'", TextView.class);
    target.tv_tip_info = Utils.findRequiredViewAsType(source, R.id.tv_tip_info, "field 'tv_tip_info'", TextView.class);
    target.changeText = Utils.findRequiredViewAsType(source, R.id.change_text, "field 'changeText'", TextView.class);
    target.bookingButton = Utils.findRequiredViewAsType(source, R.id.booking_button, "field 'bookingButton'", Button.class);
    target.gpPrice = Utils.findRequiredViewAsType(source, R.id.gpPrice, "field 'gpPrice'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.storge = Utils.findRequiredViewAsType(source, R.id.storge, "field 'storge'", TextView.class);
    target.searchMoreText = Utils.findRequiredViewAsType(source, R.id.search_more_text, "field 'searchMoreText'", TextView.class);
  }

  @Override
  public void unbind() {
    FlightResultListAdapter.ChildViewHolder target = this.target;
    // A second unbind fails fast here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cabinText = null;
    target.ruleText = null;
    target.tv_tip_info = null;
    target.changeText = null;
    target.bookingButton = null;
    target.gpPrice = null;
    target.discount = null;
    target.storge = null;
    target.searchMoreText = null;
  }
}
