/*
 * Inflates the dialog_delete_adress layout and binds its five required child views (two buttons,
 * two text views and an inner RelativeLayout) to final fields, so callers can reach each widget
 * without further lookups. Both inflate overloads end in bind. bind either returns a fully
 * populated instance or throws, naming the first view it could not find.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class DialogDeleteAdressBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts the view it is given to RelativeLayout, so a
   * layout with a different root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogCancel;

  @NonNull
  public final TextView dialogMsg;

  @NonNull
  public final Button dialogOk;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RelativeLayout rlDialogContent;

  /**
   * Private so that instances come only from bind, after every field has been checked non-null.
   */
  private DialogDeleteAdressBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogCancel, @NonNull TextView dialogMsg, @NonNull Button dialogOk,
      @NonNull TextView dialogTitle, @NonNull RelativeLayout rlDialogContent) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogMsg = dialogMsg;
    this.dialogOk = dialogOk;
    this.dialogTitle = dialogTitle;
    this.rlDialogContent = rlDialogContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAdressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAdressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. When LayoutInflater attaches the view
    // itself, it returns the parent, and bind needs the layout root. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_delete_adress, parent, false);
    // When this is true, parent must be non-null; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAdressBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if both dialog_ok and
    // dialog_title are absent, only dialog_ok is reported.
    missingId: {
      id = R.id.dialog_cancel;
      Button dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_msg;
      TextView dialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      Button dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.rl_dialog_content;
      RelativeLayout rlDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogContent == null) {
        break missingId;
      }

      return new DialogDeleteAdressBinding((RelativeLayout) rootView, dialogCancel, dialogMsg,
          dialogOk, dialogTitle, rlDialogContent);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
