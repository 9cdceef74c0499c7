/*
 * Binds IntlFlightSearchActivity's two view fields to views found in a layout and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view, so the
 * content view must already be set.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class IntlFlightSearchActivity_ViewBinding implements Unbinder {
    private IntlFlightSearchActivity target;

    public IntlFlightSearchActivity_ViewBinding(IntlFlightSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IntlFlightSearchActivity_ViewBinding(IntlFlightSearchActivity target, View source) {
        this.target = target;

        target.normalBookingImage = Utils.findRequiredViewAsType(source, R.id.normal_booking_image, "field 'normalBookingImage'", ImageView.class);
        target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'noticeLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        IntlFlightSearchActivity target = this.target;
        // Clearing target first means unbind works once; any second call throws here instead of
        // touching a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.normalBookingImage = null;
        target.noticeLayout = null;
    }
}
