/*
 * Binds each view field of the adapter's group row holder to its view in an inflated row, and
 * clears those fields again on unbind. ButterKnife.bind in the holder's constructor reaches this
 * class by its name. The constructor fills all thirteen fields before the holder is used. unbind
 * drops the holder and nulls the same fields, and it may run only once.
 */
package zhx.application.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class FlightResultListAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private FlightResultListAdapter.GroupViewHolder target;

  public FlightResultListAdapter$GroupViewHolder_ViewBinding(FlightResultListAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the field description, when the
    // id is absent from the row or the view cannot be cast to the expected class. Every id listed
    // here must therefore exist in the group layout.
    target.ivConnectFlight = Utils.findRequiredViewAsType(source, R.id.iv_connect_flight, "field 'ivConnectFlight'", ImageView.class);
    target.depTime = Utils.findRequiredViewAsType(source, R.id.depTime, "field 'depTime'", TextView.class);
    target.depCity = Utils.findRequiredViewAsType(source, R.id.depCity, "field 'depCity'", TextView.class);
    target.stopNum = Utils.findRequiredViewAsType(source, R.id.stopNum, "field 'stopNum'", TextView.class);
    target.tvZhuan = Utils.findRequiredViewAsType(source, R.id.tv_zhuan, "field 'tvZhuan'", TextView.class);
    target.flyTime = Utils.findRequiredViewAsType(source, R.id.flyTime, "field 'flyTime'", TextView.class);
    target.arrTime = Utils.findRequiredViewAsType(source, R.id.arrTime, "field 'arrTime'", TextView.class);
    target.arrCity = Utils.findRequiredViewAsType(source, R.id.arrCity, "field 'arrCity'", TextView.class);
    target.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", TextView.class);
    target.gpPrice = Utils.findRequiredViewAsType(source, R.id.gpPrice, "field 'gpPrice'", TextView.class);
    target.cellStatueImage = Utils.findRequiredViewAsType(source, R.id.cell_statue_image, "field 'cellStatueImage'", ImageView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FlightResultListAdapter.GroupViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a repeated call hits this check instead
    // of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConnectFlight = null;
    target.depTime = null;
    target.depCity = null;
    target.stopNum = null;
    target.tvZhuan = null;
    target.flyTime = null;
    target.arrTime = null;
    target.arrCity = null;
    target.tv_flight_info = null;
    target.gpPrice = null;
    target.cellStatueImage = null;
    target.discount = null;
    target.itemLayout = null;
  }
}
