/*
 * Binds the views of the activity_flight_more layout to typed public fields so callers reach them
 * without repeated lookups. Both inflate overloads inflate that layout and hand the result to
 * bind, and callers that already hold an inflated view can call bind directly. bind looks up all
 * 28 child views by resource id in a fixed order and builds the object only when every lookup
 * succeeds. If a lookup fails, it throws and names the first id it could not find. The root view
 * is cast to LinearLayout, and getRoot returns it.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

/**
 * Every field is final and set once by the private constructor, so a binding keeps pointing at the
 * same view objects for as long as it lives.
 */
public final class ActivityFlightMoreBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout; a layout whose root is another type
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView airLineImg;

  @NonNull
  public final TextView airlineName;

  @NonNull
  public final TextView arrCity;

  @NonNull
  public final TextView arrDate;

  @NonNull
  public final TextView arrTime;

  @NonNull
  public final ListView cabinList;

  @NonNull
  public final TextView codeShare;

  @NonNull
  public final TextView depCity;

  @NonNull
  public final TextView depDate;

  @NonNull
  public final TextView depTime;

  @NonNull
  public final TextView favorText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView flightType;

  @NonNull
  public final TextView flyTime;

  /**
   * This field is typed as plain View, so any widget with this id satisfies the lookup, and
   * callers get only View members unless they cast.
   */
  @NonNull
  public final View isCodeShare;

  @NonNull
  public final View isTxtvMeals;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ConstraintLayout llConnectLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView stopNum;

  @NonNull
  public final TextView tvConnectHint;

  @NonNull
  public final TextView tvDepArrAirport;

  @NonNull
  public final TextView tvFlightPriceTitle;

  @NonNull
  public final TextView tvSegmentType;

  @NonNull
  public final TextView txtvMeals;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewBottomPoint;

  @NonNull
  public final View viewTopPoint;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind calls it only
   * after every lookup has returned non-null.
   */
  private ActivityFlightMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView airLineImg,
      @NonNull TextView airlineName, @NonNull TextView arrCity, @NonNull TextView arrDate,
      @NonNull TextView arrTime, @NonNull ListView cabinList, @NonNull TextView codeShare,
      @NonNull TextView depCity, @NonNull TextView depDate, @NonNull TextView depTime,
      @NonNull TextView favorText, @NonNull TextView firstText, @NonNull TextView flightType,
      @NonNull TextView flyTime, @NonNull View isCodeShare, @NonNull View isTxtvMeals,
      @NonNull LinearLayout itemLayout, @NonNull ConstraintLayout llConnectLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView stopNum,
      @NonNull TextView tvConnectHint, @NonNull TextView tvDepArrAirport,
      @NonNull TextView tvFlightPriceTitle, @NonNull TextView tvSegmentType,
      @NonNull TextView txtvMeals, @NonNull View viewBottomLine, @NonNull View viewBottomPoint,
      @NonNull View viewTopPoint) {
    this.rootView = rootView;
    this.airLineImg = airLineImg;
    this.airlineName = airlineName;
    this.arrCity = arrCity;
    this.arrDate = arrDate;
    this.arrTime = arrTime;
    this.cabinList = cabinList;
    this.codeShare = codeShare;
    this.depCity = depCity;
    this.depDate = depDate;
    this.depTime = depTime;
    this.favorText = favorText;
    this.firstText = firstText;
    this.flightType = flightType;
    this.flyTime = flyTime;
    this.isCodeShare = isCodeShare;
    this.isTxtvMeals = isTxtvMeals;
    this.itemLayout = itemLayout;
    this.llConnectLayout = llConnectLayout;
    this.recyclerView = recyclerView;
    this.stopNum = stopNum;
    this.tvConnectHint = tvConnectHint;
    this.tvDepArrAirport = tvDepArrAirport;
    this.tvFlightPriceTitle = tvFlightPriceTitle;
    this.tvSegmentType = tvSegmentType;
    this.txtvMeals = txtvMeals;
    this.viewBottomLine = viewBottomLine;
    this.viewBottomPoint = viewBottomPoint;
    this.viewTopPoint = viewTopPoint;
  }

  /**
   * Returns the same root object on each call; callers such as an activity would pass it to
   * setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned view is detached, and no parent layout params
   * are applied to its root.
   */
  @NonNull
  public static ActivityFlightMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false, because with true LayoutInflater returns the
    // parent instead of the new root, and bind would then search and cast the wrong view.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_flight_more, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The precondition is that rootView is the root of this layout; ViewBindings.findChildViewById
   * searches only the views beneath it. The result is either a fully populated binding or an
   * exception, never a binding with null fields.
   */
  @NonNull
  public static ActivityFlightMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    // Any break jumps past the return straight to the throw, with id still holding the lookup that
    // failed.
    missingId: {
      // For example, if the layout lacks air_line_img, id keeps R.id.air_line_img, the first break
      // fires, and the message ends with a resource name of the form package:id/air_line_img.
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

      id = R.id.arrCity;
      TextView arrCity = ViewBindings.findChildViewById(rootView, id);
      if (arrCity == null) {
        break missingId;
      }

      id = R.id.arrDate;
      TextView arrDate = ViewBindings.findChildViewById(rootView, id);
      if (arrDate == null) {
        break missingId;
      }

      id = R.id.arrTime;
      TextView arrTime = ViewBindings.findChildViewById(rootView, id);
      if (arrTime == null) {
        break missingId;
      }

      // findChildViewById casts to the variable's type, so a view with this id that is not a
      // ListView throws ClassCastException here instead of breaking out.
      id = R.id.cabin_list;
      ListView cabinList = ViewBindings.findChildViewById(rootView, id);
      if (cabinList == null) {
        break missingId;
      }

      id = R.id.code_share;
      TextView codeShare = ViewBindings.findChildViewById(rootView, id);
      if (codeShare == null) {
        break missingId;
      }

      id = R.id.depCity;
      TextView depCity = ViewBindings.findChildViewById(rootView, id);
      if (depCity == null) {
        break missingId;
      }

      id = R.id.depDate;
      TextView depDate = ViewBindings.findChildViewById(rootView, id);
      if (depDate == null) {
        break missingId;
      }

      id = R.id.depTime;
      TextView depTime = ViewBindings.findChildViewById(rootView, id);
      if (depTime == null) {
        break missingId;
      }

      id = R.id.favor_text;
      TextView favorText = ViewBindings.findChildViewById(rootView, id);
      if (favorText == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.flight_type;
      TextView flightType = ViewBindings.findChildViewById(rootView, id);
      if (flightType == null) {
        break missingId;
      }

      id = R.id.flyTime;
      TextView flyTime = ViewBindings.findChildViewById(rootView, id);
      if (flyTime == null) {
        break missingId;
      }

      id = R.id.is_code_share;
      View isCodeShare = ViewBindings.findChildViewById(rootView, id);
      if (isCodeShare == null) {
        break missingId;
      }

      id = R.id.is_txtv_meals;
      View isTxtvMeals = ViewBindings.findChildViewById(rootView, id);
      if (isTxtvMeals == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.ll_connect_layout;
      ConstraintLayout llConnectLayout = ViewBindings.findChildViewById(rootView, id);
      if (llConnectLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stopNum;
      TextView stopNum = ViewBindings.findChildViewById(rootView, id);
      if (stopNum == null) {
        break missingId;
      }

      id = R.id.tv_connect_hint;
      TextView tvConnectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectHint == null) {
        break missingId;
      }

      id = R.id.tv_dep_arr_airport;
      TextView tvDepArrAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvDepArrAirport == null) {
        break missingId;
      }

      id = R.id.tv_flight_price_title;
      TextView tvFlightPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_segment_type;
      TextView tvSegmentType = ViewBindings.findChildViewById(rootView, id);
      if (tvSegmentType == null) {
        break missingId;
      }

      id = R.id.txtv_meals;
      TextView txtvMeals = ViewBindings.findChildViewById(rootView, id);
      if (txtvMeals == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_bottom_point;
      View viewBottomPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomPoint == null) {
        break missingId;
      }

      id = R.id.view_top_point;
      View viewTopPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewTopPoint == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a wrong root type is reported after
      // the missing-view checks.
      return new ActivityFlightMoreBinding((LinearLayout) rootView, airLineImg, airlineName, arrCity,
          arrDate, arrTime, cabinList, codeShare, depCity, depDate, depTime, favorText, firstText,
          flightType, flyTime, isCodeShare, isTxtvMeals, itemLayout, llConnectLayout, recyclerView,
          stopNum, tvConnectHint, tvDepArrAirport, tvFlightPriceTitle, tvSegmentType, txtvMeals,
          viewBottomLine, viewBottomPoint, viewTopPoint);
    }
    // Converts the numeric id left by the failed lookup into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
