package zhx.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zhx.application.util.DateUtil;
import zhx.application.util.SharedPrefUtil;

@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {

    @Test
    public void firstRunFlagIsKeptAcrossStarts() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(SharedPrefUtil.getNotFirst(context, false));
        SharedPrefUtil.setNotFirst(context, true);
        assertTrue(SharedPrefUtil.getNotFirst(context, false));
    }

    @Test
    public void returnDateMayNotComeBeforeDeparture() {
        assertTrue(DateUtil.isFitDate("2026-12-13", "2026-12-13"));
        assertFalse(DateUtil.isFitDate("2026-12-14", "2026-12-13"));
        assertFalse(DateUtil.isFitDate("14.12.2026", "2026-12-13"));
        assertEquals("2027-01-01", DateUtil.getNextDay("2026-12-31"));
    }
}
