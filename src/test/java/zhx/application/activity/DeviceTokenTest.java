package zhx.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.MediaType;
import server.AirlineServer;
import zhx.application.bean.devicetoken.AppInfoRequest;
import zhx.application.bean.devicetoken.AppInfoResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.SharedPrefUtils;

/**
 * The start job's registration: the device gets its token from the server (as MainActivity.onResume
 * asks for it) and keeps it; the next request, through RequestUtils, is accepted with it.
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
        register();
        String token = SharedPrefUtils.getString("DeviceToken", "");
        String key = SharedPrefUtils.getString("user_key", "");
        assertEquals(32, token.length());
        assertEquals(16, key.length());

        // A second registration of the same device gives a new token but keeps the device's key.
        register();
        assertNotEquals(token, SharedPrefUtils.getString("DeviceToken", ""));
        assertEquals(key, SharedPrefUtils.getString("user_key", ""));

        // MainActivity.initHolidayData: the holiday calendar, asked with the stored token.
        final String[] holidays = {null};
        RequestUtils.requestGet(GlobalConstants.UEL_DATE_CALENDAR(), "", new BeanCallBack<String>() {
            @Override
            public void onResponse(String response, int id) {
                holidays[0] = response;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                holidays[0] = "error " + e.getMessage();
            }
        });
        await(() -> holidays[0] != null);
        assertTrue(holidays[0], holidays[0].contains("\"holiday\""));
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

    /** MainActivity.onResume's request, with what it stores from the answer. */
    private void register() {
        final boolean[] done = {false};
        AppInfoRequest req = new AppInfoRequest("ANDROID", "phone", "15", "1.0", "d41d8cd98f00b204e9800998ecf8427e",
                "", 1080, 1920, null, null, "zh_CN");
        OkHttpUtils.postString().url(GlobalConstants.DEVICETOKEN()).addHeader("DeviceToken", "")
                .mediaType(MediaType.parse("application/json; charset=utf-8")).content(new Gson().toJson(req))
                .build().execute(new BeanCallBack<AppInfoResponse>() {
                    @Override
                    public void onResponse(AppInfoResponse response, int id) {
                        SharedPrefUtils.putString("DeviceToken", response.deviceToken);
                        if (SharedPrefUtils.getString("user_key", "").isEmpty()) {
                            SharedPrefUtils.putString("user_key", response.ykKey);
                        }
                        done[0] = true;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        throw new AssertionError(e.getMessage());
                    }
                });
        await(() -> done[0]);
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
