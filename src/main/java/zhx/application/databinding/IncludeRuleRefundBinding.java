/*
 * Binds the refund rule layout: a LinearLayout root with a detail container and a title TextView.
 * The inflate overloads build R.layout.include_rule_refund and pass it to bind. bind looks up both
 * children by ID and fails fast on the first one missing.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class IncludeRuleRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDetailInfo;

  @NonNull
  public final TextView tvRefundTitle;

  private IncludeRuleRefundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDetailInfo, @NonNull TextView tvRefundTitle) {
    this.rootView = rootView;
    this.llDetailInfo = llDetailInfo;
    this.tvRefundTitle = tvRefundTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRuleRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRuleRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_rule_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRuleRefundBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id left on the failed ID. ll_detail_info is checked
    // before tv_refund_title.
    missingId: {
      id = R.id.ll_detail_info;
      LinearLayout llDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDetailInfo == null) {
        break missingId;
      }

      id = R.id.tv_refund_title;
      TextView tvRefundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root other than a LinearLayout then
      // throws ClassCastException.
      return new IncludeRuleRefundBinding((LinearLayout) rootView, llDetailInfo, tvRefundTitle);
    }
    // The error reports the readable resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
