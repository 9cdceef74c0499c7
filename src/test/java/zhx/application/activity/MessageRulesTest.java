/*
 * Checks which messages the centre shows and where each leads, with a server device that carries
 * DEVICE_KEY, also stored in the app as "user_key". MessageArea.send places messages on the
 * server. centre() builds a MessageCenter and waits until its notice icon leaves the placeholder,
 * which marks the server's answer as handled; list() and open() then follow the Intents that rows
 * start. Further tests stop the server mid-test and feed the push SDK into OwnIntentService, and
 * broadcast a notification click and check the local message table. Setup clears that table so
 * rows never carry over between tests.
 */
package zhx.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.j256.ormlite.table.TableUtils;
import com.umetrip.android.msky.push.UMPushMessage;
import com.umetrip.android.msky.push.UMPushMessageReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import server.AirlineServer;
import server.MessageArea;
import server.ServerState;
import zhx.application.R;
import zhx.application.bean.ImeTripMessage;
import zhx.application.db.dao.ImeTripMessageDao;
import zhx.application.global.GlobalConstants;
import zhx.application.service.OwnIntentService;
import zhx.application.service.TravelSkyPushReceiver;
import zhx.application.umesdk.FlightDetailActivityMine;
import zhx.application.util.SharedPrefUtils;

/**
 * Whose messages the centre shows (ticket messages only to their logged-in user, flight messages
 * to their device), where a message leads, and the centre and push without the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageRulesTest {
    /**
     * The key the server records for this device and the app stores as "user_key"; flight messages
     * sent to it count as this device's.
     */
    private static final String DEVICE_KEY = "0123456789abcdef";
    private AirlineServer server;
    /**
     * Kept so the login can be bound to this device and the expected order URL can include it.
     */
    private String deviceToken;

    @Before
    public void startServer() throws Exception {
        TableUtils.clearTable(ImeTripMessageDao.getInstance(RuntimeEnvironment.getApplication()).getConnectionSource(),
                ImeTripMessage.class);
        server = AirlineServer.startForApp(RuntimeEnvironment.getApplication());
        deviceToken = ServerState.token();
        JsonObject device = new JsonObject();
        // The server links the device to DEVICE_KEY through its "ykKey" property.
        device.addProperty("ykKey", DEVICE_KEY);
        server.state.devices.put(deviceToken, device);
        SharedPrefUtils.putString("DeviceToken", deviceToken);
        SharedPrefUtils.putString("user_key", DEVICE_KEY);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void ticketMessagesShowOnlyToTheirLoggedInUserAndOpenTheOrder() {
        // A ticket message (type "1") addressed to a user name that is not logged in yet: the
        // ticket icon must stay read and the list must show its empty-state view.
        MessageArea.send(server, "1", "13800138000", "客票服务", "订单GP20261101001已出票", "GP20261101001", null);
        MessageCenter centre = centre();
        assertEquals(R.mipmap.kepiao_read, icon(centre, R.id.kepiao_img));
        MessageListActivity list = list(centre, R.id.kepiao);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_no_message).getVisibility());

        SharedPrefUtils.putString("username", "13800138000");
        // The server issues an access token bound to this device; with it and the user name
        // stored, a fresh centre must now show the ticket message as unread.
        String accessToken = server.state.login("U10001", deviceToken);
        SharedPrefUtils.putString("AccessToken", accessToken);
        centre = centre();
        assertEquals(R.mipmap.kepiao_unread, icon(centre, R.id.kepiao_img));
        Intent page = open(list(centre, R.id.kepiao));
        assertEquals(MessageDetailActivity.class.getName(), page.getComponent().getClassName());
        // The order page URL joins the H5_Login base, both tokens, serviceType=orderDetail and, as
        // arg0, the order number carried by the message.
        assertEquals(GlobalConstants.H5_Login() + "?deviceToken=" + deviceToken + "&accessToken=" + accessToken
                + "&serviceType=orderDetail&arg0=GP20261101001", page.getStringExtra("url"));
    }

    @Test
    public void aFlightMessageOfThisDeviceOpensTheFlightsStatus() {
        // Two flight messages (type "0"), one keyed to another device and one to DEVICE_KEY; only
        // the second may be listed.
        MessageArea.send(server, "0", "fedcba9876543210", "航班动态", "另一台设备关注的航班", "MU5102", "2026-12-20");
        MessageArea.send(server, "0", DEVICE_KEY, "航班动态", "您关注的航班CA1501已起飞", "CA1501", "2026-12-13");
        MessageCenter centre = centre();
        assertEquals(R.mipmap.hanglv_unread, icon(centre, R.id.hangban_img));
        MessageListActivity list = list(centre, R.id.hangban);
        // A count of one shows that the other device's message was filtered out.
        assertEquals(1, ((ListView) list.findViewById(R.id.listview)).getAdapter().getCount());
        Intent flight = open(list);
        // A flight message opens FlightDetailActivityMine with its flight number and date under
        // TravelSkyPushReceiver's extra keys.
        assertEquals(FlightDetailActivityMine.class.getName(), flight.getComponent().getClassName());
        assertEquals("CA1501", flight.getStringExtra(TravelSkyPushReceiver.F_NUM));
        assertEquals("2026-12-13", flight.getStringExtra(TravelSkyPushReceiver.F_DATE));
        // A freshly built centre shows the flight icon read, so opening the message marked it
        // read.
        assertEquals(R.mipmap.hanglv_read, icon(centre(), R.id.hangban_img));
    }

    @Test
    public void withoutTheServerTheCentreShowsWhatIsStoredAndAPushShowsTheError() {
        MessageCenter centre = centre();
        // This first centre runs while the server is up, so its answer supplies the notices.
        assertEquals(R.mipmap.gonggao_unread, icon(centre, R.id.gonggao_img));
        server.stop();
        // Built directly after the stop: since the server no longer answers, the unread notice
        // icon awaited below can only come from what was stored earlier.
        centre = Robolectric.buildActivity(MessageCenter.class).setup().get();
        // An effectively final copy is needed for the lambda, because centre is reassigned.
        MessageCenter shown = centre;
        await(() -> icon(shown, R.id.gonggao_img) == R.mipmap.gonggao_unread);

        // Registering OwnIntentService lets the push manager start it for delivered messages; each
        // started service is then built and run by hand, because Robolectric only records started
        // services.
        PushManager.getInstance().registerPushIntentService(RuntimeEnvironment.getApplication(), OwnIntentService.class);
        // only the push channel's own messages ("GT...") are taken
        PushManager.getInstance().deliverMessage(RuntimeEnvironment.getApplication(),
                new GTTransmitMessage("XX0001", "{\"type\":\"2\"}".getBytes(StandardCharsets.UTF_8)));
        // Start ids 1 and 2 follow the two deliveries; the first delivery, whose id lacks the "GT"
        // prefix, is expected to be ignored.
        Robolectric.buildService(OwnIntentService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
        PushManager.getInstance().deliverMessage(RuntimeEnvironment.getApplication(),
                new GTTransmitMessage("GT0002", "{\"type\":\"2\"}".getBytes(StandardCharsets.UTF_8)));
        Robolectric.buildService(OwnIntentService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                .create().startCommand(0, 2);
        // The accepted message makes the app reach the stopped server, so an error toast is
        // expected and no AlertDialog.
        await(() -> ShadowToast.shownToastCount() > 0);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void aTappedFlightServiceNotificationOpensTheNoticeAndMarksItRead() {
        // A notification-click broadcast limited to the app's package; the "pm" param is itself a
        // JSON string carrying the announcement id, hence the double escaping.
        Intent tapped = new Intent(UMPushMessageReceiver.ACTION_NOTIFICATION_CLICKED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(UMPushMessage.EXTRA_MSG_ID, "1").putExtra(UMPushMessage.EXTRA_TITLE, "服务公告")
                .putExtra(UMPushMessage.EXTRA_PARAMS, "{\"pm\":\"{\\\"announcementId\\\":\\\"A2001\\\"}\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(tapped);
        // peek does not consume the Intent, so the next line can still take it once the receiver
        // has started the page.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GlobalConstants.HELP_CENTER_DETAIL() + "?announcementId=A2001", page.getStringExtra("url"));
        // The click must store the message and mark it read, and the list query with these
        // arguments must return exactly that one row.
        assertEquals(1, ImeTripMessageDao.getInstance(RuntimeEnvironment.getApplication()).queryByMsgId("1").getIsRead());
        assertEquals(1, ImeTripMessageDao.getInstance(RuntimeEnvironment.getApplication()).queryImeTripMessageList("2", "0", null).size());
    }

    /** The message centre as it shows once the server has answered. */
    private static MessageCenter centre() {
        MessageCenter centre = Robolectric.buildActivity(MessageCenter.class).setup().get();
        // Icons show the placeholder drawable until the server answers; any other resource means
        // the first answer has been applied.
        await(() -> icon(centre, R.id.gonggao_img) != R.drawable.placeholder_image);
        return centre;
    }

    private static MessageListActivity list(MessageCenter centre, int row) {
        // Clicks a centre row and starts the list screen from the Intent that click started.
        centre.findViewById(row).performClick();
        return Robolectric.buildActivity(MessageListActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
    }

    /** Taps the first message of the list; what it opens. */
    private static Intent open(MessageListActivity list) {
        shadowOf((ListView) list.findViewById(R.id.listview)).performItemClick(0);
        // The cast makes shadowOf pick the Activity overload, so the started Intent is read from
        // the list screen.
        return shadowOf((Activity) list).getNextStartedActivity();
    }

    private static int icon(MessageCenter centre, int id) {
        // Returns the resource id the drawable was created from, so icons are compared by resource
        // rather than by pixels.
        return shadowOf(((ImageView) centre.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Polls for up to 10 s, idling the main looper and sleeping 10 ms between tries; fails on
     * timeout or interruption.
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
