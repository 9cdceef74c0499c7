/*
 * Butter Knife binding for the one-way calendar dialog. The constructor finds the required ticket
 * tip TextView and calendar RecyclerView by id in the root view and assigns them to the fragment's
 * fields, and unbind sets both back to null.
 */
package zhx.application.dialogfragment.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class OneCalendarFragment_ViewBinding implements Unbinder {
    private OneCalendarFragment target;

    public OneCalendarFragment_ViewBinding(OneCalendarFragment target, View source) {
        this.target = target;

        target.tv_ticket_tip = Utils.findRequiredViewAsType(source, R.id.tv_ticket_tip, "field 'tv_ticket_tip'", TextView.class);
        target.recyler_view_calendar = Utils.findRequiredViewAsType(source, R.id.recyler_view_calendar, "field 'recyler_view_calendar'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OneCalendarFragment target = this.target;
        // A second unbind throws, since the target reference was dropped on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_ticket_tip = null;
        target.recyler_view_calendar = null;
    }
}
