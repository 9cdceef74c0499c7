/*
 * Binds the activity_one_lower_calendar layout, rooted in a RelativeLayout, into typed final
 * fields: a RecyclerView, two TextViews, a WeekView, a charting-library BarChart and a
 * CalendarTransView. inflate creates the tree and passes its root to bind. bind searches for each
 * child by id in a fixed order and builds the binding only if all are found. Otherwise it throws,
 * reporting the resource name of the first id that failed.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import zhx.application.R;
import zhx.application.common.calendar.indicator.WeekView;
import zhx.application.view.CalendarTransView;

public final class ActivityOneLowerCalendarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recylerViewCalendar;

    @NonNull
    public final TextView tvDateCurrent;

    @NonNull
    public final TextView tvTicketTip;

    /**
     * A custom week view class from the app's calendar package, not a TextView, despite the tv_
     * prefix on its id.
     */
    @NonNull
    public final WeekView tvWeekView;

    /**
     * A BarChart from the charting library; the layout must declare this exact class, or the typed
     * lookup fails with ClassCastException.
     */
    @NonNull
    public final BarChart viewBarChart;

    @NonNull
    public final CalendarTransView viewBottom;

    /**
     * Called only by bind, which guarantees every argument was found under the root.
     */
    private ActivityOneLowerCalendarBinding(@NonNull RelativeLayout rootView,
                                            @NonNull RecyclerView recylerViewCalendar,
                                            @NonNull TextView tvDateCurrent, @NonNull TextView tvTicketTip,
                                            @NonNull WeekView tvWeekView, @NonNull BarChart viewBarChart,
                                            @NonNull CalendarTransView viewBottom) {
        this.rootView = rootView;
        this.recylerViewCalendar = recylerViewCalendar;
        this.tvDateCurrent = tvDateCurrent;
        this.tvTicketTip = tvTicketTip;
        this.tvWeekView = tvWeekView;
        this.viewBarChart = viewBarChart;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOneLowerCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOneLowerCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The parent lets the inflater compute layout params for the root, while the attach flag
        // is handled below; setting attachToParent to true with a null parent would fail at
        // addView.
        View root = inflater.inflate(R.layout.activity_one_lower_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOneLowerCalendarBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labeled block collects all failure paths: a null lookup breaks out with id naming
        // that view, and only a complete set reaches the return.
        missingId: {
            id = R.id.recyler_view_calendar;
            RecyclerView recylerViewCalendar = ViewBindings.findChildViewById(rootView, id);
            if (recylerViewCalendar == null) {
                break missingId;
            }

            id = R.id.tv_date_current;
            TextView tvDateCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tvDateCurrent == null) {
                break missingId;
            }

            id = R.id.tv_ticket_tip;
            TextView tvTicketTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketTip == null) {
                break missingId;
            }

            id = R.id.tv_week_view;
            WeekView tvWeekView = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekView == null) {
                break missingId;
            }

            id = R.id.view_bar_chart;
            BarChart viewBarChart = ViewBindings.findChildViewById(rootView, id);
            if (viewBarChart == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            CalendarTransView viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top element is a RelativeLayout; another type
            // raises ClassCastException here, after all lookups succeeded.
            return new ActivityOneLowerCalendarBinding((RelativeLayout) rootView, recylerViewCalendar, tvDateCurrent,
                    tvTicketTip, tvWeekView, viewBarChart, viewBottom);
        }
        // For example, if recyler_view_calendar is found but tv_date_current is missing, the
        // message names tv_date_current's resource, and the later ids are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
