/*
 * Binds the views of the activity_login layout, including text fields, buttons, a checkbox and a
 * KeyboardView, to typed fields. Callers get a binding from inflate, which builds the tree and can
 * add it to a parent before delegating, or from bind on an existing tree. bind resolves every
 * required child by ID one after another and builds the binding only when none is missing;
 * otherwise it throws for the first absent ID. The root LinearLayout is held twice, as rootView
 * and as loginmain.
 */
package zhx.application.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdato.safekeyboard.NKeyBoardTextField;

import zhx.application.R;
import zhx.application.view.ClearEditText;

/**
 * Every public field is final and non-null once bind returns, so callers need no null checks on
 * these views.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeCheckbox;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ClearEditText etEmail;

  /**
   * Typed as NKeyBoardTextField from the safekeyboard library, not as a platform EditText.
   */
  @NonNull
  public final NKeyBoardTextField etPassword;

  /**
   * Holds a TextView despite the im prefix in its name.
   */
  @NonNull
  public final TextView imTitleBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivErrorinfo;

  /**
   * android.inputmethodservice.KeyboardView from the platform, found like the other children.
   */
  @NonNull
  public final KeyboardView keyboardview;

  /**
   * Set by casting the root rather than by lookup, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout loginmain;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final ScrollView slCenter;

  @NonNull
  public final TextView tvErroy;

  @NonNull
  public final TextView tvFindPassword;

  @NonNull
  public final TextView tvPassword1;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only bind calls this; it copies each looked-up view into its field without checks.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreeCheckbox,
      @NonNull Button btnLogin, @NonNull Button btnRegister, @NonNull ClearEditText etEmail,
      @NonNull NKeyBoardTextField etPassword, @NonNull TextView imTitleBack,
      @NonNull ImageView ivDelete, @NonNull ImageView ivErrorinfo, @NonNull KeyboardView keyboardview,
      @NonNull LinearLayout loginmain, @NonNull TextView privacyPolicyText,
      @NonNull ScrollView slCenter, @NonNull TextView tvErroy, @NonNull TextView tvFindPassword,
      @NonNull TextView tvPassword1, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.agreeCheckbox = agreeCheckbox;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.imTitleBack = imTitleBack;
    this.ivDelete = ivDelete;
    this.ivErrorinfo = ivErrorinfo;
    this.keyboardview = keyboardview;
    this.loginmain = loginmain;
    this.privacyPolicyText = privacyPolicyText;
    this.slCenter = slCenter;
    this.tvErroy = tvErroy;
    this.tvFindPassword = tvFindPassword;
    this.tvPassword1 = tvPassword1;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding afterwards makes the method return the layout root, not the
    // parent, while still using the parent for layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Requires a non-null parent when attachToParent is true; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and id is updated before each one. If agree_checkbox and
    // btn_login are found but btn_register is not, the break leaves id equal to R.id.btn_register,
    // and only that name is reported.
    missingId: {
      id = R.id.agree_checkbox;
      CheckBox agreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckbox == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_email;
      ClearEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      NKeyBoardTextField etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.im_title_back;
      TextView imTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (imTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_errorinfo;
      ImageView ivErrorinfo = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorinfo == null) {
        break missingId;
      }

      id = R.id.keyboardview;
      KeyboardView keyboardview = ViewBindings.findChildViewById(rootView, id);
      if (keyboardview == null) {
        break missingId;
      }

      // The cast throws ClassCastException before the later lookups if the layout root is not a
      // LinearLayout.
      LinearLayout loginmain = (LinearLayout) rootView;

      id = R.id.privacy_policy_text;
      TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.sl_center;
      ScrollView slCenter = ViewBindings.findChildViewById(rootView, id);
      if (slCenter == null) {
        break missingId;
      }

      id = R.id.tv_erroy;
      TextView tvErroy = ViewBindings.findChildViewById(rootView, id);
      if (tvErroy == null) {
        break missingId;
      }

      id = R.id.tv_find_password;
      TextView tvFindPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPassword == null) {
        break missingId;
      }

      id = R.id.tv_password1;
      TextView tvPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword1 == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, agreeCheckbox, btnLogin, btnRegister,
          etEmail, etPassword, imTitleBack, ivDelete, ivErrorinfo, keyboardview, loginmain,
          privacyPolicyText, slCenter, tvErroy, tvFindPassword, tvPassword1, tvUsername);
    }
    // The resource name comes from the root's Resources, so the message names the missing view's
    // entry, for example id/tv_username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
