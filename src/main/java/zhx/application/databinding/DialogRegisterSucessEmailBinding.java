/*
 * Wraps the dialog_register_sucess_email layout with the same view set as
 * DialogRegisterSuccessBinding: a RelativeLayout root, a Button with id dialog_success_ok and a
 * LinearLayout with id rl_register_dialog_success. Only the inflated layout resource differs; bind
 * finds both children by id and throws naming the first missing one.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class DialogRegisterSucessEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogSuccessOk;

  @NonNull
  public final LinearLayout rlRegisterDialogSuccess;

  private DialogRegisterSucessEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogSuccessOk, @NonNull LinearLayout rlRegisterDialogSuccess) {
    this.rootView = rootView;
    this.dialogSuccessOk = dialogSuccessOk;
    this.rlRegisterDialogSuccess = rlRegisterDialogSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterSucessEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterSucessEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens through addView, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_register_sucess_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterSucessEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are app-wide, but this lookup searches only under this root, so other dialog layouts
      // sharing dialog_success_ok do not affect it.
      id = R.id.dialog_success_ok;
      Button dialogSuccessOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogSuccessOk == null) {
        break missingId;
      }

      id = R.id.rl_register_dialog_success;
      LinearLayout rlRegisterDialogSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rlRegisterDialogSuccess == null) {
        break missingId;
      }

      return new DialogRegisterSucessEmailBinding((RelativeLayout) rootView, dialogSuccessOk,
          rlRegisterDialogSuccess);
    }
    // id was last set to the lookup that failed, e.g. R.id.rl_register_dialog_success if the
    // Button was found but the container was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
