/*
 * Binds FlightListActivity's view fields in the generated ButterKnife style. A constructor looks
 * up each required view by id under a root view, which is the activity window's decor view when
 * none is given, casts it, and stores it in the matching field. unbind later sets those fields to
 * null and forgets the target, so a binder can be unbound only once.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneto.libdatescroller.DateScroller;

import zhx.application.R;

public class FlightListActivity_ViewBinding implements Unbinder {
  private FlightListActivity target;

  /**
   * Uses the activity's whole window as the lookup root, so the layout must already be set when
   * this runs.
   */
  public FlightListActivity_ViewBinding(FlightListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlightListActivity_ViewBinding(FlightListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field description appears in the failure message.
    target.dateScroller = Utils.findRequiredViewAsType(source, R.id.dateScroller, "field 'dateScroller'", DateScroller.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.im_title_back, "field 'mIvBack'", ImageView.class);
    target.mIvHome = Utils.findRequiredViewAsType(source, R.id.im_title_myHome, "field 'mIvHome'", ImageView.class);
    target.mTvFlightPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_flight_price_title, "field 'mTvFlightPriceTitle'", TextView.class);
    target.moreDateLayout = Utils.findRequiredViewAsType(source, R.id.more_date_layout, "field 'moreDateLayout'", LinearLayout.class);
    target.flightList = Utils.findRequiredViewAsType(source, R.id.flight_list, "field 'flightList'", ExpandableListView.class);
    target.sortTimeText = Utils.findRequiredViewAsType(source, R.id.sort_time_text, "field 'sortTimeText'", TextView.class);
    target.sortPriceText = Utils.findRequiredViewAsType(source, R.id.sort_price_text, "field 'sortPriceText'", TextView.class);
    target.filterText = Utils.findRequiredViewAsType(source, R.id.filter_text, "field 'filterText'", TextView.class);
    target.flightListLayout = Utils.findRequiredViewAsType(source, R.id.flight_list_layout, "field 'flightListLayout'", RelativeLayout.class);
    target.llOrderQueryError = Utils.findRequiredViewAsType(source, R.id.ll_order_query_error, "field 'llOrderQueryError'", LinearLayout.class);
    target.goFlightDate = Utils.findRequiredViewAsType(source, R.id.go_flight_date, "field 'goFlightDate'", TextView.class);
    target.backFlightDate = Utils.findRequiredViewAsType(source, R.id.back_flight_date, "field 'backFlightDate'", TextView.class);
    target.wfLayout = Utils.findRequiredViewAsType(source, R.id.wf_layout, "field 'wfLayout'", LinearLayout.class);
    target.chooseDateLayout = Utils.findRequiredViewAsType(source, R.id.choose_date_layout, "field 'chooseDateLayout'", LinearLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.llFlightPrice = Utils.findRequiredViewAsType(source, R.id.ll_flight_price, "field 'llFlightPrice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FlightListActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views, so they are not reached
    // through the activity after unbinding.
    target.dateScroller = null;
    target.mIvBack = null;
    target.mIvHome = null;
    target.mTvFlightPriceTitle = null;
    target.moreDateLayout = null;
    target.flightList = null;
    target.sortTimeText = null;
    target.sortPriceText = null;
    target.filterText = null;
    target.flightListLayout = null;
    target.llOrderQueryError = null;
    target.goFlightDate = null;
    target.backFlightDate = null;
    target.wfLayout = null;
    target.chooseDateLayout = null;
    target.emptyText = null;
    target.bottomLayout = null;
    target.llFlightPrice = null;
  }
}
