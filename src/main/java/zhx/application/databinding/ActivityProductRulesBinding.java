/*
 * Gives typed access to the views of the activity_product_rules layout. inflate builds the view
 * tree and passes its root to bind. bind finds each required child by ID and builds an immutable
 * holder, or throws an exception naming the first ID it could not find. The root view fills both
 * rootView and llShowRules.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.layout.TitleBar;

public final class ActivityProductRulesBinding implements
        ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llShowRules;

    @NonNull
    public final TitleBar rlTitle;

    @NonNull
    public final TextView txtvRulesTitle;

    /**
     * Private, so instances come only from bind, which calls it after every lookup has returned a
     * non-null view.
     */
    private ActivityProductRulesBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout llContent,
            @NonNull LinearLayout llShowRules,
            @NonNull TitleBar rlTitle,
            @NonNull TextView txtvRulesTitle) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.llShowRules = llShowRules;
        this.rlTitle = rlTitle;
        this.txtvRulesTitle = txtvRulesTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProductRulesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductRulesBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attach is false, so the root's layout parameters are resolved
        // against the parent without adding the root to it. Attaching is done explicitly below, so
        // attachToParent set to true needs a non-null parent.
        @NonNull View root = inflater.inflate(R.layout.activity_product_rules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProductRulesBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the missing
        // ID, so the lines after the block run only on failure.
        missingId:
        {
            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }
            // Not searched for, because this field is the root view itself; a root that is not a
            // LinearLayout makes this cast throw ClassCastException.
            LinearLayout llShowRules = (LinearLayout) rootView;

            id = R.id.rl_title;
            TitleBar rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.txtv_rules_title;
            TextView txtvRulesTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtvRulesTitle == null) {
                break missingId;
            }

            return new ActivityProductRulesBinding((LinearLayout) rootView, llContent, llShowRules, rlTitle, txtvRulesTitle);
        }
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
