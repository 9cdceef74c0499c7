/*
 * Binds the safe set layout, exposing AirFingerButton, AirGestureButton and UpdateGestureTextView
 * views plus a LinearLayout root that is also exposed as llSafeLayout. inflate builds the tree and
 * passes it to bind. bind looks up the three children in order and either returns them as one
 * instance or throws naming the first ID it could not find.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.view.finger.AirFingerButton;
import zhx.application.view.finger.AirGestureButton;
import zhx.application.view.finger.UpdateGestureTextView;

public final class ActivitySafeSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom AirFingerButton class, so the view at button_finger_print must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AirFingerButton buttonFingerPrint;

  @NonNull
  public final AirGestureButton buttonGesture;

  @NonNull
  public final LinearLayout llSafeLayout;

  @NonNull
  public final UpdateGestureTextView tvUpdateGpwd;

  /**
   * Private, so only bind calls it, after confirming each searched view is non-null.
   */
  private ActivitySafeSetBinding(@NonNull LinearLayout rootView,
      @NonNull AirFingerButton buttonFingerPrint, @NonNull AirGestureButton buttonGesture,
      @NonNull LinearLayout llSafeLayout, @NonNull UpdateGestureTextView tvUpdateGpwd) {
    this.rootView = rootView;
    this.buttonFingerPrint = buttonFingerPrint;
    this.buttonGesture = buttonGesture;
    this.llSafeLayout = llSafeLayout;
    this.tvUpdateGpwd = tvUpdateGpwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; addView below attaches once and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_safe_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_finger_print;
      AirFingerButton buttonFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (buttonFingerPrint == null) {
        break missingId;
      }

      id = R.id.button_gesture;
      AirGestureButton buttonGesture = ViewBindings.findChildViewById(rootView, id);
      if (buttonGesture == null) {
        break missingId;
      }

      // The root doubles as llSafeLayout, so no search or null check is needed. The cast throws if
      // the root is not a LinearLayout.
      LinearLayout llSafeLayout = (LinearLayout) rootView;

      id = R.id.tv_update_gpwd;
      UpdateGestureTextView tvUpdateGpwd = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateGpwd == null) {
        break missingId;
      }

      return new ActivitySafeSetBinding((LinearLayout) rootView, buttonFingerPrint, buttonGesture,
          llSafeLayout, tvUpdateGpwd);
    }
    // Reached only via a break, with id holding the first unresolved lookup, whose full resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
