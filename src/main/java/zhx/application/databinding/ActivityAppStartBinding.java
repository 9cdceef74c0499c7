/*
 * Binds the view tree of R.layout.activity_app_start, whose RelativeLayout root is exposed twice:
 * as getRoot's value and as the appstart field. bind casts the root first, then looks for logo1
 * through logo5, progressImage and welcomeImg among its descendants in that order. Only when all
 * seven exist does it build the binding through the private constructor. Both inflate overloads
 * funnel into bind, so every binding holds non-null views.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

/**
 * A view binding for {@code activity_app_start.xml}.
 */
public final class ActivityAppStartBinding implements ViewBinding {

    private final RelativeLayout rootView;

    /**
     * Same object as rootView, since the root layout is itself the view this field names.
     */
    public final RelativeLayout appstart;

    public final ImageView logo1;

    public final ImageView logo2;

    public final ImageView logo3;

    public final ImageView logo4;

    public final ImageView logo5;

    public final ImageView progressImage;

    public final ImageView welcomeImg;

    private ActivityAppStartBinding(RelativeLayout rootView, RelativeLayout appstart,
            ImageView logo1, ImageView logo2, ImageView logo3, ImageView logo4, ImageView logo5,
            ImageView progressImage, ImageView welcomeImg) {
        this.rootView = rootView;
        this.appstart = appstart;
        this.logo1 = logo1;
        this.logo2 = logo2;
        this.logo3 = logo3;
        this.logo4 = logo4;
        this.logo5 = logo5;
        this.progressImage = progressImage;
        this.welcomeImg = welcomeImg;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): no parent is used for layout params and
     * nothing is attached.
     */
    public static ActivityAppStartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAppStartBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the result the layout's root even when a parent is given, so the
        // parent only contributes layout params until addView below attaches the view.
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_app_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to RelativeLayout before any lookup, so a root of another type fails with
     * ClassCastException without any child being searched.
     */
    public static ActivityAppStartBinding bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        RelativeLayout appstart = (RelativeLayout) rootView;

        int id;
        missingId: {
            id = R.id.logo1;
            ImageView logo1 = ViewBindings.findChildViewById(rootView, id);
            if (logo1 == null) {
                break missingId;
            }

            id = R.id.logo2;
            ImageView logo2 = ViewBindings.findChildViewById(rootView, id);
            if (logo2 == null) {
                break missingId;
            }

            id = R.id.logo3;
            ImageView logo3 = ViewBindings.findChildViewById(rootView, id);
            if (logo3 == null) {
                break missingId;
            }

            id = R.id.logo4;
            ImageView logo4 = ViewBindings.findChildViewById(rootView, id);
            if (logo4 == null) {
                break missingId;
            }

            id = R.id.logo5;
            ImageView logo5 = ViewBindings.findChildViewById(rootView, id);
            if (logo5 == null) {
                break missingId;
            }

            id = R.id.progress_image;
            ImageView progressImage = ViewBindings.findChildViewById(rootView, id);
            if (progressImage == null) {
                break missingId;
            }

            id = R.id.welcome_img;
            ImageView welcomeImg = ViewBindings.findChildViewById(rootView, id);
            if (welcomeImg == null) {
                break missingId;
            }

            return new ActivityAppStartBinding((RelativeLayout) rootView, appstart, logo1, logo2, logo3,
                    logo4, logo5, progressImage, welcomeImg);
        }
        // Names the id held at the break. When logo1 through logo3 are found but logo4 is not, id
        // equals R.id.logo4 and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
