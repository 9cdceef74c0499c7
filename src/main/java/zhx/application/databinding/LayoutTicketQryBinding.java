/*
 * Binds the flight query layout, giving typed access to the trip-type radio buttons and their
 * group, the query button, an exchange image, the date and site containers, a history list and
 * several text views. Unlike the detached inflates elsewhere, inflate here adds the layout's views
 * directly into a required parent and binds against that parent, so getRoot returns the parent.
 * bind looks up every view by id in field order and throws a NullPointerException naming the first
 * absent id. A binding is therefore only built with all fields non-null.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class LayoutTicketQryBinding implements ViewBinding {
  /**
   * Typed as View because bind accepts any view and inflate passes the caller's parent here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton btnGoAndBack;

  @NonNull
  public final RadioButton btnOneWay;

  @NonNull
  public final Button btnQueryFlight;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final LinearLayout llDepartureDate;

  @NonNull
  public final RecyclerView recycleviewHistory;

  @NonNull
  public final RadioGroup rgGoAndBack;

  @NonNull
  public final LinearLayout rlSiteDate;

  @NonNull
  public final TextView tvAirlineCompany;

  @NonNull
  public final TextView tvDepartureDate;

  @NonNull
  public final TextView tvDepartureSite;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvReturnDate;

  private LayoutTicketQryBinding(@NonNull View rootView, @NonNull RadioButton btnGoAndBack,
      @NonNull RadioButton btnOneWay, @NonNull Button btnQueryFlight, @NonNull ImageView ivExchange,
      @NonNull LinearLayout llDepartureDate, @NonNull RecyclerView recycleviewHistory,
      @NonNull RadioGroup rgGoAndBack, @NonNull LinearLayout rlSiteDate,
      @NonNull TextView tvAirlineCompany, @NonNull TextView tvDepartureDate,
      @NonNull TextView tvDepartureSite, @NonNull TextView tvDestination,
      @NonNull TextView tvReturnDate) {
    this.rootView = rootView;
    this.btnGoAndBack = btnGoAndBack;
    this.btnOneWay = btnOneWay;
    this.btnQueryFlight = btnQueryFlight;
    this.ivExchange = ivExchange;
    this.llDepartureDate = llDepartureDate;
    this.recycleviewHistory = recycleviewHistory;
    this.rgGoAndBack = rgGoAndBack;
    this.rlSiteDate = rlSiteDate;
    this.tvAirlineCompany = tvAirlineCompany;
    this.tvDepartureDate = tvDepartureDate;
    this.tvDepartureSite = tvDepartureSite;
    this.tvDestination = tvDestination;
    this.tvReturnDate = tvReturnDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTicketQryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before any inflation;
    // this inflate cannot create a standalone root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent and its return value is discarded, so
    // the lookups must then search parent.
    inflater.inflate(R.layout.layout_ticket_qry, parent);
    // Binding parent makes the binding's root the caller's container, not a view owned by this
    // layout.
    return bind(parent);
  }

  @NonNull
  public static LayoutTicketQryBinding bind(@NonNull View rootView) { int id;
missingId: {
      id = R.id.btn_go_and_back;
      RadioButton btnGoAndBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoAndBack == null) {
        break missingId;
      }
      id = R.id.btn_one_way;
      RadioButton btnOneWay = ViewBindings.findChildViewById(rootView, id);
      if (btnOneWay == null) {
        break missingId;
      }
      id = R.id.btn_query_flight;
      Button btnQueryFlight = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryFlight == null) {
        break missingId;
      }
      id = R.id.iv_exchange;
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }
      id = R.id.ll_departure_date;
      LinearLayout llDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (llDepartureDate == null) {
        break missingId;
      }
      id = R.id.recycleview_history;
      // The lookup result is assigned as a RecyclerView, so a view with this id of another type
      // fails here with ClassCastException.
      RecyclerView recycleviewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewHistory == null) {
        break missingId;
      }
      id = R.id.rg_go_and_back;
      RadioGroup rgGoAndBack = ViewBindings.findChildViewById(rootView, id);
      if (rgGoAndBack == null) {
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
      id = R.id.tv_destination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }
      id = R.id.tv_return_date;
      TextView tvReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnDate == null) {
        break missingId;
      }
      // rootView is passed uncast, so any View type can be bound here.
      return new LayoutTicketQryBinding(rootView, btnGoAndBack, btnOneWay, btnQueryFlight, ivExchange,
          llDepartureDate, recycleviewHistory, rgGoAndBack, rlSiteDate, tvAirlineCompany,
          tvDepartureDate, tvDepartureSite, tvDestination, tvReturnDate);
    }
    // Reached only through a break; getResourceName renders the id in package:type/name form for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
