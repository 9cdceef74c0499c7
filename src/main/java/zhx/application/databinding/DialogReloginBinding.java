/*
 * Binds the dialog_relogin layout: a RelativeLayout root with a Button and an inner RelativeLayout
 * as required children. inflate loads the layout and calls bind; bind resolves dialog_relogin_ok
 * and then rl_dialog_relogin, constructing the binding when both are found and otherwise throwing
 * with the missing view's resource name.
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

public final class DialogReloginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogReloginOk;

  @NonNull
  public final RelativeLayout rlDialogRelogin;

  private DialogReloginBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogReloginOk,
      @NonNull RelativeLayout rlDialogRelogin) {
    this.rootView = rootView;
    this.dialogReloginOk = dialogReloginOk;
    this.rlDialogRelogin = rlDialogRelogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the returned root to a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the inflater always returns this layout's root, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.dialog_relogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReloginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_relogin_ok;
      Button dialogReloginOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogReloginOk == null) {
        break missingId;
      }

      id = R.id.rl_dialog_relogin;
      RelativeLayout rlDialogRelogin = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogRelogin == null) {
        break missingId;
      }

      // The constructor receives rootView cast to RelativeLayout; a different top view type fails
      // here with ClassCastException.
      return new DialogReloginBinding((RelativeLayout) rootView, dialogReloginOk, rlDialogRelogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
