/*
 * Inflates or wraps the item_product_rules layout under a LinearLayout root and exposes two
 * required descendants, llRuleInfo and tvTripInfo, which bind checks before building the binding.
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

public final class ItemProductRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRuleInfo;

  @NonNull
  public final TextView tvTripInfo;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private ItemProductRulesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRuleInfo, @NonNull TextView tvTripInfo) {
    this.rootView = rootView;
    this.llRuleInfo = llRuleInfo;
    this.tvTripInfo = tvTripInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the next step so the
    // returned view is the layout root.
    View root = inflater.inflate(R.layout.item_product_rules, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductRulesBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in field order, so if both views are missing, the error names ll_rule_info,
      // the first one tried.
      id = R.id.ll_rule_info;
      LinearLayout llRuleInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRuleInfo == null) {
        break missingId;
      }

      id = R.id.tv_trip_info;
      TextView tvTripInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTripInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Otherwise ClassCastException is
      // thrown here instead of the error below.
      return new ItemProductRulesBinding((LinearLayout) rootView, llRuleInfo, tvTripInfo);
    }
    // This is reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
