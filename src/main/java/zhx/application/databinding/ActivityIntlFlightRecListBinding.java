/*
 * Binds the views of the activity_intl_flight_rec_list layout to typed fields so callers can reach
 * them without repeated lookups. inflate builds the view tree from the layout resource, can add it
 * to a parent, and then passes it to bind. bind looks up each required child by ID in a fixed
 * order and either returns a binding that holds all of them or throws, naming the first one it
 * could not find. Every field is set once in the private constructor and never reassigned, so a
 * binding stays tied to one view tree.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneto.libdatescroller.DateScroller;

import zhx.application.R;
import zhx.application.layout.TitleBar;

/**
 * Instances are created only through bind, so every field of a binding a caller receives is
 * non-null.
 */
public final class ActivityIntlFlightRecListBinding implements ViewBinding {
  /**
   * Outermost view of the tree; bind also stores this same object in llIntlFlightRecPrice.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chooseDateLayout;

  @NonNull
  public final DateScroller dateScroller;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llChooseDate;

  /**
   * Not found by ID: bind fills it by casting the root, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llIntlFlightRecPrice;

  @NonNull
  public final LinearLayout llOrderQueryError;

  @NonNull
  public final RelativeLayout llTrip;

  @NonNull
  public final LinearLayout moreDateLayout;

  /**
   * Holds a TitleBar even though its name starts with rl, so only TitleBar and View methods apply.
   */
  @NonNull
  public final TitleBar rlFlightPrice;

  @NonNull
  public final RecyclerView rvRecFlight;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvFlightPriceTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvReChoose;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTripDetail;

  /**
   * Private so that only bind, after every lookup has succeeded, can build a binding; each
   * argument is stored unchanged.
   */
  private ActivityIntlFlightRecListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseDateLayout, @NonNull DateScroller dateScroller,
      @NonNull TextView emptyText, @NonNull ImageView ivNoData,
      @NonNull LinearLayout llChooseDate, @NonNull LinearLayout llIntlFlightRecPrice,
      @NonNull LinearLayout llOrderQueryError, @NonNull RelativeLayout llTrip,
      @NonNull LinearLayout moreDateLayout, @NonNull TitleBar rlFlightPrice,
      @NonNull RecyclerView rvRecFlight, @NonNull TextView tvCurrent,
      @NonNull TextView tvFlightPriceTitle, @NonNull TextView tvNext, @NonNull TextView tvPre,
      @NonNull TextView tvReChoose, @NonNull TextView tvTip, @NonNull TextView tvTripDetail) {
    this.rootView = rootView;
    this.chooseDateLayout = chooseDateLayout;
    this.dateScroller = dateScroller;
    this.emptyText = emptyText;
    this.ivNoData = ivNoData;
    this.llChooseDate = llChooseDate;
    this.llIntlFlightRecPrice = llIntlFlightRecPrice;
    this.llOrderQueryError = llOrderQueryError;
    this.llTrip = llTrip;
    this.moreDateLayout = moreDateLayout;
    this.rlFlightPrice = rlFlightPrice;
    this.rvRecFlight = rvRecFlight;
    this.tvCurrent = tvCurrent;
    this.tvFlightPriceTitle = tvFlightPriceTitle;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvReChoose = tvReChoose;
    this.tvTip = tvTip;
    this.tvTripDetail = tvTripDetail;
  }

  /**
   * Returns the view that inflate produced or that the caller passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot into a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityIntlFlightRecListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntlFlightRecListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and the
    // returned view stays the layout's root. With true, the inflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_intl_flight_rec_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntlFlightRecListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the resource ID in id before searching. When a lookup returns null and
    // breaks out of this block, id still holds that view's ID for the error message below. Because
    // the order is fixed, only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.choose_date_layout;
      LinearLayout chooseDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateLayout == null) {
        break missingId;
      }

      id = R.id.dateScroller;
      DateScroller dateScroller = ViewBindings.findChildViewById(rootView, id);
      if (dateScroller == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll_choose_date;
      LinearLayout llChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (llChooseDate == null) {
        break missingId;
      }

      // The root itself is used here instead of a child lookup; the cast throws ClassCastException
      // if the inflated root is not a LinearLayout.
      LinearLayout llIntlFlightRecPrice = (LinearLayout) rootView;

      id = R.id.ll_order_query_error;
      LinearLayout llOrderQueryError = ViewBindings.findChildViewById(rootView, id);
      if (llOrderQueryError == null) {
        break missingId;
      }

      id = R.id.ll_trip;
      RelativeLayout llTrip = ViewBindings.findChildViewById(rootView, id);
      if (llTrip == null) {
        break missingId;
      }

      id = R.id.more_date_layout;
      LinearLayout moreDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreDateLayout == null) {
        break missingId;
      }

      id = R.id.rl_flight_price;
      TitleBar rlFlightPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlFlightPrice == null) {
        break missingId;
      }

      id = R.id.rvRecFlight;
      RecyclerView rvRecFlight = ViewBindings.findChildViewById(rootView, id);
      if (rvRecFlight == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_flight_price_title;
      TextView tvFlightPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tvReChoose;
      TextView tvReChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvReChoose == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTripDetail;
      TextView tvTripDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDetail == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root is cast again for rootView, which makes it
      // and llIntlFlightRecPrice the same object.
      return new ActivityIntlFlightRecListBinding((LinearLayout) rootView, chooseDateLayout,
          dateScroller, emptyText, ivNoData, llChooseDate, llIntlFlightRecPrice, llOrderQueryError,
          llTrip, moreDateLayout, rlFlightPrice, rvRecFlight, tvCurrent, tvFlightPriceTitle, tvNext,
          tvPre, tvReChoose, tvTip, tvTripDetail);
    }
    // Runs only after a break. getResourceName turns the saved ID into a package:type/entry name,
    // so if tvTip were missing, the message would end in id/tvTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
