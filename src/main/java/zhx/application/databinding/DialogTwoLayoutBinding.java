/*
 * Inflates or wraps the dialog_two_layout view tree and holds typed references to its nine named
 * views. Both inflate overloads end in bind, which looks up each required child by resource id and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find. The root must be a RelativeLayout, and it is stored both as the private root and as the
 * public rlRoot field, so those two refer to the same object.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

/**
 * A view binding class for the layout dialog_two_layout.xml.
 * Wiring helper to get views from the layout.
 */
public final class DialogTwoLayoutBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RelativeLayout rlDialogContent;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtTop;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * present.
   */
  private DialogTwoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView contentImage, @NonNull TextView contentText,
      @NonNull Button dialogCancel, @NonNull Button dialogOk,
      @NonNull LinearLayout layoutTop, @NonNull RelativeLayout rlDialogContent,
      @NonNull RelativeLayout rlRoot, @NonNull TextView titleText, @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.contentText = contentText;
    this.dialogCancel = dialogCancel;
    this.dialogOk = dialogOk;
    this.layoutTop = layoutTop;
    this.rlDialogContent = rlDialogContent;
    this.rlRoot = rlRoot;
    this.titleText = titleText;
    this.txtTop = txtTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // unattached; because attaching is done by hand afterwards, attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_two_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each lookup assigns id first and breaks out of this labeled block on the first null, so the
    // checks run in order and only the first missing view is reported; for example, if
    // content_image is found but content_text is not, id equals R.id.content_text when the break
    // lands after the block.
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

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rl_dialog_content;
      RelativeLayout rlDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogContent == null) {
        break missingId;
      }

      // No lookup here: rlRoot is the root view itself, cast to RelativeLayout, so a root of
      // another type throws ClassCastException before title_text and txtTop are looked up.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      return new DialogTwoLayoutBinding((RelativeLayout) rootView, contentImage, contentText,
          dialogCancel, dialogOk, layoutTop, rlDialogContent, rlRoot, titleText, txtTop);
    }
    // Reached only through a break; turns the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
