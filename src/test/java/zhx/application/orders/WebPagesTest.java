package zhx.application.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import zhx.application.R;
import zhx.application.activity.IndexPicsLinkActivity;
import zhx.application.activity.WebViewActivity;
import zhx.application.adapter.AdvertImagePagerAdapter;
import zhx.application.bean.appupdate.IndexPics;
import zhx.application.global.GlobalConstants;

/**
 * The web pages the home screen, login and check-in open: WebViewActivity posts the callers' token
 * form to the page it is given (or loads it plainly), and a banner with a link opens that link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostRecordingWebView.class)
public class WebPagesTest {

    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void insuranceZonePostsTheTokenFormToTheH5Login() {
        String data = "deviceToken=0123456789abcdef0123456789abcdef&accessToken=fedcba9876543210fedcba9876543210&serviceType=INSURANCE";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", GlobalConstants.H5_Login()).putExtra("title", "保险专区").putExtra("data", data);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        WebView webView = findWebView(page.getWindow().getDecorView());
        PostRecordingWebView shadow = Shadow.extract(webView);
        assertEquals(GlobalConstants.H5_Login(), shadow.postedUrl);
        assertEquals(data, new String(shadow.postedData));
        assertNull(shadow.getLastLoadedUrl());

        // Links inside the page stay in it; a phone link opens the dialer instead.
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, GlobalConstants.H5_ORDERMANAGE_ORDER_DETAIL());
        assertEquals(GlobalConstants.H5_ORDERMANAGE_ORDER_DETAIL(), shadow.getLastLoadedUrl());
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "tel:400-000-0000");
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-000-0000"), dial.getData());
    }

    @Test
    public void privacyPageWithoutDataIsLoadedWithItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", GlobalConstants.ZCXX()).putExtra("title", "隐私政策");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        PostRecordingWebView shadow = Shadow.extract(findWebView(page.getWindow().getDecorView()));
        assertEquals(GlobalConstants.ZCXX(), shadow.getLastLoadedUrl());
        assertNull(shadow.postedUrl);
    }

    @Test
    public void bannerWithALinkOpensTheLinkPage() {
        List<IndexPics> pics = new Gson().fromJson(
                "[{\"url\":\"assets://banner_hint.png\",\"linkUrl\":\"" + GlobalConstants.POLICY_INFO() + "\",\"linkSection\":\"出行政策\"},"
                        + "{\"url\":\"assets://banner_hint.png\"}]",
                new TypeToken<ArrayList<IndexPics>>() { }.getType());
        ImageLoader loader = ImageLoader.getInstance();
        loader.init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        WebViewActivity host = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", GlobalConstants.ZCXX())).setup().get();
        AdvertImagePagerAdapter adapter = new AdvertImagePagerAdapter(host, pics, loader, new DisplayImageOptions.Builder().build());
        FrameLayout parent = new FrameLayout(host);

        adapter.getView(1, null, parent).findViewById(R.id.imageview).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
        adapter.getView(0, null, parent).findViewById(R.id.imageview).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(IndexPicsLinkActivity.class.getName(), open.getComponent().getClassName());

        IndexPicsLinkActivity link = Robolectric.buildActivity(IndexPicsLinkActivity.class, open).setup().get();
        PostRecordingWebView shadow = Shadow.extract(link.findViewById(R.id.wv_index_pics_link));
        assertEquals(GlobalConstants.POLICY_INFO(), shadow.getLastLoadedUrl());
        assertEquals("出行政策", ((TextView) link.findViewById(R.id.tv_index_pics_title)).getText().toString());
        assertTrue(link.findViewById(R.id.ll_index_pics_link_error).getVisibility() != View.VISIBLE);
    }
}
