/*
 * Connects each annotated view field of ServiceLoginDialog to its view in the layout, and clears
 * those fields again on unbind. The one-argument constructor searches the dialog window's decor
 * view, so it works only after the content view is set.
 */
package zhx.application.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class ServiceLoginDialog_ViewBinding implements Unbinder {
    private ServiceLoginDialog target;

    public ServiceLoginDialog_ViewBinding(ServiceLoginDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws when the id is missing or the view has the wrong type, and the message
     * names the affected field.
     */
    public ServiceLoginDialog_ViewBinding(ServiceLoginDialog target, View source) {
        this.target = target;

        target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", Button.class);
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
        target.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", Button.class);
        target.fastLoginButton = Utils.findRequiredViewAsType(source, R.id.fast_login_button, "field 'fastLoginButton'", Button.class);
        target.noticeText = Utils.findRequiredViewAsType(source, R.id.notice_text, "field 'noticeText'", TextView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ServiceLoginDialog target = this.target;
        // A second unbind throws, because the first one set target to null; nulling the fields
        // drops the dialog's references to its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginButton = null;
        target.phoneEdit = null;
        target.codeEdit = null;
        target.btSend = null;
        target.fastLoginButton = null;
        target.noticeText = null;
        target.rlRoot = null;
        target.llRoot = null;
    }
}
