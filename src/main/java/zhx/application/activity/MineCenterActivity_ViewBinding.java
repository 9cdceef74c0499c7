/*
 * ButterKnife binding for MineCenterActivity. The constructor looks up each annotated view under a
 * root view and assigns it to the activity's field. For the back arrow and the password row, it
 * installs a debouncing listener that forwards to the activity's onClick. unbind clears those
 * fields and listeners, and may run only once per binding.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zhx.application.R;

public class MineCenterActivity_ViewBinding implements Unbinder {
  private MineCenterActivity target;

  /**
   * The two clickable views are held here so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View view2131296892;

  private View view2131297211;

  public MineCenterActivity_ViewBinding(MineCenterActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MineCenterActivity_ViewBinding(final MineCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.im_title_back, "field 'imTitleBack' and method 'onClick'");
    target.imTitleBack = Utils.castView(view, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
    view2131296892 = view;
    // Debouncing drops rapid repeat clicks before forwarding to the activity's single onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone_text, "field 'tvPhoneText'", TextView.class);
    target.btForgotResend = Utils.findRequiredViewAsType(source, R.id.bt_forgot_resend, "field 'btForgotResend'", ImageView.class);
    target.lyPhoneConfig = Utils.findRequiredViewAsType(source, R.id.ly_phone_config, "field 'lyPhoneConfig'", LinearLayout.class);
    target.tvEmailText = Utils.findRequiredViewAsType(source, R.id.tv_email_text, "field 'tvEmailText'", TextView.class);
    target.lyEmailConfig = Utils.findRequiredViewAsType(source, R.id.ly_email_config, "field 'lyEmailConfig'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_password_config, "field 'lyPasswordConfig' and method 'onClick'");
    target.lyPasswordConfig = Utils.castView(view, R.id.ly_password_config, "field 'lyPasswordConfig'", LinearLayout.class);
    view2131297211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llForgotPwd = Utils.findRequiredViewAsType(source, R.id.ll_forgot_pwd, "field 'llForgotPwd'", LinearLayout.class);
    target.lyAccountCancel = Utils.findRequiredViewAsType(source, R.id.ly_account_cancel, "field 'lyAccountCancel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineCenterActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imTitleBack = null;
    target.tvPhoneText = null;
    target.btForgotResend = null;
    target.lyPhoneConfig = null;
    target.tvEmailText = null;
    target.lyEmailConfig = null;
    target.lyPasswordConfig = null;
    target.llForgotPwd = null;
    target.lyAccountCancel = null;

    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
  }
}
