/*
 * Binds the activity_flight_price layout, whose root is a LinearLayout, to seven typed fields. It
 * is built the same way as the other bindings: inflate delegates to bind, and bind either returns
 * a complete binding or throws on the first missing id. llFlightPrice is the root itself rather
 * than a looked-up child, so six lookups are made.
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

public final class ActivityFlightPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  /**
   * This holds the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llFlightPrice;

  @NonNull
  public final LinearLayout llOrderQueryError;

  /**
   * The field is typed to the app's own TitleBar class, so the view under rl_flight_price must be
   * that class or a subclass.
   */
  @NonNull
  public final TitleBar rlFlightPrice;

  @NonNull
  public final RelativeLayout rlFlightWebview;

  @NonNull
  public final TextView tvFlightPriceTitle;

  @NonNull
  public final WebView wvFlightPrice;

  private ActivityFlightPriceBinding(@NonNull LinearLayout rootView, @NonNull Button btRetry,
      @NonNull LinearLayout llFlightPrice, @NonNull LinearLayout llOrderQueryError,
      @NonNull TitleBar rlFlightPrice, @NonNull RelativeLayout rlFlightWebview,
      @NonNull TextView tvFlightPriceTitle, @NonNull WebView wvFlightPrice) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.llFlightPrice = llFlightPrice;
    this.llOrderQueryError = llOrderQueryError;
    this.rlFlightPrice = rlFlightPrice;
    this.rlFlightWebview = rlFlightWebview;
    this.tvFlightPriceTitle = tvFlightPriceTitle;
    this.wvFlightPrice = wvFlightPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that the returned view is the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_flight_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightPriceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.bt_retry;
      Button btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      // The root is taken directly, without a lookup, because findChildViewById searches only
      // beneath rootView and would never find the root. This step cannot trigger the missing-view
      // path.
      LinearLayout llFlightPrice = (LinearLayout) rootView;

      id = R.id.ll_order_query_error;
      LinearLayout llOrderQueryError = ViewBindings.findChildViewById(rootView, id);
      if (llOrderQueryError == null) {
        break missingId;
      }

      // The lookup casts to TitleBar, so a view with this id of another class throws
      // ClassCastException here.
      id = R.id.rl_flight_price;
      TitleBar rlFlightPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlFlightPrice == null) {
        break missingId;
      }

      id = R.id.rl_flight_webview;
      RelativeLayout rlFlightWebview = ViewBindings.findChildViewById(rootView, id);
      if (rlFlightWebview == null) {
        break missingId;
      }

      id = R.id.tv_flight_price_title;
      TextView tvFlightPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightPriceTitle == null) {
        break missingId;
      }

      id = R.id.wv_flight_price;
      WebView wvFlightPrice = ViewBindings.findChildViewById(rootView, id);
      if (wvFlightPrice == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llFlightPrice, so both fields refer
      // to one view.
      return new ActivityFlightPriceBinding((LinearLayout) rootView, btRetry, llFlightPrice,
          llOrderQueryError, rlFlightPrice, rlFlightWebview, tvFlightPriceTitle, wvFlightPrice);
    }
    // id holds the lookup that failed, which is never ll_flight_price because that view is not
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
