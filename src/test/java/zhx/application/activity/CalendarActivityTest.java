/*
 * Opens CalendarActivity with a bean whose departure is tomorrow and whose return is in three
 * days. The test scrolls the month RecyclerView to its second month and taps the cell reading
 * "15". The result must be RESULT_OK with a bean whose departure date and first date are the 15th
 * of next month, one with dashes and one with dots, and whose return date is unchanged. find does
 * the depth-first search for that cell by its text.
 */
package zhx.application.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;

import zhx.application.R;
import zhx.application.bean.flight.SelectedDateRangeBean;

/**
 * Job 4, the day picker that the international list opens: the tapped day comes back in the
 * caller's bean, its other dates kept.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

    @Test
    public void pickADayOfNextMonth() {
        SelectedDateRangeBean given = new SelectedDateRangeBean();
        given.setDepartureDate(LocalDate.now().plusDays(1).toString());
        given.setReturnDate(LocalDate.now().plusDays(3).toString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class);
        intent.putExtra("isDepartureDateForOneWay", "0");
        intent.putExtra("selectedDateRangeBean", given);
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        RecyclerView picker = activity.findViewById(R.id.pickerView);
        picker.scrollToPosition(1);
        // Running the main looper lets the scroll lay out, so a holder for adapter position 1
        // exists; without it findViewHolderForAdapterPosition could return null.
        shadowOf(Looper.getMainLooper()).idle();
        // plusMonths(1) then withDayOfMonth(15) gives the 15th of the following month, whatever
        // today's day is.
        LocalDate next = LocalDate.now().plusMonths(1).withDayOfMonth(15);
        View month = picker.findViewHolderForAdapterPosition(1).itemView;
        // find returns null when no cell reads "15", and performClick would then throw.
        find(month, "15").performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        SelectedDateRangeBean bean = (SelectedDateRangeBean) shadow.getResultIntent().getSerializableExtra("selectedDateRangeBean");
        assertEquals(next.toString(), bean.getDepartureDate());
        // firstDate is the same date as departureDate with '-' replaced by '.'.
        assertEquals(next.toString().replace('-', '.'), bean.getFirstDate());
        // The return date given by the caller passes through untouched.
        assertEquals(given.getReturnDate(), bean.getReturnDate());
    }

    /**
     * Pre-order search: a view is tested before its children, the first matching child subtree
     * wins, and null means no TextView in the tree has exactly that text.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
