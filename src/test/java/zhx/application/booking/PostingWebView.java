package zhx.application.booking;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's ShadowWebView records loadUrl only; this one also records what postUrl sends and,
 * as a WebView does, makes the posted URL its current one.
 */
@Implements(WebView.class)
public class PostingWebView extends ShadowWebView {
    public String postedUrl;
    public byte[] postedData;

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        postedUrl = url;
        postedData = postData;
        // loadUrl makes the posted URL the current one. Only the last post is kept.
        loadUrl(url);
    }
}
