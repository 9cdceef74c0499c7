/*
 * Connects ToBindingPhoneActivity's annotated fields to views found under a root view and sends
 * clicks on its four clickable views to the activity's onClick. Each required view is looked up by
 * id and cast to its field's type, and the field name appears in the error if the view is missing
 * or of the wrong type. The four clicked views are kept here so unbind() can detach their
 * listeners. unbind() can run once, and it sets every bound field back to null.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.view.ClearEditText;

public class ToBindingPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets this to null, which marks the binding as cleared.
   */
  private ToBindingPhoneActivity target;

  /**
   * view2131296892, view2131296893, view2131296430 and view2131296431 hold the back, home, send
   * and verify views so unbind() can remove their listeners.
   */
  private View view2131296892;

  private View view2131296893;

  private View view2131296430;

  private View view2131296431;

  public ToBindingPhoneActivity_ViewBinding(ToBindingPhoneActivity target) {
    // Uses the activity window's decor view as the root, so ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ToBindingPhoneActivity_ViewBinding(final ToBindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_title_back, "field 'imTitleBack' and method 'onClick'");
    target.imTitleBack = Utils.castView(view, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
    view2131296892 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks and passes the view to doClick, which
    // hands it to the activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_title_myHome, "field 'imTitleMyHome' and method 'onClick'");
    target.imTitleMyHome = Utils.castView(view, R.id.im_title_myHome, "field 'imTitleMyHome'", ImageView.class);
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in a single call.
    target.tvSendPhoneName = Utils.findRequiredViewAsType(source, R.id.tv_send_phone_name, "field 'tvSendPhoneName'", TextView.class);
    target.etSendPhoneName = Utils.findRequiredViewAsType(source, R.id.et_send_phone_name, "field 'etSendPhoneName'", ClearEditText.class);
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_phone_code, "field 'tvPhoneCode'", TextView.class);
    target.etPhoneAuthCode = Utils.findRequiredViewAsType(source, R.id.et_phone_auth_code, "field 'etPhoneAuthCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_phone_send, "field 'btPhoneSend' and method 'onClick'");
    target.btPhoneSend = Utils.castView(view, R.id.bt_phone_send, "field 'btPhoneSend'", Button.class);
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_phone_verify, "field 'btPhoneVerify' and method 'onClick'");
    target.btPhoneVerify = Utils.castView(view, R.id.bt_phone_verify, "field 'btPhoneVerify'", Button.class);
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRigisterEmaill = Utils.findRequiredViewAsType(source, R.id.ll_rigister_emaill, "field 'llRigisterEmaill'", LinearLayout.class);
    target.ivErrorinfo = Utils.findRequiredViewAsType(source, R.id.iv_errorinfo, "field 'ivErrorinfo'", ImageView.class);
    target.tvSendPhoneCodeErr = Utils.findRequiredViewAsType(source, R.id.tv_send_phone_code_err, "field 'tvSendPhoneCodeErr'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.slCenter = Utils.findRequiredViewAsType(source, R.id.sl_center, "field 'slCenter'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ToBindingPhoneActivity target = this.target;
    // A second call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the views.
    target.imTitleBack = null;
    target.imTitleMyHome = null;
    target.tvSendPhoneName = null;
    target.etSendPhoneName = null;
    target.tvPhoneCode = null;
    target.etPhoneAuthCode = null;
    target.btPhoneSend = null;
    target.btPhoneVerify = null;
    target.llRigisterEmaill = null;
    target.ivErrorinfo = null;
    target.tvSendPhoneCodeErr = null;
    target.tvTitle = null;
    target.slCenter = null;

    // Each stored view gets a null listener, so it no longer holds the anonymous listener that
    // calls back into the activity.
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
  }
}
