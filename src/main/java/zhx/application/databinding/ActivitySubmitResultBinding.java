/*
 * Binds the submit-result screen layout to typed view fields. inflate builds the view tree and
 * calls bind. bind finds the retry button, a RelativeLayout, the order-query error panel, the
 * TitleBar, the result title text and a WebView, then creates the binding through the private
 * constructor. The root LinearLayout is exposed both by getRoot and as llFlightPrice.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.layout.TitleBar;

public final class ActivitySubmitResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final RelativeLayout detailRl;

  @NonNull
  public final LinearLayout llFlightPrice;

  @NonNull
  public final LinearLayout llOrderQueryError;

  @NonNull
  public final TitleBar rlFlightPrice;

  @NonNull
  public final TextView tvSubmitResultTitle;

  @NonNull
  public final WebView wvFlightPrice;

  /**
   * Stores the references only; every argument has already been checked as non-null in bind.
   */
  private ActivitySubmitResultBinding(@NonNull LinearLayout rootView, @NonNull Button btRetry,
      @NonNull RelativeLayout detailRl, @NonNull LinearLayout llFlightPrice,
      @NonNull LinearLayout llOrderQueryError, @NonNull TitleBar rlFlightPrice,
      @NonNull TextView tvSubmitResultTitle, @NonNull WebView wvFlightPrice) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.detailRl = detailRl;
    this.llFlightPrice = llFlightPrice;
    this.llOrderQueryError = llOrderQueryError;
    this.rlFlightPrice = rlFlightPrice;
    this.tvSubmitResultTitle = tvSubmitResultTitle;
    this.wvFlightPrice = wvFlightPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater only takes layout params from parent; when
    // attachToParent is true the view is added to parent here, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_submit_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The search covers only rootView and its descendants, so a view with the same id in another
      // layout is never matched.
      id = R.id.bt_retry;
      Button btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.detail_rl;
      RelativeLayout detailRl = ViewBindings.findChildViewById(rootView, id);
      if (detailRl == null) {
        break missingId;
      }

      // No lookup is made for this entry because it is the root; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llFlightPrice = (LinearLayout) rootView;

      id = R.id.ll_order_query_error;
      LinearLayout llOrderQueryError = ViewBindings.findChildViewById(rootView, id);
      if (llOrderQueryError == null) {
        break missingId;
      }

      id = R.id.rl_flight_price;
      TitleBar rlFlightPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlFlightPrice == null) {
        break missingId;
      }

      id = R.id.tv_submit_result_title;
      TextView tvSubmitResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitResultTitle == null) {
        break missingId;
      }

      id = R.id.wv_flight_price;
      // If the layout has no WebView with this id, the check below stops bind with an exception
      // naming wv_flight_price.
      WebView wvFlightPrice = ViewBindings.findChildViewById(rootView, id);
      if (wvFlightPrice == null) {
        break missingId;
      }

      // Reached only when all six child lookups succeeded.
      return new ActivitySubmitResultBinding((LinearLayout) rootView, btRetry, detailRl,
          llFlightPrice, llOrderQueryError, rlFlightPrice, tvSubmitResultTitle, wvFlightPrice);
    }
    // id holds the first missing view's id, and getResourceName gives it as package:type/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
