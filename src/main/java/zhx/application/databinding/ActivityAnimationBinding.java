/*
 * Binds the view tree of R.layout.activity_animation. Either inflate overload builds the tree and
 * hands it to bind. bind finds the image and the two text views by id and stores them, with the
 * RelativeLayout root, in final fields through the private constructor. A binding therefore exists
 * only when all three children were found.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

/**
 * A view binding for {@code activity_animation.xml}.
 */
public final class ActivityAnimationBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final ImageView image;

    public final TextView text1;

    public final TextView text2;

    private ActivityAnimationBinding(RelativeLayout rootView, ImageView image, TextView text1,
            TextView text2) {
        this.rootView = rootView;
        this.image = image;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the inflated root gets no layout params
     * from a parent.
     */
    public static ActivityAnimationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAnimationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout's own root rather than the
        // parent, and attaching happens below. A true attachToParent with a null parent would fail
        // in addView.
        View root = inflater.inflate(R.layout.activity_animation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAnimationBinding bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            return new ActivityAnimationBinding((RelativeLayout) rootView, image, text1, text2);
        }
        // If, say, text1 is absent, id still holds R.id.text1, so the exception names that
        // resource and the image found before it is dropped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
