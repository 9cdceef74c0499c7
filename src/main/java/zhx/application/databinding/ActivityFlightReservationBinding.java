/*
 * Holds typed references to the views of the activity_flight_reservation layout so callers can
 * reach them without repeated id lookups. Callers either use one of the two inflate methods, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up each required
 * child by id in a fixed order and builds an instance only when every one was found; otherwise it
 * throws, naming the first id that was missing. Every field is final and set once by the private
 * constructor, and getRoot hands back the RelativeLayout root.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.layout.TitleBar;

/**
 * Implements ViewBinding so that code holding any binding can reach its root through getRoot
 * without knowing this class.
 */
public final class ActivityFlightReservationBinding implements ViewBinding {
  /**
   * The inflated root; it is the same object as rlFlightReservation, because bind fills both from
   * the one cast root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnGoAndBack;

  @NonNull
  public final TextView btnOneWay;

  @NonNull
  public final Button btnQueryFlight;

  /**
   * Typed only as View, so bind takes whatever view class sits under date_driver_view without a
   * narrower cast.
   */
  @NonNull
  public final View dateDriverView;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final LinearLayout llAirlineCompany;

  @NonNull
  public final LinearLayout llDepartureDate;

  @NonNull
  public final LinearLayout llGoAndBack;

  @NonNull
  public final LinearLayout llReturnDate;

  @NonNull
  public final ImageView normalBookingImage;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final RelativeLayout rlFlightReservation;

  /**
   * TitleBar is a project view class; the lookup assigns to it, so a view of any other class under
   * rl_flight_title makes bind throw ClassCastException.
   */
  @NonNull
  public final TitleBar rlFlightTitle;

  @NonNull
  public final LinearLayout rlSiteDate;

  @NonNull
  public final TextView tvAirlineCompany;

  @NonNull
  public final TextView tvDepartureDate;

  @NonNull
  public final TextView tvDepartureSite;

  @NonNull
  public final TextView tvDepartureWeek;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvReserveTitle;

  @NonNull
  public final TextView tvReturnDate;

  @NonNull
  public final TextView tvReturnWeek;

  private ActivityFlightReservationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnGoAndBack, @NonNull TextView btnOneWay, @NonNull Button btnQueryFlight,
      @NonNull View dateDriverView, @NonNull ImageView ivExchange,
      @NonNull LinearLayout llAirlineCompany, @NonNull LinearLayout llDepartureDate,
      @NonNull LinearLayout llGoAndBack, @NonNull LinearLayout llReturnDate,
      @NonNull ImageView normalBookingImage, @NonNull LinearLayout noticeLayout,
      @NonNull RelativeLayout rlFlightReservation, @NonNull TitleBar rlFlightTitle,
      @NonNull LinearLayout rlSiteDate, @NonNull TextView tvAirlineCompany,
      @NonNull TextView tvDepartureDate, @NonNull TextView tvDepartureSite,
      @NonNull TextView tvDepartureWeek, @NonNull TextView tvDestination,
      @NonNull TextView tvReserveTitle, @NonNull TextView tvReturnDate,
      @NonNull TextView tvReturnWeek) {
    this.rootView = rootView;
    this.btnGoAndBack = btnGoAndBack;
    this.btnOneWay = btnOneWay;
    this.btnQueryFlight = btnQueryFlight;
    this.dateDriverView = dateDriverView;
    this.ivExchange = ivExchange;
    this.llAirlineCompany = llAirlineCompany;
    this.llDepartureDate = llDepartureDate;
    this.llGoAndBack = llGoAndBack;
    this.llReturnDate = llReturnDate;
    this.normalBookingImage = normalBookingImage;
    this.noticeLayout = noticeLayout;
    this.rlFlightReservation = rlFlightReservation;
    this.rlFlightTitle = rlFlightTitle;
    this.rlSiteDate = rlSiteDate;
    this.tvAirlineCompany = tvAirlineCompany;
    this.tvDepartureDate = tvDepartureDate;
    this.tvDepartureSite = tvDepartureSite;
    this.tvDepartureWeek = tvDepartureWeek;
    this.tvDestination = tvDestination;
    this.tvReserveTitle = tvReserveTitle;
    this.tvReturnDate = tvReturnDate;
    this.tvReturnWeek = tvReturnWeek;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, which matches the cast bind applies to
   * the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no container the root gets no layout params from
   * a parent and stays detached.
   */
  @NonNull
  public static ActivityFlightReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, while a
    // given parent still supplies the layout params for that root. attachToParent true needs a
    // non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_flight_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so an exception for a missing view arrives after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the views below rootView, not rootView itself, which
   * is why the root's own field is filled by a cast instead of a lookup.
   */
  @NonNull
  public static ActivityFlightReservationBinding bind(@NonNull View rootView) {
    // The first child that is missing breaks out with its id, reported below.
    int id;
    // Each break leaves the block with id still holding the id that failed, skipping the return
    // and falling through to the throw. Example: if btn_go_and_back is found but btn_one_way is
    // not, id equals R.id.btn_one_way and the message names that entry.
    missingId: {
      id = R.id.btn_go_and_back;
      TextView btnGoAndBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoAndBack == null) {
        break missingId;
      }

      id = R.id.btn_one_way;
      TextView btnOneWay = ViewBindings.findChildViewById(rootView, id);
      if (btnOneWay == null) {
        break missingId;
      }

      id = R.id.btn_query_flight;
      Button btnQueryFlight = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryFlight == null) {
        break missingId;
      }

      id = R.id.date_driver_view;
      View dateDriverView = ViewBindings.findChildViewById(rootView, id);
      if (dateDriverView == null) {
        break missingId;
      }

      id = R.id.iv_exchange;
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.ll_airline_company;
      LinearLayout llAirlineCompany = ViewBindings.findChildViewById(rootView, id);
      if (llAirlineCompany == null) {
        break missingId;
      }

      id = R.id.ll_departure_date;
      LinearLayout llDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (llDepartureDate == null) {
        break missingId;
      }

      id = R.id.ll_go_and_back;
      LinearLayout llGoAndBack = ViewBindings.findChildViewById(rootView, id);
      if (llGoAndBack == null) {
        break missingId;
      }

      id = R.id.ll_return_date;
      LinearLayout llReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (llReturnDate == null) {
        break missingId;
      }

      id = R.id.normal_booking_image;
      ImageView normalBookingImage = ViewBindings.findChildViewById(rootView, id);
      if (normalBookingImage == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      // The root itself is this field; if the root is not a RelativeLayout, this cast throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout rlFlightReservation = (RelativeLayout) rootView;

      id = R.id.rl_flight_title;
      TitleBar rlFlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlFlightTitle == null) {
        break missingId;
      }

      id = R.id.rl_site_date;
      LinearLayout rlSiteDate = ViewBindings.findChildViewById(rootView, id);
      if (rlSiteDate == null) {
        break missingId;
      }

      id = R.id.tv_airline_company;
      TextView tvAirlineCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvAirlineCompany == null) {
        break missingId;
      }

      id = R.id.tv_departure_date;
      TextView tvDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureDate == null) {
        break missingId;
      }

      id = R.id.tv_departure_site;
      TextView tvDepartureSite = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureSite == null) {
        break missingId;
      }

      id = R.id.tv_departure_week;
      TextView tvDepartureWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureWeek == null) {
        break missingId;
      }

      id = R.id.tv_destination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tv_reserve_title;
      TextView tvReserveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveTitle == null) {
        break missingId;
      }

      id = R.id.tv_return_date;
      TextView tvReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnDate == null) {
        break missingId;
      }

      id = R.id.tv_return_week;
      TextView tvReturnWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnWeek == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument here is non-null.
      return new ActivityFlightReservationBinding((RelativeLayout) rootView, btnGoAndBack,
          btnOneWay, btnQueryFlight, dateDriverView, ivExchange, llAirlineCompany, llDepartureDate,
          llGoAndBack, llReturnDate, normalBookingImage, noticeLayout, rlFlightReservation,
          rlFlightTitle, rlSiteDate, tvAirlineCompany, tvDepartureDate, tvDepartureSite,
          tvDepartureWeek, tvDestination, tvReserveTitle, tvReturnDate, tvReturnWeek);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. Only the first missing id in lookup order is reported, even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
