/*
 * Binds the view tree of R.layout.activity_binding_phone: two buttons, two ClearEditText inputs,
 * an error image, a ScrollView and three text views, plus the LinearLayout root, which is also
 * exposed as llRigisterEmaill. Either inflate overload inflates the layout and passes its root to
 * bind. bind searches for the nine child ids one after another and returns a binding only if all
 * resolve; otherwise it throws, naming the first absent id. Fields are final and set once by the
 * private constructor, which only bind calls.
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
 * A view binding for {@code activity_binding_phone.xml}.
 */
public final class ActivityBindingPhoneBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Button btPhoneSend;

    public final Button btPhoneVerify;

    public final ClearEditText etPhoneAuthCode;

    public final ClearEditText etSendPhoneName;

    public final ImageView ivErrorinfo;

    /**
     * Not a child: holds the same LinearLayout as rootView.
     */
    public final LinearLayout llRigisterEmaill;

    public final ScrollView slCenter;

    public final TextView tvPhoneCode;

    public final TextView tvSendPhoneCodeErr;

    public final TextView tvSendPhoneName;

    private ActivityBindingPhoneBinding(LinearLayout rootView, Button btPhoneSend,
            Button btPhoneVerify, ClearEditText etPhoneAuthCode, ClearEditText etSendPhoneName,
            ImageView ivErrorinfo, LinearLayout llRigisterEmaill, ScrollView slCenter,
            TextView tvPhoneCode, TextView tvSendPhoneCodeErr, TextView tvSendPhoneName) {
        this.rootView = rootView;
        this.btPhoneSend = btPhoneSend;
        this.btPhoneVerify = btPhoneVerify;
        this.etPhoneAuthCode = etPhoneAuthCode;
        this.etSendPhoneName = etSendPhoneName;
        this.ivErrorinfo = ivErrorinfo;
        this.llRigisterEmaill = llRigisterEmaill;
        this.slCenter = slCenter;
        this.tvPhoneCode = tvPhoneCode;
        this.tvSendPhoneCodeErr = tvSendPhoneCodeErr;
        this.tvSendPhoneName = tvSendPhoneName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Forwards with a null parent and attachToParent false, so the branch that uses the parent is
     * skipped.
     */
    public static ActivityBindingPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBindingPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached keeps the return value the layout root that bind expects; attaching
        // here would make the inflater return the parent. A true attachToParent with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_binding_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores the id in id before its lookup, which lets the code after the block report
     * the right name. Moving those assignments after the lookups would misreport the missing view.
     */
    public static ActivityBindingPhoneBinding bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.bt_phone_send;
            Button btPhoneSend = ViewBindings.findChildViewById(rootView, id);
            if (btPhoneSend == null) {
                break missingId;
            }

            id = R.id.bt_phone_verify;
            Button btPhoneVerify = ViewBindings.findChildViewById(rootView, id);
            if (btPhoneVerify == null) {
                break missingId;
            }

            id = R.id.et_phone_auth_code;
            ClearEditText etPhoneAuthCode = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneAuthCode == null) {
                break missingId;
            }

            id = R.id.et_send_phone_name;
            ClearEditText etSendPhoneName = ViewBindings.findChildViewById(rootView, id);
            if (etSendPhoneName == null) {
                break missingId;
            }

            id = R.id.iv_errorinfo;
            ImageView ivErrorinfo = ViewBindings.findChildViewById(rootView, id);
            if (ivErrorinfo == null) {
                break missingId;
            }

            // Taken by cast because the root is this view. A root that is not a LinearLayout
            // throws ClassCastException here, after iv_errorinfo and the earlier children were
            // already found.
            LinearLayout llRigisterEmaill = (LinearLayout) rootView;

            id = R.id.sl_center;
            ScrollView slCenter = ViewBindings.findChildViewById(rootView, id);
            if (slCenter == null) {
                break missingId;
            }

            id = R.id.tv_phone_code;
            TextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneCode == null) {
                break missingId;
            }

            id = R.id.tv_send_phone_code_err;
            TextView tvSendPhoneCodeErr = ViewBindings.findChildViewById(rootView, id);
            if (tvSendPhoneCodeErr == null) {
                break missingId;
            }

            id = R.id.tv_send_phone_name;
            TextView tvSendPhoneName = ViewBindings.findChildViewById(rootView, id);
            if (tvSendPhoneName == null) {
                break missingId;
            }

            return new ActivityBindingPhoneBinding((LinearLayout) rootView, btPhoneSend,
                    btPhoneVerify, etPhoneAuthCode, etSendPhoneName, ivErrorinfo, llRigisterEmaill,
                    slCenter, tvPhoneCode, tvSendPhoneCodeErr, tvSendPhoneName);
        }
        // With bt_phone_send found but bt_phone_verify absent, the checks stop at the second step
        // and id holds R.id.bt_phone_verify. getResourceName then supplies the text appended to
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
