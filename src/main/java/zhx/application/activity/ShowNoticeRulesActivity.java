package zhx.application.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import zhx.application.R;

/**
 * A notice page of the order form (the airline's passenger notices, the insurance terms): extras
 * "ruleTitle", the screen's title, and "noticeUrl", the page shown in the WebView. When the page
 * does not load, the error row with its retry button takes the page's place.
 */
public class ShowNoticeRulesActivity extends BaseActivity {
    private WebView mWebView;
    private LinearLayout mLlError;
    private String mNoticeUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rules_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("ruleTitle"));
        mNoticeUrl = getIntent().getStringExtra("noticeUrl");
        mWebView = findViewById(R.id.wv_rules_detail);
        mLlError = findViewById(R.id.ll_detail_error);
        Button retry = findViewById(R.id.bt_retry);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the page itself shows the error row; a failed image or script
                // inside a loaded page does not.
                if (request.isForMainFrame()) {
                    showError(true);
                }
            }
        });
        retry.setOnClickListener(v -> {
            // The page is made visible again before reloading; a new failure brings the error row
            // back through onReceivedError.
            showError(false);
            mWebView.loadUrl(mNoticeUrl);
        });
        // Starts in the page state, so the error row is hidden until a load fails.
        showError(false);
        mWebView.loadUrl(mNoticeUrl);
    }

    private void showError(boolean error) {
        // Exactly one of the error row and the page is visible at any time.
        mLlError.setVisibility(error ? View.VISIBLE : View.GONE);
        mWebView.setVisibility(error ? View.GONE : View.VISIBLE);
    }
}
