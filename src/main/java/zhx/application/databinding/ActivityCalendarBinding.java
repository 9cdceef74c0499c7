/*
 * Binds the view tree of R.layout.activity_calendar: the LinearLayout root, also exposed as
 * llCalendar, a DayPickerView and a title text view. Both inflate overloads end in bind. bind
 * casts the root before searching for pickerView and tv_supplier_title, and throws if either is
 * absent.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.calendarlistview.library.DayPickerView;

import zhx.application.R;

/**
 * A view binding for {@code activity_calendar.xml}.
 */
public final class ActivityCalendarBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The root layout itself, identical to rootView.
     */
    public final LinearLayout llCalendar;

    public final DayPickerView pickerView;

    public final TextView tvSupplierTitle;

    private ActivityCalendarBinding(LinearLayout rootView, LinearLayout llCalendar,
            DayPickerView pickerView, TextView tvSupplierTitle) {
        this.rootView = rootView;
        this.llCalendar = llCalendar;
        this.pickerView = pickerView;
        this.tvSupplierTitle = tvSupplierTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Not attached by the inflater, so the value handed to bind is this layout's root. addView
        // attaches it only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.activity_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast ahead of the labeled block, so a non-LinearLayout root fails with
     * ClassCastException before any child lookup.
     */
    public static ActivityCalendarBinding bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        LinearLayout llCalendar = (LinearLayout) rootView;

        int id;
        missingId: {
            id = R.id.pickerView;
            DayPickerView pickerView = ViewBindings.findChildViewById(rootView, id);
            if (pickerView == null) {
                break missingId;
            }

            id = R.id.tv_supplier_title;
            TextView tvSupplierTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSupplierTitle == null) {
                break missingId;
            }

            return new ActivityCalendarBinding((LinearLayout) rootView, llCalendar, pickerView,
                    tvSupplierTitle);
        }
        // If pickerView exists but tv_supplier_title does not, id holds R.id.tv_supplier_title and
        // the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
