/*
 * Inflates the dialog_edit_password_success layout and binds its RelativeLayout root together with
 * one required TextView. The root is exposed both through getRoot and as llDialog. inflate builds
 * the tree and bind resolves the text view, throwing with its resource name if it is absent.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class DialogEditPasswordSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final RelativeLayout llDialog;

  @NonNull
  public final TextView tvDialogUsername;

  private DialogEditPasswordSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llDialog, @NonNull TextView tvDialogUsername) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.tvDialogUsername = tvDialogUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the result is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return this layout's root, which bind expects. A
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_edit_password_success, parent, false);
    // With a null parent, this branch throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPasswordSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llDialog is the root itself, so it is taken by a cast rather than looked up by ID and can
      // never be missing. A root that is not a RelativeLayout throws ClassCastException here,
      // before any lookup runs.
      RelativeLayout llDialog = (RelativeLayout) rootView;

      // tv_dialog_username is the only lookup, so it is the only ID the error path can name.
      id = R.id.tv_dialog_username;
      TextView tvDialogUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUsername == null) {
        break missingId;
      }

      return new DialogEditPasswordSuccessBinding((RelativeLayout) rootView, llDialog,
          tvDialogUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
