/*
 * Inflates or wraps the dialog_update_loading view tree and keeps a typed reference to its single
 * inner RelativeLayout. Both inflate overloads pass the fresh root to bind, which builds the
 * binding only if that child is found.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

/**
 * A view binding class for the layout dialog_update_loading.xml.
 * Wiring helper to get views from the layout.
 */
public final class DialogUpdateLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlDialogLoading;

  private DialogUpdateLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlDialogLoading) {
    this.rootView = rootView;
    this.rlDialogLoading = rlDialogLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; the addView below attaches by
    // hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateLoadingBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block; the id is checked directly, and a null
    // result raises a NullPointerException naming the rl_dialog_loading resource.
    RelativeLayout rlDialogLoading = ViewBindings.findChildViewById(rootView, R.id.rl_dialog_loading);
    if (rlDialogLoading == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rl_dialog_loading);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's top view to be a RelativeLayout, else ClassCastException.
    return new DialogUpdateLoadingBinding((RelativeLayout) rootView, rlDialogLoading);
  }
}
