/*
 * Expires a server session and checks the re-login prompt on the Mine screen. Setup registers a
 * device, logs in, moves the session's expiry one second into the past and stores the tokens, so
 * the app's first request for user data meets an expired login. The test builds
 * MineCenterNewActivity and idles the main looper until its dialog field holds the prompt with the
 * OK button. It then taps the button and checks that the stored login is gone, that LoginActivity
 * was started with targetActivity 5 and that the Mine screen finishes.
 */
package zhx.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AirlineServer;
import server.ServerState;
import zhx.application.R;
import zhx.application.manager.UserManager;
import zhx.application.util.SharedPrefUtils;

/**
 * Re-login on an expired login: the Mine tab asks for the user's data, the server answers code 2
 * (login expired); the prompt's button removes the stored login and opens the login screen with
 * the Mine tab's target (5).
 */
@RunWith(RobolectricTestRunner.class)
public class ReLoginTest {
    private AirlineServer server;

    @Before
    public void start() {
        server = AirlineServer.startForApp(RuntimeEnvironment.getApplication());
        String deviceToken = ServerState.token();
        server.state.devices.put(deviceToken, new JsonObject());
        SharedPrefUtils.putString("DeviceToken", deviceToken);
        String accessToken = server.state.login("U10001", deviceToken);
        // An expiry 1000 ms before now makes the server treat the token as expired on the first
        // request.
        server.state.sessions.get(accessToken).expiresAt = System.currentTimeMillis() - 1000;
        SharedPrefUtils.putString("username", "13800138000");
        // With a user name and token stored, the app starts out logged in, which the prompt's
        // button must undo.
        SharedPrefUtils.putString("AccessToken", accessToken);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void expiredLoginPromptClearsTheLoginAndOpensLoginWithTheTarget() throws InterruptedException {
        MineCenterNewActivity mine = Robolectric.buildActivity(MineCenterNewActivity.class).setup().get();
        // A 10 s deadline; the loop also ends when it runs out, leaving the assertion below to
        // report a missing prompt.
        long end = System.currentTimeMillis() + 10_000;
        // the re-login prompt itself, not the loading dialog that may show first
        while ((mine.dialog == null || !mine.dialog.isShowing() || mine.dialog.findViewById(R.id.dialog_relogin_ok) == null)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(mine.dialog.isShowing());
        mine.dialog.findViewById(R.id.dialog_relogin_ok).performClick();

        assertFalse(mine.dialog.isShowing());
        // Tapping OK must clear the login both in UserManager and in the stored AccessToken.
        assertFalse(UserManager.isLogin());
        assertNull(SharedPrefUtils.getString("AccessToken", null));
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals("zhx.application.LoginActivity", next.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from the expected target 5.
        assertEquals(5, next.getIntExtra("targetActivity", -1));
        assertTrue(mine.isFinishing());
    }
}
