/*
 * Binds the view tree of R.layout.activity_binding_email: two buttons, two ClearEditText fields,
 * an error image, a ScrollView and three text views, plus the LinearLayout root that doubles as
 * llRigisterEmaill. bind looks the children up by id in the fixed order of its body and constructs
 * the binding only when every one is present. Callers of either inflate overload therefore get
 * fully populated fields or an exception. The root cast sits between the lookups, so a root of the
 * wrong type is reported only after the first five children were found.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.view.ClearEditText;

/**
 * A view binding for {@code activity_binding_email.xml}.
 */
public final class ActivityBindingEmailBinding implements ViewBinding {

    /**
     * Returned by getRoot; the identical object is also published as llRigisterEmaill.
     */
    private final LinearLayout rootView;

    public final Button btEmailSend;

    public final Button btEmailVerify;

    public final ClearEditText etEmailAuthCode;

    public final ClearEditText etSendEmailName;

    public final ImageView ivErrorinfo;

    public final LinearLayout llRigisterEmaill;

    public final ScrollView slCenter;

    public final TextView tvEmailCode;

    public final TextView tvSendEmailCodeErr;

    public final TextView tvSendEmailName;

    private ActivityBindingEmailBinding(LinearLayout rootView, Button btEmailSend,
            Button btEmailVerify, ClearEditText etEmailAuthCode, ClearEditText etSendEmailName,
            ImageView ivErrorinfo, LinearLayout llRigisterEmaill, ScrollView slCenter,
            TextView tvEmailCode, TextView tvSendEmailCodeErr, TextView tvSendEmailName) {
        this.rootView = rootView;
        this.btEmailSend = btEmailSend;
        this.btEmailVerify = btEmailVerify;
        this.etEmailAuthCode = etEmailAuthCode;
        this.etSendEmailName = etSendEmailName;
        this.ivErrorinfo = ivErrorinfo;
        this.llRigisterEmaill = llRigisterEmaill;
        this.slCenter = slCenter;
        this.tvEmailCode = tvEmailCode;
        this.tvSendEmailCodeErr = tvSendEmailCodeErr;
        this.tvSendEmailName = tvSendEmailName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the root is neither given parent layout params nor
     * attached.
     */
    public static ActivityBindingEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBindingEmailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater hands back the layout root itself, which is what
        // bind expects; with true the parent would come back instead. Attaching, when asked, is
        // done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_binding_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The search order is bt_email_send, bt_email_verify, et_email_auth_code, et_send_email_name
     * and iv_errorinfo, then sl_center, tv_email_code, tv_send_email_code_err and
     * tv_send_email_name. Only the first absent one is reported.
     */
    public static ActivityBindingEmailBinding bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.bt_email_send;
            Button btEmailSend = ViewBindings.findChildViewById(rootView, id);
            if (btEmailSend == null) {
                break missingId;
            }

            id = R.id.bt_email_verify;
            Button btEmailVerify = ViewBindings.findChildViewById(rootView, id);
            if (btEmailVerify == null) {
                break missingId;
            }

            id = R.id.et_email_auth_code;
            ClearEditText etEmailAuthCode = ViewBindings.findChildViewById(rootView, id);
            if (etEmailAuthCode == null) {
                break missingId;
            }

            id = R.id.et_send_email_name;
            ClearEditText etSendEmailName = ViewBindings.findChildViewById(rootView, id);
            if (etSendEmailName == null) {
                break missingId;
            }

            id = R.id.iv_errorinfo;
            ImageView ivErrorinfo = ViewBindings.findChildViewById(rootView, id);
            if (ivErrorinfo == null) {
                break missingId;
            }

            // llRigisterEmaill is the root itself, so it comes from a cast instead of a child
            // lookup, and id is left unchanged.
            LinearLayout llRigisterEmaill = (LinearLayout) rootView;

            id = R.id.sl_center;
            ScrollView slCenter = ViewBindings.findChildViewById(rootView, id);
            if (slCenter == null) {
                break missingId;
            }

            id = R.id.tv_email_code;
            TextView tvEmailCode = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailCode == null) {
                break missingId;
            }

            id = R.id.tv_send_email_code_err;
            TextView tvSendEmailCodeErr = ViewBindings.findChildViewById(rootView, id);
            if (tvSendEmailCodeErr == null) {
                break missingId;
            }

            id = R.id.tv_send_email_name;
            TextView tvSendEmailName = ViewBindings.findChildViewById(rootView, id);
            if (tvSendEmailName == null) {
                break missingId;
            }

            return new ActivityBindingEmailBinding((LinearLayout) rootView, btEmailSend,
                    btEmailVerify, etEmailAuthCode, etSendEmailName, ivErrorinfo, llRigisterEmaill,
                    slCenter, tvEmailCode, tvSendEmailCodeErr, tvSendEmailName);
        }
        // Reached only through a break. For example, with everything up to iv_errorinfo present
        // but sl_center missing, id holds R.id.sl_center, so the exception message ends with that
        // resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
