/*
 * Wraps the dialog_check_password layout in one object that holds its root LinearLayout and five
 * children: the dialogExit and dialogUpdatePwd Buttons, the dialogMsg and dialogTitle TextViews,
 * and the rlDialogContent LinearLayout. Both inflate paths end in bind. bind resolves every child
 * by id and builds the instance, or throws a NullPointerException naming the first id not found,
 * so a returned binding never holds a null field.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class DialogCheckPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogExit;

  @NonNull
  public final TextView dialogMsg;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Button dialogUpdatePwd;

  @NonNull
  public final LinearLayout rlDialogContent;

  private DialogCheckPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button dialogExit,
      @NonNull TextView dialogMsg, @NonNull TextView dialogTitle, @NonNull Button dialogUpdatePwd,
      @NonNull LinearLayout rlDialogContent) {
    this.rootView = rootView;
    this.dialogExit = dialogExit;
    this.dialogMsg = dialogMsg;
    this.dialogTitle = dialogTitle;
    this.dialogUpdatePwd = dialogUpdatePwd;
    this.rlDialogContent = rlDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached; the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes be turned into
    // layout params without attaching. The explicit addView then attaches, and it throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_check_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is dialog_exit, dialog_msg, dialog_title, dialog_update_pwd,
    // rl_dialog_content, and it stops at the first miss. For example, a layout lacking
    // dialog_title reports dialog_title even if dialog_update_pwd is also absent.
    missingId: {
      id = R.id.dialog_exit;
      Button dialogExit = ViewBindings.findChildViewById(rootView, id);
      if (dialogExit == null) {
        break missingId;
      }

      id = R.id.dialog_msg;
      TextView dialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_update_pwd;
      Button dialogUpdatePwd = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpdatePwd == null) {
        break missingId;
      }

      id = R.id.rl_dialog_content;
      LinearLayout rlDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogContent == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // after all five lookups succeed.
      return new DialogCheckPasswordBinding((LinearLayout) rootView, dialogExit, dialogMsg,
          dialogTitle, dialogUpdatePwd, rlDialogContent);
    }
    // Turns the failing numeric id into its package:type/name resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
