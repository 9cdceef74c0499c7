/*
 * Wraps the dialog_binging_ok layout in one object that holds its RelativeLayout root, the
 * dialogSuccessOk Button and the rlRegisterDialogSuccess LinearLayout. The inflate overloads build
 * the root view and pass it to bind. bind either returns an instance with both children set or
 * throws a NullPointerException that names the first child id it could not find.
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

public final class DialogBingingOkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogSuccessOk;

  @NonNull
  public final LinearLayout rlRegisterDialogSuccess;

  private DialogBingingOkBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogSuccessOk,
      @NonNull LinearLayout rlRegisterDialogSuccess) {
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
  public static DialogBingingOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBingingOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that only the addView below attaches the root. The parent is
    // used just for building the root's layout params, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_binging_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBingingOkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The two lookups run in order, and the first null breaks out with id still holding that id.
    // If only rl_register_dialog_success is absent, the message names it after dialog_success_ok
    // has already been found.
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

      // The layout root has to be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new DialogBingingOkBinding((RelativeLayout) rootView, dialogSuccessOk,
          rlRegisterDialogSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
