/*
 * Holds typed references to the views of the activity_register layout, so callers need no ID
 * lookups of their own. The three-argument inflate builds the tree from the layout resource,
 * optionally adds it to a parent, and passes the root to bind. bind searches below the root for
 * each of seventeen required IDs in a fixed order. It then either builds the holder or throws a
 * NullPointerException naming the first ID it could not find. The root LinearLayout serves both as
 * rootView and as llRegister, so those two fields always refer to one object.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.view.ClearEditText;

public final class ActivityRegisterBinding implements
        ViewBinding {
    /**
     * Returned by getRoot. Every other field holds a view below this one, except llRegister, which
     * is this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox agreeCheckbox;

    @NonNull
    public final Button btnRegister;

    /**
     * Typed with the app's own ClearEditText class, like the two name fields below. If a view has
     * a matching ID but a different class, the assignment in bind throws ClassCastException
     * instead of returning null.
     */
    @NonNull
    public final ClearEditText etRegisterId;

    @NonNull
    public final ClearEditText etRegisterName;

    @NonNull
    public final ClearEditText etRegisterName2;

    @NonNull
    public final ImageView ivErrorinfo;

    @NonNull
    public final ImageView ivSelectBank;

    @NonNull
    public final ImageView ivSelectCertType;

    @NonNull
    public final LinearLayout llRegister;

    @NonNull
    public final TextView privacyPolicyText;

    @NonNull
    public final TextView tvRegisterBank;

    @NonNull
    public final TextView tvRegisterBankError;

    @NonNull
    public final TextView tvRegisterCertType;

    @NonNull
    public final TextView tvRegisterError;

    @NonNull
    public final TextView tvRegisterId;

    @NonNull
    public final TextView tvRegisterName;

    @NonNull
    public final TextView tvRegisterName2;

    @NonNull
    public final TextView tvRegisterSelectCertType;

    private ActivityRegisterBinding(
            @NonNull LinearLayout rootView,
            @NonNull CheckBox agreeCheckbox,
            @NonNull Button btnRegister,
            @NonNull ClearEditText etRegisterId,
            @NonNull ClearEditText etRegisterName,
            @NonNull ClearEditText etRegisterName2,
            @NonNull ImageView ivErrorinfo,
            @NonNull ImageView ivSelectBank,
            @NonNull ImageView ivSelectCertType,
            @NonNull LinearLayout llRegister,
            @NonNull TextView privacyPolicyText,
            @NonNull TextView tvRegisterBank,
            @NonNull TextView tvRegisterBankError,
            @NonNull TextView tvRegisterCertType,
            @NonNull TextView tvRegisterError,
            @NonNull TextView tvRegisterId,
            @NonNull TextView tvRegisterName,
            @NonNull TextView tvRegisterName2,
            @NonNull TextView tvRegisterSelectCertType) {
        this.rootView = rootView;
        this.agreeCheckbox = agreeCheckbox;
        this.btnRegister = btnRegister;
        this.etRegisterId = etRegisterId;
        this.etRegisterName = etRegisterName;
        this.etRegisterName2 = etRegisterName2;
        this.ivErrorinfo = ivErrorinfo;
        this.ivSelectBank = ivSelectBank;
        this.ivSelectCertType = ivSelectCertType;
        this.llRegister = llRegister;
        this.privacyPolicyText = privacyPolicyText;
        this.tvRegisterBank = tvRegisterBank;
        this.tvRegisterBankError = tvRegisterBankError;
        this.tvRegisterCertType = tvRegisterCertType;
        this.tvRegisterError = tvRegisterError;
        this.tvRegisterId = tvRegisterId;
        this.tvRegisterName = tvRegisterName;
        this.tvRegisterName2 = tvRegisterName2;
        this.tvRegisterSelectCertType = tvRegisterSelectCertType;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the new root is not attached anywhere and the layout parameters
     * declared on it are not resolved against a parent. The caller must place getRoot() into a
     * hierarchy itself.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here even when attachToParent is true, because adding the view is done
        // separately just below.
        @NonNull View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree, not only one from inflate. The view given must be the
     * root of this layout, because it is cast to LinearLayout and searched for every child ID.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup jumps out of this block with id left at the ID that was not found. The
        // block ends in a return, so the code after it runs only on failure.
        missingId:
        {
            // Lookups run in a fixed sequence, sorted by ID name. When several IDs are absent, the
            // first in this sequence is the one reported.
            id = R.id.agree_checkbox;
            CheckBox agreeCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckbox == null) {
                break missingId;
            }

            id = R.id.btn_register;
            Button btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.et_register_id;
            ClearEditText etRegisterId = ViewBindings.findChildViewById(rootView, id);
            if (etRegisterId == null) {
                break missingId;
            }

            id = R.id.et_register_name;
            ClearEditText etRegisterName = ViewBindings.findChildViewById(rootView, id);
            if (etRegisterName == null) {
                break missingId;
            }

            id = R.id.et_register_name2;
            ClearEditText etRegisterName2 = ViewBindings.findChildViewById(rootView, id);
            if (etRegisterName2 == null) {
                break missingId;
            }

            id = R.id.iv_errorinfo;
            ImageView ivErrorinfo = ViewBindings.findChildViewById(rootView, id);
            if (ivErrorinfo == null) {
                break missingId;
            }

            id = R.id.iv_select_bank;
            ImageView ivSelectBank = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectBank == null) {
                break missingId;
            }

            id = R.id.iv_select_cert_type;
            ImageView ivSelectCertType = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectCertType == null) {
                break missingId;
            }

            // No lookup is done for this field: the root view itself is used, so it cannot be
            // missing. A root of another type fails the cast with ClassCastException.
            LinearLayout llRegister = (LinearLayout) rootView;

            id = R.id.privacy_policy_text;
            TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyText == null) {
                break missingId;
            }

            id = R.id.tv_register_bank;
            TextView tvRegisterBank = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterBank == null) {
                break missingId;
            }

            id = R.id.tv_register_bank_error;
            TextView tvRegisterBankError = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterBankError == null) {
                break missingId;
            }

            id = R.id.tv_register_cert_type;
            TextView tvRegisterCertType = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterCertType == null) {
                break missingId;
            }

            id = R.id.tv_register_error;
            TextView tvRegisterError = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterError == null) {
                break missingId;
            }

            id = R.id.tv_register_id;
            TextView tvRegisterId = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterId == null) {
                break missingId;
            }

            id = R.id.tv_register_name;
            TextView tvRegisterName = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterName == null) {
                break missingId;
            }

            id = R.id.tv_register_name2;
            TextView tvRegisterName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterName2 == null) {
                break missingId;
            }

            id = R.id.tv_register_select_cert_type;
            TextView tvRegisterSelectCertType = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterSelectCertType == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded. The root is passed twice, once as
            // rootView and once as llRegister.
            return new ActivityRegisterBinding((LinearLayout) rootView, agreeCheckbox, btnRegister, etRegisterId, etRegisterName, etRegisterName2, ivErrorinfo, ivSelectBank, ivSelectCertType, llRegister, privacyPolicyText, tvRegisterBank, tvRegisterBankError, tvRegisterCertType, tvRegisterError, tvRegisterId, tvRegisterName, tvRegisterName2, tvRegisterSelectCertType);
        }
        // Reached only through a break. For example, if agree_checkbox through tv_register_bank
        // were all found but tv_register_bank_error was not, id still holds
        // R.id.tv_register_bank_error. The message then ends with its full resource name, of the
        // form package:id/tv_register_bank_error.
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
