/*
 * Loads the "url" extra in a JavaScript-enabled WebView. A main-frame error hides the WebView and
 * shows the error view. The first load and each retry both go through load(), which restores the
 * WebView before loading.
 */
package zhx.application.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import zhx.application.R;
import zhx.application.databinding.ActivityMessageDetailBinding;

/**
 * One message's page (extra "url": an order page or an announcement of the server), in a WebView;
 * a page that fails to load shows the error view, whose button loads it again.
 */
public class MessageDetailActivity extends BaseActivity {

    private ActivityMessageDetailBinding binding;

    /**
     * Kept so that a retry loads the same address as the first load.
     */
    private String mUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageDetailBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        mUrl = getIntent().getStringExtra("url");
        binding.wvDetail.getSettings().setJavaScriptEnabled(true);
        binding.wvDetail.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors from images or scripts are ignored; only the page's own document switches
                // to the error view.
                if (request.isForMainFrame()) {
                    showError(true);
                }
            }
        });
        binding.btRetry.setOnClickListener(v -> load());
        load();
    }

    private void load() {
        // Showing the WebView first means a retry that succeeds leaves it visible; nothing else
        // hides the error view.
        showError(false);
        binding.wvDetail.loadUrl(mUrl);
    }

    private void showError(boolean error) {
        binding.llDetailError.setVisibility(error ? View.VISIBLE : View.GONE);
        binding.wvDetail.setVisibility(error ? View.GONE : View.VISIBLE);
    }
}
