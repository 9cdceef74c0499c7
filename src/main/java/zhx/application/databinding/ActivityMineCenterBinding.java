/*
 * Binds the activity_mine_center layout, holding typed handles to an image view, the email,
 * password, phone and account-cancel rows, two text views and the root. Inflation goes through the
 * inflate overloads into bind. bind resolves seven children by id in a fixed order and reuses the
 * root for one field. It throws naming the first id it could not find.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

/**
 * Immutable after construction; every field is final and set once by the private constructor.
 */
public final class ActivityMineCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btForgotResend;

  /**
   * Same object as rootView; bind assigns the cast root here rather than searching for a child.
   */
  @NonNull
  public final LinearLayout llForgotPwd;

  @NonNull
  public final LinearLayout lyAccountCancel;

  @NonNull
  public final LinearLayout lyEmailConfig;

  @NonNull
  public final LinearLayout lyPasswordConfig;

  @NonNull
  public final LinearLayout lyPhoneConfig;

  @NonNull
  public final TextView tvEmailText;

  @NonNull
  public final TextView tvPhoneText;

  private ActivityMineCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btForgotResend, @NonNull LinearLayout llForgotPwd,
      @NonNull LinearLayout lyAccountCancel, @NonNull LinearLayout lyEmailConfig,
      @NonNull LinearLayout lyPasswordConfig, @NonNull LinearLayout lyPhoneConfig,
      @NonNull TextView tvEmailText, @NonNull TextView tvPhoneText) {
    this.rootView = rootView;
    this.btForgotResend = btForgotResend;
    this.llForgotPwd = llForgotPwd;
    this.lyAccountCancel = lyAccountCancel;
    this.lyEmailConfig = lyEmailConfig;
    this.lyPasswordConfig = lyPasswordConfig;
    this.lyPhoneConfig = lyPhoneConfig;
    this.tvEmailText = tvEmailText;
    this.tvPhoneText = tvPhoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): no parent, nothing attached.
   */
  @NonNull
  public static ActivityMineCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, since attaching happens
    // through parent.addView; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_mine_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCenterBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out with id still set to the id just tried, so the
    // code after the block can name it; a full pass returns from inside.
    missingId: {
      id = R.id.bt_forgot_resend;
      ImageView btForgotResend = ViewBindings.findChildViewById(rootView, id);
      if (btForgotResend == null) {
        break missingId;
      }

      // Needs no lookup and cannot break out; the cast requires the root to be a LinearLayout.
      LinearLayout llForgotPwd = (LinearLayout) rootView;

      id = R.id.ly_account_cancel;
      LinearLayout lyAccountCancel = ViewBindings.findChildViewById(rootView, id);
      if (lyAccountCancel == null) {
        break missingId;
      }

      id = R.id.ly_email_config;
      LinearLayout lyEmailConfig = ViewBindings.findChildViewById(rootView, id);
      if (lyEmailConfig == null) {
        break missingId;
      }

      id = R.id.ly_password_config;
      LinearLayout lyPasswordConfig = ViewBindings.findChildViewById(rootView, id);
      if (lyPasswordConfig == null) {
        break missingId;
      }

      id = R.id.ly_phone_config;
      LinearLayout lyPhoneConfig = ViewBindings.findChildViewById(rootView, id);
      if (lyPhoneConfig == null) {
        break missingId;
      }

      id = R.id.tv_email_text;
      TextView tvEmailText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailText == null) {
        break missingId;
      }

      id = R.id.tv_phone_text;
      TextView tvPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneText == null) {
        break missingId;
      }

      return new ActivityMineCenterBinding((LinearLayout) rootView, btForgotResend, llForgotPwd,
          lyAccountCancel, lyEmailConfig, lyPasswordConfig, lyPhoneConfig, tvEmailText, tvPhoneText);
    }
    // With bt_forgot_resend present but ly_account_cancel missing, id is ly_account_cancel here
    // and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
