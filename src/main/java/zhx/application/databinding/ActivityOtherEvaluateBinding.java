/*
 * Binds the activity_other_evaluate layout to typed fields. These cover text views, a ListView, a
 * no-data container, a refresh container, a star rating view, and the root exposed again as
 * mainLayout. inflate builds the layout and passes its root to bind. bind looks up each child id
 * in a fixed order, throws for the first one that is absent, and otherwise builds an immutable
 * holder. Instances come only from bind, so every field has already been found.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.view.StarRatingView;
import zhx.application.view.swiperefreshandload.SwipeRefreshLayout;

public final class ActivityOtherEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agentText;

  @NonNull
  public final TextView checkeAll;

  @NonNull
  public final TextView checkeStar1;

  @NonNull
  public final TextView checkeStar2;

  @NonNull
  public final TextView checkeStar3;

  @NonNull
  public final TextView checkeStar4;

  @NonNull
  public final TextView checkeStar5;

  @NonNull
  public final TextView evaluateCountText;

  @NonNull
  public final ListView evaluateList;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView sellingText;

  @NonNull
  public final StarRatingView starBar;

  @NonNull
  public final TextView tvPlaceName;

  /**
   * Private, so instances come only from bind; each argument has already been found and typed
   * there.
   */
  private ActivityOtherEvaluateBinding(@NonNull LinearLayout rootView, @NonNull TextView agentText,
      @NonNull TextView checkeAll, @NonNull TextView checkeStar1, @NonNull TextView checkeStar2,
      @NonNull TextView checkeStar3, @NonNull TextView checkeStar4, @NonNull TextView checkeStar5,
      @NonNull TextView evaluateCountText, @NonNull ListView evaluateList,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout mainLayout,
      @NonNull TextView pointText, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView sellingText, @NonNull StarRatingView starBar, @NonNull TextView tvPlaceName) {
    this.rootView = rootView;
    this.agentText = agentText;
    this.checkeAll = checkeAll;
    this.checkeStar1 = checkeStar1;
    this.checkeStar2 = checkeStar2;
    this.checkeStar3 = checkeStar3;
    this.checkeStar4 = checkeStar4;
    this.checkeStar5 = checkeStar5;
    this.evaluateCountText = evaluateCountText;
    this.evaluateList = evaluateList;
    this.llNoData = llNoData;
    this.mainLayout = mainLayout;
    this.pointText = pointText;
    this.refreshLayout = refreshLayout;
    this.sellingText = sellingText;
    this.starBar = starBar;
    this.tvPlaceName = tvPlaceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the returned root is detached and
    // has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated root, not the parent, reaches bind. When
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_other_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the first
    // absent view in this order. Views listed after it are never searched.
    missingId: {
      id = R.id.agent_text;
      // findChildViewById searches descendants only, and the expected type comes from the
      // variable. A view with this id of another type throws ClassCastException instead of taking
      // the missing-view path.
      TextView agentText = ViewBindings.findChildViewById(rootView, id);
      if (agentText == null) {
        break missingId;
      }

      id = R.id.checke_all;
      TextView checkeAll = ViewBindings.findChildViewById(rootView, id);
      if (checkeAll == null) {
        break missingId;
      }

      id = R.id.checke_star1;
      TextView checkeStar1 = ViewBindings.findChildViewById(rootView, id);
      if (checkeStar1 == null) {
        break missingId;
      }

      id = R.id.checke_star2;
      TextView checkeStar2 = ViewBindings.findChildViewById(rootView, id);
      if (checkeStar2 == null) {
        break missingId;
      }

      id = R.id.checke_star3;
      TextView checkeStar3 = ViewBindings.findChildViewById(rootView, id);
      if (checkeStar3 == null) {
        break missingId;
      }

      id = R.id.checke_star4;
      TextView checkeStar4 = ViewBindings.findChildViewById(rootView, id);
      if (checkeStar4 == null) {
        break missingId;
      }

      id = R.id.checke_star5;
      TextView checkeStar5 = ViewBindings.findChildViewById(rootView, id);
      if (checkeStar5 == null) {
        break missingId;
      }

      id = R.id.evaluate_count_text;
      TextView evaluateCountText = ViewBindings.findChildViewById(rootView, id);
      if (evaluateCountText == null) {
        break missingId;
      }

      id = R.id.evaluate_list;
      ListView evaluateList = ViewBindings.findChildViewById(rootView, id);
      if (evaluateList == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      // The root is bound by cast rather than lookup, because findChildViewById never matches
      // rootView itself. id is not changed here, so this step cannot be reported as missing; a
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.point_text;
      TextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The SwipeRefreshLayout here is the one imported from
      // zhx.application.view.swiperefreshandload, so a view of any other class under this id fails
      // the implicit cast.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.selling_text;
      TextView sellingText = ViewBindings.findChildViewById(rootView, id);
      if (sellingText == null) {
        break missingId;
      }

      // The field name follows the id exactly as written, starBar, which unlike the other ids
      // contains no underscore.
      id = R.id.starBar;
      StarRatingView starBar = ViewBindings.findChildViewById(rootView, id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.tv_place_name;
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as mainLayout, so getRoot() and mainLayout
      // return the same object.
      return new ActivityOtherEvaluateBinding((LinearLayout) rootView, agentText, checkeAll,
          checkeStar1, checkeStar2, checkeStar3, checkeStar4, checkeStar5, evaluateCountText,
          evaluateList, llNoData, mainLayout, pointText, refreshLayout, sellingText, starBar,
          tvPlaceName);
    }
    // Example: if agent_text and checke_all are present but checke_star1 is absent, id holds
    // checke_star1's id. getResourceName then gives a name of the form package:id/checke_star1 for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
