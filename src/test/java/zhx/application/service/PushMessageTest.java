/*
 * Checks a push message end to end under Robolectric against an AirlineServer. The device first
 * registers over HTTP to get its DeviceToken and user_key, and MainActivity is then set up.
 * MessageArea.send queues a message for that key and returns the payload, which is handed to
 * PushManager. The OwnIntentService start this causes is picked out of the started services and
 * run by hand. The test checks its dialog and the stored row, then follows the dialog's positive
 * button to MessageListActivity, built from the started Intent.
 */
package zhx.application.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.j256.ormlite.table.TableUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.MediaType;
import server.AirlineServer;
import server.MessageArea;
import zhx.application.R;
import zhx.application.activity.MainActivity;
import zhx.application.activity.MessageListActivity;
import zhx.application.bean.ImeTripMessage;
import zhx.application.bean.devicetoken.AppInfoRequest;
import zhx.application.bean.devicetoken.AppInfoResponse;
import zhx.application.db.dao.ImeTripMessageDao;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;

/**
 * Push messages: a message delivered through the push stand-in reaches OwnIntentService (as
 * MainActivity registers it), which fetches the message list (QUERYMSGLIST) and stores it; the
 * message shows over the screen in front, whose "查看" opens the list of its type.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * A new server per test, started after the message table is emptied and stopped in stopServer.
     */
    private AirlineServer server;

    @Before
    public void startServer() throws Exception {
        // the message table outlives a test (its helper is a static singleton): start empty
        TableUtils.clearTable(ImeTripMessageDao.getInstance(RuntimeEnvironment.getApplication()).getConnectionSource(),
                ImeTripMessage.class);
        server = AirlineServer.startForApp(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Relies on registerDevice having stored user_key, since the message is addressed to that key
     * and queried back by it.
     */
    @Test
    public void pushedMessageShowsOverTheScreenAndInTheMessageCentre() {
        // Must come before MainActivity starts, so the device token and key it stores are there
        // when the screen and the service read them.
        registerDevice();
        Application app = RuntimeEnvironment.getApplication();
        // MainActivity registers the push services; the message arrives while it is in front
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String deviceKey = SharedPrefUtils.getString("user_key", "");
        // The returned payload is the text the push delivers.
        String payload = MessageArea.send(server, "0", deviceKey, "航班动态", "您关注的航班CA1501已起飞", "CA1501", "2026-12-13");

        // deliverMessage must report the message as taken, or the test stops here.
        assertTrue(PushManager.getInstance().deliverMessage(app,
                new GTTransmitMessage("GT0001", payload.getBytes(StandardCharsets.UTF_8))));
        // Other services may have been started too, so the loop steps through the started Intents
        // until it reaches OwnIntentService's.
        Intent started = shadowOf(app).getNextStartedService();
        while (!OwnIntentService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        // Robolectric does not run started services, so the service is built from that Intent and
        // given one start command with flags 0 and startId 1.
        Robolectric.buildService(OwnIntentService.class, started).create().startCommand(0, 1);
        // OwnIntentService asks for the message list, stores it and shows the message
        // (the home screen's notice may pop up too)
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog));
        // Takes the first AlertDialog among the shown dialogs, skipping any other kind.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).findFirst().get();
        assertEquals("您关注的航班CA1501已起飞", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // One row, found by the same values and device key, shows the list was fetched and stored
        // once.
        assertEquals(1, ImeTripMessageDao.getInstance(app).queryImeTripMessageList("0", "0", deviceKey).size());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the click run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog shows over MainActivity, so the list's Intent is read from its shadow.
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), list.getComponent().getClassName());
        MessageListActivity screen = Robolectric.buildActivity(MessageListActivity.class, list).setup().get();
        assertEquals("航班动态", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        ListView listView = screen.findViewById(R.id.listview);
        assertEquals(1, listView.getAdapter().getCount());
        View row = listView.getAdapter().getView(0, null, listView);
        assertEquals("您关注的航班CA1501已起飞", ((TextView) row.findViewById(R.id.tv_context)).getText().toString());
    }

    /**
     * Posts an AppInfoRequest as JSON to the device token endpoint with an empty DeviceToken
     * header, and stores the answer's deviceToken and ykKey as DeviceToken and user_key. The
     * one-element array lets the callback flag completion while await runs the main looper that
     * delivers it; an error fails the test from inside the callback.
     */
    private void registerDevice() {
        final boolean[] done = {false};
        AppInfoRequest req = new AppInfoRequest("ANDROID", "phone", "15", "1.0", "d41d8cd98f00b204e9800998ecf8427e",
                "", 1080, 1920, null, null, "zh_CN");
        OkHttpUtils.postString().url(GlobalConstants.DEVICETOKEN()).addHeader("DeviceToken", "")
                .mediaType(MediaType.parse("application/json; charset=utf-8")).content(new Gson().toJson(req))
                .build().execute(new BeanCallBack<AppInfoResponse>() {
                    @Override
                    public void onResponse(AppInfoResponse response, int id) {
                        SharedPrefUtils.putString("DeviceToken", response.deviceToken);
                        SharedPrefUtils.putString("user_key", response.ykKey);
                        done[0] = true;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        throw new AssertionError(e.getMessage());
                    }
                });
        await(() -> done[0]);
    }

    /**
     * Waits up to 10 seconds, idling the main looper every 10 ms; unlike SearchTestServer.await,
     * an interrupt fails the test, and the looper is not idled once more after the condition
     * holds.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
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
