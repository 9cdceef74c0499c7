/*
 * Butter Knife binding for the range calendar dialog. The constructor finds the required calendar
 * RecyclerView by id in the root view and stores it in the fragment's field, and unbind clears
 * that field.
 */
package zhx.application.dialogfragment.calendar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class DefaultRangeCalendarFragment_ViewBinding implements Unbinder {
    private DefaultRangeCalendarFragment target;

    public DefaultRangeCalendarFragment_ViewBinding(DefaultRangeCalendarFragment target, View source) {
        this.target = target;

        target.recyler_view_calendar = Utils.findRequiredViewAsType(source, R.id.recyler_view_calendar, "field 'recyler_view_calendar'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DefaultRangeCalendarFragment target = this.target;
        // Unbinding a second time throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyler_view_calendar = null;
    }
}
