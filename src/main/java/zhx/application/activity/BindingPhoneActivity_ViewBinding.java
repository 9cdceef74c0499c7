/*
 * Connects BindingPhoneActivity's annotated fields and click handler to its views. The constructor
 * finds each view by id under a root view, casts it to the field's type and assigns it. The four
 * clickable views get listeners that forward to target.onClick. unbind nulls every field and
 * detaches those listeners, and a second call throws because the target is cleared first.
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

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null.
   */
  private BindingPhoneActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131296892;

  private View view2131296893;

  private View view2131296430;

  private View view2131296431;

  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.im_title_back, "field 'imTitleBack' and method 'onClick'");
    target.imTitleBack = Utils.castView(view, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
    view2131296892 = view;
    // The debouncing listener filters rapid repeat clicks before calling the activity's shared
    // onClick.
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
    // Views without click handlers are looked up and cast in one step, with no listener attached.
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
    BindingPhoneActivity target = this.target;
    // Guards against a second unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The listeners capture target, so detaching them stops these views from keeping the activity
    // reachable.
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
