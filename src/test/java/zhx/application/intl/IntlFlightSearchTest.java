package zhx.application.intl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import zhx.application.R;
import zhx.application.activity.IntlFlightRecActivity;
import zhx.application.util.SharedPrefUtils;

/**
 * Job 7, the international search form: cities from the picker's international tab, a departure
 * date, an optional return date; search opens the fare list with the route and keeps it for the
 * return leg.
 */
@RunWith(RobolectricTestRunner.class)
public class IntlFlightSearchTest {

    private IntlFlightRecActivity open() {
        return Robolectric.buildActivity(IntlFlightRecActivity.class).setup().get();
    }

    /** Taps a city field and answers the picker the way CityActivity does. */
    private void pickCity(IntlFlightRecActivity activity, int fieldId, String type, String name, String code) {
        activity.findViewById(fieldId).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals("zhx.application.activity.CityActivity", request.intent.getComponent().getClassName());
        assertEquals(type, request.intent.getStringExtra("city_type"));
        assertTrue(request.intent.getBooleanExtra("defaultInterCity", false));
        Intent data = new Intent().putExtra("cityName", name).putExtra("cityCode", code);
        shadow.receiveResult(request.intent, Activity.RESULT_OK, data);
        shadow.getNextStartedActivity();
    }

    @Test
    public void roundTripSearchOpensTheFareList() {
        IntlFlightRecActivity activity = open();
        pickCity(activity, R.id.etOrg, "2", "北京", "PEK");
        pickCity(activity, R.id.etDst, "0", "东京", "NRT");
        String dep = ((TextView) activity.findViewById(R.id.txtOrgDate)).getText().toString();
        ((TextView) activity.findViewById(R.id.txtDstDate)).setText("2099-01-10");
        activity.findViewById(R.id.btnSearch).performClick();

        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals("zhx.application.activity.IntlFlightRecListActivity", list.getComponent().getClassName());
        assertFalse(list.getBooleanExtra("isOneWay", true));
        assertEquals("PEK", list.getStringExtra("depCityCode"));
        assertEquals("NRT", list.getStringExtra("arrCityCode"));
        assertEquals(dep, list.getStringExtra("depDate"));
        assertEquals("2099-01-10", list.getStringExtra("arrDate"));
        assertEquals("东京", SharedPrefUtils.getString(activity, "destination", ""));
        assertEquals("PEK", SharedPrefUtils.getString(activity, "departureSiteCode", ""));
    }

    @Test
    public void searchChecks() {
        IntlFlightRecActivity activity = open();
        activity.findViewById(R.id.btnSearch).performClick();
        assertEquals("请选择出发和到达城市", ShadowToast.getTextOfLatestToast());

        pickCity(activity, R.id.etOrg, "2", "北京", "PEK");
        pickCity(activity, R.id.etDst, "0", "北京", "PEK");
        activity.findViewById(R.id.btnSearch).performClick();
        assertEquals("出发和到达城市不能相同", ShadowToast.getTextOfLatestToast());

        pickCity(activity, R.id.etDst, "0", "东京", "NRT");
        ((TextView) activity.findViewById(R.id.txtDstDate)).setText("2000-01-01");
        activity.findViewById(R.id.btnSearch).performClick();
        assertEquals(activity.getString(R.string.intl_selected_date_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
