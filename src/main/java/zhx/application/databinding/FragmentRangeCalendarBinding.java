/*
 * Binds the fragment_range_calendar layout to fields for its RelativeLayout root, a RecyclerView,
 * a TextView and a WeekView. inflate builds the view tree from the layout and passes it to bind,
 * and bind can also be used alone on a tree inflated elsewhere. The holder keeps no state beyond
 * these four final references, so getRoot returns the same root on every call.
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

import zhx.application.R;
import zhx.application.common.calendar.indicator.WeekView;

public final class FragmentRangeCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recylerViewCalendar;

  @NonNull
  public final TextView tvTicketTip;

  @NonNull
  public final WeekView tvWeekView;

  private FragmentRangeCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recylerViewCalendar, @NonNull TextView tvTicketTip,
      @NonNull WeekView tvWeekView) {
    this.rootView = rootView;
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
  public static FragmentRangeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRangeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_range_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRangeCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The three children are looked up under rootView in the order the fields are declared. The
    // first null ends the block and leaves id at that child's identifier for the message.
    missingId: {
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
      // findChildViewById is generic, so the declared WeekView type fixes the cast. A view with
      // this id but of another class throws ClassCastException here.
      WeekView tvWeekView = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekView == null) {
        break missingId;
      }

      return new FragmentRangeCalendarBinding((RelativeLayout) rootView, recylerViewCalendar,
          tvTicketTip, tvWeekView);
    }
    // Reaching this line means one of the three lookups failed. The message carries the resource
    // name of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
