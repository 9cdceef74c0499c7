/*
 * Gives typed access to the views of the activity_flight_toward_reservation layout, whose
 * RelativeLayout root holds a query button, a RecyclerView, a TitleBar, two linear layouts and
 * eight text views. Both inflate overloads end in bind. bind looks up thirteen children by id and
 * takes the root itself as rlAirtickets. It returns an instance only if every lookup succeeds and
 * otherwise throws, naming the first missing id. Several ids, such as recycler_view and rl_title,
 * are shared with the return reservation layout, but each lookup searches only under the root
 * passed in, so the two bindings never mix views.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.layout.TitleBar;

public final class ActivityFlightTowardReservationBinding implements ViewBinding {
  /**
   * The inflated root, the same object as rlAirtickets.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Button here, so the view under btn_query_flight must be a Button or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final Button btnQueryFlight;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTopDate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAirtickets;

  @NonNull
  public final TitleBar rlTitle;

  @NonNull
  public final TextView txtvDayAfter;

  @NonNull
  public final TextView txtvDayBefore;

  @NonNull
  public final TextView txtvMoreScreening;

  @NonNull
  public final TextView txtvMorningNight;

  @NonNull
  public final TextView txtvPriceSorted;

  @NonNull
  public final TextView txtvSelectDate;

  @NonNull
  public final TextView txtvSupplierTitle;

  /**
   * Private, so only bind creates instances, and it does so only after all lookups returned
   * non-null views.
   */
  private ActivityFlightTowardReservationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnQueryFlight, @NonNull TextView emptyText, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTopDate, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAirtickets, @NonNull TitleBar rlTitle,
      @NonNull TextView txtvDayAfter, @NonNull TextView txtvDayBefore,
      @NonNull TextView txtvMoreScreening, @NonNull TextView txtvMorningNight,
      @NonNull TextView txtvPriceSorted, @NonNull TextView txtvSelectDate,
      @NonNull TextView txtvSupplierTitle) {
    this.rootView = rootView;
    this.btnQueryFlight = btnQueryFlight;
    this.emptyText = emptyText;
    this.llBottom = llBottom;
    this.llTopDate = llTopDate;
    this.recyclerView = recyclerView;
    this.rlAirtickets = rlAirtickets;
    this.rlTitle = rlTitle;
    this.txtvDayAfter = txtvDayAfter;
    this.txtvDayBefore = txtvDayBefore;
    this.txtvMoreScreening = txtvMoreScreening;
    this.txtvMorningNight = txtvMorningNight;
    this.txtvPriceSorted = txtvPriceSorted;
    this.txtvSelectDate = txtvSelectDate;
    this.txtvSupplierTitle = txtvSupplierTitle;
  }

  /**
   * Returns the RelativeLayout root that bind received and cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightTowardReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root comes back with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightTowardReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root instead of the parent; when attachToParent is
    // true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_flight_toward_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches the views below rootView but not
   * rootView itself.
   */
  @NonNull
  public static ActivityFlightTowardReservationBinding bind(@NonNull View rootView) {
    // The first child that is missing breaks out with its id, reported below.
    int id;
    // A failed lookup breaks here with id unchanged. For example, if ll_top_date is missing, id
    // equals R.id.ll_top_date and the error names it, even if later ids are missing too.
    missingId: {
      id = R.id.btn_query_flight;
      Button btnQueryFlight = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryFlight == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top_date;
      LinearLayout llTopDate = ViewBindings.findChildViewById(rootView, id);
      if (llTopDate == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up; a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout rlAirtickets = (RelativeLayout) rootView;

      id = R.id.rl_title;
      TitleBar rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.txtv_day_after;
      TextView txtvDayAfter = ViewBindings.findChildViewById(rootView, id);
      if (txtvDayAfter == null) {
        break missingId;
      }

      id = R.id.txtv_day_before;
      TextView txtvDayBefore = ViewBindings.findChildViewById(rootView, id);
      if (txtvDayBefore == null) {
        break missingId;
      }

      id = R.id.txtv_more_screening;
      TextView txtvMoreScreening = ViewBindings.findChildViewById(rootView, id);
      if (txtvMoreScreening == null) {
        break missingId;
      }

      id = R.id.txtv_morning_night;
      TextView txtvMorningNight = ViewBindings.findChildViewById(rootView, id);
      if (txtvMorningNight == null) {
        break missingId;
      }

      id = R.id.txtv_price_sorted;
      TextView txtvPriceSorted = ViewBindings.findChildViewById(rootView, id);
      if (txtvPriceSorted == null) {
        break missingId;
      }

      id = R.id.txtv_select_date;
      TextView txtvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (txtvSelectDate == null) {
        break missingId;
      }

      id = R.id.txtv_supplier_title;
      TextView txtvSupplierTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvSupplierTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new ActivityFlightTowardReservationBinding((RelativeLayout) rootView, btnQueryFlight,
          emptyText, llBottom, llTopDate, recyclerView, rlAirtickets, rlTitle, txtvDayAfter,
          txtvDayBefore, txtvMoreScreening, txtvMorningNight, txtvPriceSorted, txtvSelectDate,
          txtvSupplierTitle);
    }
    // getResourceName converts the int id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
