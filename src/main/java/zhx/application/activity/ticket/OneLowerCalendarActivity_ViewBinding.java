/*
 * Binds views from OneLowerCalendarActivity's layout into its fields and sends back-button clicks
 * to the activity's onClick; unbind undoes both. The constructor looks up each required id under
 * the source view and fails if a view is absent or of the wrong type. unbind clears the fields and
 * the listener and can run only once, because it nulls the target on the first call.
 */
package zhx.application.activity.ticket;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import zhx.application.R;
import zhx.application.common.calendar.indicator.WeekView;

public class OneLowerCalendarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private OneLowerCalendarActivity target;

  /**
   * Kept only so unbind can detach the listener, since the back view is not stored in any activity
   * field.
   */
  private View ivBackView;

  public OneLowerCalendarActivity_ViewBinding(OneLowerCalendarActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OneLowerCalendarActivity_ViewBinding(final OneLowerCalendarActivity target, View source) {
    this.target = target;

    View view;
    target.tv_week_view = Utils.findRequiredViewAsType(source, R.id.tv_week_view, "field 'tv_week_view'", WeekView.class);
    target.tv_date_current = Utils.findRequiredViewAsType(source, R.id.tv_date_current, "field 'tv_date_current'", TextView.class);
    target.rg_lower_calendar = Utils.findRequiredViewAsType(source, R.id.rg_lower_calendar, "field 'rg_lower_calendar'", RadioGroup.class);
    target.rb_lower_calendar = Utils.findRequiredViewAsType(source, R.id.rb_lower_calendar, "field 'rb_lower_calendar'", RadioButton.class);
    target.rb_price_trend = Utils.findRequiredViewAsType(source, R.id.rb_price_trend, "field 'rb_price_trend'", RadioButton.class);
    target.view_bar_chart = Utils.findRequiredViewAsType(source, R.id.view_bar_chart, "field 'view_bar_chart'", BarChart.class);
    target.recyler_view_calendar = Utils.findRequiredViewAsType(source, R.id.recyler_view_calendar, "field 'recyler_view_calendar'", RecyclerView.class);
    // The description string goes into the error raised if the layout has no iv_back view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener drops a rapid repeat click, so one tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OneLowerCalendarActivity target = this.target;
    // A second unbind call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_week_view = null;
    target.tv_date_current = null;
    target.rg_lower_calendar = null;
    target.rb_lower_calendar = null;
    target.rb_price_trend = null;
    target.view_bar_chart = null;
    target.recyler_view_calendar = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
