/*
 * Shows the page at the "url" extra in a JavaScript-enabled WebView and swaps it for an error
 * panel when the main document fails to load. The WebViewClient records a main-frame failure in
 * failed, and onPageFinished, which still runs after the error, reads that flag and then resets
 * it.
 */
package zhx.application.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import zhx.application.R;

/**
 * One help centre page (HELP_CENTER_DETAIL, extra "url") in a WebView; a failed load shows the
 * error panel, whose retry button loads the page again.
 */
public class HelpCenterDetailActivity extends BaseActivity implements View.OnClickListener {

    private WebView webView;
    private View errorPanel;
    /**
     * Set only by a main-frame error and cleared after each finished page, so each new load starts
     * out counted as a success.
     */
    private boolean failed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.wv_detail);
        errorPanel = findViewById(R.id.ll_detail_error);
        errorPanel.setVisibility(View.GONE);
        findViewById(R.id.bt_retry).setOnClickListener(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    failed = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                errorPanel.setVisibility(failed ? View.VISIBLE : View.GONE);
                // INVISIBLE rather than GONE keeps the WebView's place in the layout while the
                // error panel shows.
                webView.setVisibility(failed ? View.INVISIBLE : View.VISIBLE);
                failed = false;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
        webView.reload();
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView's own history first and leaves the screen only from its first
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
