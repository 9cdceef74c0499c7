/*
 * Drives the unread-message flow end to end under Robolectric against an AirlineServer started for
 * each test. The home screen's unread mark opens the message centre, the notices row opens their
 * list, and a tapped row opens a detail page whose URL is also fetched over HTTP. Each screen is
 * built from the Intent the previous one started, so the steps must run in this order. Server
 * answers are handled on the main looper, so await idles that looper until a condition holds or
 * ten seconds pass.
 */
package zhx.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import com.j256.ormlite.table.TableUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.AirlineServer;
import server.ServerState;
import zhx.application.R;
import zhx.application.bean.ImeTripMessage;
import zhx.application.db.dao.ImeTripMessageDao;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;

/**
 * The messages job: the home screen marks unread messages (the server's service notices); its
 * message icon opens the message centre, the notices row their list, a row its page; once all are
 * read, the centre and the home screen show no unread mark.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
    /**
     * Created fresh in startServer and stopped in stopServer, so no test sees another's server
     * state.
     */
    private AirlineServer server;

    @Before
    public void startServer() throws Exception {
        // the message table outlives a test (its helper is a static singleton): start empty
        TableUtils.clearTable(ImeTripMessageDao.getInstance(RuntimeEnvironment.getApplication()).getConnectionSource(),
                ImeTripMessage.class);
        server = AirlineServer.startForApp(RuntimeEnvironment.getApplication());
        // The same token goes into the server's device map (with no properties) and into shared
        // preferences under "DeviceToken", so the app's requests come from a device the server
        // knows.
        String deviceToken = ServerState.token();
        server.state.devices.put(deviceToken, new JsonObject());
        SharedPrefUtils.putString("DeviceToken", deviceToken);
    }

    @After
    public void stopServer() {
        // the home screen's other requests end here, not in the next test
        await(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Stopping only after the wait keeps a late home-screen call from failing against a closed
        // server.
        server.stop();
    }

    @Test
    public void unreadNoticesMarkTheHomeScreenUntilReadInTheMessageCentre() throws Exception {
        // setup() runs create, start and resume, so the home screen has sent its requests before
        // the unread view is looked up.
        ActivityController<HomeNewActivity> homeController = Robolectric.buildActivity(HomeNewActivity.class).setup();
        HomeNewActivity home = homeController.get();
        View unread = home.findViewById(R.id.iv_home_unread);
        // The mark turns visible only after the server's answer is handled on the main looper, so
        // it is awaited rather than checked at once.
        await(() -> unread.getVisibility() == View.VISIBLE);
        unread.performClick();
        // getNextStartedActivity consumes the Intent; handing it to buildActivity starts the
        // centre with whatever extras the home screen set.
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<MessageCenter> centreController = Robolectric.buildActivity(MessageCenter.class, intent).setup();
        MessageCenter centre = centreController.get();
        // Icons are compared by the resource id their drawable came from; the notice icon is
        // awaited because it changes only once messages arrive, while the flight and ticket icons
        // are expected to stay read.
        await(() -> icon(centre, R.id.gonggao_img) == R.mipmap.gonggao_unread);
        assertEquals(R.mipmap.hanglv_read, icon(centre, R.id.hangban_img));
        assertEquals(R.mipmap.kepiao_read, icon(centre, R.id.kepiao_img));

        centre.findViewById(R.id.gonggao).performClick();
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        assertEquals("服务公告", ((TextView) list.findViewById(R.id.title)).getText().toString());
        ListView rows = list.findViewById(R.id.listview);
        // Exactly two notices are expected for this device; the first row's text is then checked
        // by its opening words.
        assertEquals(2, rows.getAdapter().getCount());
        TextView first = rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_context);
        assertTrue(first.getText().toString().startsWith("本平台将于每周日凌晨2:00"));
        // Both rows are tapped so both notices are opened, which is what later lets the centre and
        // the home screen drop their unread marks.
        for (int i = 0; i < 2; i++) {
            shadowOf(rows).performItemClick(i);
        }
        Intent page = shadowOf(list).getNextStartedActivity();
        String url = page.getStringExtra("url");
        // The detail URL is the help-centre detail base with the announcement id as its only query
        // parameter.
        assertEquals(GlobalConstants.HELP_CENTER_DETAIL() + "?announcementId=A2001", url);
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, page).setup().get();
        assertEquals(url, shadowOf((android.webkit.WebView) detail.findViewById(R.id.wv_detail)).getLastLoadedUrl());
        // A separate plain OkHttpClient fetches the same URL synchronously, checking that the
        // server serves the notice's page content without going through the WebView.
        String html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(html.contains("国内航班行李额度调整"));

        // Pausing and resuming makes the centre reload; the notice icon flips to read only after
        // that reload is answered, hence the wait.
        centreController.pause().resume();
        await(() -> icon(centre, R.id.gonggao_img) == R.mipmap.gonggao_read);
        // On resume the home screen rechecks as well; with every notice read, its mark must now be
        // GONE.
        homeController.pause().resume();
        assertEquals(View.GONE, unread.getVisibility());
    }

    private static int icon(MessageCenter centre, int id) {
        return shadowOf(((ImageView) centre.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Polls the condition, idling the main looper between tries so posted answers run, and sleeps
     * 10 ms so background threads progress. It fails after 10 s or if the thread is interrupted;
     * an answer arriving at 300 ms is seen after roughly 30 rounds.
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
