/*
 * Inflates the dialog_forgot_fail layout and binds a RelativeLayout child with ID
 * rl_register_dialog_success alongside the RelativeLayout root. Both inflate overloads delegate to
 * bind, which returns the binding or throws, naming the missing ID.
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

public final class DialogForgotFailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved by ID lookup, so it is a view found under the root, separate from the rootView field.
   */
  @NonNull
  public final RelativeLayout rlRegisterDialogSuccess;

  private DialogForgotFailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRegisterDialogSuccess) {
    this.rootView = rootView;
    this.rlRegisterDialogSuccess = rlRegisterDialogSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotFailBinding inflate(@NonNull LayoutInflater inflater) {
    // The new view is left detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root. Attaching is done by addView
    // below when requested.
    View root = inflater.inflate(R.layout.dialog_forgot_fail, parent, false);
    // A null parent combined with true fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotFailBinding bind(@NonNull View rootView) {
    // With one lookup, the only ID the error path can report is rl_register_dialog_success.
    int id;
    missingId: {
      id = R.id.rl_register_dialog_success;
      RelativeLayout rlRegisterDialogSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rlRegisterDialogSuccess == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogForgotFailBinding((RelativeLayout) rootView, rlRegisterDialogSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
