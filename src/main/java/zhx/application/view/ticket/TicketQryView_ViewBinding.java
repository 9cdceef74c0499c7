/*
 * Connects a TicketQryView's fields to the views found under a source view, and routes clicks on
 * nine of those views to the target's single onClick. The constructor must run after the layout
 * exists, because each lookup is required and fails when its id is missing or its view has another
 * type. The raw clickable views are also kept here so that unbind can detach their listeners after
 * it has nulled the target's fields. After unbind the object is spent, and a second unbind throws.
 */
package zhx.application.view.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zhx.application.R;

/**
 * Binds the search form's views and their click listener, and releases them again in unbind.
 */
public class TicketQryView_ViewBinding implements Unbinder {
  /**
   * The bound view; it is set to null in unbind, and that null is what marks the bindings as
   * cleared.
   */
  private TicketQryView target;
  /**
   * These nine fields keep the clickable views apart from the target's fields, because unbind
   * nulls those fields before it removes the listeners.
   */
  private View btnOneWayView;
  private View btnGoAndBackView;
  private View ivExchangeView;
  private View tvDepartureSiteView;
  private View tvDestinationView;
  private View tvDepartureDateView;
  private View tvReturnDateView;
  private View tvAirlineCompanyView;
  private View btnQueryFlightView;

  /**
   * The one-argument form is for a view that holds its own content, so it searches its own
   * children.
   */
  public TicketQryView_ViewBinding(TicketQryView target) {
    // The form binds its own inflated content, so the view itself is the source.
    this(target, target);
  }

  /**
   * The order of steps matters for each clickable id: find the view, cast it to the field's type,
   * remember it, and then attach the listener. The description string names the field, and the
   * method where there is one, in the error raised when a step fails.
   */
  public TicketQryView_ViewBinding(final TicketQryView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_one_way, "field 'btn_one_way' and method 'onClick'");
    target.btn_one_way = Utils.castView(view, R.id.btn_one_way, "field 'btn_one_way'", RadioButton.class);
    btnOneWayView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has
    // finished with the previous one, across all such listeners, so a quick double tap on two
    // buttons fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine views call the same onClick, so the target must tell them apart by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_and_back, "field 'btn_go_and_back' and method 'onClick'");
    target.btn_go_and_back = Utils.castView(view, R.id.btn_go_and_back, "field 'btn_go_and_back'", RadioButton.class);
    btnGoAndBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group is only bound; the two buttons inside it carry the click handling.
    target.rg_go_and_back = Utils.findRequiredViewAsType(source, R.id.rg_go_and_back, "field 'rg_go_and_back'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_exchange, "field 'iv_exchange' and method 'onClick'");
    target.iv_exchange = Utils.castView(view, R.id.iv_exchange, "field 'iv_exchange'", ImageView.class);
    ivExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_departure_site, "field 'tv_departure_site' and method 'onClick'");
    target.tv_departure_site = Utils.castView(view, R.id.tv_departure_site, "field 'tv_departure_site'", TextView.class);
    tvDepartureSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_destination, "field 'tv_destination' and method 'onClick'");
    target.tv_destination = Utils.castView(view, R.id.tv_destination, "field 'tv_destination'", TextView.class);
    tvDestinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_departure_date, "field 'tv_departure_date' and method 'onClick'");
    target.tv_departure_date = Utils.castView(view, R.id.tv_departure_date, "field 'tv_departure_date'", TextView.class);
    tvDepartureDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_date, "field 'tv_return_date' and method 'onClick'");
    target.tv_return_date = Utils.castView(view, R.id.tv_return_date, "field 'tv_return_date'", TextView.class);
    tvReturnDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_airline_company, "field 'tv_airline_company' and method 'onClick'");
    target.tv_airline_company = Utils.castView(view, R.id.tv_airline_company, "field 'tv_airline_company'", TextView.class);
    tvAirlineCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query_flight, "field 'btn_query_flight' and method 'onClick'");
    target.btn_query_flight = Utils.castView(view, R.id.btn_query_flight, "field 'btn_query_flight'", TextView.class);
    btnQueryFlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The history list needs no listener, so it is looked up and cast in one step and no raw
    // reference is kept.
    target.recycleview_history = Utils.findRequiredViewAsType(source, R.id.recycleview_history, "field 'recycleview_history'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TicketQryView target = this.target;
    // A second unbind call ends here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the target's hold on the views, and any later use of them by
    // the target fails at once with a null dereference.
    target.btn_one_way = null;
    target.btn_go_and_back = null;
    target.rg_go_and_back = null;
    target.iv_exchange = null;
    target.tv_departure_site = null;
    target.tv_destination = null;
    target.tv_departure_date = null;
    target.tv_return_date = null;
    target.tv_airline_company = null;
    target.btn_query_flight = null;
    target.recycleview_history = null;

    // Removing each listener also releases the anonymous listener's reference to target, so the
    // views no longer keep the form alive.
    btnOneWayView.setOnClickListener(null);
    btnOneWayView = null;
    btnGoAndBackView.setOnClickListener(null);
    btnGoAndBackView = null;
    ivExchangeView.setOnClickListener(null);
    ivExchangeView = null;
    tvDepartureSiteView.setOnClickListener(null);
    tvDepartureSiteView = null;
    tvDestinationView.setOnClickListener(null);
    tvDestinationView = null;
    tvDepartureDateView.setOnClickListener(null);
    tvDepartureDateView = null;
    tvReturnDateView.setOnClickListener(null);
    tvReturnDateView = null;
    tvAirlineCompanyView.setOnClickListener(null);
    tvAirlineCompanyView = null;
    btnQueryFlightView.setOnClickListener(null);
    btnQueryFlightView = null;
  }
}
