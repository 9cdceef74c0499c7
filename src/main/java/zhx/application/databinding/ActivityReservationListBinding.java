/*
 * Gives typed access to the views of the activity_reservation_list layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes its root to bind. bind searches below the
 * root for eleven required IDs in order and constructs the holder only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing ID. The root is stored both
 * as rootView and as rlAirtickets.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.layout.TitleBar;

public final class ActivityReservationListBinding implements
        ViewBinding {
    /**
     * The same object as rlAirtickets, since bind fills both from the view it is given.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llTopDate;

    @NonNull
    public final ListView lvAirtickets;

    @NonNull
    public final RelativeLayout rlAirtickets;

    /**
     * Typed with the app's TitleBar class. A view with this ID but another class makes the
     * assignment in bind throw ClassCastException.
     */
    @NonNull
    public final TitleBar rlTitle;

    @NonNull
    public final TextView txtvDayAfter;

    @NonNull
    public final TextView txtvDayBefore;

    @NonNull
    public final TextView txtvMoreScreening;

    @NonNull
    public final TextView txtvMorningNight;

    @NonNull
    public final TextView txtvPriceSorted;

    @NonNull
    public final TextView txtvSelectDate;

    @NonNull
    public final TextView txtvSupplierTitle;

    private ActivityReservationListBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llTopDate,
            @NonNull ListView lvAirtickets,
            @NonNull RelativeLayout rlAirtickets,
            @NonNull TitleBar rlTitle,
            @NonNull TextView txtvDayAfter,
            @NonNull TextView txtvDayBefore,
            @NonNull TextView txtvMoreScreening,
            @NonNull TextView txtvMorningNight,
            @NonNull TextView txtvPriceSorted,
            @NonNull TextView txtvSelectDate,
            @NonNull TextView txtvSupplierTitle) {
        this.rootView = rootView;
        this.llBottom = llBottom;
        this.llTopDate = llTopDate;
        this.lvAirtickets = lvAirtickets;
        this.rlAirtickets = rlAirtickets;
        this.rlTitle = rlTitle;
        this.txtvDayAfter = txtvDayAfter;
        this.txtvDayBefore = txtvDayBefore;
        this.txtvMoreScreening = txtvMoreScreening;
        this.txtvMorningNight = txtvMorningNight;
        this.txtvPriceSorted = txtvPriceSorted;
        this.txtvSelectDate = txtvSelectDate;
        this.txtvSupplierTitle = txtvSupplierTitle;
    }

    /**
     * Declared as RelativeLayout rather than View, so callers get the root's concrete type without
     * casting.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReservationListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is left detached and the layout parameters declared on it
        // are not resolved against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReservationListBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the parent only supplies layout parameters. The explicit addView
        // below attaches the root, which requires a non-null parent when attachToParent is true.
        @NonNull View root = inflater.inflate(R.layout.activity_reservation_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReservationListBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this block with id holding the ID that was not found.
        // Success returns from inside the block.
        missingId:
        {
            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_top_date;
            LinearLayout llTopDate = ViewBindings.findChildViewById(rootView, id);
            if (llTopDate == null) {
                break missingId;
            }

            id = R.id.lv_airtickets;
            ListView lvAirtickets = ViewBindings.findChildViewById(rootView, id);
            if (lvAirtickets == null) {
                break missingId;
            }

            // Not searched for, since findChildViewById looks only below the root. The root itself
            // is cast, and this throws ClassCastException if it is not a RelativeLayout.
            RelativeLayout rlAirtickets = (RelativeLayout) rootView;

            id = R.id.rl_title;
            TitleBar rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.txtv_day_after;
            TextView txtvDayAfter = ViewBindings.findChildViewById(rootView, id);
            if (txtvDayAfter == null) {
                break missingId;
            }

            id = R.id.txtv_day_before;
            TextView txtvDayBefore = ViewBindings.findChildViewById(rootView, id);
            if (txtvDayBefore == null) {
                break missingId;
            }

            id = R.id.txtv_more_screening;
            TextView txtvMoreScreening = ViewBindings.findChildViewById(rootView, id);
            if (txtvMoreScreening == null) {
                break missingId;
            }

            id = R.id.txtv_morning_night;
            TextView txtvMorningNight = ViewBindings.findChildViewById(rootView, id);
            if (txtvMorningNight == null) {
                break missingId;
            }

            id = R.id.txtv_price_sorted;
            TextView txtvPriceSorted = ViewBindings.findChildViewById(rootView, id);
            if (txtvPriceSorted == null) {
                break missingId;
            }

            id = R.id.txtv_select_date;
            TextView txtvSelectDate = ViewBindings.findChildViewById(rootView, id);
            if (txtvSelectDate == null) {
                break missingId;
            }

            id = R.id.txtv_supplier_title;
            TextView txtvSupplierTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtvSupplierTitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The root is passed as both rootView
            // and rlAirtickets.
            return new ActivityReservationListBinding((RelativeLayout) rootView, llBottom, llTopDate, lvAirtickets, rlAirtickets, rlTitle, txtvDayAfter, txtvDayBefore, txtvMoreScreening, txtvMorningNight, txtvPriceSorted, txtvSelectDate, txtvSupplierTitle);
        }
        // Only the breaks above reach this line. For example, if ll_bottom, ll_top_date and
        // lv_airtickets are found but rl_title is not, id is R.id.rl_title. The message then ends
        // with its resource name, of the form package:id/rl_title.
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
