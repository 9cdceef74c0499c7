/*
 * Checks three start-time rules through the app's own helpers: a first-run flag that persists in
 * shared preferences, the return-date check with next-day arithmetic, and URLs that derive from
 * the stored server setting.
 */
package zhx.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zhx.application.global.GlobalConstants;
import zhx.application.util.DateUtil;
import zhx.application.util.SharedPrefUtil;
import zhx.application.util.SharedPrefUtils;

@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {

    @Test
    public void firstRunFlagIsKeptAcrossStarts() {
        Context context = RuntimeEnvironment.getApplication();
        // A fresh test application has no stored flag, so the default false comes back until
        // setNotFirst writes true.
        assertFalse(SharedPrefUtil.getNotFirst(context, false));
        SharedPrefUtil.setNotFirst(context, true);
        assertTrue(SharedPrefUtil.getNotFirst(context, false));
    }

    @Test
    public void returnDateMayNotComeBeforeDeparture() {
        // Equal dates pass, a first date one day later fails, and a date not in yyyy-MM-dd form
        // fails.
        assertTrue(DateUtil.isFitDate("2026-12-13", "2026-12-13"));
        assertFalse(DateUtil.isFitDate("2026-12-14", "2026-12-13"));
        assertFalse(DateUtil.isFitDate("14.12.2026", "2026-12-13"));
        // 2026-12-31 rolls to 2027-01-01, so month and year both carry.
        assertEquals("2027-01-01", DateUtil.getNextDay("2026-12-31"));
    }

    @Test
    public void everyUrlFollowsTheServerSetting() {
        SharedPrefUtils.putString("HELPER_TEST_URL", "http://127.0.0.1:9");
        assertEquals("http://127.0.0.1:9", GlobalConstants.SERVER_URL());
        assertTrue(GlobalConstants.SEARCH_POP_CONTENT().startsWith("http://127.0.0.1:9/"));
        // FlightPriceActivity keeps a page in its WebView when it contains SERVER_URL().substring(5).
        assertTrue(GlobalConstants.H5_Login().contains(GlobalConstants.SERVER_URL().substring(5)));
    }
}
