/*
 * Inflates the dialog_loading layout and binds its cancel image, inner RelativeLayout and
 * ProgressBar together with a RelativeLayout root. inflate hands the new tree to bind. bind
 * resolves the three children by ID and returns the binding, or throws a NullPointerException
 * naming the first one not found.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelImg;

  /**
   * Located by ID lookup under the root, not taken from the root, so it is stored separately from
   * rootView.
   */
  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final ProgressBar regReqCodeGifView;

  /**
   * Only bind calls this, and only once all three views are found.
   */
  private DialogLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelImg,
      @NonNull RelativeLayout loadingLayout, @NonNull ProgressBar regReqCodeGifView) {
    this.rootView = rootView;
    this.cancelImg = cancelImg;
    this.loadingLayout = loadingLayout;
    this.regReqCodeGifView = regReqCodeGifView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind requires. A supplied parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    // A null parent with a true flag makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Carries the ID under test, so the error path names the missing view.
    int id;
    // The order is cancel_img, loading_layout, then reg_req_code_gif_view. For example, if
    // loading_layout is absent, the error names it, and the ProgressBar is never looked up.
    missingId: {
      id = R.id.cancel_img;
      ImageView cancelImg = ViewBindings.findChildViewById(rootView, id);
      if (cancelImg == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.reg_req_code_gif_view;
      ProgressBar regReqCodeGifView = ViewBindings.findChildViewById(rootView, id);
      if (regReqCodeGifView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogLoadingBinding((RelativeLayout) rootView, cancelImg, loadingLayout,
          regReqCodeGifView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
