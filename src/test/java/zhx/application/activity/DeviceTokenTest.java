package zhx.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.AirlineServer;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;

/**
 * The start job's registration: the main screen gets the device its token from the server and keeps
 * it; its next request, the holiday calendar, is accepted with it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTokenTest {

    private AirlineServer server;

    @Before
    public void startServer() {
        server = AirlineServer.startForApp(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void deviceGetsTokenKeepsItAndUsesIt() {
        assertTrue(GlobalConstants.DEVICETOKEN().startsWith(server.url()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        startMain();
        String token = SharedPrefUtils.getString("DeviceToken", "");
        String key = SharedPrefUtils.getString("user_key", "");
        assertEquals(32, token.length());
        assertEquals(16, key.length());
        // The next start (MainActivity.initHolidayData) asks for the holiday calendar with the stored token.
        startMain();
        await(() -> SharedPrefUtils.getString("holidayInfo", "").contains("\"holiday\""));
        assertEquals(token, SharedPrefUtils.getString("DeviceToken", ""));

        // A later registration of the same device (its token lost) gives a new token but keeps the device's key.
        SharedPrefUtils.removeString(RuntimeEnvironment.getApplication(), "DeviceToken");
        startMain();
        assertNotEquals(token, SharedPrefUtils.getString("DeviceToken", ""));
        assertEquals(key, SharedPrefUtils.getString("user_key", ""));
    }

    @Test
    public void everyUrlFollowsTheServerSetting() {
        // FlightPriceActivity keeps a page in its WebView when it contains SERVER_URL().substring(5).
        assertTrue(GlobalConstants.H5_Login().contains(GlobalConstants.SERVER_URL().substring(5)));
        assertTrue(GlobalConstants.CHECK_PASSWORD().startsWith(server.url() + "/"));
        SharedPrefUtils.putString("HELPER_TEST_URL", "http://127.0.0.1:9");
        assertEquals("http://127.0.0.1:9", GlobalConstants.SERVER_URL());
        assertTrue(GlobalConstants.SEARCH_POP_CONTENT().startsWith("http://127.0.0.1:9/"));
    }

    /** The main screen starts and, in onResume, registers the device if it has no token. */
    private void startMain() {
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> SharedPrefUtils.getString("DeviceToken", "").length() == 32);
    }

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
