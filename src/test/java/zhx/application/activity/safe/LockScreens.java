package zhx.application.activity.safe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.AirlineServer;
import server.ServerState;
import zhx.application.R;
import zhx.application.util.SharedPrefUtils;

/** What the app-lock tests do as a user would: log in, open tabs, tap, draw patterns, wait. */
final class LockScreens {
    static final String USER = "13800138000";

    private LockScreens() {
    }

    /** The server stand-in with this device registered and user 13800138000 logged in on it. */
    static AirlineServer loggedIn() {
        AirlineServer server = AirlineServer.startForApp(RuntimeEnvironment.getApplication());
        // The token is put straight into the server's device table, without the register request.
        String deviceToken = ServerState.token();
        server.state.devices.put(deviceToken, new JsonObject());
        SharedPrefUtils.putString("DeviceToken", deviceToken);
        SharedPrefUtils.putString("username", USER);
        // The access token comes from the server's own session table, so the server accepts it for
        // user U10001 on this device.
        SharedPrefUtils.putString("AccessToken", server.state.login("U10001", deviceToken));
        return server;
    }

    /**
     * The screen MainActivity's TabHost runs for a tab (its LocalActivityManager starts no activity
     * under Robolectric, so the tab's activity is started as it would start it).
     */
    static <T extends Activity> T tab(Class<T> screen) {
        // Idles after setup so work posted while starting, such as dialogs, is done.
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** A finger on a switch: pressed while it toggles, as the switches of the lock rows expect. */
    static void tapSwitch(View view) {
        // Pressed only around the click, as a finger would be.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static DialogFragment dialog(AppCompatActivity activity, String tag) {
        // Idles first so pending fragment transactions are done. Gives null when no fragment has
        // the tag.
        idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Draws through the pattern grid's points (1 to 9, row by row), then lifts the finger. */
    static void draw(View grid, int... points) {
        // All events share one timestamp; only positions and actions matter to the grid.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            // Point n is the grid's child n - 1; for example, point 5, the centre, is child 4. The
            // grid's children must be the nine points, row by row.
            View p = ((android.view.ViewGroup) grid).getChildAt(points[i] - 1);
            // Child bounds are relative to the grid, as are the coordinates of events the grid
            // dispatches.
            float x = (p.getLeft() + p.getRight()) / 2f;
            float y = (p.getTop() + p.getBottom()) / 2f;
            // The first point goes down, the rest move, and the finger lifts at the last point.
            MotionEvent e = MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0);
            grid.dispatchTouchEvent(e);
            if (i == points.length - 1) {
                grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        idle();
    }

    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // Throws on timeout instead of returning. Each round idles the main thread, then sleeps 10
        // ms so server answers can arrive.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the requests still under way end here, so none answers into the next test. */
    static void settle() {
        // Counts calls on the OkHttpUtils client, the one the app's requests run on.
        await(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void later(long millis) {
        // Advances the main looper's clock, running the delayed tasks that fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String pattern() {
        // Empty when the user has no pattern.
        return SharedPrefUtils.getString(USER + "lock_answer_number", "");
    }
}
