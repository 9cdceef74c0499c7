/*
 * Wraps the dialog_account_sucess layout in one object that holds its RelativeLayout root, the
 * dialogSuccessOk Button and the rlRegisterDialogSuccess LinearLayout. Both inflate overloads go
 * through bind. bind returns an instance only when both child ids are found and otherwise throws a
 * NullPointerException naming the missing one.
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

public final class DialogAccountSucessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogSuccessOk;

  @NonNull
  public final LinearLayout rlRegisterDialogSuccess;

  private DialogAccountSucessBinding(@NonNull RelativeLayout rootView,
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
  public static DialogAccountSucessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the addView below is the only way the root gets
    // attached. A non-null parent still supplies layout params for the root, and attachToParent
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.dialog_account_sucess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountSucessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // dialog_success_ok is checked before rl_register_dialog_success. If both are absent, only
    // dialog_success_ok appears in the error, because id keeps the value of the lookup that broke
    // out.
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

      // The cast requires the layout root to be a RelativeLayout; anything else throws
      // ClassCastException here.
      return new DialogAccountSucessBinding((RelativeLayout) rootView, dialogSuccessOk,
          rlRegisterDialogSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
