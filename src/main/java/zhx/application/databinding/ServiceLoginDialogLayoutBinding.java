/*
 * Binds the service_login_dialog_layout layout: bind finds two EditTexts, three Buttons, a
 * TextView and a nested LinearLayout by id, and throws a NullPointerException naming the first id
 * it cannot find. The RelativeLayout root is exposed both by getRoot and as rlRoot, while llRoot
 * is a separate child container found by id.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ServiceLoginDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSend;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final Button fastLoginButton;

  /**
   * A child LinearLayout resolved by id llRoot, unlike rlRoot, which is the root.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final EditText phoneEdit;

  /**
   * Same object that getRoot returns; bind fills it from the root by cast.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Stores the given references only; bind establishes that each is non-null before the call.
   */
  private ServiceLoginDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btSend,
      @NonNull EditText codeEdit, @NonNull Button fastLoginButton, @NonNull LinearLayout llRoot,
      @NonNull Button loginButton, @NonNull TextView noticeText, @NonNull EditText phoneEdit,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.codeEdit = codeEdit;
    this.fastLoginButton = fastLoginButton;
    this.llRoot = llRoot;
    this.loginButton = loginButton;
    this.noticeText = noticeText;
    this.phoneEdit = phoneEdit;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceLoginDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the layout root comes back, then adds it to parent when attachToParent is
   * true, which requires a non-null parent. bind runs after that addition.
   */
  @NonNull
  public static ServiceLoginDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_login_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceLoginDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookup order is bt_send, code_edit, fast_login_button, llRoot, login_button, notice_text,
    // phone_edit. If both code_edit and phone_edit are missing, for example, the message names
    // code_edit.
    missingId: {
      id = R.id.bt_send;
      Button btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.code_edit;
      // A view with this id that is not an EditText fails the implicit generic cast here with
      // ClassCastException, rather than reaching the missing-view message.
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.fast_login_button;
      Button fastLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fastLoginButton == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      // This cast runs only after all seven lookups succeed, so a wrong root type shows up as
      // ClassCastException only once every child was found.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new ServiceLoginDialogLayoutBinding((RelativeLayout) rootView, btSend, codeEdit,
          fastLoginButton, llRoot, loginButton, noticeText, phoneEdit, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
