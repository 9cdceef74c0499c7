package zhx.application.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import zhx.application.R;

/**
 * The page a home banner picture links to (extras "LinkUrl", and "LinkSection" as its title) in a
 * WebView; a failed load shows the error panel, whose retry button loads it again.
 */
public class IndexPicsLinkActivity extends BaseActivity implements View.OnClickListener {

    private WebView webView;
    private View errorPanel;
    private boolean failed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index_pics_link;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_index_pics_title)).setText(getIntent().getStringExtra("LinkSection"));
        webView = findViewById(R.id.wv_index_pics_link);
        errorPanel = findViewById(R.id.ll_index_pics_link_error);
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
                webView.setVisibility(failed ? View.INVISIBLE : View.VISIBLE);
                failed = false;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("LinkUrl"));
    }

    @Override
    public void onClick(View v) {
        webView.reload();
    }
}
