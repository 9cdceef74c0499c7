/*
 * Tests AirlinesActivity against a SearchTestServer that setUp starts and logs in and tearDown
 * stops. openAirlines passes the route kind in the "conType" extra and builds the screen. Each
 * test waits with SearchTestServer.await until the server's list reaches the ListView, then reads
 * the names through airlines. A row tap must finish with RESULT_OK carrying the airline's code and
 * name, and an access token the server does not hold must leave the list empty.
 */
package zhx.application.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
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
import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.bean.flight.AirLineResponseNew;
import zhx.application.bean.flight.SelectedDateRangeBean;
import zhx.application.search.SearchTestServer;
import zhx.application.util.SharedPrefUtils;

/**
 * Job 4, the airline choice of the search form: the server's airlines for the kind of route, the
 * tapped one returned.
 */
@RunWith(RobolectricTestRunner.class)
public class AirlinesActivityTest {
    private SearchTestServer server;

    @Before
    public void setUp() {
        server = SearchTestServer.start().login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads names from the adapter's items rather than from row views, so the order includes the
     * "all airlines" entry at position 0.
     */
    private static List<String> airlines(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((AirLineResponseNew.AirlinesBean) list.getAdapter().getItem(i)).getAirlineName());
        }
        return names;
    }

    private AirlinesActivity openAirlines(String conType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirlinesActivity.class);
        intent.putExtra("conType", conType);
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(AirlinesActivity.class, intent).setup().get();
    }

    @Test
    public void chooseAnAirline() {
        AirlinesActivity activity = openAirlines("d");
        ListView list = activity.findViewById(R.id.lv_airlines);
        SearchTestServer.await(() -> list.getAdapter().getCount() > 0);
        // With "d" the server gives seven entries; with "i", in the next test, it gives four.
        assertEquals("[全部航空公司, 中国国际航空, 中国东方航空, 中国南方航空, 海南航空, 四川航空, 厦门航空]", airlines(list).toString());
        // Position 4 is the fifth name, 海南航空, counting the "all airlines" entry at 0; the view,
        // position and id passed are all 4.
        list.performItemClick(list.getAdapter().getView(4, null, list), 4, 4);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The tapped airline comes back as both its two-letter code and its name.
        assertEquals("HU", shadow.getResultIntent().getStringExtra("airlineCode"));
        assertEquals("海南航空", shadow.getResultIntent().getStringExtra("airlineName"));
    }

    @Test
    public void internationalRoutesListOnlyTheirAirlines() {
        ListView list = openAirlines("i").findViewById(R.id.lv_airlines);
        SearchTestServer.await(() -> list.getAdapter().getCount() > 0);
        assertEquals("[全部航空公司, 中国国际航空, 中国东方航空, 中国南方航空]", airlines(list).toString());
    }

    @Test
    public void airlinesNeedALogin() {
        // Replaces the token stored by login with one the server does not know, so the request is
        // answered with the log-in toast and nothing is listed.
        SharedPrefUtils.putString("AccessToken", "0123456789abcdef0123456789abcdef");
        ListView list = openAirlines("d").findViewById(R.id.lv_airlines);
        SearchTestServer.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getCount());
    }

}
