/*
 * Inflates the dialog_forgot_success layout and binds one required RelativeLayout child,
 * rl_register_dialog_success, together with the RelativeLayout root. inflate creates the tree and
 * bind resolves the child, returning the binding or throwing a NullPointerException that carries
 * the ID's resource name.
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

public final class DialogForgotSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID lookup under the root, so it is stored apart from rootView.
   */
  @NonNull
  public final RelativeLayout rlRegisterDialogSuccess;

  private DialogForgotSuccessBinding(@NonNull RelativeLayout rootView,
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
  public static DialogForgotSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root comes back rather than the parent. A given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_forgot_success, parent, false);
    // Requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotSuccessBinding bind(@NonNull View rootView) {
    // Only one ID is ever stored here, so the failure message can name only
    // rl_register_dialog_success.
    int id;
    missingId: {
      id = R.id.rl_register_dialog_success;
      RelativeLayout rlRegisterDialogSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rlRegisterDialogSuccess == null) {
        break missingId;
      }

      // Throws ClassCastException when the inflated root is not a RelativeLayout.
      return new DialogForgotSuccessBinding((RelativeLayout) rootView, rlRegisterDialogSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
