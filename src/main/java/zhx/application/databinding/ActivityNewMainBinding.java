/*
 * Binds the views of the activity_new_main layout, whose root is a TabHost, into typed final
 * fields so callers can reach them without their own findViewById calls. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each required child by id in a
 * fixed order and passes them all to the private constructor. A binding is only created when every
 * view is present; the first absent id ends the lookups and raises an exception naming that id.
 * The tabhost field is the root itself, so getRoot() and tabhost return the same object.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ActivityNewMainBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind stores the same TabHost instance in
     * tabhost as well.
     */
    @NonNull
    private final TabHost rootView;

    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final ImageView ivFlight;

    @NonNull
    public final ImageView ivHelp;

    @NonNull
    public final ImageView ivMine;

    @NonNull
    public final LinearLayout llMyOrder;

    @NonNull
    public final LinearLayout tabFlight;

    @NonNull
    public final LinearLayout tabHelp;

    @NonNull
    public final ImageView tabHome;

    @NonNull
    public final LinearLayout tabMine;

    /**
     * Found by the framework id android.R.id.tabcontent, which TabHost uses for its content area,
     * so the layout must keep that id rather than an app-defined one.
     */
    @NonNull
    public final FrameLayout tabcontent;

    @NonNull
    public final TabHost tabhost;

    /**
     * Found by the framework id android.R.id.tabs, the id TabHost uses for its tab strip.
     */
    @NonNull
    public final TabWidget tabs;

    @NonNull
    public final TextView tvFlight;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView tvMine;

    /**
     * Only bind calls this, after checking that every looked-up view is non-null; the fields are
     * final, so a binding never changes which views it holds.
     */
    private ActivityNewMainBinding(@NonNull TabHost rootView, @NonNull LinearLayout bottom,
                                   @NonNull ImageView ivFlight, @NonNull ImageView ivHelp, @NonNull ImageView ivMine,
                                   @NonNull LinearLayout llMyOrder, @NonNull LinearLayout tabFlight,
                                   @NonNull LinearLayout tabHelp, @NonNull ImageView tabHome,
                                   @NonNull LinearLayout tabMine, @NonNull FrameLayout tabcontent,
                                   @NonNull TabHost tabhost, @NonNull TabWidget tabs, @NonNull TextView tvFlight,
                                   @NonNull TextView tvHelp, @NonNull TextView tvMine) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.ivFlight = ivFlight;
        this.ivHelp = ivHelp;
        this.ivMine = ivMine;
        this.llMyOrder = llMyOrder;
        this.tabFlight = tabFlight;
        this.tabHelp = tabHelp;
        this.tabHome = tabHome;
        this.tabMine = tabMine;
        this.tabcontent = tabcontent;
        this.tabhost = tabhost;
        this.tabs = tabs;
        this.tvFlight = tvFlight;
        this.tvHelp = tvHelp;
        this.tvMine = tvMine;
    }

    @Override
    @NonNull
    public TabHost getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent is still passed with attach set to false so the inflater can build layout
        // params for the root from it; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_new_main, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if any required child is absent, so this either returns a complete binding
        // or fails.
        return bind(root);
    }

    @NonNull
    public static ActivityNewMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labeled block is the single exit for all failures: each null lookup breaks out with
        // id still holding the failing id, and only a full success reaches the return inside the
        // block.
        missingId: {
            id = R.id.bottom;
            LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.iv_flight;
            ImageView ivFlight = ViewBindings.findChildViewById(rootView, id);
            if (ivFlight == null) {
                break missingId;
            }

            id = R.id.iv_help;
            ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivHelp == null) {
                break missingId;
            }

            id = R.id.iv_mine;
            ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
            if (ivMine == null) {
                break missingId;
            }

            id = R.id.ll_my_order;
            LinearLayout llMyOrder = ViewBindings.findChildViewById(rootView, id);
            if (llMyOrder == null) {
                break missingId;
            }

            id = R.id.tab_flight;
            LinearLayout tabFlight = ViewBindings.findChildViewById(rootView, id);
            if (tabFlight == null) {
                break missingId;
            }

            id = R.id.tab_help;
            LinearLayout tabHelp = ViewBindings.findChildViewById(rootView, id);
            if (tabHelp == null) {
                break missingId;
            }

            id = R.id.tab_home;
            ImageView tabHome = ViewBindings.findChildViewById(rootView, id);
            if (tabHome == null) {
                break missingId;
            }

            id = R.id.tab_mine;
            LinearLayout tabMine = ViewBindings.findChildViewById(rootView, id);
            if (tabMine == null) {
                break missingId;
            }

            id = android.R.id.tabcontent;
            FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
            if (tabcontent == null) {
                break missingId;
            }

            // Not a lookup, because the root itself is the TabHost; if the layout root changes
            // type, this cast fails with ClassCastException instead of the missing-view error.
            TabHost tabhost = (TabHost) rootView;

            id = android.R.id.tabs;
            TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.tv_flight;
            TextView tvFlight = ViewBindings.findChildViewById(rootView, id);
            if (tvFlight == null) {
                break missingId;
            }

            id = R.id.tv_help;
            TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvHelp == null) {
                break missingId;
            }

            id = R.id.tv_mine;
            TextView tvMine = ViewBindings.findChildViewById(rootView, id);
            if (tvMine == null) {
                break missingId;
            }

            return new ActivityNewMainBinding((TabHost) rootView, bottom, ivFlight, ivHelp, ivMine, llMyOrder,
                    tabFlight, tabHelp, tabHome, tabMine, tabcontent, tabhost, tabs, tvFlight, tvHelp, tvMine);
        }
        // Reached only through a break. For example, if bottom and iv_flight are found but iv_help
        // is not, id holds R.id.iv_help, and its full resource name (package, type and entry) goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
