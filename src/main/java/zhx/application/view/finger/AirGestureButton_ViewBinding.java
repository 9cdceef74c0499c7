/*
 * Binds AirGestureButton's title and switch fields to views found in a source view, and clears
 * them on unbind. The one-argument constructor uses the button itself as the source. unbind may
 * run once; a second call throws because target is already null.
 */
package zhx.application.view.finger;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class AirGestureButton_ViewBinding implements Unbinder {
    private AirGestureButton target;

    @UiThread
    public AirGestureButton_ViewBinding(AirGestureButton target) {
        this(target, target);
    }

    @UiThread
    public AirGestureButton_ViewBinding(AirGestureButton target, View source) {
        this.target = target;

        // Each lookup is required, so a layout without tv_title or switch_button, or with a view
        // of another type, fails at bind time.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AirGestureButton target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_title = null;
        target.switch_button = null;
    }
}
