/*
 * Binds the dialog_price_change layout, whose root is a LinearLayout, to fields for two Buttons, a
 * message TextView and an inner LinearLayout. The inflate overloads load the layout and hand it to
 * bind; bind resolves the four children in a fixed order and constructs the binding only when all
 * are present, otherwise it throws with the name of the first missing id.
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

public final class DialogPriceChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogConfirm;

  @NonNull
  public final TextView dialogMsg;

  @NonNull
  public final Button dialogReturn;

  /**
   * Typed LinearLayout here, while DialogQuitBinding types the same id as RelativeLayout; each
   * binding's type must match its own layout or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlDialogContent;

  private DialogPriceChangeBinding(@NonNull LinearLayout rootView, @NonNull Button dialogConfirm,
      @NonNull TextView dialogMsg, @NonNull Button dialogReturn,
      @NonNull LinearLayout rlDialogContent) {
    this.rootView = rootView;
    this.dialogConfirm = dialogConfirm;
    this.dialogMsg = dialogMsg;
    this.dialogReturn = dialogReturn;
    this.rlDialogContent = rlDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added to parent afterwards,
    // which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_price_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_confirm;
      Button dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_msg;
      TextView dialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.dialog_return;
      Button dialogReturn = ViewBindings.findChildViewById(rootView, id);
      if (dialogReturn == null) {
        break missingId;
      }

      id = R.id.rl_dialog_content;
      LinearLayout rlDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogContent == null) {
        break missingId;
      }

      return new DialogPriceChangeBinding((LinearLayout) rootView, dialogConfirm, dialogMsg,
          dialogReturn, rlDialogContent);
    }
    // Reached only through a break, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
