/*
 * Holds typed references to the nine TextViews of the item_flight_more layout, whose root is a
 * ConstraintLayout, so callers can fill them without doing their own lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind finds each child by id in a fixed order,
 * then either builds the binding or throws, naming the first id it could not find. Every reference
 * is final and set once, so a binding never changes after bind returns.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ItemFlightMoreBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, which getRoot hands back typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvArrDate;

  @NonNull
  public final TextView tvArrivalAirport;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvDepDate;

  @NonNull
  public final TextView tvDepTime;

  @NonNull
  public final TextView tvDepartureAirport;

  @NonNull
  public final TextView tvDirectInfo;

  @NonNull
  public final TextView tvFlightInfo;

  @NonNull
  public final TextView tvFlyTime;

  /**
   * Private, so bind is the only way to get an instance, and that happens only after all nine
   * lookups succeed.
   */
  private ItemFlightMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvArrDate,
      @NonNull TextView tvArrivalAirport, @NonNull TextView tvArrivalTime,
      @NonNull TextView tvDepDate, @NonNull TextView tvDepTime,
      @NonNull TextView tvDepartureAirport, @NonNull TextView tvDirectInfo,
      @NonNull TextView tvFlightInfo, @NonNull TextView tvFlyTime) {
    this.rootView = rootView;
    this.tvArrDate = tvArrDate;
    this.tvArrivalAirport = tvArrivalAirport;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDepDate = tvDepDate;
    this.tvDepTime = tvDepTime;
    this.tvDepartureAirport = tvDepartureAirport;
    this.tvDirectInfo = tvDirectInfo;
    this.tvFlightInfo = tvFlightInfo;
    this.tvFlyTime = tvFlyTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlightMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlightMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view separately lets a parent supply layout params while
    // the attachToParent flag alone decides attachment.
    View root = inflater.inflate(R.layout.item_flight_more, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlightMoreBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Ids are checked in this order, so if both tv_arr_date and tv_fly_time are absent, the
      // message names tv_arr_date.
      id = R.id.tv_arr_date;
      // The result is cast to TextView on assignment, so a view with this id but another type
      // throws ClassCastException instead of breaking out.
      TextView tvArrDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArrDate == null) {
        break missingId;
      }

      id = R.id.tv_arrival_airport;
      TextView tvArrivalAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalAirport == null) {
        break missingId;
      }

      id = R.id.tv_arrival_time;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tv_dep_date;
      TextView tvDepDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepDate == null) {
        break missingId;
      }

      id = R.id.tv_dep_time;
      TextView tvDepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepTime == null) {
        break missingId;
      }

      id = R.id.tv_departure_airport;
      TextView tvDepartureAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureAirport == null) {
        break missingId;
      }

      id = R.id.tv_direct_info;
      TextView tvDirectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectInfo == null) {
        break missingId;
      }

      id = R.id.tv_flight_info;
      TextView tvFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightInfo == null) {
        break missingId;
      }

      id = R.id.tv_fly_time;
      TextView tvFlyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ItemFlightMoreBinding((ConstraintLayout) rootView, tvArrDate, tvArrivalAirport,
          tvArrivalTime, tvDepDate, tvDepTime, tvDepartureAirport, tvDirectInfo, tvFlightInfo,
          tvFlyTime);
    }
    // Reached only through a break, so id still holds the failing id; getResourceName gives its
    // package:type/entry form, ending in id/tv_dep_time for that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
