/*
 * Opens a link from the home carousel in a WebView with JavaScript and DOM storage on, and keeps
 * each followed link inside the same view so the back key can walk its history. A main-frame load
 * error sets loadFailed, and onPageFinished then shows either the error panel or the page. The
 * retry button clears the flag before it reloads.
 */
package zhx.application.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import zhx.application.R;
import zhx.application.databinding.ActivityIndexPicsLinkBinding;

/**
 * 首页轮播图的链接页：加载 "LinkUrl"，标题为 "LinkSection"（为空时用网页标题）；加载失败显示重试。
 */
public class IndexPicsLinkActivity extends BaseActivity implements View.OnClickListener {

    private ActivityIndexPicsLinkBinding binding;
    private boolean loadFailed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index_pics_link;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds to the layout already placed in the content frame, its first child, instead of
        // inflating it again.
        binding = ActivityIndexPicsLinkBinding.bind(((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        final String linkUrl = getIntent().getStringExtra("LinkUrl");
        final String linkSection = getIntent().getStringExtra("LinkSection");
        // A missing section becomes an empty title, which onPageFinished may later fill from the
        // page.
        binding.tvIndexPicsTitle.setText(linkSection == null ? "" : linkSection);
        binding.btRetry.setOnClickListener(this);
        binding.llIndexPicsLinkError.setVisibility(View.INVISIBLE);
        binding.wvIndexPicsLink.getSettings().setJavaScriptEnabled(true);
        binding.wvIndexPicsLink.getSettings().setDomStorageEnabled(true);
        binding.wvIndexPicsLink.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the link in this WebView itself; returning true tells the WebView the
                // request is already handled.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only the page's own document counts, so failing images or scripts leave the page
                // shown.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.llIndexPicsLinkError.setVisibility(loadFailed ? View.VISIBLE : View.INVISIBLE);
                binding.wvIndexPicsLink.setVisibility(loadFailed ? View.INVISIBLE : View.VISIBLE);
                // The page title is used only when no section was passed, and it is read again
                // after each finished page, so following links updates it.
                if (TextUtils.isEmpty(linkSection) && !TextUtils.isEmpty(view.getTitle())) {
                    binding.tvIndexPicsTitle.setText(view.getTitle());
                }
                super.onPageFinished(view, url);
            }
        });
        binding.wvIndexPicsLink.loadUrl(linkUrl);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_retry) {
            // The flag is cleared here, not in onPageFinished, so it has to be reset before the
            // reload or the panel would show again.
            loadFailed = false;
            binding.llIndexPicsLinkError.setVisibility(View.INVISIBLE);
            binding.wvIndexPicsLink.reload();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.wvIndexPicsLink.canGoBack()) {
            binding.wvIndexPicsLink.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
