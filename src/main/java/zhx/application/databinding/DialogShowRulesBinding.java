/*
 * Gives typed access to the dialog_show_rules layout: a LinearLayout root holding a Button
 * dialog_confirm, a TextView dialog_msg and a LinearLayout rl_dialog_content. The inflate
 * overloads produce the tree and hand it to bind. bind resolves the three ids in that order and
 * builds the instance only when all are found. A missing view stops the search and raises an
 * exception naming it, so a returned binding never holds a null view.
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

public final class DialogShowRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogConfirm;

  @NonNull
  public final TextView dialogMsg;

  /**
   * A second LinearLayout, distinct from the root, which getRoot returns instead.
   */
  @NonNull
  public final LinearLayout rlDialogContent;

  private DialogShowRulesBinding(@NonNull LinearLayout rootView, @NonNull Button dialogConfirm,
      @NonNull TextView dialogMsg, @NonNull LinearLayout rlDialogContent) {
    this.rootView = rootView;
    this.dialogConfirm = dialogConfirm;
    this.dialogMsg = dialogMsg;
    this.rlDialogContent = rlDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is unattached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not parent, comes back for bind. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_show_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowRulesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the constructor call, and id then names the view that
    // could not be found.
    missingId: {
      id = R.id.dialog_confirm;
      Button dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      // If dialog_confirm was found but dialog_msg is absent, id holds R.id.dialog_msg when the
      // break runs, and the message names it.
      id = R.id.dialog_msg;
      TextView dialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.rl_dialog_content;
      LinearLayout rlDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogShowRulesBinding((LinearLayout) rootView, dialogConfirm, dialogMsg,
          rlDialogContent);
    }
    // The id is turned into its full resource name, so the message shows the layout id rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
