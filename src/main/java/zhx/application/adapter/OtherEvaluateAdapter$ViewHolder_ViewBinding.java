/*
 * Wires and clears the four view fields of an evaluation row holder. The constructor looks up each
 * view by id inside the inflated row and casts it to its expected type, and unbind releases the
 * same references. The holder reference is the only state kept. Unbind works once after
 * construction; a second call throws.
 */
package zhx.application.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.view.StarRatingView;
import zhx.application.view.selectcity.WrapHeightGridView;

public class OtherEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OtherEvaluateAdapter.ViewHolder target;

  public OtherEvaluateAdapter$ViewHolder_ViewBinding(OtherEvaluateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is not in the row or the
    // view has another type, so a layout mismatch fails here.
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarRatingView.class);
    target.gridviewTag = Utils.findRequiredViewAsType(source, R.id.gridview_tag, "field 'gridviewTag'", WrapHeightGridView.class);
  }

  @Override
  public void unbind() {
    OtherEvaluateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind hit the check above.
    this.target = null;

    target.userNameText = null;
    target.timeText = null;
    target.starBar = null;
    target.gridviewTag = null;
  }
}
