/*
 * Implements ButterKnife's Unbinder for MyEvaluateAdapter.ViewHolder. The constructor finds each
 * required view by id in the item view, checks it against its expected type, and assigns it to the
 * matching holder field. unbind sets every field back to null and drops the target reference.
 */
package zhx.application.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.view.StarRatingView;
import zhx.application.view.selectcity.WrapHeightGridView;

public class MyEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyEvaluateAdapter.ViewHolder target;

  public MyEvaluateAdapter$ViewHolder_ViewBinding(MyEvaluateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvPlaceName'", TextView.class);
    target.agentText = Utils.findRequiredViewAsType(source, R.id.agent_text, "field 'agentText'", TextView.class);
    target.sellingText = Utils.findRequiredViewAsType(source, R.id.selling_text, "field 'sellingText'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarRatingView.class);
    target.gridviewTag = Utils.findRequiredViewAsType(source, R.id.gridview_tag, "field 'gridviewTag'", WrapHeightGridView.class);
    target.eveluateCountText = Utils.findRequiredViewAsType(source, R.id.eveluate_count_text, "field 'eveluateCountText'", TextView.class);
    target.eveluateAgainText = Utils.findRequiredViewAsType(source, R.id.eveluate_again_text, "field 'eveluateAgainText'", TextView.class);
  }

  @Override
  public void unbind() {
    MyEvaluateAdapter.ViewHolder target = this.target;
    // Clearing the target makes a second unbind throw, rather than clearing a holder that has
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameText = null;
    target.timeText = null;
    target.tvPlaceName = null;
    target.agentText = null;
    target.sellingText = null;
    target.starBar = null;
    target.gridviewTag = null;
    target.eveluateCountText = null;
    target.eveluateAgainText = null;
  }
}
