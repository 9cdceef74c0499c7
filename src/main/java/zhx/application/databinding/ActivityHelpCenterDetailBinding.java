/*
 * Maps the help-center detail layout onto typed view references. inflate turns the layout resource
 * into a view tree and passes its root to bind. bind resolves a retry button, an error container
 * and a web view by id, then either builds the binding or throws. The root LinearLayout also
 * serves as the title container, so two fields hold the same object. The constructor is private
 * and is only reached after every null check passes, so an instance never holds a null view.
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

public final class ActivityHelpCenterDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as llHelpCenterDetailTitle, so changing one changes
   * the other.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final LinearLayout llDetailError;

  @NonNull
  public final LinearLayout llHelpCenterDetailTitle;

  @NonNull
  public final WebView wvDetail;

  private ActivityHelpCenterDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btRetry,
      @NonNull LinearLayout llDetailError, @NonNull LinearLayout llHelpCenterDetailTitle,
      @NonNull WebView wvDetail) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.llDetailError = llDetailError;
    this.llHelpCenterDetailTitle = llHelpCenterDetailTitle;
    this.wvDetail = wvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters without attaching the view.
    // The addView below does the attaching, and it throws NullPointerException if attachToParent
    // is true while parent is null.
    View root = inflater.inflate(R.layout.activity_help_center_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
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

      // No lookup happens here because the title container is the root itself. If the root is not
      // a LinearLayout, this fails with ClassCastException instead of the missing-view exception.
      LinearLayout llHelpCenterDetailTitle = (LinearLayout) rootView;

      id = R.id.wv_detail;
      WebView wvDetail = ViewBindings.findChildViewById(rootView, id);
      if (wvDetail == null) {
        break missingId;
      }

      return new ActivityHelpCenterDetailBinding((LinearLayout) rootView, btRetry, llDetailError,
          llHelpCenterDetailTitle, wvDetail);
    }
    // id still holds the last id tried. For example, if bt_retry is found but ll_detail_error is
    // absent, the message names ll_detail_error in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
