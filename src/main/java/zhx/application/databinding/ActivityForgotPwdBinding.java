/*
 * Gives typed access to the views of the activity_forgot_pwd layout, whose root must be a
 * LinearLayout. inflate builds the tree and passes it to bind. bind resolves each required child
 * by ID, throwing on the first one missing, and only then constructs the object. Once built, the
 * instance holds fixed references to that one tree.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.view.ClearEditText;

public final class ActivityForgotPwdBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the view passed to bind, cast to LinearLayout, so a
   * differently typed root fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btForgotSubmit;

  @NonNull
  public final ClearEditText etForgotMail;

  @NonNull
  public final ImageView ivForgotErrorinfo;

  /**
   * This is the same object as rootView, taken from the cast root because findChildViewById never
   * matches the root itself.
   */
  @NonNull
  public final LinearLayout llForgotPwd;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvForgotError;

  @NonNull
  public final TextView tvTypeFind;

  private ActivityForgotPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btForgotSubmit,
      @NonNull ClearEditText etForgotMail, @NonNull ImageView ivForgotErrorinfo,
      @NonNull LinearLayout llForgotPwd, @NonNull TextView tvEmail, @NonNull TextView tvForgotError,
      @NonNull TextView tvTypeFind) {
    this.rootView = rootView;
    this.btForgotSubmit = btForgotSubmit;
    this.etForgotMail = etForgotMail;
    this.ivForgotErrorinfo = ivForgotErrorinfo;
    this.llForgotPwd = llForgotPwd;
    this.tvEmail = tvEmail;
    this.tvForgotError = tvForgotError;
    this.tvTypeFind = tvTypeFind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the tree is added manually below. If attachToParent is
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_forgot_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every check sets id first, so a break leaves id naming the view that was missing. If
    // bt_forgot_submit and et_forgot_mail are found but iv_forgot_errorinfo is not, the message
    // names iv_forgot_errorinfo and no later view is checked.
    missingId: {
      id = R.id.bt_forgot_submit;
      Button btForgotSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btForgotSubmit == null) {
        break missingId;
      }

      id = R.id.et_forgot_mail;
      ClearEditText etForgotMail = ViewBindings.findChildViewById(rootView, id);
      if (etForgotMail == null) {
        break missingId;
      }

      id = R.id.iv_forgot_errorinfo;
      ImageView ivForgotErrorinfo = ViewBindings.findChildViewById(rootView, id);
      if (ivForgotErrorinfo == null) {
        break missingId;
      }

      LinearLayout llForgotPwd = (LinearLayout) rootView;

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_forgot_error;
      TextView tvForgotError = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotError == null) {
        break missingId;
      }

      id = R.id.tv_type_find;
      TextView tvTypeFind = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeFind == null) {
        break missingId;
      }

      return new ActivityForgotPwdBinding((LinearLayout) rootView, btForgotSubmit, etForgotMail,
          ivForgotErrorinfo, llForgotPwd, tvEmail, tvForgotError, tvTypeFind);
    }
    // This is reached only after a break. The resource name of the missing ID goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
