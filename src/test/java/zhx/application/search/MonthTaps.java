/*
 * Finds the calendar month grid that shows a given day and taps that day's cell with real touch
 * events. The view tree is walked depth-first for BaseAirCalendarView grids, each matched by its
 * mItems. If no grid shows the day, the first RecyclerView under the root is scrolled one position
 * at a time, idling the main looper so new grids bind. tap then works out the cell's centre from
 * the grid's helper metrics and sends a press and a lift.
 */
package zhx.application.search;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.uuzuche.lib_zxing.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import zhx.application.bean.calendar.CalendarModel;
import zhx.application.common.calendar.indicator.BaseAirCalendarView;
import zhx.application.common.calendar.indicator.BaseHelpr;

/**
 * Finds the month grid that shows a day and taps that day's cell as a finger would.
 */
public final class MonthTaps {
    private MonthTaps() {
    }

    public static List<BaseAirCalendarView<?>> monthViews(View root) {
        List<BaseAirCalendarView<?>> views = new ArrayList<>();
        collect(root, views);
        return views;
    }

    private static void collect(View view, List<BaseAirCalendarView<?>> out) {
        // A grid's own children are not searched; only grids themselves are collected.
        if (view instanceof BaseAirCalendarView) {
            out.add((BaseAirCalendarView<?>) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The shown grid whose own month holds the day (yyyy-MM-dd), or null. */
    public static BaseAirCalendarView<?> viewOf(View root, String day) {
        for (BaseAirCalendarView<?> v : monthViews(root)) {
            if (indexIn(v, day) >= 0) {
                return v;
            }
        }
        return null;
    }

    private static int indexIn(BaseAirCalendarView<?> v, String day) {
        // A grid not yet given its items counts as holding no day.
        if (v.mItems == null) {
            return -1;
        }
        for (int i = 0; i < v.mItems.size(); i++) {
            CalendarModel m = v.mItems.get(i);
            // Cells of neighbouring months drawn in the grid are skipped, so a day matches only
            // its own month's grid; toPrice's text is compared to the day string as is.
            if (m.isCurrentMonth() && m.toPrice().equals(day)) {
                return i;
            }
        }
        return -1;
    }

    /** Scrolls the month list until the day's month is shown; the grid, or null. */
    public static BaseAirCalendarView<?> scrollTo(View root, String day) {
        BaseAirCalendarView<?> v = viewOf(root, day);
        RecyclerView list = recycler(root);
        // One position per pass, idling after each scroll so the list binds its new rows. The loop
        // stops at the first grid holding the day or after the last position; with no list, the
        // first lookup stands.
        for (int i = 0; v == null && list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            v = viewOf(root, day);
        }
        return v;
    }

    /**
     * The first RecyclerView in depth-first order is taken as the month list.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView r = recycler(group.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Presses and lifts a finger on the day's cell (yyyy-MM-dd). */
    public static void tap(View root, String day) {
        BaseAirCalendarView<?> v = scrollTo(root, day);
        if (v == null) {
            throw new AssertionError("no month shows " + day);
        }
        int index = indexIn(v, day);
        BaseHelpr h = v.getHelper();
        // Cells sit seven to a row: index 9 is column 2, row 1, so x = 2 × (item width + offset) +
        // half a width; y works the same way with heights, plus 10 dip.
        float x = (index % 7) * (h.getItemWidth() + h.getOffset()) + h.getItemWidth() / 2f;
        float y = (index / 7) * (h.getItemHeight() + h.getOffset()) + h.getItemHeight() / 2f
                + DisplayUtil.dip2px(v.getContext(), 10);
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, with the lift 50 ms after the press; idling afterwards
        // runs what the grid posts on the tap.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
