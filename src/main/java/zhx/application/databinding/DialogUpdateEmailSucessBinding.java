/*
 * Inflates or wraps the dialog_update_email_sucess view tree, keeping typed references to its
 * button and inner RelativeLayout. Both inflate paths end in bind, which looks both children up by
 * id and throws a NullPointerException naming the first one absent; otherwise it returns a binding
 * whose fields never change.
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

/**
 * A view binding class for the layout dialog_update_email_sucess.xml.
 * Wiring helper to get views from the layout.
 */
public final class DialogUpdateEmailSucessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogSuccessOk;

  @NonNull
  public final RelativeLayout rlDialogError;

  private DialogUpdateEmailSucessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogSuccessOk, @NonNull RelativeLayout rlDialogError) {
    this.rootView = rootView;
    this.dialogSuccessOk = dialogSuccessOk;
    this.rlDialogError = rlDialogError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateEmailSucessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateEmailSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout params without attaching it; the
    // addView below does the attaching, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_update_email_sucess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateEmailSucessBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Breaking out of this block skips the constructor call; because id is reassigned before each
    // lookup, a missing rl_dialog_error leaves id at R.id.rl_dialog_error for the message below.
    missingId: {
      id = R.id.dialog_success_ok;
      Button dialogSuccessOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogSuccessOk == null) {
        break missingId;
      }

      id = R.id.rl_dialog_error;
      RelativeLayout rlDialogError = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogError == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout; any other type
      // throws ClassCastException here.
      return new DialogUpdateEmailSucessBinding((RelativeLayout) rootView, dialogSuccessOk,
          rlDialogError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
