/*
 * Exposes the Button and inner LinearLayout of the dialog_register_success layout, whose root is a
 * RelativeLayout. Both inflate overloads feed bind, which finds dialog_success_ok and then
 * rl_register_dialog_success and constructs the binding only if both exist; otherwise it throws
 * with the resource name of the one that failed.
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

public final class DialogRegisterSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogSuccessOk;

  /**
   * Typed LinearLayout, while DialogRegisterFailureBinding uses the same id as a RelativeLayout;
   * the type follows this binding's own layout.
   */
  @NonNull
  public final LinearLayout rlRegisterDialogSuccess;

  private DialogRegisterSuccessBinding(@NonNull RelativeLayout rootView,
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
  public static DialogRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false even when attaching is wanted, so the view passed to
    // bind is always this layout's root and not parent.
    View root = inflater.inflate(R.layout.dialog_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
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

      // The cast means a layout whose top view is not a RelativeLayout fails here with
      // ClassCastException.
      return new DialogRegisterSuccessBinding((RelativeLayout) rootView, dialogSuccessOk,
          rlRegisterDialogSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
