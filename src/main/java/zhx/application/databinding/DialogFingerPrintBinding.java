/*
 * Inflates the dialog_finger_print layout and binds its three required text views, with a
 * LinearLayout as the root. inflate produces the view tree and hands the root to bind. bind
 * resolves the children in a fixed order and either returns a complete binding or throws a
 * NullPointerException that names the first missing ID.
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

public final class DialogFingerPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvLockGesture;

  /**
   * Private. bind is the only caller, and it passes only non-null views.
   */
  private DialogFingerPrintBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvInfoTitle, @NonNull TextView tvLockGesture) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvInfoTitle = tvInfoTitle;
    this.tvLockGesture = tvLockGesture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a view that has no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view equal to the layout root. The
    // optional parent only shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_finger_print, parent, false);
    // Calling with true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerPrintBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the thrown message names the view that failed.
    int id;
    // The order is tv_cancel, tv_info_title, then tv_lock_gesture. For example, if tv_cancel is
    // present but tv_info_title is absent, the message names tv_info_title, and tv_lock_gesture is
    // never checked.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_lock_gesture;
      TextView tvLockGesture = ViewBindings.findChildViewById(rootView, id);
      if (tvLockGesture == null) {
        break missingId;
      }

      // ClassCastException follows if the layout's root is not a LinearLayout.
      return new DialogFingerPrintBinding((LinearLayout) rootView, tvCancel, tvInfoTitle,
          tvLockGesture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
