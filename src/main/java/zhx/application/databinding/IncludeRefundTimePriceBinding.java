/*
 * Binds a ConstraintLayout-rooted layout with two TextViews for a refund price and time. The
 * inflate overloads build R.layout.include_refund_time_price and delegate to bind. bind resolves
 * both children by ID before constructing the binding.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class IncludeRefundTimePriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRefundFirstPrice;

  @NonNull
  public final TextView tvRefundFirstTime;

  private IncludeRefundTimePriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRefundFirstPrice, @NonNull TextView tvRefundFirstTime) {
    this.rootView = rootView;
    this.tvRefundFirstPrice = tvRefundFirstPrice;
    this.tvRefundFirstTime = tvRefundFirstTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRefundTimePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRefundTimePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only lends layout params. Attaching is done
    // by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_refund_time_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRefundTimePriceBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id still set to the failed ID. The price view is
    // checked first, so if both are missing only tv_refund_first_price is named.
    missingId: {
      id = R.id.tv_refund_first_price;
      TextView tvRefundFirstPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundFirstPrice == null) {
        break missingId;
      }

      id = R.id.tv_refund_first_time;
      TextView tvRefundFirstTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundFirstTime == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here, after both
      // lookups succeed.
      return new IncludeRefundTimePriceBinding((ConstraintLayout) rootView, tvRefundFirstPrice,
          tvRefundFirstTime);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
