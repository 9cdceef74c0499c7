/*
 * Binds the activity_my_evaluate layout, exposing six text views (checke_all and checke_star1 to
 * checke_star5), a count text, a ListView, a no-data panel, a SwipeRefreshLayout from the app's
 * own view package, and the root. inflate reads the layout and passes the root to bind. bind
 * resolves ten children in order and reuses the root as mainLayout. It either builds the binding
 * or throws naming the first absent id.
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
import zhx.application.view.swiperefreshandload.SwipeRefreshLayout;

public final class ActivityMyEvaluateBinding implements ViewBinding {
  /**
   * The root, shared with mainLayout; both fields point at one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Filled from the root itself, not by lookup.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * The app's own SwipeRefreshLayout class, not the AndroidX one; the layout's refresh_layout view
   * must be that class or bind fails on the cast.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * mainLayout.
   */
  private ActivityMyEvaluateBinding(@NonNull LinearLayout rootView, @NonNull TextView checkeAll,
      @NonNull TextView checkeStar1, @NonNull TextView checkeStar2, @NonNull TextView checkeStar3,
      @NonNull TextView checkeStar4, @NonNull TextView checkeStar5,
      @NonNull TextView evaluateCountText, @NonNull ListView evaluateList,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout mainLayout,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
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
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflate: equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityMyEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; when attachToParent is true the next lines attach the root to parent,
    // which then must not be null.
    View root = inflater.inflate(R.layout.activity_my_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first; a null result breaks out with that id still set.
    missingId: {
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

      // Placed between lookups yet never breaks out, since it only casts the root; it requires the
      // root to be a LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Ten lookups and one cast succeeded, so every constructor argument is non-null.
      return new ActivityMyEvaluateBinding((LinearLayout) rootView, checkeAll, checkeStar1,
          checkeStar2, checkeStar3, checkeStar4, checkeStar5, evaluateCountText, evaluateList,
          llNoData, mainLayout, refreshLayout);
    }
    // For instance, if checke_all through checke_star4 are found but checke_star5 is not, id is
    // R.id.checke_star5 and the thrown message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
