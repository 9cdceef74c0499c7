/*
 * Gives typed, final access to the views of the view_transit_flight_routes layout: a LinearLayout
 * root, two ImageViews and twenty-six TextViews. Both inflate overloads inflate the layout and
 * hand the new root to bind, and bind can also be called directly on a tree that is already
 * inflated. bind looks up every child by resource ID in one fixed order and builds an instance
 * only when all lookups succeed; otherwise it throws with the name of the first missing ID.
 * Callers then fill the views through the public fields and place getRoot in the hierarchy.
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

/**
 * Instances can only come from bind, since the constructor is private, and they hold nothing but
 * references to views that already exist in the inflated tree.
 */
public final class ViewTransitFlightRoutesBinding implements ViewBinding {
  /**
   * The top view of the bound tree, typed as LinearLayout because bind casts the root to that
   * type; it is handed out only by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and is not null after construction, because bind, the only caller
   * of the constructor, returns no instance while any lookup came back null, so callers can use
   * the fields without null checks.
   */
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
  public final TextView flyTime2;

  @NonNull
  public final TextView istTransit;

  @NonNull
  public final TextView routeText;

  @NonNull
  public final ImageView secondAirLineImg;

  @NonNull
  public final TextView secondAirlineName;

  @NonNull
  public final TextView secondCraf;

  @NonNull
  public final TextView secondEndNue;

  @NonNull
  public final TextView secondEndtime;

  @NonNull
  public final TextView secondStartDate;

  @NonNull
  public final TextView secondStartNue;

  @NonNull
  public final TextView secondStartTime;

  @NonNull
  public final TextView secondeEndDate;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startNue;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView transitPlace;

  @NonNull
  public final TextView transitTime;

  @NonNull
  public final TextView tvDinner;

  @NonNull
  public final TextView tvSecondDinner;

  /**
   * Only bind calls this. The twenty-nine arguments must stay in the same order as in that call,
   * because most share the type TextView and a swapped pair would still compile yet tie each name
   * to the other's view.
   */
  private ViewTransitFlightRoutesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView airLineImg, @NonNull TextView airlineName, @NonNull TextView craf,
      @NonNull TextView depCity, @NonNull TextView desCity, @NonNull TextView endDate,
      @NonNull TextView endNue, @NonNull TextView endtime, @NonNull TextView flyTime,
      @NonNull TextView flyTime2, @NonNull TextView istTransit, @NonNull TextView routeText,
      @NonNull ImageView secondAirLineImg, @NonNull TextView secondAirlineName,
      @NonNull TextView secondCraf, @NonNull TextView secondEndNue, @NonNull TextView secondEndtime,
      @NonNull TextView secondStartDate, @NonNull TextView secondStartNue,
      @NonNull TextView secondStartTime, @NonNull TextView secondeEndDate,
      @NonNull TextView startDate, @NonNull TextView startNue, @NonNull TextView startTime,
      @NonNull TextView transitPlace, @NonNull TextView transitTime, @NonNull TextView tvDinner,
      @NonNull TextView tvSecondDinner) {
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
    this.flyTime2 = flyTime2;
    this.istTransit = istTransit;
    this.routeText = routeText;
    this.secondAirLineImg = secondAirLineImg;
    this.secondAirlineName = secondAirlineName;
    this.secondCraf = secondCraf;
    this.secondEndNue = secondEndNue;
    this.secondEndtime = secondEndtime;
    this.secondStartDate = secondStartDate;
    this.secondStartNue = secondStartNue;
    this.secondStartTime = secondStartTime;
    this.secondeEndDate = secondeEndDate;
    this.startDate = startDate;
    this.startNue = startNue;
    this.startTime = startTime;
    this.transitPlace = transitPlace;
    this.transitTime = transitTime;
    this.tvDinner = tvDinner;
    this.tvSecondDinner = tvSecondDinner;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout and returns the same root that was
   * passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root comes back unattached and its layout_ attributes from the XML get no
   * LayoutParams until the caller adds it to a container.
   */
  @NonNull
  public static ViewTransitFlightRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransitFlightRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns this layout's own root rather
    // than parent, which is the view bind must search; parent still supplies LayoutParams, and
    // addView then does the attaching. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_transit_flight_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransitFlightRoutesBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each lookup below breaks out of this block on a null result, and the only exit without a
    // break is the return at its end, so reaching the code after the block means a view was
    // missing.
    missingId: {
      id = R.id.air_line_img;
      // findChildViewById searches rootView's descendants for the ID and returns null if none
      // matches. Lookups run in this fixed order and stop at the first miss: if both craf and
      // tvDinner were absent, id would be R.id.craf at the break and only craf would be named in
      // the error.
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

      id = R.id.flyTime2;
      TextView flyTime2 = ViewBindings.findChildViewById(rootView, id);
      if (flyTime2 == null) {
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

      id = R.id.second_air_line_img;
      ImageView secondAirLineImg = ViewBindings.findChildViewById(rootView, id);
      if (secondAirLineImg == null) {
        break missingId;
      }

      id = R.id.secondAirlineName;
      TextView secondAirlineName = ViewBindings.findChildViewById(rootView, id);
      if (secondAirlineName == null) {
        break missingId;
      }

      id = R.id.secondCraf;
      TextView secondCraf = ViewBindings.findChildViewById(rootView, id);
      if (secondCraf == null) {
        break missingId;
      }

      id = R.id.secondEndNue;
      TextView secondEndNue = ViewBindings.findChildViewById(rootView, id);
      if (secondEndNue == null) {
        break missingId;
      }

      id = R.id.secondEndtime;
      TextView secondEndtime = ViewBindings.findChildViewById(rootView, id);
      if (secondEndtime == null) {
        break missingId;
      }

      id = R.id.secondStartDate;
      TextView secondStartDate = ViewBindings.findChildViewById(rootView, id);
      if (secondStartDate == null) {
        break missingId;
      }

      id = R.id.secondStartNue;
      TextView secondStartNue = ViewBindings.findChildViewById(rootView, id);
      if (secondStartNue == null) {
        break missingId;
      }

      id = R.id.secondStartTime;
      TextView secondStartTime = ViewBindings.findChildViewById(rootView, id);
      if (secondStartTime == null) {
        break missingId;
      }

      id = R.id.secondeEndDate;
      TextView secondeEndDate = ViewBindings.findChildViewById(rootView, id);
      if (secondeEndDate == null) {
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

      id = R.id.transit_place;
      TextView transitPlace = ViewBindings.findChildViewById(rootView, id);
      if (transitPlace == null) {
        break missingId;
      }

      id = R.id.transit_time;
      TextView transitTime = ViewBindings.findChildViewById(rootView, id);
      if (transitTime == null) {
        break missingId;
      }

      id = R.id.tv_dinner;
      TextView tvDinner = ViewBindings.findChildViewById(rootView, id);
      if (tvDinner == null) {
        break missingId;
      }

      id = R.id.tv_second_dinner;
      TextView tvSecondDinner = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDinner == null) {
        break missingId;
      }

      // Reached only when all twenty-eight children were found; the cast throws ClassCastException
      // if the root is not a LinearLayout, and the argument order follows the constructor's
      // parameter list.
      return new ViewTransitFlightRoutesBinding((LinearLayout) rootView, airLineImg, airlineName,
          craf, depCity, desCity, endDate, endNue, endtime, flyTime, flyTime2, istTransit,
          routeText, secondAirLineImg, secondAirlineName, secondCraf, secondEndNue, secondEndtime,
          secondStartDate, secondStartNue, secondStartTime, secondeEndDate, startDate, startNue,
          startTime, transitPlace, transitTime, tvDinner, tvSecondDinner);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message says
    // which view is missing; this depends on id still holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
