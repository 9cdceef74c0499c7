package zhx.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import server.AirlineServer;
import zhx.application.R;
import zhx.application.bean.ImeTripMessage;
import zhx.application.bean.devicetoken.AppInfoRequest;
import zhx.application.bean.devicetoken.AppInfoResponse;
import zhx.application.db.dao.ImeTripMessageDao;
import zhx.application.eventbus.EventCenter;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;

/**
 * The home screen's unread mark: bindingMessageServer stores the server's messages and, with
 * unread ones among them, posts the message event; getMessageReads turns true once all are read.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBadgeTest {

    public static class Screen extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.dialog_relogin;
        }
    }

    private AirlineServer server;
    private EventCenter<?> posted;

    @Before
    public void startServer() {
        server = AirlineServer.startForApp(RuntimeEnvironment.getApplication());
        EventBus.getDefault().register(this);
    }

    @After
    public void stopServer() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onEvent(EventCenter<?> event) {
        posted = event;
    }

    @Test
    public void serverMessagesMarkUnreadUntilAllAreRead() throws Exception {
        registerDevice();
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        assertTrue(screen.getMessageReads());

        screen.bindingMessageServer();
        long end = System.currentTimeMillis() + 10_000;
        while (posted == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(screen, posted.getData());
        assertFalse(screen.getMessageReads());

        ImeTripMessageDao dao = ImeTripMessageDao.getInstance(screen);
        List<ImeTripMessage> all = dao.getImeTripMessageDao().queryForAll();
        assertFalse(all.isEmpty());
        for (ImeTripMessage message : all) {
            message.setIsRead(1);
            dao.getImeTripMessageDao().update(message);
        }
        assertTrue(screen.getMessageReads());
    }

    /** MainActivity.onResume's registration, which gives the device its token. */
    private void registerDevice() throws InterruptedException {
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
        long end = System.currentTimeMillis() + 10_000;
        while (!done[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done[0]);
    }
}
