package zhx.application.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.AirlineServer;
import zhx.application.R;
import zhx.application.util.SharedPrefUtils;

/**
 * What the tests of the passenger, contact and address screens share: the server stand-in with a
 * registered device and a logged-in user (tokens stored where the app keeps them, as the server
 * issued them), waiting for answers, and handing a child screen's result back to its caller.
 */
final class Screens {
    final AirlineServer server;
    final Application app = RuntimeEnvironment.getApplication();
    String deviceToken;

    Screens() {
        server = AirlineServer.startForApp(app);
    }

    /** Registers the device (DEVICETOKEN) and logs the user in, as the start screen and login do. */
    Screens loggedIn(String userName, String password) throws Exception {
        // The device is registered first because the login below sends its token in the
        // DeviceToken header.
        deviceToken = post("/api/devicetoken", null, "{\"deviceType\":\"ANDROID\"}").get("deviceToken").getAsString();
        // Stored under the key the app reads, so the screens send the token the server issued.
        SharedPrefUtils.putString(app, "DeviceToken", deviceToken);
        String body = "{\"userName\":\"" + userName + "\",\"password\":\"" + password + "\"}";
        SharedPrefUtils.putString(app, "AccessToken", post("/api/login", deviceToken, body).get("accessToken").getAsString());
        return this;
    }

    /**
     * Posts JSON and parses the answer as a JSON object; a body that is not an object throws. The
     * DeviceToken header is sent only when a token is given.
     */
    private JsonObject post(String path, String device, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(server.url() + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        if (device != null) {
            request.header("DeviceToken", device);
        }
        // The response is closed here whether or not parsing succeeds.
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    void stop() {
        server.stop();
    }

    /** Runs the main thread until the condition holds (answers arrive on it), at most 10 s. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before each round, so a condition that already holds costs no
        // idling.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs work posted by the last answer; on timeout the assertion fails with
        // the given message rather than returning.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(what, condition.getAsBoolean());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The screen that the caller started for a result last, started for real. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T child(Activity caller, Class<T> type) {
        ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
        // Fails unless a start for result was recorded and it names the expected class.
        assertTrue("started " + type.getSimpleName(), next != null
                && type.getName().equals(next.intent.getComponent().getClassName()));
        // The child is built from the recorded intent, so it gets the caller's extras.
        return start(type, next.intent);
    }

    /** Waits for the child to finish and hands its result to the caller, as the system does. */
    static int finishInto(Activity child, Activity caller) throws InterruptedException {
        // Result code and data are read only once the child has called finish.
        waitFor(child.getClass().getSimpleName() + " finished", child::isFinishing);
        int code = shadowOf(child).getResultCode();
        Intent data = shadowOf(child).getResultIntent();
        // The request intent names the child's class so the caller's recorded start for result is
        // matched, and onActivityResult runs with its request code.
        shadowOf(caller).receiveResult(new Intent(caller, child.getClass()), code, data);
        idle();
        return code;
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The rows of a list screen (passengers, contacts, addresses). */
    static int count(Activity list) {
        // All three list screens use the same list id, lv_linkman.
        return ((ListView) list.findViewById(R.id.lv_linkman)).getAdapter().getCount();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps a row of a list, as a finger does. */
    static void tapRow(ListView list, int position) {
        // The row is built from the adapter with no recycled view, so the click carries a real row
        // and the adapter's id.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        idle();
    }
}
