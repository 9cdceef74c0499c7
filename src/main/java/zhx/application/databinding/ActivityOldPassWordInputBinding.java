/*
 * Binds the activity_old_pass_word_input layout into typed final fields, including the platform
 * KeyboardView and an NKeyBoardTextField from an external keyboard library. inflate builds the
 * tree and delegates to bind, which looks up each child by id and stops at the first one missing.
 * The root LinearLayout is stored twice, as the private root and as llEditpassword, so both refer
 * to one view. Callers get either a binding with every view present or a NullPointerException
 * naming the missing id.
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

public final class ActivityOldPassWordInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btNext;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivErrorinfo;

    /**
     * Uses android.inputmethodservice.KeyboardView, the platform's on-screen keyboard view, looked
     * up by its app id like the other children.
     */
    @NonNull
    public final KeyboardView keyboardview1;

    /**
     * The same object as rootView; bind does not look this up by id but casts the root to it.
     */
    @NonNull
    public final LinearLayout llEditpassword;

    /**
     * Comes from the external keyboard library; the cast inside findChildViewById fails if the
     * view with this id is of another class.
     */
    @NonNull
    public final NKeyBoardTextField password;

    @NonNull
    public final ScrollView slCenter;

    @NonNull
    public final TextView tvEditpawError;

    @NonNull
    public final TextView tvPasswordOld;

    /**
     * Called only from bind, after each lookup has returned a non-null view.
     */
    private ActivityOldPassWordInputBinding(@NonNull LinearLayout rootView, @NonNull Button btNext,
                                            @NonNull ImageView ivDelete, @NonNull ImageView ivErrorinfo,
                                            @NonNull KeyboardView keyboardview1, @NonNull LinearLayout llEditpassword,
                                            @NonNull NKeyBoardTextField password, @NonNull ScrollView slCenter,
                                            @NonNull TextView tvEditpawError, @NonNull TextView tvPasswordOld) {
        this.rootView = rootView;
        this.btNext = btNext;
        this.ivDelete = ivDelete;
        this.ivErrorinfo = ivErrorinfo;
        this.keyboardview1 = keyboardview1;
        this.llEditpassword = llEditpassword;
        this.password = password;
        this.slCenter = slCenter;
        this.tvEditpawError = tvEditpawError;
        this.tvPasswordOld = tvPasswordOld;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOldPassWordInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOldPassWordInputBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so the inflater can create matching layout params for the root, but
        // attach stays false here; the explicit addView below handles attaching, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_old_pass_word_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOldPassWordInputBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The lookups run in a fixed order inside this labeled block; a null result breaks out
        // with id naming the failed view, so the return is reached only when all are found.
        missingId: {
            id = R.id.bt_next;
            Button btNext = ViewBindings.findChildViewById(rootView, id);
            if (btNext == null) {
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

            // Cast from the root rather than searched by id, so the order of this step does not
            // affect which id is reported; a root of another type raises ClassCastException here.
            LinearLayout llEditpassword = (LinearLayout) rootView;

            id = R.id.password;
            NKeyBoardTextField password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.sl_center;
            ScrollView slCenter = ViewBindings.findChildViewById(rootView, id);
            if (slCenter == null) {
                break missingId;
            }

            id = R.id.tv_editpaw_error;
            TextView tvEditpawError = ViewBindings.findChildViewById(rootView, id);
            if (tvEditpawError == null) {
                break missingId;
            }

            id = R.id.tv_password_old;
            TextView tvPasswordOld = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordOld == null) {
                break missingId;
            }

            // rootView is cast again for the root field, giving the same instance already held in
            // llEditpassword.
            return new ActivityOldPassWordInputBinding((LinearLayout) rootView, btNext, ivDelete, ivErrorinfo,
                    keyboardview1, llEditpassword, password, slCenter, tvEditpawError, tvPasswordOld);
        }
        // For example, if bt_next, iv_delete and iv_errorinfo are found but keyboardview1 is not,
        // id still holds R.id.keyboardview1, whose full resource name becomes the message suffix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
