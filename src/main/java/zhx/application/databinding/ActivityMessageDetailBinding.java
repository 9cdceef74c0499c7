/*
 * Turns the activity_message_detail layout into an object with typed references to its retry
 * button, detail container, error panel, web view and root. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing root to bind. Both paths end in bind,
 * which looks up every required child once and throws if any is absent.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ActivityMessageDetailBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the same object as llHelpCenterDetailTitle.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final RelativeLayout detailRl;

  @NonNull
  public final LinearLayout llDetailError;

  /**
   * Not looked up as a child: bind casts the root itself into this field, so it can never be
   * reported as missing.
   */
  @NonNull
  public final LinearLayout llHelpCenterDetailTitle;

  @NonNull
  public final WebView wvDetail;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null.
   */
  private ActivityMessageDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btRetry,
      @NonNull RelativeLayout detailRl, @NonNull LinearLayout llDetailError,
      @NonNull LinearLayout llHelpCenterDetailTitle, @NonNull WebView wvDetail) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.detailRl = detailRl;
    this.llDetailError = llDetailError;
    this.llHelpCenterDetailTitle = llHelpCenterDetailTitle;
    this.wvDetail = wvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; parent only supplies layout params and addView
    // below attaches by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of this block leaves id naming the
    // first required view, in the order below, that was not found.
    missingId: {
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

      id = R.id.ll_detail_error;
      LinearLayout llDetailError = ViewBindings.findChildViewById(rootView, id);
      if (llDetailError == null) {
        break missingId;
      }

      LinearLayout llHelpCenterDetailTitle = (LinearLayout) rootView;

      id = R.id.wv_detail;
      WebView wvDetail = ViewBindings.findChildViewById(rootView, id);
      if (wvDetail == null) {
        break missingId;
      }

      return new ActivityMessageDetailBinding((LinearLayout) rootView, btRetry, detailRl,
          llDetailError, llHelpCenterDetailTitle, wvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
