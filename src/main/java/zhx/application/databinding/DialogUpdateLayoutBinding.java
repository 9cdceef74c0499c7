/*
 * Inflates or wraps the dialog_update_layout view tree and exposes its three text views, two
 * buttons and content container as typed fields. Each inflate overload inflates the layout and
 * passes the root to bind, which looks up the six required children by id in a fixed order. A
 * missing child turns into a NullPointerException naming that id's resource, so a binding exists
 * only when the whole layout is present.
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

/**
 * A view binding class for the layout dialog_update_layout.xml.
 * Wiring helper to get views from the layout.
 */
public final class DialogUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final Button dialogCancel;

  @NonNull
  public final Button dialogOk;

  @NonNull
  public final RelativeLayout rlDialogContent;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after every reference has been found non-null.
   */
  private DialogUpdateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentText, @NonNull TextView descText, @NonNull Button dialogCancel,
      @NonNull Button dialogOk, @NonNull RelativeLayout rlDialogContent,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.descText = descText;
    this.dialogCancel = dialogCancel;
    this.dialogOk = dialogOk;
    this.rlDialogContent = rlDialogContent;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens in the next step, and with
    // attachToParent true a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups run content_text, desc_text, dialog_cancel, dialog_ok, rl_dialog_content,
    // title_text; the first that returns null breaks out, so with only title_text absent, the five
    // earlier views are found and id ends as R.id.title_text.
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      Button dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      Button dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.rl_dialog_content;
      RelativeLayout rlDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogContent == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's top view is a
      // RelativeLayout.
      return new DialogUpdateLayoutBinding((RelativeLayout) rootView, contentText, descText,
          dialogCancel, dialogOk, rlDialogContent, titleText);
    }
    // getResourceName gives the package-qualified name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
