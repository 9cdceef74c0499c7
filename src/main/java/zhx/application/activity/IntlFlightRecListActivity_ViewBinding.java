/*
 * Wires the views of the international flight recommendation list screen into fields of an
 * IntlFlightRecListActivity and routes their clicks to that activity's methods, using
 * ButterKnife's Unbinder contract. Construction looks up each view by resource id in a root view,
 * stores it on the activity and, for clickable views, attaches a debounced listener that calls an
 * activity method. Views with listeners are also kept in fields here so that unbind can later
 * detach them. unbind must run at most once, after construction, and reverses both the field
 * assignments and the listeners.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.libdatescroller.DateScroller;

import zhx.application.R;

public class IntlFlightRecListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private IntlFlightRecListActivity target;

  /**
   * This and the six fields below keep each clicked view so unbind can remove its listener,
   * including the back and home views, which have no field on the activity.
   */
  private View view2131558504;

  private View view2131558501;

  private View view2131558497;

  private View view2131559587;

  private View view2131560511;

  private View view2131558831;

  private View view2131558932;

  public IntlFlightRecListActivity_ViewBinding(IntlFlightRecListActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public IntlFlightRecListActivity_ViewBinding(final IntlFlightRecListActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error quoting the given description when the id is absent or
    // the view is not the expected type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_flight_price_title, "field 'tvTitle'", TextView.class);
    // Found as a plain View first so the same instance can be both cast into the field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tvPre, "field 'tvPre' and method 'pre'");
    target.tvPre = Utils.castView(view, R.id.tvPre, "field 'tvPre'", TextView.class);
    view2131558504 = view;
    // The debouncing listener drops rapid repeat taps, so pre() is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pre();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCurrent, "field 'tvCurrent' and method 'current'");
    target.tvCurrent = Utils.castView(view, R.id.tvCurrent, "field 'tvCurrent'", TextView.class);
    view2131558501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.current();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'next'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    view2131558497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.ll_trip = Utils.findRequiredViewAsType(source, R.id.ll_trip, "field 'll_trip'", RelativeLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvReChoose, "field 'tvReChoose' and method 'reChoose'");
    target.tvReChoose = Utils.castView(view, R.id.tvReChoose, "field 'tvReChoose'", TextView.class);
    view2131559587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reChoose();
      }
    });
    target.tvTripDetail = Utils.findRequiredViewAsType(source, R.id.tvTripDetail, "field 'tvTripDetail'", TextView.class);
    target.rvRecFlight = Utils.findRequiredViewAsType(source, R.id.rvRecFlight, "field 'rvRecFlight'", RecyclerView.class);
    target.ll_choose_date = Utils.findRequiredViewAsType(source, R.id.ll_choose_date, "field 'll_choose_date'", LinearLayout.class);
    target.ll_order_query_error = Utils.findRequiredViewAsType(source, R.id.ll_order_query_error, "field 'll_order_query_error'", LinearLayout.class);
    target.empty_text = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'empty_text'", TextView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.chooseDateLayout = Utils.findRequiredViewAsType(source, R.id.choose_date_layout, "field 'chooseDateLayout'", LinearLayout.class);
    target.dateScroller = Utils.findRequiredViewAsType(source, R.id.dateScroller, "field 'dateScroller'", DateScroller.class);
    // This layout's clicks call current(), the same handler as tvCurrent.
    view = Utils.findRequiredView(source, R.id.more_date_layout, "field 'moreDateLayout' and method 'current'");
    target.moreDateLayout = Utils.castView(view, R.id.more_date_layout, "field 'moreDateLayout'", LinearLayout.class);
    view2131560511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.current();
      }
    });
    // Only the click is bound here; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.im_title_back, "method 'back'");
    view2131558831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_title_myHome, "method 'home'");
    view2131558932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.home();
      }
    });
  }

  @Override
  public void unbind() {
    IntlFlightRecListActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the layout be released even while the activity
    // object lives on.
    target.tvTitle = null;
    target.tvPre = null;
    target.tvCurrent = null;
    target.tvNext = null;
    target.ll_trip = null;
    target.tvTip = null;
    target.tvReChoose = null;
    target.tvTripDetail = null;
    target.rvRecFlight = null;
    target.ll_choose_date = null;
    target.ll_order_query_error = null;
    target.empty_text = null;
    target.ivNoData = null;
    target.chooseDateLayout = null;
    target.dateScroller = null;
    target.moreDateLayout = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped
    // to break that link.
    view2131558504.setOnClickListener(null);
    view2131558504 = null;
    view2131558501.setOnClickListener(null);
    view2131558501 = null;
    view2131558497.setOnClickListener(null);
    view2131558497 = null;
    view2131559587.setOnClickListener(null);
    view2131559587 = null;
    view2131560511.setOnClickListener(null);
    view2131560511 = null;
    view2131558831.setOnClickListener(null);
    view2131558831 = null;
    view2131558932.setOnClickListener(null);
    view2131558932 = null;
  }
}
