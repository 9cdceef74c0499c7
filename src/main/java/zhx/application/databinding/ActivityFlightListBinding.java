/*
 * Binds the views of the activity_flight_list layout to typed final fields. The inflate overloads
 * create the tree from that layout and pass its root to bind. bind resolves each child ID in
 * order, takes the root itself for llFlightPrice, and throws naming the first ID it cannot find.
 * The private constructor runs only after all lookups succeed, so every field of a returned
 * binding is non-null. The fields include a DateScroller from an external library and a TitleBar
 * from the application's own layout package.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneto.libdatescroller.DateScroller;

import zhx.application.R;
import zhx.application.layout.TitleBar;

public final class ActivityFlightListBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; llFlightPrice is the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backFlightDate;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout chooseDateLayout;

  /**
   * Typed as the library's DateScroller; bind requires the view with this ID to be of that class.
   */
  @NonNull
  public final DateScroller dateScroller;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final ExpandableListView flightList;

  @NonNull
  public final RelativeLayout flightListLayout;

  @NonNull
  public final TextView goFlightDate;

  /**
   * Filled with the root view itself in bind rather than with a child found by ID.
   */
  @NonNull
  public final LinearLayout llFlightPrice;

  @NonNull
  public final LinearLayout llOrderQueryError;

  @NonNull
  public final LinearLayout moreDateLayout;

  @NonNull
  public final TitleBar rlFlightPrice;

  @NonNull
  public final TextView sortPriceText;

  @NonNull
  public final TextView sortTimeText;

  @NonNull
  public final TextView tvFlightPriceTitle;

  @NonNull
  public final LinearLayout wfLayout;

  /**
   * Private, so every instance comes from bind, after each view has been found and checked.
   */
  private ActivityFlightListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backFlightDate, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout chooseDateLayout, @NonNull DateScroller dateScroller,
      @NonNull TextView emptyText, @NonNull TextView filterText,
      @NonNull ExpandableListView flightList, @NonNull RelativeLayout flightListLayout,
      @NonNull TextView goFlightDate, @NonNull LinearLayout llFlightPrice,
      @NonNull LinearLayout llOrderQueryError, @NonNull LinearLayout moreDateLayout,
      @NonNull TitleBar rlFlightPrice, @NonNull TextView sortPriceText,
      @NonNull TextView sortTimeText, @NonNull TextView tvFlightPriceTitle,
      @NonNull LinearLayout wfLayout) {
    this.rootView = rootView;
    this.backFlightDate = backFlightDate;
    this.bottomLayout = bottomLayout;
    this.chooseDateLayout = chooseDateLayout;
    this.dateScroller = dateScroller;
    this.emptyText = emptyText;
    this.filterText = filterText;
    this.flightList = flightList;
    this.flightListLayout = flightListLayout;
    this.goFlightDate = goFlightDate;
    this.llFlightPrice = llFlightPrice;
    this.llOrderQueryError = llOrderQueryError;
    this.moreDateLayout = moreDateLayout;
    this.rlFlightPrice = rlFlightPrice;
    this.sortPriceText = sortPriceText;
    this.sortTimeText = sortTimeText;
    this.tvFlightPriceTitle = tvFlightPriceTitle;
    this.wfLayout = wfLayout;
  }

  /**
   * Returns the root stored by the constructor, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing; the root's layout attributes get no parent
   * params.
   */
  @NonNull
  public static ActivityFlightListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false in every case. The parent only shapes the root's layout params, and
    // the root is attached by hand below if asked, so bind always sees the layout root.
    View root = inflater.inflate(R.layout.activity_flight_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any failed check jumps past the return to the code that builds the error; a
    // complete pass returns from inside the block.
    missingId: {
      // id is set before each lookup so that, after a break, it identifies the view that was not
      // found. If back_flight_date is found and bottom_layout is not, the message names
      // bottom_layout.
      id = R.id.back_flight_date;
      TextView backFlightDate = ViewBindings.findChildViewById(rootView, id);
      if (backFlightDate == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.choose_date_layout;
      LinearLayout chooseDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateLayout == null) {
        break missingId;
      }

      id = R.id.dateScroller;
      // The result is cast to DateScroller on assignment. A view with this ID but another class
      // throws ClassCastException rather than causing a break.
      DateScroller dateScroller = ViewBindings.findChildViewById(rootView, id);
      if (dateScroller == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.flight_list;
      ExpandableListView flightList = ViewBindings.findChildViewById(rootView, id);
      if (flightList == null) {
        break missingId;
      }

      id = R.id.flight_list_layout;
      RelativeLayout flightListLayout = ViewBindings.findChildViewById(rootView, id);
      if (flightListLayout == null) {
        break missingId;
      }

      id = R.id.go_flight_date;
      TextView goFlightDate = ViewBindings.findChildViewById(rootView, id);
      if (goFlightDate == null) {
        break missingId;
      }

      // Cast of the root, placed in the middle of the lookups. It leaves id unchanged, since a
      // wrong root type throws ClassCastException here and never reaches the missing-view message.
      LinearLayout llFlightPrice = (LinearLayout) rootView;

      id = R.id.ll_order_query_error;
      LinearLayout llOrderQueryError = ViewBindings.findChildViewById(rootView, id);
      if (llOrderQueryError == null) {
        break missingId;
      }

      id = R.id.more_date_layout;
      LinearLayout moreDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreDateLayout == null) {
        break missingId;
      }

      id = R.id.rl_flight_price;
      // The same cast-on-assignment rule applies to the TitleBar type: a view of another class
      // with this ID fails with ClassCastException.
      TitleBar rlFlightPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlFlightPrice == null) {
        break missingId;
      }

      id = R.id.sort_price_text;
      TextView sortPriceText = ViewBindings.findChildViewById(rootView, id);
      if (sortPriceText == null) {
        break missingId;
      }

      id = R.id.sort_time_text;
      TextView sortTimeText = ViewBindings.findChildViewById(rootView, id);
      if (sortTimeText == null) {
        break missingId;
      }

      id = R.id.tv_flight_price_title;
      TextView tvFlightPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightPriceTitle == null) {
        break missingId;
      }

      id = R.id.wf_layout;
      LinearLayout wfLayout = ViewBindings.findChildViewById(rootView, id);
      if (wfLayout == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root fills both rootView and llFlightPrice.
      return new ActivityFlightListBinding((LinearLayout) rootView, backFlightDate, bottomLayout,
          chooseDateLayout, dateScroller, emptyText, filterText, flightList, flightListLayout,
          goFlightDate, llFlightPrice, llOrderQueryError, moreDateLayout, rlFlightPrice,
          sortPriceText, sortTimeText, tvFlightPriceTitle, wfLayout);
    }
    // Turns the failing ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the missing ID, so a layout without any required view can
    // never produce a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
