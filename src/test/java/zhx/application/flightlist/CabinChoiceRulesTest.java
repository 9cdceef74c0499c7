/*
 * Opens the reservation list in single-trip mode ("S") for a route stored in SharedPrefUtils,
 * waits for the server's itineraries and clicks the first row. The intent that click starts is
 * used to launch the cabin choice screen through HomeTab. One test follows the refund link to the
 * rules screen and reads the title and rule shown. The other rewrites the itinerary key to
 * yesterday's date, then expects the same toast from both the "more" button and the submit button,
 * an empty fare list and no next activity.
 */
package zhx.application.flightlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import zhx.application.R;
import zhx.application.activity.ChoosePositionsActivity;
import zhx.application.activity.FlightsTowardReservationAcitivity;
import zhx.application.activity.ShowRulesActivity;
import zhx.application.search.HomeTab;
import zhx.application.search.SearchTestServer;
import zhx.application.util.SharedPrefUtils;

/**
 * The cabin choice's rules: a fare's refund link shows its rule on the rules screen; an itinerary
 * that is no longer sold (its day gone by) gets the server's message instead of more cabins, and no
 * fare list.
 */
@RunWith(RobolectricTestRunner.class)
public class CabinChoiceRulesTest {
    private SearchTestServer server;

    @Before
    public void setUp() {
        server = SearchTestServer.start().login();
        // what the search form saves before it opens the reservation list
        SharedPrefUtils.putString("departureSite", "北京首都");
        SharedPrefUtils.putString("destination", "东京成田");
        SharedPrefUtils.putString("departureSiteCode", "PEK");
        SharedPrefUtils.putString("destinationCode", "NRT");
        // The departure day lies 20 days ahead, so the normal itinerary is still on sale.
        SharedPrefUtils.putString("departureDate", LocalDate.now().plusDays(20).toString());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The cabin screen's intent, as the reservation list's first itinerary starts it. */
    private static Intent chooseFirstItinerary() {
        FlightsTowardReservationAcitivity list = HomeTab.start(new Intent(RuntimeEnvironment.getApplication(),
                FlightsTowardReservationAcitivity.class).putExtra("queryType", "S"));
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // The list fills only after the server answers, so the row can't be clicked before the
        // adapter has items.
        SearchTestServer.await(() -> rv.getAdapter().getItemCount() > 0);
        // Without measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent the row click started, still unlaunched, so callers can alter its extras
        // first.
        return HomeTab.nextStarted();
    }

    @Test
    public void refundLinkShowsTheFaresRule() {
        ChoosePositionsActivity cabins = HomeTab.start(chooseFirstItinerary());
        cabins.findViewById(R.id.one_refundInfo).performClick();
        ShowRulesActivity rules = HomeTab.start(HomeTab.nextStarted());
        assertEquals("退改签规则", ((TextView) rules.findViewById(R.id.txtv_rules_title)).getText().toString());
        // The cheapest fare's rule is what the refund link opens.
        assertEquals("不得退票", ((TextView) rules.findViewById(R.id.txtv_rules)).getText().toString());   // Q, the cheapest
    }

    @Test
    public void itineraryNoLongerSoldGetsTheServersMessage() {
        // Replaces the key the row set with the same flight on yesterday's date, a day already
        // gone by.
        Intent stale = chooseFirstItinerary().putExtra("firstSegmentKey", "CA925/" + LocalDate.now().minusDays(1));
        ChoosePositionsActivity cabins = HomeTab.start(stale);
        cabins.findViewById(R.id.txtv_more).performClick();
        SearchTestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("航班已失效，请重新查询", ShadowToast.getTextOfLatestToast());
        // The refused request leaves the fare list with zero entries.
        assertEquals(0, ((ListView) cabins.findViewById(R.id.lv_airtickets_reserve)).getAdapter().getCount());

        cabins.findViewById(R.id.submit_lalyout).performClick();   // the shown fare: refused the same way
        // At least two toasts, because the first came from the "more" click, and the submit's
        // refusal must add another.
        SearchTestServer.await(() -> ShadowToast.shownToastCount() >= 2);
        assertEquals("航班已失效，请重新查询", ShadowToast.getTextOfLatestToast());
        // Null shows the refused submit started no activity.
        assertNull(HomeTab.nextStarted());
    }
}
