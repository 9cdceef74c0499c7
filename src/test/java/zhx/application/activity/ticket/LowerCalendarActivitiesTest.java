/*
 * Drives the two low-fare calendar screens against a SearchTestServer that is started and logged
 * into before each test. Dates are counted from today, so the fares the server gives land where
 * the assertions expect them. Each screen gets its route and dates as intent extras and fills in
 * its prices from the server after it starts, so tests poll with SearchTestServer.await before
 * reading them. A confirmed choice comes back through setResult: the one-way screen returns
 * selectDate, and the round-trip screen returns a TicketLowerCalendarModel under lowerPriceInfo.
 */
package zhx.application.activity.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

import zhx.application.R;
import zhx.application.bean.airtickets.TicketCalendarBModel;
import zhx.application.bean.airtickets.TicketLowerCalendarModel;
import zhx.application.bean.calendar.DefaultMonthModel;
import zhx.application.common.calendar.indicator.BaseAirCalendarView;
import zhx.application.search.MonthTaps;
import zhx.application.search.SearchTestServer;
import zhx.application.util.DateUtils;

/**
 * Job 4, the low-fare calendars that the flight list opens: the one-way calendar of day fares and
 * the round-trip grid of outbound by return days, filled from the server, returning the choice.
 */
@RunWith(RobolectricTestRunner.class)
public class LowerCalendarActivitiesTest {
    private SearchTestServer server;

    @Before
    public void setUp() {
        server = SearchTestServer.start().login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void oneWayLowFareCalendarReturnsTheTappedDay() {
        // The departure date is tomorrow and the picked day is nine days ahead; both are ISO
        // strings, which are also the keys of the price map.
        String depDate = LocalDate.now().plusDays(1).toString();
        String picked = LocalDate.now().plusDays(9).toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneLowerCalendarActivity.class);
        intent.putExtra(OneLowerCalendarActivity.KEY_MODEL, DefaultMonthModel.simpleMonth(depDate, DateUtils.getCurrentDate(), 0, 12));
        intent.putExtra(OneLowerCalendarActivity.KEY_TICKET_CALENDAR, new TicketCalendarBModel("PEK", "SHA", depDate, ""));
        OneLowerCalendarActivity activity = Robolectric.buildActivity(OneLowerCalendarActivity.class, intent).setup().get();
        View root = activity.findViewById(R.id.recyler_view_calendar);
        // scrollTo is called again on every poll. The condition holds once the month view showing
        // picked has a price map.
        SearchTestServer.await(() -> {
            BaseAirCalendarView<?> month = MonthTaps.scrollTo(root, picked);
            return month != null && month.getHelper().getLowerPriceInfo() != null;
        });
        // The price map is keyed by date, and each value is a map that holds the day's price.
        Map<String, Object> day = (Map<String, Object>) MonthTaps.scrollTo(root, picked).getHelper().getLowerPriceInfo().get(picked);
        // 9 days ahead the 60 % cabin (740) of the daily Beijing-Shanghai flights is on sale.
        assertEquals("740", day.get("price"));
        // The header shows the departure date given in the intent.
        assertTrue(((TextView) activity.findViewById(R.id.tv_date_current)).getText().toString().contains(depDate));

        // The price-trend tab swaps the calendar for the bar chart, and the calendar tab brings it
        // back.
        activity.findViewById(R.id.rb_price_trend).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_bar_chart).getVisibility());
        assertEquals(View.GONE, root.getVisibility());
        activity.findViewById(R.id.rb_lower_calendar).performClick();
        assertEquals(View.VISIBLE, root.getVisibility());

        // Tapping a priced day sets RESULT_OK with that day as selectDate.
        MonthTaps.tap(root, picked);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(picked, shadow.getResultIntent().getStringExtra("selectDate"));
    }

    @Test
    public void roundTripGridReturnsTheChosenPair() {
        // Outbound ten days ahead and return thirteen, both inside the span the existing comment
        // gives 740 for.
        String go = LocalDate.now().plusDays(10).toString();
        String back = LocalDate.now().plusDays(13).toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketLowerCalendarActivity.class);
        intent.putExtra(TicketLowerCalendarActivity.KEY_TICKET_CALENDAR, new TicketCalendarBModel("PEK", "SHA", go, back));
        TicketLowerCalendarActivity activity = Robolectric.buildActivity(TicketLowerCalendarActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.section_list);
        // 49 cells make a 7 by 7 grid of outbound days by return days; the poll waits until the
        // server's answer has filled it.
        SearchTestServer.await(() -> grid.getAdapter().getItemCount() == 49);
        // The total for the preset pair is shown here as soon as the grid loads.
        TextView price = activity.findViewById(R.id.tv_travel_price);
        // Both ways 740 (the 60 % cabin, 7 and more days ahead): the preset pair is selected.
        assertTrue(price.getText().toString(), price.getText().toString().endsWith("1480"));

        // Row 0 is three days before the outbound day, column 6 three days after the return day.
        grid.findViewHolderForAdapterPosition(6).itemView.performClick();
        // Adapter position 6 in a seven-column grid is row 0, column 6. That gives an outbound day
        // 10 − 3 = 7 days ahead and a return 13 + 3 = 16 days ahead, which the week line and the
        // result both carry.
        String week = ((TextView) activity.findViewById(R.id.tv_travel_date_week)).getText().toString();
        assertTrue(week, week.contains(LocalDate.now().plusDays(7).toString()));
        assertTrue(week, week.contains(LocalDate.now().plusDays(16).toString()));

        activity.findViewById(R.id.tv_confirm).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        TicketLowerCalendarModel chosen = (TicketLowerCalendarModel) shadow.getResultIntent().getSerializableExtra("lowerPriceInfo");
        assertEquals(LocalDate.now().plusDays(7).toString(), chosen.go);
        assertEquals(LocalDate.now().plusDays(16).toString(), chosen.back);
        // Both days are at least seven days ahead, so each way costs 740 and the pair costs 740 +
        // 740 = 1480.
        assertEquals("1480", chosen.price);
    }

    @Test
    public void roundTripGridWithoutFlightsLetsNothingBeConfirmed() {
        String go = LocalDate.now().plusDays(10).toString();
        String back = LocalDate.now().plusDays(13).toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketLowerCalendarActivity.class);
        // No flight joins Harbin and Sydney: every cell stays without a price.
        intent.putExtra(TicketLowerCalendarActivity.KEY_TICKET_CALENDAR, new TicketCalendarBModel("HRB", "SYD", go, back));
        TicketLowerCalendarActivity activity = Robolectric.buildActivity(TicketLowerCalendarActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.section_list);
        // Even with no flights, the grid still builds all 49 cells.
        SearchTestServer.await(() -> grid.getAdapter().getItemCount() == 49);
        // With the selected cell priceless, confirming only shows a toast, and the screen neither
        // sets a result nor finishes.
        activity.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择有价格的日期", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }
}
