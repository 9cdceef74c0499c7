/*
 * Binds views for the privacy screen in the Butter Knife style: the constructor looks up five
 * views and assigns them to the activity's annotated fields. unbind nulls those fields and drops
 * the reference to the activity, and it can succeed only once per binder.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  private PrivacyPolicyActivity target;

  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type, and the quoted
    // field name appears in that error.
    target.privacy_layout = Utils.findRequiredViewAsType(source, R.id.privacy_layout, "field 'privacy_layout'", LinearLayout.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", Button.class);
    target.refuse = Utils.findRequiredViewAsType(source, R.id.refuse, "field 'refuse'", Button.class);
    target.privacy_policy_tv = Utils.findRequiredViewAsType(source, R.id.privacy_policy_tv, "field 'privacy_policy_tv'", TextView.class);
    // The field name differs from the id: privacyPolicyTips is bound to privacy_policy_des.
    target.privacyPolicyTips = Utils.findRequiredViewAsType(source, R.id.privacy_policy_des, "field 'privacyPolicyTips'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacy_layout = null;
    target.tv_sure = null;
    target.refuse = null;
    target.privacy_policy_tv = null;
    target.privacyPolicyTips = null;
  }
}
