/*
 * Binds the fragment_dialog_lock_check layout to a typed holder for its RelativeLayout root and
 * five children: a GestureLockViewGroup and four TextViews. Callers either inflate through one of
 * the two inflate overloads, which both end in bind, or call bind directly on a tree they already
 * hold. bind checks the children in a fixed order and builds the holder only when all are present,
 * so no field is ever null.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.view.gesture.GestureLockViewGroup;

public final class FragmentDialogLockCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GestureLockViewGroup gestureView;

  @NonNull
  public final TextView tvFingerAlert;

  @NonNull
  public final TextView tvGestureMessage;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvSkip;

  private FragmentDialogLockCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull GestureLockViewGroup gestureView, @NonNull TextView tvFingerAlert,
      @NonNull TextView tvGestureMessage, @NonNull TextView tvOtherLogin, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.gestureView = gestureView;
    this.tvFingerAlert = tvFingerAlert;
    this.tvGestureMessage = tvGestureMessage;
    this.tvOtherLogin = tvOtherLogin;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogLockCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container. The false flag keeps
    // that null parent from reaching addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLockCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view by hand means root is always the layout's own top
    // view, which bind later casts to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_dialog_lock_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogLockCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing child, so the error names only that one. For example, if
    // tv_other_login is absent, id holds R.id.tv_other_login and tv_skip is never searched.
    missingId: {
      id = R.id.gesture_view;
      GestureLockViewGroup gestureView = ViewBindings.findChildViewById(rootView, id);
      if (gestureView == null) {
        break missingId;
      }

      id = R.id.tv_finger_alert;
      TextView tvFingerAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerAlert == null) {
        break missingId;
      }

      id = R.id.tv_gesture_message;
      TextView tvGestureMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvGestureMessage == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      TextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      return new FragmentDialogLockCheckBinding((RelativeLayout) rootView, gestureView,
          tvFingerAlert, tvGestureMessage, tvOtherLogin, tvSkip);
    }
    // getResourceName turns the integer id into its package:type/name string for the message. It
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
