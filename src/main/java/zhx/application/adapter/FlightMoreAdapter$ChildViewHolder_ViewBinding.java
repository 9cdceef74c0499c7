/*
 * Connects the fields of FlightMoreAdapter.ChildViewHolder to the views of one row, and
 * disconnects them later. The constructor finds each view by id in the source row and casts it to
 * the field's type; it fails with an exception if a view is missing or has another type. unbind
 * clears the stored holder first and then sets every field to null. A second call throws because
 * the holder is already gone.
 */
package zhx.application.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class FlightMoreAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private FlightMoreAdapter.ChildViewHolder target;

  public FlightMoreAdapter$ChildViewHolder_ViewBinding(FlightMoreAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.cabinText = Utils.findRequiredViewAsType(source, R.id.cabin_text, "field 'cabinText'", TextView.class);
    target.ruleText = Utils.findRequiredViewAsType(source, R.id.rule_text, "field 'ruleText'", TextView.class);
    target.bookingButton = Utils.findRequiredViewAsType(source, R.id.booking_button, "field 'bookingButton'", Button.class);
    target.gpPrice = Utils.findRequiredViewAsType(source, R.id.gpPrice, "field 'gpPrice'", TextView.class);
    target.tv_tip_info = Utils.findRequiredViewAsType(source, R.id.tv_tip_info, "field 'tv_tip_info'", TextView.class);
    target.changeText = Utils.findRequiredViewAsType(source, R.id.change_text, "field 'changeText'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.storge = Utils.findRequiredViewAsType(source, R.id.storge, "field 'storge'", TextView.class);
    target.dashed = Utils.findRequiredViewAsType(source, R.id.dashed, "field 'dashed'", ImageView.class);
  }

  @Override
  public void unbind() {
    FlightMoreAdapter.ChildViewHolder target = this.target;
    // Guards against a repeated unbind, since the stored holder is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cabinText = null;
    target.ruleText = null;
    target.bookingButton = null;
    target.gpPrice = null;
    target.tv_tip_info = null;
    target.changeText = null;
    target.discount = null;
    target.storge = null;
    target.dashed = null;
  }
}
