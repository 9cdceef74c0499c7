/*
 * Binds the dialog_register_failure layout, whose only required child is a RelativeLayout with id
 * rl_register_dialog_success beneath a RelativeLayout root. inflate loads the layout and passes it
 * to bind, which looks that child up and either builds the binding or throws naming the id.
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

public final class DialogRegisterFailureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The id here is rl_register_dialog_success, the same id DialogRegisterSuccessBinding uses, but
   * this layout must supply it as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRegisterDialogSuccess;

  private DialogRegisterFailureBinding(@NonNull RelativeLayout rootView,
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
  public static DialogRegisterFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attach during inflation; the root is added to parent only if attachToParent is set, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_register_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterFailureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rl_register_dialog_success;
      RelativeLayout rlRegisterDialogSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rlRegisterDialogSuccess == null) {
        break missingId;
      }

      return new DialogRegisterFailureBinding((RelativeLayout) rootView, rlRegisterDialogSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
