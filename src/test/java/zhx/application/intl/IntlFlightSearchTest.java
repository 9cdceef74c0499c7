/*
 * Runs the international flight search under Robolectric against a SearchTestServer that is
 * started before each test and stopped after it. Each test clicks real views and follows the
 * intents they start by taking the application's next started intent, then builds the target
 * activity from that intent so its extras arrive. City fields are filled by answering the picker's
 * result request. The fare list is read only after its RecyclerView adapter holds enough rows and
 * has been laid out. The screens share state through SharedPrefUtils (dates, limit key,
 * destination code), which later steps of a test assert on.
 */
package zhx.application.intl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.CalendarActivity;
import zhx.application.activity.CityActivity;
import zhx.application.activity.FlightsTowardReservationAcitivity;
import zhx.application.activity.IntlFlightRecActivity;
import zhx.application.activity.IntlFlightRecListActivity;
import zhx.application.activity.IntlFlightSearchActivity;
import zhx.application.activity.MainActivity;
import zhx.application.db.dao.ImeTripMessageDao;
import zhx.application.bean.flight.SelectedDateRangeBean;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.search.SearchTestServer;
import zhx.application.util.DateUtil;
import zhx.application.util.SharedPrefUtils;

/**
 * Job 7: the home screen's international shortcut, behind the quick login; the search form (cities
 * from the picker's international tab, dates); the fare list the server stand-in answers (limit
 * key, then the recommendations), and on a round trip the return leg of the chosen flight.
 */
@RunWith(RobolectricTestRunner.class)
public class IntlFlightSearchTest {
    /**
     * Created fresh in start and stopped in stop, so each test begins with its own server state:
     * login, outbox and answers.
     */
    private SearchTestServer server;

    @Before
    public void start() {
        server = SearchTestServer.start();
        // ServiceLoginResponse is reached through getInstance, so the fast-login flag is reset
        // before each test rather than carried over from an earlier one.
        ServiceLoginResponse.getInstance().setFastLogin(false);
    }

    @After
    public void stop() {
        server.stop();
        // The home screen stores the server's messages through this singleton, which would keep
        // this test's database for the next test's application.
        ReflectionHelpers.setStaticField(ImeTripMessageDao.class, "single", null);
    }

    private static Intent nextStarted() {
        // Robolectric keeps started intents in a queue, so each call consumes one; it returns null
        // once nothing is left, which searchChecks relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private IntlFlightRecActivity openForm() {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and accept clicks.
        return Robolectric.buildActivity(IntlFlightRecActivity.class).setup().get();
    }

    /** Taps a city field and answers the picker the way CityActivity does. */
    private void pickCity(IntlFlightRecActivity activity, int fieldId, String type, String name, String code) {
        // The click must launch the picker for a result; the request keeps the very intent the
        // form will match when the answer comes back.
        activity.findViewById(fieldId).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(CityActivity.class.getName(), request.intent.getComponent().getClassName());
        // Every call here passes "2" for the origin field and "0" for the destination field, and
        // the picker is asked to default to international cities.
        assertEquals(type, request.intent.getStringExtra("city_type"));
        assertTrue(request.intent.getBooleanExtra("defaultInterCity", false));
        Intent data = new Intent().putExtra("cityName", name).putExtra("cityCode", code);
        // Delivers RESULT_OK with the city name and code to the form's onActivityResult, just as
        // the picker's own result would.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, data);
        // Drains the picker's launch from the shared started queue, so the next nextStarted call
        // sees only what the following tap starts.
        nextStarted();
    }

    /** Search with the form as filled; the fare list it opens, started, with the server's answer in. */
    private IntlFlightRecListActivity search(IntlFlightRecActivity form) {
        form.findViewById(R.id.btnSearch).performClick();
        // When the form refuses a search nothing is started and this is null, so the assertion
        // below fails; searchChecks therefore clicks btnSearch itself.
        Intent list = nextStarted();
        assertEquals(IntlFlightRecListActivity.class.getName(), list.getComponent().getClassName());
        return Robolectric.buildActivity(IntlFlightRecListActivity.class, list).setup().get();
    }

    /** The list's row at that position, laid out as on a phone screen. */
    private static View row(Activity screen, int position) {
        RecyclerView rv = screen.findViewById(R.id.rvRecFlight);
        // The fare list arrives asynchronously, so this polls until the adapter holds at least
        // position + 1 items; for row 0 that means at least one.
        SearchTestServer.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        // Robolectric does not lay views out by itself; this exact 1080 by 4000 measure and layout
        // makes the RecyclerView bind holders, without which findViewHolderForAdapterPosition
        // would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        // Casts the found view, so the id must name a TextView or the call throws
        // ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void quickLoginThenOneWaySearchListsTheServersFlights() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentView().findViewById(R.id.tv_internet_line).performClick();
        // Without a login the shortcut shows the quick-login dialog instead of opening the form.
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.phone_edit)).setText("13900001111");
        login.findViewById(R.id.bt_send).performClick();
        // Sending the code makes the server store it in its outbox table under the phone number;
        // the test waits for that entry and types it in.
        SearchTestServer.await(() -> server.server.state.table("outbox").containsKey("13900001111"));
        ((EditText) login.findViewById(R.id.code_edit)).setText((String) server.server.state.table("outbox").get("13900001111"));
        login.findViewById(R.id.fast_login_button).performClick();
        // A one-element array lets the polling lambda keep the intent it found, since a lambda can
        // only capture effectively final locals.
        Intent[] started = new Intent[1];
        SearchTestServer.await(() -> (started[0] = nextStarted()) != null);
        assertEquals(IntlFlightRecActivity.class.getName(), started[0].getComponent().getClassName());

        // Built from the started intent so whatever extras the login passed reach the form.
        IntlFlightRecActivity form = Robolectric.buildActivity(IntlFlightRecActivity.class, started[0]).setup().get();
        pickCity(form, R.id.etOrg, "2", "北京", "PEK");
        pickCity(form, R.id.etDst, "0", "东京", "TYO");
        IntlFlightRecListActivity list = search(form);
        // The title joins the trip type with the two picked city names, in origin-to-destination
        // order.
        assertEquals("单程 北京 - 东京", text(list.getWindow().getDecorView(), R.id.tv_flight_price_title));
        View first = row(list, 0);
        assertEquals("中国国际航空CA925", text(first, R.id.airlineName));
        assertEquals("08:25", text(first, R.id.depTime));
        assertEquals("¥3380", text(first, R.id.tvTotalPrice));
        // On a one-way search the first row offers booking directly.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvBook).getVisibility());

        // Booking goes, after the notice, to the reservation list of the route the form kept.
        first.findViewById(R.id.tvBook).performClick();
        // Booking first shows a notice dialog; only its OK button starts the reservation screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        Intent reserve = nextStarted();
        assertEquals(FlightsTowardReservationAcitivity.class.getName(), reserve.getComponent().getClassName());
        assertEquals("S", reserve.getStringExtra("queryType"));
        // The destination code the form kept is read back from shared preferences under
        // destinationCode.
        assertEquals("TYO", SharedPrefUtils.getString(list, "destinationCode", ""));
    }

    @Test
    public void roundTripLooksBackAtTheChosenFlightsReturnLeg() {
        // With the server already logged in, the home shortcut skips the quick-login dialog and
        // starts the form straight away.
        server.login();
        // A logged-in user goes from the home shortcut straight to the form.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentView().findViewById(R.id.tv_internet_line).performClick();
        IntlFlightRecActivity form = Robolectric.buildActivity(IntlFlightRecActivity.class, nextStarted()).setup().get();
        pickCity(form, R.id.etOrg, "2", "北京", "PEK");
        pickCity(form, R.id.etDst, "0", "东京", "NRT");
        String dep = text(form.getWindow().getDecorView(), R.id.txtOrgDate);
        // The return date is two days after the departure the form shows by default: for a
        // departure D it is getNextDay(getNextDay(D)).
        String ret = DateUtil.getNextDay(DateUtil.getNextDay(dep));
        ((TextView) form.findViewById(R.id.txtDstDate)).setText(ret);
        IntlFlightRecListActivity list = search(form);
        View first = row(list, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvLookBack).getVisibility());
        // The round-trip total of 6760 is twice the 3380 one-way fare the first test reads for the
        // same first row.
        assertEquals("¥6760", text(first, R.id.tvTotalPrice));

        first.findViewById(R.id.tvLookBack).performClick();
        Intent back = nextStarted();
        // Looking back reopens the list for the second trip: trip_index 1, with isOneWay false.
        assertEquals(1, back.getIntExtra("trip_index", 0));
        assertFalse(back.getBooleanExtra("isOneWay", true));
        IntlFlightRecListActivity returnLeg = Robolectric.buildActivity(IntlFlightRecListActivity.class, back).setup().get();
        View root = returnLeg.getWindow().getDecorView();
        assertEquals("回程 东京 - 北京", text(root, R.id.tv_flight_price_title));
        // The return-leg screen shows the already chosen outbound flight, with its carrier, flight
        // number and departure time.
        assertEquals("已选去程 中国国际航空CA925 08:25", text(root, R.id.tvTripDetail));
        assertEquals("中国国际航空CA926", text(row(returnLeg, 0), R.id.airlineName));
        // The return date the form sent is stored in shared preferences under returnDate, where
        // this screen can read it.
        assertEquals(ret, SharedPrefUtils.getString(returnLeg, "returnDate", ""));
    }

    @Test
    public void searchChecks() {
        IntlFlightRecActivity activity = openForm();
        activity.findViewById(R.id.btnSearch).performClick();
        // An empty form is refused with a toast before any city check.
        assertEquals("请选择出发和到达城市", ShadowToast.getTextOfLatestToast());

        pickCity(activity, R.id.etOrg, "2", "北京", "PEK");
        pickCity(activity, R.id.etDst, "0", "北京", "PEK");
        activity.findViewById(R.id.btnSearch).performClick();
        // Identical origin and destination codes are refused.
        assertEquals("出发和到达城市不能相同", ShadowToast.getTextOfLatestToast());

        pickCity(activity, R.id.etDst, "0", "东京", "NRT");
        ((TextView) activity.findViewById(R.id.txtDstDate)).setText("2000-01-01");
        activity.findViewById(R.id.btnSearch).performClick();
        // A return date long past is refused with the intl_selected_date_error message.
        assertEquals(activity.getString(R.string.intl_selected_date_error), ShadowToast.getTextOfLatestToast());
        // None of the three refused searches started a screen, so the queue is empty.
        assertNull(nextStarted());

        // The route query screen (the quick login's target 11) leads to the same form.
        IntlFlightSearchActivity query = Robolectric.buildActivity(IntlFlightSearchActivity.class).setup().get();
        // The normal-booking image on the route query screen starts the same search form.
        query.findViewById(R.id.normal_booking_image).performClick();
        assertEquals(IntlFlightRecActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The list's day controls: the next day and a day from the calendar search again with a new key. */
    @Test
    public void listDayControlsSearchAgain() {
        server.login();
        IntlFlightRecActivity form = openForm();
        pickCity(form, R.id.etOrg, "2", "北京", "PEK");
        pickCity(form, R.id.etDst, "0", "东京", "TYO");
        IntlFlightRecListActivity list = search(form);
        // Waiting for the first row guarantees the first answer is in, so the date and limit key
        // read next belong to the first search.
        row(list, 0);
        String dep = SharedPrefUtils.getString(list, "departureDate", "");
        String key = SharedPrefUtils.getString(list, "limit_key", "");

        list.findViewById(R.id.tvNext).performClick();
        String next = DateUtil.getNextDay(dep);
        // The day label starts with the new date as DateUtil.strToStr formats it.
        assertTrue(text(list.getWindow().getDecorView(), R.id.tvCurrent).startsWith(DateUtil.strToStr(next)));
        assertEquals(next, SharedPrefUtils.getString(list, "departureDate", ""));
        // Each search stores a fresh limit_key, so waiting for the key to change makes sure the
        // second answer arrived before row 0 is read again.
        SearchTestServer.await(() -> !key.equals(SharedPrefUtils.getString(list, "limit_key", "")));
        assertEquals("中国国际航空CA925", text(row(list, 0), R.id.airlineName));

        list.findViewById(R.id.tvCurrent).performClick();
        // Tapping the day label opens CalendarActivity for a result, passing the current range.
        ShadowActivity.IntentForResult calendar = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(CalendarActivity.class.getName(), calendar.intent.getComponent().getClassName());
        SelectedDateRangeBean asked = (SelectedDateRangeBean) calendar.intent.getSerializableExtra("selectedDateRangeBean");
        // The calendar bean uses dots where the stored date uses dashes, so a "yyyy-MM-dd" date
        // turns into "yyyy.MM.dd".
        assertEquals(next.replace("-", "."), asked.getFirstDate());
        String later = DateUtil.getNextDay(DateUtil.getNextDay(next));
        SelectedDateRangeBean picked = new SelectedDateRangeBean();
        picked.setFirstDate(later);
        picked.setDepartureDate(later);
        // Answers as the calendar would, with the picked date two days after the current one; the
        // label then switches to it.
        shadowOf(list).receiveResult(calendar.intent, Activity.RESULT_OK, new Intent().putExtra("selectedDateRangeBean", picked));
        assertTrue(text(list.getWindow().getDecorView(), R.id.tvCurrent).startsWith(DateUtil.strToStr(later)));
    }

    /** The list's answers besides flights: none that day, a search the server refuses, no login. */
    @Test
    public void listShowsNoFlightsRefusalsAndAsksForALogin() {
        server.login();
        IntlFlightRecActivity form = openForm();
        pickCity(form, R.id.etOrg, "2", "广州", "CAN");
        pickCity(form, R.id.etDst, "0", "首尔", "ICN");
        ((TextView) form.findViewById(R.id.txtOrgDate)).setText(DateUtil.getToday());
        IntlFlightRecListActivity none = search(form);
        // The no-data message arrives asynchronously, so the test waits for the empty-state text
        // before checking the error layout.
        SearchTestServer.await(() -> none.getString(R.string.flight_no_data).equals(text(none.getWindow().getDecorView(), R.id.empty_text)));
        assertEquals(View.VISIBLE, none.findViewById(R.id.ll_order_query_error).getVisibility());
        // Today's date cannot step back a day.
        none.findViewById(R.id.tvPre).performClick();
        assertEquals(none.getString(R.string.intl_selected_date_error), ShadowToast.getTextOfLatestToast());

        pickCity(form, R.id.etDst, "0", "火星", "XXX");
        IntlFlightRecListActivity refused = search(form);
        // The server refuses the unknown city code, and its message reaches the user as a toast
        // while the error layout is shown.
        SearchTestServer.await(() -> "城市不存在: XXX".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, refused.findViewById(R.id.ll_order_query_error).getVisibility());

        // With the access token removed, the next search ends in the re-login dialog.
        SharedPrefUtils.removeString(form, "AccessToken");
        IntlFlightRecListActivity loggedOut = search(form);
        // The latest dialog may still be an earlier one, so the wait also needs it showing and
        // holding the re-login button.
        SearchTestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_relogin_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_relogin_ok).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(loggedOut.isFinishing());
    }
}
