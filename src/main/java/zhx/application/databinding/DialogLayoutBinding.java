/*
 * Inflates the dialog_layout layout and binds six required children (an image, content and title
 * text views, cancel and OK buttons, and a RelativeLayout content container) to a binding with a
 * RelativeLayout root. inflate builds the view tree and passes the root to bind. bind resolves
 * every child by ID in a fixed order and either constructs the binding or throws on the first
 * missing view.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class DialogLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the layout root to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final Button dialogCancel;

  @NonNull
  public final Button dialogOk;

  /**
   * A RelativeLayout here. bind's lookup assigns the found view to this type, so a view of a
   * different class under rl_dialog_content would throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlDialogContent;

  @NonNull
  public final TextView titleText;

  /**
   * Private constructor. Every argument has already been checked non-null by bind.
   */
  private DialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView contentImage,
      @NonNull TextView contentText, @NonNull Button dialogCancel, @NonNull Button dialogOk,
      @NonNull RelativeLayout rlDialogContent, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.contentText = contentText;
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
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting view has no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root itself. The parent
    // argument still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so a break leaves it naming the missing view.
    int id;
    // Six lookups run from content_image to title_text, and the first null ends the block. For
    // example, if content_image is missing, it alone is reported, even if every other view is
    // present.
    missingId: {
      id = R.id.content_image;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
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

      return new DialogLayoutBinding((RelativeLayout) rootView, contentImage, contentText,
          dialogCancel, dialogOk, rlDialogContent, titleText);
    }
    // getResourceName expands the ID into package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
