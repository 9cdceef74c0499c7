/*
 * Binds the activity_register_emall layout to typed fields. inflate creates the view tree and
 * hands its root to bind. bind looks up seventeen child IDs one after another and constructs the
 * holder only if every one is found. Otherwise it throws a NullPointerException carrying the
 * resource name of the first ID that was missing. The root LinearLayout is reused as
 * llRigisterEmaill rather than searched for. All fields are final, so the holder never changes
 * once built.
 */
package zhx.application.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdato.safekeyboard.NKeyBoardTextField;

import zhx.application.R;
import zhx.application.view.ClearEditText;

public final class ActivityRegisterEmallBinding implements
        ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btEmailSend;

    @NonNull
    public final Button btEmallVerify;

    @NonNull
    public final ClearEditText etEmailAuthCode;

    /**
     * This field and the next are typed with NKeyBoardTextField from an imported library, not a
     * platform widget. The views with these IDs must be of that class, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final NKeyBoardTextField etRegisterEmailPassword1;

    @NonNull
    public final NKeyBoardTextField etRegisterEmailPassword2;

    @NonNull
    public final ClearEditText etSendEmailName;

    @NonNull
    public final ImageView imDelete2;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivErrorinfo;

    /**
     * Typed as the platform KeyboardView from android.inputmethodservice. Like the other fields,
     * it is required: a layout without this ID makes bind throw.
     */
    @NonNull
    public final KeyboardView keyboardview1;

    @NonNull
    public final LinearLayout llRigisterEmaill;

    @NonNull
    public final ScrollView slCenter;

    @NonNull
    public final TextView tvEmailCode;

    @NonNull
    public final TextView tvRegisterEmailPassword1;

    @NonNull
    public final TextView tvRegisterEmailPassword2;

    @NonNull
    public final TextView tvSendEmailCodeErr;

    @NonNull
    public final TextView tvSendEmailName;

    @NonNull
    public final TextView tvTypeRegis;

    /**
     * Private; bind is the only caller and passes the root view twice, as rootView and as
     * llRigisterEmaill.
     */
    private ActivityRegisterEmallBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btEmailSend,
            @NonNull Button btEmallVerify,
            @NonNull ClearEditText etEmailAuthCode,
            @NonNull NKeyBoardTextField etRegisterEmailPassword1,
            @NonNull NKeyBoardTextField etRegisterEmailPassword2,
            @NonNull ClearEditText etSendEmailName,
            @NonNull ImageView imDelete2,
            @NonNull ImageView ivDelete,
            @NonNull ImageView ivErrorinfo,
            @NonNull KeyboardView keyboardview1,
            @NonNull LinearLayout llRigisterEmaill,
            @NonNull ScrollView slCenter,
            @NonNull TextView tvEmailCode,
            @NonNull TextView tvRegisterEmailPassword1,
            @NonNull TextView tvRegisterEmailPassword2,
            @NonNull TextView tvSendEmailCodeErr,
            @NonNull TextView tvSendEmailName,
            @NonNull TextView tvTypeRegis) {
        this.rootView = rootView;
        this.btEmailSend = btEmailSend;
        this.btEmallVerify = btEmallVerify;
        this.etEmailAuthCode = etEmailAuthCode;
        this.etRegisterEmailPassword1 = etRegisterEmailPassword1;
        this.etRegisterEmailPassword2 = etRegisterEmailPassword2;
        this.etSendEmailName = etSendEmailName;
        this.imDelete2 = imDelete2;
        this.ivDelete = ivDelete;
        this.ivErrorinfo = ivErrorinfo;
        this.keyboardview1 = keyboardview1;
        this.llRigisterEmaill = llRigisterEmaill;
        this.slCenter = slCenter;
        this.tvEmailCode = tvEmailCode;
        this.tvRegisterEmailPassword1 = tvRegisterEmailPassword1;
        this.tvRegisterEmailPassword2 = tvRegisterEmailPassword2;
        this.tvSendEmailCodeErr = tvSendEmailCodeErr;
        this.tvSendEmailName = tvSendEmailName;
        this.tvTypeRegis = tvTypeRegis;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterEmallBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root stays detached and the layout parameters declared on it
        // are not resolved against a parent. Placing getRoot() in a hierarchy is left to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterEmallBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, even when attachToParent is true. The parent still supplies
        // layout parameters, and the explicit addView below does the attaching, which needs a
        // non-null parent.
        @NonNull View root = inflater.inflate(R.layout.activity_register_emall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterEmallBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup leave the block at once with id set to the missing ID.
        // The normal path returns from inside the block.
        missingId:
        {
            // IDs are checked in this fixed order. If bt_email_send and iv_delete were both
            // absent, only bt_email_send is reported, because the first failure stops the search.
            id = R.id.bt_email_send;
            Button btEmailSend = ViewBindings.findChildViewById(rootView, id);
            if (btEmailSend == null) {
                break missingId;
            }

            id = R.id.bt_emall_verify;
            Button btEmallVerify = ViewBindings.findChildViewById(rootView, id);
            if (btEmallVerify == null) {
                break missingId;
            }

            id = R.id.et_email_auth_code;
            ClearEditText etEmailAuthCode = ViewBindings.findChildViewById(rootView, id);
            if (etEmailAuthCode == null) {
                break missingId;
            }

            id = R.id.et_register_email_password1;
            NKeyBoardTextField etRegisterEmailPassword1 = ViewBindings.findChildViewById(rootView, id);
            if (etRegisterEmailPassword1 == null) {
                break missingId;
            }

            id = R.id.et_register_email_password2;
            NKeyBoardTextField etRegisterEmailPassword2 = ViewBindings.findChildViewById(rootView, id);
            if (etRegisterEmailPassword2 == null) {
                break missingId;
            }

            id = R.id.et_send_email_name;
            ClearEditText etSendEmailName = ViewBindings.findChildViewById(rootView, id);
            if (etSendEmailName == null) {
                break missingId;
            }

            id = R.id.im_delete2;
            ImageView imDelete2 = ViewBindings.findChildViewById(rootView, id);
            if (imDelete2 == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_errorinfo;
            ImageView ivErrorinfo = ViewBindings.findChildViewById(rootView, id);
            if (ivErrorinfo == null) {
                break missingId;
            }

            id = R.id.keyboardview1;
            KeyboardView keyboardview1 = ViewBindings.findChildViewById(rootView, id);
            if (keyboardview1 == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById searches the views below the root, not the root
            // itself. The root's own field is therefore filled by casting rootView, which throws
            // ClassCastException if the root is not a LinearLayout.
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

            id = R.id.tv_register_email_password1;
            TextView tvRegisterEmailPassword1 = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterEmailPassword1 == null) {
                break missingId;
            }

            id = R.id.tv_register_email_password2;
            TextView tvRegisterEmailPassword2 = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterEmailPassword2 == null) {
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

            id = R.id.tv_type_regis;
            TextView tvTypeRegis = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeRegis == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups returned non-null views, so no field of the
            // new holder is null.
            return new ActivityRegisterEmallBinding((LinearLayout) rootView, btEmailSend, btEmallVerify, etEmailAuthCode, etRegisterEmailPassword1, etRegisterEmailPassword2, etSendEmailName, imDelete2, ivDelete, ivErrorinfo, keyboardview1, llRigisterEmaill, slCenter, tvEmailCode, tvRegisterEmailPassword1, tvRegisterEmailPassword2, tvSendEmailCodeErr, tvSendEmailName, tvTypeRegis);
        }
        // Only the breaks above lead here. For example, if every lookup up to sl_center succeeds
        // and tv_email_code is absent, id is R.id.tv_email_code. getResourceName turns it into a
        // name of the form package:id/tv_email_code, which is appended to the message.
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
