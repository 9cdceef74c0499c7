/*
 * Inflates the dialog_intl_layout layout and binds its content and title text views, cancel and OK
 * buttons, and a LinearLayout content container under a RelativeLayout root. Either inflate
 * overload passes the new root to bind. bind resolves the five children in order and fails fast at
 * the first absent one, so a caller only ever gets an instance with every field set.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class DialogIntlLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final Button dialogCancel;

  @NonNull
  public final Button dialogOk;

  /**
   * A LinearLayout here, whereas DialogLayoutBinding's field of the same name is a RelativeLayout.
   * Each class must match its own layout.
   */
  @NonNull
  public final LinearLayout rlDialogContent;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind constructs instances, and only after all five lookups have succeeded.
   */
  private DialogIntlLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentText, @NonNull Button dialogCancel, @NonNull Button dialogOk,
      @NonNull LinearLayout rlDialogContent, @NonNull TextView titleText) {
    this.rootView = rootView;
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
  public static DialogIntlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent-derived layout params. The caller must add getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.dialog_intl_layout, parent, false);
    // With a null parent, a true flag throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntlLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so that on a miss the thrown message names it.
    int id;
    // The checks run in the order content_text, dialog_cancel, dialog_ok, rl_dialog_content,
    // title_text. For example, if content_text is present but dialog_cancel is absent, the message
    // names dialog_cancel, and the remaining three lookups are skipped.
    missingId: {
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
      // The generic result is cast to the assigned type. A view of another class under
      // rl_dialog_content throws ClassCastException here rather than returning null.
      LinearLayout rlDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogContent == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogIntlLayoutBinding((RelativeLayout) rootView, contentText, dialogCancel,
          dialogOk, rlDialogContent, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
