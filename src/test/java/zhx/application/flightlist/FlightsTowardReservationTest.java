/*
 * Runs the international reservation list against an AirlineServer started for the application. A
 * freshly made device token is registered in the server's state and saved as the app's
 * DeviceToken, alongside the route and both dates the search form would save. open launches the
 * list with queryType "S" for one way or "R" for round trip. await then drives the main looper
 * until the server's answer shows in the views. Rows are read after a forced layout, and a clicked
 * row's next started activity carries the itinerary's keys and beans to the cabin choice.
 */
package zhx.application.flightlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import server.AirlineServer;
import server.ServerState;
import zhx.application.R;
import zhx.application.activity.ChoosePositionsActivity;
import zhx.application.activity.FlightsTowardReservationAcitivity;
import zhx.application.bean.flight.DepartureFlightResponseV2;
import zhx.application.bean.flight.DesFlightResponse;
import zhx.application.util.SharedPrefUtils;

/**
 * The reservation list of an international route, as the search form opens it: the itineraries of
 * the server stand-in's timetable, and the tap that goes on to the cabin choice with the
 * itinerary's keys; then its rules (the day after the return date, a refused device).
 */
@RunWith(RobolectricTestRunner.class)
public class FlightsTowardReservationTest {
    private AirlineServer server;
    /**
     * Today+20 outbound and today+27 return; the expected keys are built from these, as "CA925/" +
     * go.
     */
    private final String go = LocalDate.now().plusDays(20).toString();
    private final String back = LocalDate.now().plusDays(27).toString();

    @Before
    public void setUp() {
        server = AirlineServer.startForApp(RuntimeEnvironment.getApplication());
        String deviceToken = ServerState.token();
        // An empty JSON object is enough to register the device, so requests carrying this token
        // are answered.
        server.state.devices.put(deviceToken, new JsonObject());
        SharedPrefUtils.putString("DeviceToken", deviceToken);
        // what the search form saves before it opens the list
        SharedPrefUtils.putString("departureSite", "北京首都");
        SharedPrefUtils.putString("destination", "东京成田");
        SharedPrefUtils.putString("departureSiteCode", "PEK");
        SharedPrefUtils.putString("destinationCode", "NRT");
        // These preference keys are what the list reads in place of intent extras for route and
        // dates.
        SharedPrefUtils.putString("departureDate", go);
        SharedPrefUtils.putString("returnDate", back);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void oneWayListsTheDaysItinerariesAndOpensTheCabinChoice() {
        FlightsTowardReservationAcitivity list = open("S");
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // Rows exist only after the asynchronous answer has been delivered on the main looper.
        await(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals("单程 北京首都 - 东京成田", text(list, R.id.txtv_supplier_title));
        View row = row(rv, 0);
        assertEquals("08:25", text(row, R.id.depTime));
        assertEquals("¥2520", text(row, R.id.gpPrice));   // the cheapest fare, economy Q
        assertEquals("直飞", text(row, R.id.stopNum));

        row.performClick();
        // getNextStartedActivity removes the intent it returns, so each click's intent is read
        // once.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ChoosePositionsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CA925/" + go, next.getStringExtra("firstSegmentKey"));
        // One way has no return leg, so its key is empty.
        assertEquals("", next.getStringExtra("flightsKey"));
        assertEquals("BJS-TYO-S", next.getStringExtra("conditionStr"));
        DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean chosen =
                (DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean) next.getSerializableExtra("flightsBean2");
        assertEquals("CA925", chosen.getFirstSegment().getFlightVOs().get(0).getFlightNumber());
        // The chosen itinerary's first flight carries all three of its fares, not only the
        // cheapest shown in the row.
        assertEquals(3, chosen.getFlights().get(0).getPrices().size());
    }

    @Test
    public void roundTripPairsOutboundAndReturnFlights() {
        FlightsTowardReservationAcitivity list = open("R");
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        await(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals("往返 北京首都 - 东京成田", text(list, R.id.txtv_supplier_title));
        row(rv, 0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        DesFlightResponse.FirstSegmentBeanX.FlightsBean pair =
                (DesFlightResponse.FirstSegmentBeanX.FlightsBean) next.getSerializableExtra("flightsBean1");
        // In round trip the return flight's key is filled with the return date.
        assertEquals("CA926/" + back, next.getStringExtra("flightsKey"));
        assertEquals("CA925", pair.getSegments().get(0).getFlightVOs().get(0).getFlightNumber());
        assertEquals("CA926", pair.getSegments().get(1).getFlightVOs().get(0).getFlightNumber());
        // The pair's price is the two legs together: 2520 each way at Q gives 2 × 2520 = 5040.
        assertEquals("5040", pair.getPrices().get(0).getGpPrice());   // Q both ways
    }

    // ---- rules ----

    @Test
    public void departureIsNotMovedPastTheReturnDate() {
        // With departure equal to the return date, any later day would pass the return.
        SharedPrefUtils.putString("departureDate", back);
        FlightsTowardReservationAcitivity list = open("R");
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        await(() -> rv.getAdapter().getItemCount() > 0);
        // Captured before the click so the unchanged date can be compared after the refusal.
        String shown = text(list, R.id.txtv_select_date);
        list.findViewById(R.id.txtv_day_after).performClick();
        assertEquals(list.getString(R.string.selected_date_error), ShadowToast.getTextOfLatestToast());
        assertEquals(shown, text(list, R.id.txtv_select_date));
    }

    @Test
    public void refusedDeviceShowsTheServersMessageAndARetry() {
        // Overwrites the registered token, so the server refuses the device.
        SharedPrefUtils.putString("DeviceToken", "00000000000000000000000000000000");
        FlightsTowardReservationAcitivity list = open("S");
        // The refusal shows the query button and hides the list; waiting for both avoids reading
        // the empty text too early.
        await(() -> list.findViewById(R.id.btn_query_flight).getVisibility() == View.VISIBLE
                && list.findViewById(R.id.recycler_view).getVisibility() == View.GONE);
        assertEquals("非法访问", text(list, R.id.empty_text));
        // A refused device is not sent to another screen here.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    private static FlightsTowardReservationAcitivity open(String queryType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlightsTowardReservationAcitivity.class)
                .putExtra("queryType", queryType);
        // setup() runs create, start and resume, so the first request has already gone out on
        // return.
        return Robolectric.buildActivity(FlightsTowardReservationAcitivity.class, intent).setup().get();
    }

    /**
     * Forces a 1080 px wide layout so the holder at the given position is bound; without it the
     * lookup returns null.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Each pass runs the main looper's posted tasks, where the answers arrive, then sleeps 10 ms
     * so the HTTP thread can progress. It throws once 10 s pass without the condition, and turns
     * an interrupt into a failure.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer from the server stand-in");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
