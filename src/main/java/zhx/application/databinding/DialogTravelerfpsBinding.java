/*
 * Wraps the dialog_travelerfps layout, a RelativeLayout root holding a Button dialog_success_ok
 * and a RelativeLayout rl_dialog_success, in typed fields. The inflate overloads inflate the tree
 * and delegate to bind. bind looks both ids up in turn and throws on the first one missing.
 * Otherwise it builds the binding, so neither field is ever null.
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

public final class DialogTravelerfpsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogSuccessOk;

  /**
   * A RelativeLayout inside the root. It is distinct from the root view returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlDialogSuccess;

  private DialogTravelerfpsBinding(@NonNull RelativeLayout rootView,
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
  public static DialogTravelerfpsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the caller is left to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTravelerfpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind expects.
    // attachToParent needs a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.dialog_travelerfps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTravelerfpsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still naming the absent view, so the return below runs only
    // when both were found.
    missingId: {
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

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogTravelerfpsBinding((RelativeLayout) rootView, dialogSuccessOk,
          rlDialogSuccess);
    }
    // If both views are missing, only dialog_success_ok is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
