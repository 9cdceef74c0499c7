package zhx.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.bean.selectcity.City;
import zhx.application.db.DBManager;
import zhx.application.search.SearchTestServer;
import zhx.application.util.SharedPrefUtils;

/**
 * The city picker's rules: the server's list keeps domestic and international cities on their own
 * tabs and a keyword matches an airport code; a keyword that matches nothing shows the empty view; without the server
 * the bundled list is shown; a list version the app already holds is not sent again and the kept
 * list stays.
 */
@RunWith(RobolectricTestRunner.class)
public class CityActivityRulesTest {
    private SearchTestServer server;

    @Before
    public void setUp() {
        DBManager.getInstance().clearAllCityInfo();
        server = SearchTestServer.start().login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static CityActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityActivity.class);
        intent.putExtra(CityActivity.CITY_TYPE, "0");
        return Robolectric.buildActivity(CityActivity.class, intent).setup().get();
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((City) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    @Test
    public void listsSplitDomesticFromInternationalAndCodesMatch() {
        CityActivity activity = open();
        ListView all = activity.findViewById(R.id.listview_all_city);
        SearchTestServer.await(() -> names(all).contains("北京大兴"));
        assertTrue(names(all).contains("上海虹桥"));
        assertFalse(names(all).contains("东京"));
        assertTrue(names((ListView) activity.findViewById(R.id.listview_all_city_i)).contains("东京"));
        ((EditText) activity.findViewById(R.id.et_search)).setText("pvg");
        assertEquals("[上海浦东]", names(activity.findViewById(R.id.listview_search_result)).toString());
    }

    @Test
    public void keywordWithoutMatchShowsTheEmptyView() {
        CityActivity activity = open();
        SearchTestServer.await(() -> !SharedPrefUtils.getString("cities_version_userid", "").isEmpty());
        ((EditText) activity.findViewById(R.id.et_search)).setText("zzz");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        ((EditText) activity.findViewById(R.id.et_search)).setText("");
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.listview_search_result).getVisibility());
    }

    @Test
    public void withoutTheServerTheBundledListIsShown() {
        server.stop();
        ListView all = open().findViewById(R.id.listview_all_city);
        SearchTestServer.await(() -> all.getAdapter().getCount() > 3);
        assertTrue(names(all).contains("北京"));
        assertFalse(names(all).contains("北京大兴"));
        assertEquals("", SharedPrefUtils.getString("cities_version_userid", ""));
        server = SearchTestServer.start().login();
    }

    @Test
    public void aHeldVersionKeepsTheKeptList() {
        CityActivity first = open();
        SearchTestServer.await(() -> !SharedPrefUtils.getString("cities_version_userid", "").isEmpty());
        String version = SharedPrefUtils.getString("cities_version_userid", "");
        first.finish();

        ListView all = open().findViewById(R.id.listview_all_city);
        SearchTestServer.settle();
        SearchTestServer.await(() -> names(all).contains("北京大兴"));
        assertEquals(version, SharedPrefUtils.getString("cities_version_userid", ""));
    }
}
