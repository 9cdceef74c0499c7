/*
 * Inflates the dialog_login_success layout and binds its RelativeLayout root, exposed both through
 * getRoot and as llDialog, plus one required TextView. inflate builds the view tree and bind
 * resolves the text view by ID, returning the binding or throwing with that ID's resource name.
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

public final class DialogLoginSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout llDialog;

  @NonNull
  public final TextView tvDialogUsername;

  private DialogLoginSuccessBinding(@NonNull RelativeLayout rootView,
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
  public static DialogLoginSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Results in a detached view with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root rather than the parent.
    // Attaching is done by addView below.
    View root = inflater.inflate(R.layout.dialog_login_success, parent, false);
    // With a null parent, this branch throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, so llDialog can never be reported missing. A root
      // of another type throws ClassCastException before any lookup.
      RelativeLayout llDialog = (RelativeLayout) rootView;

      // The only lookup, so tv_dialog_username is the only ID the failure message can name.
      id = R.id.tv_dialog_username;
      TextView tvDialogUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUsername == null) {
        break missingId;
      }

      return new DialogLoginSuccessBinding((RelativeLayout) rootView, llDialog, tvDialogUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
