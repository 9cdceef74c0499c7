/*
 * Drives the flight search screens end to end under Robolectric against an AirlineServer that
 * setUp starts with a logged-in user before each test. Each test opens the home tab through
 * HomeTab and submits or fills the search form. It then follows each started Intent by building
 * the next activity from it with HomeTab.start, because Robolectric never launches started
 * activities itself. Answers arrive on network threads, so the tests poll with
 * SearchTestServer.await or awaitDay, which run the main looper until the screen shows what is
 * expected. FlightRows expands and reads the list's groups and cabin children, and text and texts
 * read TextViews.
 */
package zhx.application.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zhx.application.R;
import zhx.application.activity.AirlinesActivity;
import zhx.application.activity.ChoosePositionsActivity;
import zhx.application.activity.FlightListActivity;
import zhx.application.activity.FlightMoreActivity;
import zhx.application.activity.FlightPriceActivity;
import zhx.application.activity.FlightsTowardReservationAcitivity;
import zhx.application.activity.ProductRulesActivity;
import zhx.application.activity.TicketOrderActivity;
import zhx.application.activity.ticket.OneLowerCalendarActivity;
import zhx.application.bean.flight.PriceResponse;
import zhx.application.bean.flightsearch.FlightInfoBean;
import zhx.application.util.SharedPrefUtils;
import zhx.application.db.DBManager;

import static zhx.application.search.FlightRows.awaitFlights;
import static zhx.application.search.FlightRows.child;
import static zhx.application.search.FlightRows.expand;

/**
 * Jobs 4 and 5 as a logged-in user does them from the home tab, with the server stand-in: the
 * search form filled in through the city picker, the calendar and the airlines, the flight list it opens, a
 * fare booked from the list, from "other cabins" and on the return leg, and a fare's rules; the
 * list sorted, filtered and moved to other days by its date strip and its low-fare calendar; an
 * international itinerary's fare chosen among its more cabins, up to the order form.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    /**
     * Set in setUp and stopped in tearDown, so each test has its own server.
     */
    private SearchTestServer server;

    @Before
    public void setUp() {
        // DBManager is a singleton, so its city info would otherwise carry over between tests; the
        // form test expects the default departure 北京首都.
        DBManager.getInstance().clearAllCityInfo();
        // Registers this device's token and logs in a user, so every screen below runs as a
        // logged-in user.
        server = SearchTestServer.start().login();
    }

    @After
    public void tearDown() {
        // Stopped after each test so the next setUp can start a new server.
        server.stop();
    }

    /**
     * Each pick is checked on its form field, then on the Intent the search builds, where cities
     * and airline become the codes SZX, CAN and CZ.
     */
    @Test
    public void searchFormFilledThroughTheCityPickerTheCalendarAndTheAirlines() {
        HomeTab tab = HomeTab.open();
        assertEquals("北京首都", tab.text(R.id.tv_departure_site));
        tab.pickHotCity(R.id.tv_departure_site, "深圳");
        assertEquals("深圳", tab.text(R.id.tv_departure_site));
        tab.pickCity(R.id.tv_destination, "gz");
        assertEquals("广州", tab.text(R.id.tv_destination));
        // Computed from today, so the test does not depend on the run date; only the field's
        // prefix is compared because it may hold more than the ISO day.
        String day = LocalDate.now().plusDays(5).toString();
        tab.pickDay(day);
        assertTrue(tab.text(R.id.tv_departure_date).startsWith(day));

        // the airline: picked on the airline list
        tab.tap(R.id.tv_airline_company);
        // The airline list is started for a result; its Intent is read from the shadow and the
        // activity is built by hand.
        ShadowActivity.IntentForResult asked = shadowOf(tab.main).getNextStartedActivityForResult();
        AirlinesActivity airlines = HomeTab.start(asked.intent);
        ListView choices = airlines.findViewById(R.id.lv_airlines);
        // The airlines come from the server, so the test waits for more than three rows before
        // clicking position 3, the fourth row.
        SearchTestServer.await(() -> choices.getAdapter().getCount() > 3);
        choices.performItemClick(choices.getAdapter().getView(3, null, choices), 3, 3);
        // Hands the airline screen's result code and Intent back to the main activity, as Android
        // would when it finishes; only then does the form's airline field change.
        shadowOf(tab.main).receiveResult(asked.intent, shadowOf(airlines).getResultCode(), shadowOf(airlines).getResultIntent());
        assertEquals("中国南方航空", tab.text(R.id.tv_airline_company));

        // The returned Intent is checked rather than launched, to see the codes the form turned
        // the picks into.
        Intent list = tab.search();
        assertEquals(FlightListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("CZ", list.getStringExtra("airlineCode"));
        assertEquals("SZX", list.getStringExtra("depCityCode"));
        assertEquals("CAN", list.getStringExtra("arrCityCode"));
        assertEquals(day, list.getStringExtra("depDate"));
        // The default false makes this pass only if isOneWay was set true.
        assertTrue(list.getBooleanExtra("isOneWay", false));
    }

    /**
     * Uses the default form, one way 北京首都 to 上海虹桥, and books the first flight's economy fare from
     * the list and its business fare from the other-cabins screen.
     */
    @Test
    public void oneWayFareBookedFromTheListAndFromOtherCabins() {
        FlightListActivity list = HomeTab.start(HomeTab.open().search());
        // Waits until the list holds groups from the server's answer.
        ExpandableListView flights = awaitFlights(list);
        assertEquals("单程 北京首都 - 上海虹桥", text(list.findViewById(R.id.tv_flight_price_title)));
        assertEquals(View.GONE, list.findViewById(R.id.ll_order_query_error).getVisibility());
        // Expanding group 0 makes its cabin children available; the group header carries the
        // departure time and lowest price.
        View first = expand(flights, 0);
        assertEquals("08:00", text(first.findViewById(R.id.depTime)));
        assertEquals("¥1240", text(first.findViewById(R.id.gpPrice)));
        // Child 0 of group 0 is the economy cabin row, which also holds the rules link and the
        // booking button.
        View economy = child(flights, 0, 0);
        assertEquals("经济(Y)", text(economy.findViewById(R.id.cabin_text)));

        // the fare's rules
        economy.findViewById(R.id.rule_text).performClick();
        // Collects every visible text in the rules window and tests containment, so layout order
        // and other texts do not matter.
        ProductRulesActivity rules = HomeTab.start(HomeTab.nextStarted());
        List<String> shown = texts(rules.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("北京首都-上海虹桥 经济(Y)", "退票手续费", "变更手续费", "免费托运20公斤")));

        // Booking starts the fare screen with the flight, cabin and total as String extras.
        economy.findViewById(R.id.booking_button).performClick();
        Intent fare = HomeTab.nextStarted();
        assertEquals(FlightPriceActivity.class.getName(), fare.getComponent().getClassName());
        assertEquals("CA1501", fare.getStringExtra("flightNo"));
        assertEquals("Y", fare.getStringExtra("cabin"));
        assertEquals("1290", fare.getStringExtra("totalPrice"));   // 1240 and the airport fee

        // other cabins: the business and first class fares of the flight
        View last = child(flights, 0, flights.getExpandableListAdapter().getChildrenCount(0) - 1);
        // The other-cabins link sits on the group's last child row, so its index is the child
        // count minus one.
        last.findViewById(R.id.search_more_text).performClick();
        FlightMoreActivity more = HomeTab.start(HomeTab.nextStarted());
        assertEquals("中国国航CA1501", text(more.findViewById(R.id.airlineName)));
        // After first_text is tapped, cabin_list holds two fares with business at row 0.
        more.findViewById(R.id.first_text).performClick();
        ListView cabins = more.findViewById(R.id.cabin_list);
        assertEquals(2, cabins.getAdapter().getCount());
        View business = cabins.getAdapter().getView(0, null, cabins);
        assertEquals("公务(C)", text(business.findViewById(R.id.cabin_text)));
        business.findViewById(R.id.booking_button).performClick();
        Intent other = HomeTab.nextStarted();
        assertEquals(FlightPriceActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("C", other.getStringExtra("cabin"));
        assertEquals("2530", other.getStringExtra("totalPrice"));
    }

    /**
     * The time sort is toggled both ways, then the list moves to another day by the date strip and
     * by the low-fare calendar, each move storing the day under departureDate.
     */
    @Test
    public void listSortedAndMovedToOtherDays() {
        FlightListActivity list = HomeTab.start(HomeTab.open().search());
        ExpandableListView flights = awaitFlights(list);
        // The first tap sorts latest first, so 13:00 leads; the second tap sorts earliest first
        // again, so 08:00 leads.
        list.findViewById(R.id.sort_time_text).performClick();
        assertEquals("时间从晚到早", text(list.findViewById(R.id.sort_time_text)));
        assertEquals("13:00", text(flights.getExpandableListAdapter().getGroupView(0, false, null, flights).findViewById(R.id.depTime)));
        list.findViewById(R.id.sort_time_text).performClick();
        assertEquals("08:00", text(flights.getExpandableListAdapter().getGroupView(0, false, null, flights).findViewById(R.id.depTime)));

        // the date strip: the day after
        String later = LocalDate.now().plusDays(2).toString();
        // substring(5) drops the year and its dash from the ISO date, so the cell is matched by
        // its MM-DD label.
        FlightRows.dayCell(list.findViewById(R.id.dateScroller), later.substring(5)).performClick();
        // The list reloads after the tap; the test waits until its first flight carries the new
        // day.
        awaitDay(flights, later);
        assertEquals(later, SharedPrefUtils.getString("departureDate", ""));

        // the low-fare calendar: a day some way ahead
        String picked = LocalDate.now().plusDays(9).toString();
        list.findViewById(R.id.more_date_layout).performClick();
        // Like the airline list, the calendar is started for a result and its Intent is taken from
        // the shadow.
        ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        OneLowerCalendarActivity calendar = HomeTab.start(asked.intent);
        // MonthTaps finds the picked day in the calendar's RecyclerView and taps it, setting the
        // calendar's result.
        MonthTaps.tap(calendar.findViewById(R.id.recyler_view_calendar), picked);
        // Delivering the calendar's result is what makes the list query the picked day.
        shadowOf(list).receiveResult(asked.intent, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        awaitDay(flights, picked);
        assertEquals(picked, SharedPrefUtils.getString("departureDate", ""));
    }

    /**
     * Starts from two flights; the 12–14 departure filter leaves only the 13:00 one, and clearing
     * restores both.
     */
    @Test
    public void listFilteredByDepartureTime() {
        FlightListActivity list = HomeTab.start(HomeTab.open().search());
        ExpandableListView flights = awaitFlights(list);
        assertEquals(2, flights.getExpandableListAdapter().getGroupCount());
        list.findViewById(R.id.filter_text).performClick();
        // The filter panel is a PopupWindow, found as the latest one the application shadow
        // recorded.
        PopupWindow filters = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(filters.isShowing());
        filters.getContentView().findViewById(R.id.chb_time_12_14).performClick();
        filters.getContentView().findViewById(R.id.txtv_complete).performClick();
        assertEquals(1, flights.getExpandableListAdapter().getGroupCount());
        assertEquals("13:00", text(flights.getExpandableListAdapter().getGroupView(0, false, null, flights).findViewById(R.id.depTime)));

        // The panel is reopened, and the popup found on the first tap is reused to reach its clear
        // button.
        list.findViewById(R.id.filter_text).performClick();
        filters.getContentView().findViewById(R.id.txtv_clear).performClick();
        assertEquals(2, flights.getExpandableListAdapter().getGroupCount());
    }

    /** Runs the list's polling until it shows that day's flights. */
    private static void awaitDay(ExpandableListView flights, String day) {
        // idleFor advances the looper's clock 500 ms on each check, so messages posted with a
        // delay run, which plain idle would leave pending.
        SearchTestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // The group count check guards getGroup(0), so an empty list keeps waiting instead of
            // failing.
            return flights.getExpandableListAdapter().getGroupCount() > 0
                    && day.equals(((FlightInfoBean) flights.getExpandableListAdapter().getGroup(0)).getSingleOrConnectDepDate());
        });
    }

    /**
     * The outbound MU5138 is booked in business from its other cabins, which opens a second list
     * with trip_index 1; booking MU5102 there reaches the fare screen holding both legs.
     */
    @Test
    public void roundTripBooksTheReturnLegOnTheNextList() {
        HomeTab tab = HomeTab.open();
        tab.tap(R.id.btn_go_and_back);
        FlightListActivity out = HomeTab.start(tab.search());
        ExpandableListView outbound = awaitFlights(out);
        // Returns the index of MU5138's group, used below to reach its last child row.
        int mu5138 = FlightRows.open(outbound, "MU5138");
        // the outbound fare from its other cabins: business
        child(outbound, mu5138, outbound.getExpandableListAdapter().getChildrenCount(mu5138) - 1)
                .findViewById(R.id.search_more_text).performClick();
        FlightMoreActivity more = HomeTab.start(HomeTab.nextStarted());
        more.findViewById(R.id.first_text).performClick();
        ListView cabins = more.findViewById(R.id.cabin_list);
        cabins.getAdapter().getView(0, null, cabins).findViewById(R.id.booking_button).performClick();
        Intent next = HomeTab.nextStarted();
        // getIntExtra returns 0 when the extra is absent, so 1 proves the return-leg list was
        // started.
        assertEquals(1, next.getIntExtra("trip_index", 0));
        FlightListActivity back = HomeTab.start(next);
        FlightRows.book(awaitFlights(back), "MU5102");   // the return list keeps to the outbound's airline
        Intent fare = HomeTab.nextStarted();
        assertEquals(FlightPriceActivity.class.getName(), fare.getComponent().getClassName());
        // The fare Intent carries the outbound flight and cabin chosen on the first list together
        // with the return leg's fields.
        assertEquals("MU5138", fare.getStringExtra("flightNo"));
        assertEquals("C", fare.getStringExtra("cabin"));
        assertEquals("MU5102", fare.getStringExtra("flightNoBack"));
        assertEquals("SHA", fare.getStringExtra("backDepCityCode"));
        assertEquals(LocalDate.now().plusDays(3).toString(), fare.getStringExtra("depDateBack"));
    }

    /**
     * With destination nrt the search opens FlightsTowardReservationAcitivity, whose itineraries
     * are a RecyclerView, instead of FlightListActivity.
     */
    @Test
    public void internationalItineraryFareChosenAmongMoreCabins() {
        HomeTab tab = HomeTab.open();
        tab.pickCity(R.id.tv_destination, true, "nrt");
        FlightsTowardReservationAcitivity list = HomeTab.start(tab.search());
        RecyclerView itineraries = list.findViewById(R.id.recycler_view);
        SearchTestServer.await(() -> itineraries.getAdapter().getItemCount() > 0);
        // A RecyclerView binds view holders only during layout, so it is measured and laid out at
        // 1080 x 1920 first; without this, findViewHolderForAdapterPosition(0) would return null.
        itineraries.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        itineraries.layout(0, 0, 1080, 1920);
        itineraries.findViewHolderForAdapterPosition(0).itemView.performClick();

        ChoosePositionsActivity cabins = HomeTab.start(HomeTab.nextStarted());
        // txtv_more asks for the other cabins, which arrive from the server, so the list is
        // awaited past one row.
        cabins.findViewById(R.id.txtv_more).performClick();
        ListView fares = cabins.findViewById(R.id.lv_airtickets_reserve);
        SearchTestServer.await(() -> fares.getAdapter().getCount() > 1);
        assertEquals(3, fares.getAdapter().getCount());   // Q, Y and J, cheapest first
        // With three fares sorted cheapest first, row 2 is the business (J) fare.
        View business = fares.getAdapter().getView(2, null, fares);
        assertEquals("9800", text(business.findViewById(R.id.gpPrice)));
        business.findViewById(R.id.submit_lalyout).performClick();
        // A one-element array lets the lambda keep the Intent it polls for; the order screen
        // starts only after a server answer, whose PriceResponse rides along as data.
        Intent[] order = new Intent[1];
        SearchTestServer.await(() -> (order[0] = HomeTab.nextStarted()) != null);
        assertEquals(TicketOrderActivity.class.getName(), order[0].getComponent().getClassName());
        assertEquals("单程 北京-东京", order[0].getStringExtra("title"));
        PriceResponse plan = (PriceResponse) order[0].getSerializableExtra("data");
        assertEquals(10780, plan.getTravelPlan().getPriceDetail().getTotalPrice());   // J 9800 and its taxes
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Depth-first, in child order, collects the non-empty texts of visible views; a hidden group's
     * children are never visited, so its whole subtree is skipped.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out;
    }
}
