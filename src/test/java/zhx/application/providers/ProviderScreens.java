package zhx.application.providers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.AirlineServer;
import server.ServerState;
import zhx.application.R;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.util.SharedPrefUtils;

/**
 * What the provider tests do as a user would: the server stand-in with this device registered and
 * nobody logged in, opening screens, waiting for the server's answers, reading rows.
 */
final class ProviderScreens {
    private ProviderScreens() {
    }

    /** Starts the server stand-in, points the app at it and registers this device (its DeviceToken). */
    static AirlineServer startServer() {
        AirlineServer server = AirlineServer.startForApp(RuntimeEnvironment.getApplication());
        // A fresh token, known to the server and saved under DeviceToken, so the app's requests
        // count as this device's.
        String deviceToken = ServerState.token();
        server.state.devices.put(deviceToken, new JsonObject());
        SharedPrefUtils.putString("DeviceToken", deviceToken);
        // The singleton outlives a test, so each test starts with nobody logged in and no phone.
        ServiceLoginResponse.getInstance().setFastLogin(false);
        ServiceLoginResponse.getInstance().setPhone(null);
        ServiceLoginResponse.getInstance().setFrom(0);
        return server;
    }

    /** The quick login in the dialog showing: the phone, the code the server "sent" to it, log in. */
    static void quickLogin(AirlineServer server, String phone) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.phone_edit)).setText(phone);
        dialog.findViewById(R.id.bt_send).performClick();
        // The code reaches the outbox only once the server has handled the send.
        await(() -> server.state.table("outbox").get(phone) != null);
        ((EditText) dialog.findViewById(R.id.code_edit)).setText((String) server.state.table("outbox").get(phone));
        dialog.findViewById(R.id.fast_login_button).performClick();
        settle();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the screen up to resumed. idle() then runs what it posted on the main
        // thread.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next screen the activity started, opened as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // A null or a different screen fails, naming what was started instead.
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return open(type, next);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row views of a list, as its adapter makes them. */
    static List<View> rows(AdapterView<?> list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes a new row each call. These rows are built by the adapter
            // and not attached to the list.
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    /** The provider names the list shows, top down. */
    static List<String> names(Activity activity, int listId) {
        List<String> names = new ArrayList<>();
        for (View row : rows((AdapterView<?>) activity.findViewById(listId))) {
            names.add(text(row, R.id.tv_place_name));
        }
        return names;
    }

    /** Waits until the condition holds, letting the main thread deliver the server's answers. */
    static void await(BooleanSupplier condition) {
        // Ten seconds of real time before giving up.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer from the server stand-in");
            }
            // The server answers on its own thread, and its callbacks reach the main looper, so it
            // is run before each sleep.
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the loading dialog is gone (the screen's request answered). */
    static void settle() {
        await(() -> {
            // Only the latest dialog counts. With no dialog ever shown, this returns at once.
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog == null || !dialog.isShowing();
        });
        // Runs what the answer posted after the dialog closed.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
