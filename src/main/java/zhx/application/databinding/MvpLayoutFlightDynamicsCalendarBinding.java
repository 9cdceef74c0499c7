/*
 * Binds a layout whose RelativeLayout root contains a FrameLayout, a RecyclerView, a TextView and
 * a WeekView from the application's calendar indicator package. Callers inflate through either
 * inflate overload or bind a view that already exists. Each route finishes in bind, which fetches
 * the four children by id in a fixed order. bind throws with the first id it cannot find, so a
 * returned binding has all four fields non-null.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.common.calendar.indicator.WeekView;

public final class MvpLayoutFlightDynamicsCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final RecyclerView recylerViewCalendar;

  @NonNull
  public final TextView tvTicketTip;

  @NonNull
  public final WeekView tvWeekView;

  private MvpLayoutFlightDynamicsCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flParent, @NonNull RecyclerView recylerViewCalendar,
      @NonNull TextView tvTicketTip, @NonNull WeekView tvWeekView) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.recylerViewCalendar = recylerViewCalendar;
    this.tvTicketTip = tvTicketTip;
    this.tvWeekView = tvWeekView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MvpLayoutFlightDynamicsCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MvpLayoutFlightDynamicsCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off lets the inflater fit the root's layout params to it.
    // The addView below then attaches the root, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.mvp_layout_flight_dynamics_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MvpLayoutFlightDynamicsCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup. For example, if fl_parent and recyler_view_calendar are
    // found but tv_ticket_tip is missing, the break leaves id at R.id.tv_ticket_tip and the error
    // names it.
    missingId: {
      id = R.id.fl_parent;
      FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
      if (flParent == null) {
        break missingId;
      }

      id = R.id.recyler_view_calendar;
      RecyclerView recylerViewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewCalendar == null) {
        break missingId;
      }

      id = R.id.tv_ticket_tip;
      TextView tvTicketTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketTip == null) {
        break missingId;
      }

      id = R.id.tv_week_view;
      // The result is assigned to a WeekView variable. So a view with this id that is some other
      // class fails with ClassCastException rather than the missing-id exception.
      WeekView tvWeekView = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new MvpLayoutFlightDynamicsCalendarBinding((RelativeLayout) rootView, flParent,
          recylerViewCalendar, tvTicketTip, tvWeekView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
