/*
 * Opens a web page in a WebView, placing it with a title bar above into the activity's inflated
 * root layout. onCreate builds the views and reads "url", "title" and "data". It then sets up the
 * WebView client and either posts the data or loads the url; with no url it finishes. The back key
 * walks the WebView's history before leaving, and onDestroy destroys the WebView.
 */
package zhx.application.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import zhx.application.R;

/**
 * 通用网页页面：打开 "url"；带 "data"（表单串，如 deviceToken=..&accessToken=..&serviceType=..）时以 POST 提交，
 * 否则直接加载。"title" 为空时显示网页自己的标题。
 * activity_web_view 只有一个空的根布局，标题和 WebView 在这里加进去。
 */
public class WebViewActivity extends BaseActivity {

    private WebView mWebView;
    private TextView mTvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup root = findViewById(android.R.id.content);
        // android.R.id.content is a FrameLayout, so its first child, the inflated layout, gets
        // FrameLayout params that make it fill the screen.
        ViewGroup layout = (ViewGroup) root.getChildAt(0);
        layout.setLayoutParams(new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        mTvTitle = new TextView(this);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setPadding(0, 24, 0, 24);
        mTvTitle.setTextSize(18);
        mWebView = new WebView(this);
        column.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 lets the WebView take all the space left under the title.
        column.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        String data = intent.getStringExtra("data");
        // Declared final so the anonymous client can read it. When it is true, page titles never
        // replace the given title.
        final boolean fixedTitle = !TextUtils.isEmpty(title);
        mTvTitle.setText(fixedTitle ? title : "");

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links go to the dialer, and every other link loads in this same view.
                // Returning true tells the WebView the link has been handled here.
                if (url.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url.trim())));
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!fixedTitle && !TextUtils.isEmpty(view.getTitle())) {
                    mTvTitle.setText(view.getTitle());
                }
                super.onPageFinished(view, url);
            }
        });
        // The settings and client are set before this check, but nothing is loaded when url is
        // missing or empty.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        if (!TextUtils.isEmpty(data)) {
            // getBytes uses the platform's default charset, and the form string is sent as the
            // POST body unchanged.
            mWebView.postUrl(url, data.getBytes());
        } else {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // mWebView is null only after onDestroy. With no history left, back closes the screen as
        // usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
