/*
 * Binds a layout whose root is a TitleBar and which has no child views to look up. Both inflate
 * overloads end in bind, which only checks the root and casts it.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.layout.TitleBar;

public final class LayoutTitleBarOldBinding implements ViewBinding {
  @NonNull
  private final TitleBar rootView;

  private LayoutTitleBarOldBinding(@NonNull TitleBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TitleBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params for the root. The addView below does the
    // attaching, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_title_bar_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarOldBinding bind(@NonNull View rootView) {
    // An explicit null check, run before the cast, so a null argument fails with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TitleBar.
    return new LayoutTitleBarOldBinding((TitleBar) rootView);
  }
}
