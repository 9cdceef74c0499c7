/*
 * Wraps the verify_ticket_detail_item layout, whose root is a LinearLayout, and exposes ten typed
 * child views for a ticket detail row, among them flight number, airline code, takeoff and arrival
 * city names and takeoff date. Both inflate overloads end in bind, so a binding exists only once
 * every listed child was found. The fields are final and set once in the private constructor, so a
 * caller reaches a view directly instead of searching for it again.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class VerifyTicketDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carryDate;

  @NonNull
  public final FrameLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvAirlineCode;

  @NonNull
  public final TextView tvArriveCityName;

  @NonNull
  public final TextView tvFlightNo;

  @NonNull
  public final TextView tvReturnTicket;

  @NonNull
  public final TextView tvTakeoffCityName;

  @NonNull
  public final TextView tvTakeoffDate;

  private VerifyTicketDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carryDate, @NonNull FrameLayout l1, @NonNull LinearLayout l2,
      @NonNull TextView textView3, @NonNull TextView tvAirlineCode,
      @NonNull TextView tvArriveCityName, @NonNull TextView tvFlightNo,
      @NonNull TextView tvReturnTicket, @NonNull TextView tvTakeoffCityName,
      @NonNull TextView tvTakeoffDate) {
    this.rootView = rootView;
    this.carryDate = carryDate;
    this.l1 = l1;
    this.l2 = l2;
    this.textView3 = textView3;
    this.tvAirlineCode = tvAirlineCode;
    this.tvArriveCityName = tvArriveCityName;
    this.tvFlightNo = tvFlightNo;
    this.tvReturnTicket = tvReturnTicket;
    this.tvTakeoffCityName = tvTakeoffCityName;
    this.tvTakeoffDate = tvTakeoffDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyTicketDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyTicketDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added to parent afterwards
    // instead, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.verify_ticket_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyTicketDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // below; the ten lookups run in field order, so when several views are missing only the first
    // one is reported.
    missingId: {
      id = R.id.carry_date;
      TextView carryDate = ViewBindings.findChildViewById(rootView, id);
      if (carryDate == null) {
        break missingId;
      }

      id = R.id.l1;
      FrameLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_airline_code;
      TextView tvAirlineCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAirlineCode == null) {
        break missingId;
      }

      id = R.id.tv_arrive_city_name;
      TextView tvArriveCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveCityName == null) {
        break missingId;
      }

      id = R.id.tv_flight_no;
      TextView tvFlightNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightNo == null) {
        break missingId;
      }

      id = R.id.tv_return_ticket;
      TextView tvReturnTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnTicket == null) {
        break missingId;
      }

      id = R.id.tv_takeoff_city_name;
      TextView tvTakeoffCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeoffCityName == null) {
        break missingId;
      }

      id = R.id.tv_takeoff_date;
      TextView tvTakeoffDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeoffDate == null) {
        break missingId;
      }

      // The cast assumes the inflated or passed root is a LinearLayout; any other root type fails
      // here with a ClassCastException even though every child was found.
      return new VerifyTicketDetailItemBinding((LinearLayout) rootView, carryDate, l1, l2,
          textView3, tvAirlineCode, tvArriveCityName, tvFlightNo, tvReturnTicket, tvTakeoffCityName,
          tvTakeoffDate);
    }
    // id still holds the value from the failed lookup, so for a missing tv_flight_no the message
    // reads "Missing required view with ID: " followed by a resource name ending in
    // id/tv_flight_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
