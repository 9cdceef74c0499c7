/*
 * Inflates or wraps the fragment_dialog_gesture view tree, exposing a GestureLockViewGroup and a
 * title TextView as typed fields on a RelativeLayout root. Both inflate overloads pass the root to
 * bind, which finds both children by id and throws a NullPointerException naming the first missing
 * one.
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

/**
 * A view binding class for the layout fragment_dialog_gesture.xml.
 * Wiring helper to get views from the layout.
 */
public final class FragmentDialogGestureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GestureLockViewGroup gestureView;

  @NonNull
  public final TextView tvGestureTitle;

  private FragmentDialogGestureBinding(@NonNull RelativeLayout rootView,
      @NonNull GestureLockViewGroup gestureView, @NonNull TextView tvGestureTitle) {
    this.rootView = rootView;
    this.gestureView = gestureView;
    this.tvGestureTitle = tvGestureTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogGestureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches separately below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_gesture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogGestureBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // gesture_view is looked up before tv_gesture_title; a null breaks out of the block with id
    // holding that lookup's resource, so if both are absent only gesture_view is named. The
    // generic lookup result is cast to the declared field type on assignment, so the view with id
    // gesture_view must be a GestureLockViewGroup.
    missingId: {
      id = R.id.gesture_view;
      GestureLockViewGroup gestureView = ViewBindings.findChildViewById(rootView, id);
      if (gestureView == null) {
        break missingId;
      }

      id = R.id.tv_gesture_title;
      TextView tvGestureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGestureTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentDialogGestureBinding((RelativeLayout) rootView, gestureView,
          tvGestureTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
