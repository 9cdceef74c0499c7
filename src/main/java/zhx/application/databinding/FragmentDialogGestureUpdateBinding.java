/*
 * Inflates the fragment_dialog_gesture_update layout, or wraps a view tree already built from it,
 * and holds its RelativeLayout root plus three required children as final fields. Both inflate
 * overloads end in bind. The constructor is private, so every instance has passed the same lookups
 * and never carries a null view.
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

public final class FragmentDialogGestureUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GestureLockViewGroup gestureView;

  @NonNull
  public final TextView tvGestureTitle;

  @NonNull
  public final TextView tvValidLogin;

  private FragmentDialogGestureUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull GestureLockViewGroup gestureView, @NonNull TextView tvGestureTitle,
      @NonNull TextView tvValidLogin) {
    this.rootView = rootView;
    this.gestureView = gestureView;
    this.tvGestureTitle = tvGestureTitle;
    this.tvValidLogin = tvValidLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogGestureUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogGestureUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies layout
    // params. Attaching happens by hand below, which keeps root as the layout's own top view
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_dialog_gesture_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogGestureUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets a failed lookup jump straight to the error path, with id still
    // holding the id that was not found. The constructor is reached only when all three lookups
    // return non-null.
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

      id = R.id.tv_valid_login;
      TextView tvValidLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvValidLogin == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a tree with another root type
      // throws ClassCastException here.
      return new FragmentDialogGestureUpdateBinding((RelativeLayout) rootView, gestureView,
          tvGestureTitle, tvValidLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
