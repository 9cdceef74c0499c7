/*
 * Tests the help tab against an AirlineServer that startServer starts for the app before each test
 * and stopServer stops after. The first test taps two help entries, checks the screen and extras
 * of each started intent, and builds the detail screen from its intent to see which URL its
 * WebView loads. The page text itself is fetched through get, which performs a blocking request
 * and asserts the HTTP status before returning the body. The second test checks the server's
 * refusal bodies for an unknown id and an empty id.
 */
package zhx.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Request;
import okhttp3.Response;
import server.AirlineServer;
import zhx.application.R;
import zhx.application.global.GlobalConstants;

/**
 * Job 16: the help tab opens a help topic's page and the policy information page; the server
 * stand-in answers the pages the app asks for, and refuses unknown or empty ids.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterTest {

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
    public void helpTabOpensTopicAndPolicyPages() throws Exception {
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        assertEquals("帮助中心", ((TextView) help.findViewById(R.id.tv_policy_info_title)).getText().toString());

        // The third help entry is expected to open the detail screen for topic H03.
        help.findViewById(R.id.ll_help_center3).performClick();
        Intent topic = shadowOf(help).getNextStartedActivity();
        assertEquals(HelpCenterDetailActivity.class.getName(), topic.getComponent().getClassName());
        String url = topic.getStringExtra("url");
        assertEquals(GlobalConstants.HELP_CENTER_DETAIL() + "?id=H03", url);
        // The detail screen is built from the very intent the tap started, so it receives the same
        // "url" extra.
        HelpCenterDetailActivity detail = Robolectric.buildActivity(HelpCenterDetailActivity.class, topic).setup().get();
        assertEquals(url, shadowOf((WebView) detail.findViewById(R.id.wv_detail)).getLastLoadedUrl());
        // A WebView under Robolectric loads nothing: read the page it asks for from the server.
        String page = get(url, 200);
        // The page is passed as the assertion message, so a failure prints what was fetched.
        assertTrue(page, page.contains("如何办理退票和改期？") && page.contains("手续费"));

        // The tenth entry opens the policy information screen; its page is checked by fetching
        // POLICY_INFO() directly.
        help.findViewById(R.id.ll_help_center10).performClick();
        Intent policy = shadowOf(help).getNextStartedActivity();
        assertEquals(PolicyInformationActivity.class.getName(), policy.getComponent().getClassName());
        assertTrue(get(GlobalConstants.POLICY_INFO(), 200).contains("政策信息"));
    }

    @Test
    public void unknownOrEmptyHelpIdIsRefused() throws Exception {
        // An unknown id is answered with 404 and an empty id with 400, each with its own message
        // in the body.
        assertTrue(get(GlobalConstants.HELP_CENTER_DETAIL() + "?id=H99", 404).contains("没有这条帮助"));
        assertTrue(get(GlobalConstants.HELP_CENTER_DETAIL() + "?id=", 400).contains("缺少帮助编号"));
    }

    private static String get(String url, int status) throws Exception {
        // A synchronous call on the client held by OkHttpUtils; try-with-resources closes the
        // Response even when the status assertion fails.
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(url).build()).execute()) {
            String body = response.body().string();
            // The URL and body go into the assertion message, so a wrong status shows what the
            // server sent back.
            assertEquals(url + " " + body, status, response.code());
            return body;
        }
    }
}
