/*
 * Binds the view tree of R.layout.activity_bind_phone, exposing a button, a text view and the
 * LinearLayout root, which also serves as llBindPhone. Inflating routes through bind, which
 * requires bt_bind_phone and tv_bind_msg beneath the root and throws if either is absent.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

/**
 * A view binding for {@code activity_bind_phone.xml}.
 */
public final class ActivityBindPhoneBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Button btBindPhone;

    /**
     * Refers to the root LinearLayout itself, not to a child.
     */
    public final LinearLayout llBindPhone;

    public final TextView tvBindMsg;

    private ActivityBindPhoneBinding(LinearLayout rootView, Button btBindPhone,
            LinearLayout llBindPhone, TextView tvBindMsg) {
        this.rootView = rootView;
        this.btBindPhone = btBindPhone;
        this.llBindPhone = llBindPhone;
        this.tvBindMsg = tvBindMsg;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root rather than parent. It is
        // attached afterward only on request, and such a request needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBindPhoneBinding bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.bt_bind_phone;
            Button btBindPhone = ViewBindings.findChildViewById(rootView, id);
            if (btBindPhone == null) {
                break missingId;
            }

            // The root stands for llBindPhone, so it is cast rather than searched for among the
            // children. A root that is not a LinearLayout throws ClassCastException here, after
            // the button has already been found.
            LinearLayout llBindPhone = (LinearLayout) rootView;

            id = R.id.tv_bind_msg;
            TextView tvBindMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvBindMsg == null) {
                break missingId;
            }

            return new ActivityBindPhoneBinding((LinearLayout) rootView, btBindPhone, llBindPhone,
                    tvBindMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
