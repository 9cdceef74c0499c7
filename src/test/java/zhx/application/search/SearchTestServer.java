package zhx.application.search;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.AirlineServer;
import server.ServerState;
import zhx.application.util.SharedPrefUtils;

/**
 * The server stand-in as the search tests use it: started and set as the app's server, this device
 * registered (its DeviceToken stored as MainActivity stores it), and, where a test needs it, a user
 * logged in (username and AccessToken stored as the login stores them).
 */
public final class SearchTestServer {
    public final AirlineServer server;
    public final String deviceToken;

    private SearchTestServer() {
        server = AirlineServer.startForApp(RuntimeEnvironment.getApplication());
        deviceToken = ServerState.token();
        server.state.devices.put(deviceToken, new JsonObject());
        SharedPrefUtils.putString("DeviceToken", deviceToken);
    }

    public static SearchTestServer start() {
        return new SearchTestServer();
    }

    /** Logs in the data file's user U10001 (13800138000) on this device. */
    public SearchTestServer login() {
        SharedPrefUtils.putString("username", "13800138000");
        SharedPrefUtils.putString("AccessToken", server.state.login("U10001", deviceToken));
        return this;
    }

    public void stop() {
        // Lets the clicks' re-enabling (ButterKnife's debouncing) run before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper until the condition holds (answers come from the network threads). */
    public static void await(BooleanSupplier condition) {
        // Ten seconds of wall-clock time, since answers come from real network threads.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the server's answer");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Gives the network threads time to finish between rounds of the looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        // One more round, so whatever the condition's answer posted has also run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the requests in flight finish and their answers be delivered. */
    public static void settle() {
        // No condition to wait for: about 30 rounds of 10ms each, with the looper run between
        // them.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
