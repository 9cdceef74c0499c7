/*
 * Drives the search form's two date pickers, one-way and round-trip, as dialogs on
 * CalendarHostActivity against a logged-in SearchTestServer that each test starts and stops. Each
 * test opens a fragment through newInstance with a month model, a route model and a callback. It
 * then polls until the month view holding a given day has that day in its helper's low-price map.
 * Finally it taps days through MonthTaps, checks what the callback received, and checks that the
 * fragment has left the fragment manager.
 */
package zhx.application.dialogfragment.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import zhx.application.bean.airtickets.TicketQryModel;
import zhx.application.bean.calendar.CalendarOneWayModel;
import zhx.application.bean.calendar.DefaultMonthModel;
import zhx.application.common.calendar.indicator.BaseAirCalendarView;
import zhx.application.search.CalendarHostActivity;
import zhx.application.search.MonthTaps;
import zhx.application.search.SearchTestServer;
import zhx.application.util.DateUtils;

/**
 * Job 4, the date pickers of the search form: the one-way and the round-trip calendar, opened with
 * the arguments the form gives them, show the route's low fares from the server and return the days
 * tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentsTest {
    private SearchTestServer server;
    private CalendarHostActivity host;

    @Before
    public void setUp() {
        // The server is started and logged in before the host activity is built, so the fragments'
        // fare requests find it ready.
        server = SearchTestServer.start().login();
        host = Robolectric.buildActivity(CalendarHostActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Looks a dialog up by tag, the fragment's simple class name. Null means it is not yet added
     * or already dismissed, and the tests read null as closed.
     */
    private DialogFragment shown(String tag) {
        return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Scrolls the dialog's calendar to the month holding day, an ISO date such as today+3. It
     * returns null when no month view is found, otherwise that month's low-price map keyed by ISO
     * date, whose values are maps holding "price".
     */
    private static Map<String, Object> prices(DialogFragment fragment, String day) {
        BaseAirCalendarView<?> month = MonthTaps.scrollTo(fragment.getView(), day);
        return month == null ? null : month.getHelper().getLowerPriceInfo();
    }

    @Test
    public void oneWayCalendarShowsLowFaresAndReturnsTheTappedDay() {
        String depDate = LocalDate.now().plusDays(1).toString();
        String picked = LocalDate.now().plusDays(3).toString();
        // A one-slot array, so the lambda can store the day the dialog hands back.
        String[] chosen = {null};
        OneCalendarFragment.newInstance(host, DefaultMonthModel.simpleMonth(depDate, DateUtils.getCurrentDate(), 0, 12),
                new CalendarOneWayModel("PEK", "SHA"), date -> chosen[0] = date);
        // Fares arrive asynchronously, so it polls until the dialog exists, its month view is
        // found and the picked day's fare is in the map.
        SearchTestServer.await(() -> shown("OneCalendarFragment") != null
                && prices(shown("OneCalendarFragment"), picked) != null
                && prices(shown("OneCalendarFragment"), picked).containsKey(picked));
        Map<String, Object> day = (Map<String, Object>) prices(shown("OneCalendarFragment"), picked).get(picked);
        // CA1501/MU5138 fly daily; 3 days ahead their 85 % economy cabin (1050) is on sale.
        assertEquals("1050", day.get("price"));

        // A tap on the one-way calendar both reports the day and closes the dialog.
        MonthTaps.tap(shown("OneCalendarFragment").getView(), picked);
        assertEquals(picked, chosen[0]);
        // The dismissal is posted, so the main looper must settle before the fragment is gone from
        // the manager.
        SearchTestServer.settle();
        assertNull(shown("OneCalendarFragment"));
    }

    @Test
    public void roundTripCalendarReloadsReturnFaresAndReturnsBothDays() {
        String go = LocalDate.now().plusDays(1).toString();
        String back = LocalDate.now().plusDays(3).toString();
        String newGo = LocalDate.now().plusDays(8).toString();
        String newBack = LocalDate.now().plusDays(10).toString();
        // Slot 0 receives the outbound day and slot 1 the return day.
        String[] chosen = {null, null};
        DefaultRangeCalendarFragment.newInstance(host, DefaultMonthModel.simpleMonth(go, back, DateUtils.getCurrentDate(), 0, 12),
                new TicketQryModel("PEK", "SHA", true, true), (start, end) -> {
                    chosen[0] = start;
                    chosen[1] = end;
                });
        SearchTestServer.await(() -> shown("DefaultRangeCalendarFragment") != null
                && prices(shown("DefaultRangeCalendarFragment"), back) != null
                && prices(shown("DefaultRangeCalendarFragment"), back).containsKey(back));
        // The way back from the outbound day on: none before it.
        assertFalse(prices(shown("DefaultRangeCalendarFragment"), back).containsKey(LocalDate.now().toString()));

        // Captured once, so the later taps and waits all work on this same dialog instance.
        DialogFragment range = shown("DefaultRangeCalendarFragment");
        MonthTaps.tap(range.getView(), newGo);
        assertNull("the first tap only sets the outbound day", chosen[0]);
        // After the new outbound day (today+8) the return fares are reloaded from that day on. The
        // old return day, today+3, falls before it and must drop out of the map while today+10
        // appears.
        SearchTestServer.await(() -> prices(range, newBack) != null && prices(range, newBack).containsKey(newBack)
                && !prices(range, newBack).containsKey(back));
        MonthTaps.tap(range.getView(), newBack);
        assertEquals(newGo, chosen[0]);
        assertEquals(newBack, chosen[1]);
        // The dialog closes 200 ms after the second tap.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertNull(shown("DefaultRangeCalendarFragment"));
    }
}
