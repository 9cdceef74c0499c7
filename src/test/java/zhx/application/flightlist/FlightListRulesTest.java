package zhx.application.flightlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.FlightListActivity;
import zhx.application.bean.flightsearch.FlightInfoBean;
import zhx.application.search.FlightRows;
import zhx.application.search.HomeTab;
import zhx.application.search.SearchTestServer;
import zhx.application.util.SharedPrefUtils;

/**
 * The flight list's rules, on the searches the home tab's form starts: a route without flights
 * ends its polling on the retry text; a refused device is asked to log in again; the date strip
 * refuses a day after the return date; a return flight leaving less than two hours after the
 * chosen outbound flight lands is refused; a flight left open before the list reloads opens again
 * on the next tap; the list ends on the last round's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightListRulesTest {
    private SearchTestServer server;
    /**
     * Tomorrow keeps every search in the future, and the tests step from it to later days (plus 2
     * and plus 4).
     */
    private final String day = LocalDate.now().plusDays(1).toString();

    @Before
    public void setUp() {
        server = SearchTestServer.start().login();
        SharedPrefUtils.putString("departureSite", "北京首都");
        SharedPrefUtils.putString("destination", "上海虹桥");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The list as the form opens it (one way without a return date). */
    private static FlightListActivity open(String dep, String arr, String depDate, String arrDate) {
        // isOneWay follows arrDate being null, so a test asks for a round trip by passing a return
        // date.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlightListActivity.class)
                .putExtra("isOneWay", arrDate == null).putExtra("depCityCode", dep).putExtra("arrCityCode", arr)
                .putExtra("depDate", depDate).putExtra("arrDate", arrDate).putExtra("airlineCode", "")
                .putExtra("trip_index", 0);
        return HomeTab.start(intent);
    }

    /** Runs the list's polling rounds until the condition holds. */
    private static void poll(java.util.function.BooleanSupplier condition) {
        SearchTestServer.await(() -> {
            // idleFor moves the main looper's clock on by 500 ms on every check. The list's
            // delayed polling rounds then run without real waiting; idle() alone runs only tasks
            // already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void routeWithoutFlightsEndsOnTheRetryText() {
        // This route has no flights in the server's timetable.
        FlightListActivity list = open("CAN", "SHA", day, null);
        View flights = list.findViewById(R.id.flight_list_layout);
        poll(() -> flights.getVisibility() == View.GONE);   // after the last round
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_order_query_error).getVisibility());
        assertTrue(((TextView) list.findViewById(R.id.empty_text)).getText().toString().startsWith("暂无航班信息"));
    }

    @Test
    public void refusedDeviceIsAskedToLogInAgain() {
        // The device token the server refuses.
        SharedPrefUtils.putString("DeviceToken", "00000000000000000000000000000000");
        FlightListActivity list = open("PEK", "SHA", day, null);
        poll(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_relogin_ok) != null);   // not the loading dialog
        Dialog relogin = ShadowDialog.getLatestDialog();
        relogin.findViewById(R.id.dialog_relogin_ok).performClick();
        Intent login = HomeTab.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(111, login.getIntExtra("targetActivity", 0));
        // Behind the dialog, the list stays on its error layout.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_order_query_error).getVisibility());
    }

    @Test
    public void dateStripRefusesADayAfterTheReturn() {
        String back = LocalDate.now().plusDays(3).toString();
        FlightListActivity list = open("PEK", "SHA", day, back);
        FlightRows.awaitFlights(list);
        RecyclerView strip = list.findViewById(R.id.dateScroller);
        // ISO yyyy-MM-dd minus its first 5 characters (four year digits and a dash) leaves MM-dd,
        // the strip's day label.
        String after = LocalDate.now().plusDays(4).toString().substring(5);   // MM-dd
        View cell = FlightRows.dayCell(strip, after);
        cell.performClick();
        assertEquals(list.getString(R.string.selected_date_error), ShadowToast.getTextOfLatestToast());
        assertEquals(day, SharedPrefUtils.getString("departureDate", day));
    }

    @Test
    public void returnLeavingTooSoonAfterTheOutboundLandsIsRefused() {
        // The return is on the same day, so only the flight times separate the two legs.
        FlightListActivity out = open("PEK", "SHA", day, day);   // back the same day
        ExpandableListView flights = FlightRows.awaitFlights(out);
        FlightRows.book(flights, "MU5138");   // lands in the afternoon
        // Booking the outbound opens the return list instead of the next screen.
        FlightListActivity back = HomeTab.start(HomeTab.nextStarted());
        FlightRows.book(FlightRows.awaitFlights(back), "MU5102");   // leaves 09:00
        assertEquals(back.getString(R.string.selected_date_limit), ShadowToast.getTextOfLatestToast());
        // The refused return starts no screen.
        assertNull(HomeTab.nextStarted());
    }

    @Test
    public void flightLeftOpenBeforeAReloadOpensOnTheNextTap() {
        FlightListActivity list = open("PEK", "SHA", day, null);
        ExpandableListView flights = FlightRows.awaitFlights(list);
        // The group is left open before the reload.
        FlightRows.expand(flights, 0);
        String later = LocalDate.now().plusDays(2).toString();
        FlightRows.dayCell(list.findViewById(R.id.dateScroller), later.substring(5)).performClick();
        // The first group carrying the new day's date proves the reload has replaced the rows.
        // Otherwise the expand below would act on the old ones.
        poll(() -> flights.getExpandableListAdapter().getGroupCount() > 0
                && later.equals(((FlightInfoBean) flights.getExpandableListAdapter().getGroup(0)).getSingleOrConnectDepDate()));
        FlightRows.expand(flights, 0);   // throws if the tap only closed what the reload had closed
    }

    @Test
    public void listEndsOnTheLastRoundsAnswer() {
        // the user waits on the list while the server's answer changes from round to round
        FlightListActivity list = open("PEK", "SHA", day, null);
        ExpandableListView flights = FlightRows.awaitFlights(list);   // the first round: CA1501 and MU5138
        // The test edits the server's timetable in place. Each later polling round answers from
        // the edited array.
        JsonArray timetable = server.server.data.array("domesticFlights");
        JsonElement mu5138 = null;
        for (JsonElement f : timetable) {
            if ("MU5138".equals(f.getAsJsonObject().get("flightNo").getAsString())) mu5138 = f;
        }
        timetable.remove(mu5138);
        poll(() -> flights.getExpandableListAdapter().getGroupCount() == 1);   // the second round
        // add appends MU5138 at the end, and the next round brings the count back to 2.
        timetable.add(mu5138);
        poll(() -> flights.getExpandableListAdapter().getGroupCount() == 2);   // the last round has it again
        // A null convertView makes the adapter inflate a fresh row, so no layout pass is needed.
        View row = flights.getExpandableListAdapter().getGroupView(1, false, null, flights);
        assertTrue(((TextView) row.findViewById(R.id.tv_flight_info)).getText().toString().contains("MU5138"));
    }
}
