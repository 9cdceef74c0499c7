/*
 * Wires DeleteAccountActivity's layout into its fields. The constructor looks up each view by id,
 * casts it and stores it on the target. For the two title icons and the send and verify buttons it
 * also routes clicks to target.onClick, and it keeps those four views in this object so unbind can
 * detach their listeners. Unbind then nulls every field it set and can run only once.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.view.ClearEditText;

/**
 * Binds DeleteAccountActivity's views and click handlers; unbind reverses every assignment made by
 * the constructor.
 */
public class DeleteAccountActivity_ViewBinding implements Unbinder {
  private DeleteAccountActivity target;

  private View imTitleBackView;
  private View imTitleMyHomeView;
  private View btemailSendView;
  private View btemailVerifyView;

  public DeleteAccountActivity_ViewBinding(DeleteAccountActivity target) {
    // Uses the window's decor view as the search root, so this constructor only finds the views
    // once the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public DeleteAccountActivity_ViewBinding(final DeleteAccountActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the library reports when the id is not found in the source
    // tree, which fails binding at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.im_title_back, "field 'imTitleBack' and method 'onClick'");
    target.imTitleBack = Utils.castView(view, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
    // Kept here, not only on the target, so unbind can still reach the view after it has nulled
    // the target's fields.
    imTitleBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_title_myHome, "field 'imTitleMyHome' and method 'onClick'");
    target.imTitleMyHome = Utils.castView(view, R.id.im_title_myHome, "field 'imTitleMyHome'", ImageView.class);
    imTitleMyHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click binding, so lookup and cast happen in one call and no View
    // reference is kept for unbind.
    target.tvSendemailName = Utils.findRequiredViewAsType(source, R.id.tv_send_email_name, "field 'tvSendemailName'", TextView.class);
    target.etSendemailName = Utils.findRequiredViewAsType(source, R.id.et_send_email_name, "field 'etSendemailName'", TextView.class);
    target.tvemailCode = Utils.findRequiredViewAsType(source, R.id.tv_email_code, "field 'tvemailCode'", TextView.class);
    // The auth code field is cast to ClearEditText, not TextView, so the target's field must have
    // that type.
    target.etemailAuthCode = Utils.findRequiredViewAsType(source, R.id.et_email_auth_code, "field 'etemailAuthCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_email_send, "field 'btemailSend' and method 'onClick'");
    target.btemailSend = Utils.castView(view, R.id.bt_email_send, "field 'btemailSend'", Button.class);
    btemailSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_email_verify, "field 'btemailVerify' and method 'onClick'");
    target.btemailVerify = Utils.castView(view, R.id.bt_email_verify, "field 'btemailVerify'", Button.class);
    btemailVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivErrorinfo = Utils.findRequiredViewAsType(source, R.id.iv_errorinfo, "field 'ivErrorinfo'", ImageView.class);
    target.tvSendemailCodeErr = Utils.findRequiredViewAsType(source, R.id.tv_send_email_code_err, "field 'tvSendemailCodeErr'", TextView.class);
  }

  @Override
  public void unbind() {
    DeleteAccountActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer points at the activity.
    this.target = null;

    target.imTitleBack = null;
    target.imTitleMyHome = null;
    target.tvSendemailName = null;
    target.etSendemailName = null;
    target.tvemailCode = null;
    target.etemailAuthCode = null;
    target.btemailSend = null;
    target.btemailVerify = null;
    target.ivErrorinfo = null;
    target.tvSendemailCodeErr = null;

    // Removing the listener drops the anonymous class, which holds the target, from the view.
    imTitleBackView.setOnClickListener(null);
    imTitleBackView = null;
    imTitleMyHomeView.setOnClickListener(null);
    imTitleMyHomeView = null;
    btemailSendView.setOnClickListener(null);
    btemailSendView = null;
    btemailVerifyView.setOnClickListener(null);
    btemailVerifyView = null;
  }
}
