/*
 * Maps the dialog_transit_trip layout to typed fields. Its LinearLayout root holds eleven
 * TextViews, one ImageView and four nested LinearLayouts. Either inflate overload inflates the
 * tree and passes the root to bind. bind resolves the sixteen ids in a fixed order, each lookup
 * typed by the variable it fills, and stops at the first id not found with an exception naming it.
 * Only when every lookup succeeds does the private constructor run, so each public field of a
 * returned binding refers to a live view in the tree.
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

public final class DialogTransitTripBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The layout root is not among the sixteen looked-up
   * children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrCity;

  @NonNull
  public final TextView arrTime;

  @NonNull
  public final TextView arrTripTime;

  @NonNull
  public final TextView depCity;

  @NonNull
  public final TextView depTime;

  @NonNull
  public final TextView depTripTime;

  /**
   * The only ImageView in this binding. All other leaf views are TextViews.
   */
  @NonNull
  public final ImageView ivZhongzhuanLogo;

  @NonNull
  public final LinearLayout llEndLayout;

  @NonNull
  public final LinearLayout llStartLayout;

  /**
   * One of four nested LinearLayout fields, alongside llEndLayout, llStartLayout and llTop.
   */
  @NonNull
  public final LinearLayout llTimeLine;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView routeText;

  @NonNull
  public final TextView stopNum;

  /**
   * transitPlace and transitPlacec are separate views with separate ids, and both must be present
   * in the layout.
   */
  @NonNull
  public final TextView transitPlace;

  @NonNull
  public final TextView transitPlacec;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  /**
   * Private, and reached only from bind after all sixteen lookups succeed. The parameter order
   * matches the lookup order in bind.
   */
  private DialogTransitTripBinding(@NonNull LinearLayout rootView, @NonNull TextView arrCity,
      @NonNull TextView arrTime, @NonNull TextView arrTripTime, @NonNull TextView depCity,
      @NonNull TextView depTime, @NonNull TextView depTripTime, @NonNull ImageView ivZhongzhuanLogo,
      @NonNull LinearLayout llEndLayout, @NonNull LinearLayout llStartLayout,
      @NonNull LinearLayout llTimeLine, @NonNull LinearLayout llTop, @NonNull TextView routeText,
      @NonNull TextView stopNum, @NonNull TextView transitPlace, @NonNull TextView transitPlacec,
      @NonNull TextView tvFirst, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.arrCity = arrCity;
    this.arrTime = arrTime;
    this.arrTripTime = arrTripTime;
    this.depCity = depCity;
    this.depTime = depTime;
    this.depTripTime = depTripTime;
    this.ivZhongzhuanLogo = ivZhongzhuanLogo;
    this.llEndLayout = llEndLayout;
    this.llStartLayout = llStartLayout;
    this.llTimeLine = llTimeLine;
    this.llTop = llTop;
    this.routeText = routeText;
    this.stopNum = stopNum;
    this.transitPlace = transitPlace;
    this.transitPlacec = transitPlacec;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view object passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static DialogTransitTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is attached
    // nowhere until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransitTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind casts. Any
    // attaching is done next by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_transit_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransitTripBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before looking it up. A null result breaks here, skipping the
    // constructor and leaving id set to the failing view's id.
    missingId: {
      // The check order sets which view is reported first. If arrCity and tvSecond are both
      // absent, the message names only arrCity.
      id = R.id.arrCity;
      TextView arrCity = ViewBindings.findChildViewById(rootView, id);
      if (arrCity == null) {
        break missingId;
      }

      id = R.id.arrTime;
      TextView arrTime = ViewBindings.findChildViewById(rootView, id);
      if (arrTime == null) {
        break missingId;
      }

      id = R.id.arrTripTime;
      TextView arrTripTime = ViewBindings.findChildViewById(rootView, id);
      if (arrTripTime == null) {
        break missingId;
      }

      id = R.id.depCity;
      TextView depCity = ViewBindings.findChildViewById(rootView, id);
      if (depCity == null) {
        break missingId;
      }

      id = R.id.depTime;
      TextView depTime = ViewBindings.findChildViewById(rootView, id);
      if (depTime == null) {
        break missingId;
      }

      id = R.id.depTripTime;
      TextView depTripTime = ViewBindings.findChildViewById(rootView, id);
      if (depTripTime == null) {
        break missingId;
      }

      // The ImageView type comes from this declaration. A view with this id of an unrelated class
      // throws ClassCastException rather than the missing-view exception.
      id = R.id.iv_zhongzhuan_logo;
      ImageView ivZhongzhuanLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivZhongzhuanLogo == null) {
        break missingId;
      }

      id = R.id.ll_end_layout;
      LinearLayout llEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEndLayout == null) {
        break missingId;
      }

      id = R.id.ll_start_layout;
      LinearLayout llStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (llStartLayout == null) {
        break missingId;
      }

      // This id is written as llTimeLine, unlike the underscore ids around it. The reference must
      // match the layout's id exactly.
      id = R.id.llTimeLine;
      LinearLayout llTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (llTimeLine == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.route_text;
      TextView routeText = ViewBindings.findChildViewById(rootView, id);
      if (routeText == null) {
        break missingId;
      }

      id = R.id.stopNum;
      TextView stopNum = ViewBindings.findChildViewById(rootView, id);
      if (stopNum == null) {
        break missingId;
      }

      id = R.id.transitPlace;
      TextView transitPlace = ViewBindings.findChildViewById(rootView, id);
      if (transitPlace == null) {
        break missingId;
      }

      // Checked separately from transitPlace, so a layout with only one of the two still fails
      // here.
      id = R.id.transitPlacec;
      TextView transitPlacec = ViewBindings.findChildViewById(rootView, id);
      if (transitPlacec == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      // The sixteenth and last lookup. Passing it leads straight to the constructor.
      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException after every child
      // was already found.
      return new DialogTransitTripBinding((LinearLayout) rootView, arrCity, arrTime, arrTripTime,
          depCity, depTime, depTripTime, ivZhongzhuanLogo, llEndLayout, llStartLayout, llTimeLine,
          llTop, routeText, stopNum, transitPlace, transitPlacec, tvFirst, tvSecond);
    }
    // The id of the failed lookup becomes a "package:id/name" string. With route_text absent, for
    // example, the message ends in ":id/route_text", and none of the lookups after it run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
