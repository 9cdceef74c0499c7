/*
 * Binds the rules web layout: a LinearLayout root that also serves as llHelpCenterDetailTitle, a
 * retry button, an error panel and a web view. inflate builds the tree and passes it to bind. bind
 * searches the three children in order and throws, naming the first one missing, before any
 * instance is created.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ActivityRulesWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final LinearLayout llDetailError;

  @NonNull
  public final LinearLayout llHelpCenterDetailTitle;

  @NonNull
  public final WebView wvRulesDetail;

  /**
   * Private, so it is reached only from bind after the null checks. The root and
   * llHelpCenterDetailTitle arguments are the same object.
   */
  private ActivityRulesWebBinding(@NonNull LinearLayout rootView, @NonNull Button btRetry,
      @NonNull LinearLayout llDetailError, @NonNull LinearLayout llHelpCenterDetailTitle,
      @NonNull WebView wvRulesDetail) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.llDetailError = llDetailError;
    this.llHelpCenterDetailTitle = llHelpCenterDetailTitle;
    this.wvRulesDetail = wvRulesDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulesWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulesWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; addView below does the one attach and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rules_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulesWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bt_retry is searched first, so a layout lacking both the button and the web view reports
      // bt_retry.
      id = R.id.bt_retry;
      Button btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.ll_detail_error;
      LinearLayout llDetailError = ViewBindings.findChildViewById(rootView, id);
      if (llDetailError == null) {
        break missingId;
      }

      // Not searched: this field is the root itself, so no ID is checked for it, and the cast
      // throws if the root is not a LinearLayout.
      LinearLayout llHelpCenterDetailTitle = (LinearLayout) rootView;

      id = R.id.wv_rules_detail;
      WebView wvRulesDetail = ViewBindings.findChildViewById(rootView, id);
      if (wvRulesDetail == null) {
        break missingId;
      }

      return new ActivityRulesWebBinding((LinearLayout) rootView, btRetry, llDetailError,
          llHelpCenterDetailTitle, wvRulesDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
