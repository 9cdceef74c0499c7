/*
 * Gives typed access to the two required views of the dialog_password_error layout, a Button and a
 * RelativeLayout, beneath a RelativeLayout root. Both inflate overloads route through bind, which
 * checks the Button first and the container second and throws before construction if either is
 * absent.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class DialogPasswordErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogErrorOk;

  @NonNull
  public final RelativeLayout rlDialogError;

  private DialogPasswordErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogErrorOk, @NonNull RelativeLayout rlDialogError) {
    this.rootView = rootView;
    this.dialogErrorOk = dialogErrorOk;
    this.rlDialogError = rlDialogError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; doing it by hand afterwards keeps the returned root
    // the inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_password_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters only for the error text: if both views are missing, the message names
      // dialog_error_ok.
      id = R.id.dialog_error_ok;
      Button dialogErrorOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogErrorOk == null) {
        break missingId;
      }

      id = R.id.rl_dialog_error;
      RelativeLayout rlDialogError = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogError == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if the layout's top view has
      // another type.
      return new DialogPasswordErrorBinding((RelativeLayout) rootView, dialogErrorOk,
          rlDialogError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
