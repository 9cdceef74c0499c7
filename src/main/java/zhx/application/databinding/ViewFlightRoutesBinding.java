/*
 * Binds the view_flight_routes layout, a LinearLayout holding one image view and fourteen text
 * views for a flight route, among them airline logo and name, departure and destination cities,
 * start and end dates and times, flying time and a dinner text. Inflation and binding share one
 * path: each inflate overload inflates the layout and hands its root to bind, which resolves all
 * fifteen children by id before calling the private constructor. A failed lookup aborts the whole
 * binding with a NullPointerException, so the public fields are never null in a returned object.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ViewFlightRoutesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView airLineImg;

  @NonNull
  public final TextView airlineName;

  @NonNull
  public final TextView craf;

  @NonNull
  public final TextView depCity;

  @NonNull
  public final TextView desCity;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endNue;

  @NonNull
  public final TextView endtime;

  @NonNull
  public final TextView flyTime;

  @NonNull
  public final TextView istTransit;

  @NonNull
  public final TextView routeText;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startNue;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView tvDinner;

  private ViewFlightRoutesBinding(@NonNull LinearLayout rootView, @NonNull ImageView airLineImg,
      @NonNull TextView airlineName, @NonNull TextView craf, @NonNull TextView depCity,
      @NonNull TextView desCity, @NonNull TextView endDate, @NonNull TextView endNue,
      @NonNull TextView endtime, @NonNull TextView flyTime, @NonNull TextView istTransit,
      @NonNull TextView routeText, @NonNull TextView startDate, @NonNull TextView startNue,
      @NonNull TextView startTime, @NonNull TextView tvDinner) {
    this.rootView = rootView;
    this.airLineImg = airLineImg;
    this.airlineName = airlineName;
    this.craf = craf;
    this.depCity = depCity;
    this.desCity = desCity;
    this.endDate = endDate;
    this.endNue = endNue;
    this.endtime = endtime;
    this.flyTime = flyTime;
    this.istTransit = istTransit;
    this.routeText = routeText;
    this.startDate = startDate;
    this.startNue = startNue;
    this.startTime = startTime;
    this.tvDinner = tvDinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root of the bound layout, the view to add to a hierarchy or set as content.
    return rootView;
  }

  @NonNull
  public static ViewFlightRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is added to parent afterwards
    // instead, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_flight_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightRoutesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order of the constructor's parameters, from air_line_img to tv_dinner; a
    // break after any of them skips the rest, so for example a layout lacking both endDate and
    // flyTime reports only endDate.
    missingId: {
      id = R.id.air_line_img;
      ImageView airLineImg = ViewBindings.findChildViewById(rootView, id);
      if (airLineImg == null) {
        break missingId;
      }

      id = R.id.airlineName;
      TextView airlineName = ViewBindings.findChildViewById(rootView, id);
      if (airlineName == null) {
        break missingId;
      }

      id = R.id.craf;
      TextView craf = ViewBindings.findChildViewById(rootView, id);
      if (craf == null) {
        break missingId;
      }

      id = R.id.depCity;
      TextView depCity = ViewBindings.findChildViewById(rootView, id);
      if (depCity == null) {
        break missingId;
      }

      id = R.id.desCity;
      TextView desCity = ViewBindings.findChildViewById(rootView, id);
      if (desCity == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endNue;
      TextView endNue = ViewBindings.findChildViewById(rootView, id);
      if (endNue == null) {
        break missingId;
      }

      id = R.id.endtime;
      TextView endtime = ViewBindings.findChildViewById(rootView, id);
      if (endtime == null) {
        break missingId;
      }

      id = R.id.flyTime;
      TextView flyTime = ViewBindings.findChildViewById(rootView, id);
      if (flyTime == null) {
        break missingId;
      }

      id = R.id.istTransit;
      TextView istTransit = ViewBindings.findChildViewById(rootView, id);
      if (istTransit == null) {
        break missingId;
      }

      id = R.id.route_text;
      TextView routeText = ViewBindings.findChildViewById(rootView, id);
      if (routeText == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startNue;
      TextView startNue = ViewBindings.findChildViewById(rootView, id);
      if (startNue == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // tv_dinner is the last lookup, so it is reported only when every earlier view was found.
      id = R.id.tv_dinner;
      TextView tvDinner = ViewBindings.findChildViewById(rootView, id);
      if (tvDinner == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast ties the root to a LinearLayout,
      // matching the type getRoot returns.
      return new ViewFlightRoutesBinding((LinearLayout) rootView, airLineImg, airlineName, craf,
          depCity, desCity, endDate, endNue, endtime, flyTime, istTransit, routeText, startDate,
          startNue, startTime, tvDinner);
    }
    // Resolves the id left by the last lookup to its resource name, such as one ending in
    // id/route_text, so the exception names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
