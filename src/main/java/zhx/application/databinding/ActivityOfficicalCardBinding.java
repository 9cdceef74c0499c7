/*
 * Binds the activity_officical_card layout, whose root is a LinearLayout, into typed final fields.
 * inflate builds the tree and delegates to bind, which looks up the button, container, EditText
 * and divider by id in order. A binding exists only when all of these are found; otherwise bind
 * throws, naming the first missing id.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ActivityOfficicalCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCheckcPay;

    @NonNull
    public final LinearLayout lyPhoneConfig;

    @NonNull
    public final EditText tvCardNum;

    @NonNull
    public final View viewLine;

    /**
     * Called only from bind, once every view is confirmed non-null.
     */
    private ActivityOfficicalCardBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheckcPay,
                                         @NonNull LinearLayout lyPhoneConfig, @NonNull EditText tvCardNum,
                                         @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnCheckcPay = btnCheckcPay;
        this.lyPhoneConfig = lyPhoneConfig;
        this.tvCardNum = tvCardNum;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOfficicalCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOfficicalCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent is passed only to derive the root's layout params; attaching happens below,
        // and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_officical_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOfficicalCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this block with id set to the id that failed, skipping
        // the return.
        missingId: {
            id = R.id.btn_checkc_pay;
            Button btnCheckcPay = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckcPay == null) {
                break missingId;
            }

            id = R.id.ly_phone_config;
            LinearLayout lyPhoneConfig = ViewBindings.findChildViewById(rootView, id);
            if (lyPhoneConfig == null) {
                break missingId;
            }

            id = R.id.tv_card_num;
            EditText tvCardNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNum == null) {
                break missingId;
            }

            // Typed as a plain View, so any view class with this id satisfies the lookup.
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new ActivityOfficicalCardBinding((LinearLayout) rootView, btnCheckcPay, lyPhoneConfig, tvCardNum,
                    viewLine);
        }
        // For example, if btn_checkc_pay and ly_phone_config are found but tv_card_num is missing,
        // the message carries the resource name of tv_card_num, and later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
