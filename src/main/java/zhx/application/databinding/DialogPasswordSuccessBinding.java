/*
 * Wraps the dialog_password_success layout, exposing its Button and inner RelativeLayout next to
 * the RelativeLayout root. The one-argument inflate passes a null parent and no attach; the
 * three-argument form inflates without attaching and optionally adds the root to parent, and both
 * end in bind, which resolves the views or throws.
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

public final class DialogPasswordSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogSuccessOk;

  @NonNull
  public final RelativeLayout rlDialogSuccess;

  private DialogPasswordSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogSuccessOk, @NonNull RelativeLayout rlDialogSuccess) {
    this.rootView = rootView;
    this.dialogSuccessOk = dialogSuccessOk;
    this.rlDialogSuccess = rlDialogSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView gives the same tree as attaching, but
    // lets bind always receive the layout's own root.
    View root = inflater.inflate(R.layout.dialog_password_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each failed lookup breaks out with id still naming that view, so the NullPointerException
      // below can report which one the layout lacks.
      id = R.id.dialog_success_ok;
      Button dialogSuccessOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogSuccessOk == null) {
        break missingId;
      }

      id = R.id.rl_dialog_success;
      RelativeLayout rlDialogSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogSuccess == null) {
        break missingId;
      }

      return new DialogPasswordSuccessBinding((RelativeLayout) rootView, dialogSuccessOk,
          rlDialogSuccess);
    }
    // The message uses the full resource name, for example one ending in id/rl_dialog_success, not
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
