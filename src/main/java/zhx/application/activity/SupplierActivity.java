/*
 * Shows a supplier information page inside a WebView and swaps it for an error panel with a retry
 * button when loading fails. onCreate sets up the WebView with JavaScript, zoom, DOM storage and
 * an app cache, and loads the page. It then attaches a WebViewClient and a WebChromeClient, which
 * drive the loading dialog, the error panel, the title text and the home button. The netStatus
 * flag is shared by the error callbacks, onPageFinished and onResume: errors set it so
 * onPageFinished leaves the error panel up, and onResume reloads while it is still set. Back
 * navigation, from the title bar or the hardware key, walks the WebView history first and closes
 * the activity only when there is none.
 */
package zhx.application.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zhx.application.R;
import zhx.application.global.GlobalConstants;
import zhx.application.util.ToastUtil;

/**
 * @Description on: WebView打开供应商页面
 */

public class SupplierActivity extends BaseActivity implements View.OnClickListener{
    private WebView webView;
    private LinearLayout ll_supplier_error;
    private TextView tv_supplier_title;
    private ImageView im_title_myHome;
    /**
     * Set to true by a main-frame load error and cleared by the next onPageFinished; true means
     * the error panel is showing instead of the page.
     */
    private boolean netStatus=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url=GlobalConstants.SUPPLIER_INFO();
        ((ImageView) findViewById(R.id.im_title_back)).setOnClickListener(this);
        im_title_myHome=(ImageView) findViewById(R.id.im_title_myHome);
        im_title_myHome.setOnClickListener(this);
        // Stays hidden until a page whose URL contains "?id" finishes loading.
        im_title_myHome.setVisibility(View.INVISIBLE);
        ll_supplier_error=(LinearLayout)findViewById(R.id.ll_supplier_error);
        ((Button)findViewById(R.id.bt_retry)).setOnClickListener(this);
        tv_supplier_title=(TextView)findViewById(R.id.tv_supplier_title);
        webView=(WebView)findViewById(R.id.wv_supplier);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // 设置缓存
        webView.getSettings().setAppCacheMaxSize(1024*1024*8);
        String appCachePath = getDir("netCache", MODE_PRIVATE).getAbsolutePath()+"/webViewCache ";
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        // The loading dialog stays up until onPageFinished or one of the error callbacks dismisses
        // it.
        showCancelLoading(getClass().getName());
        // Cached content is served whenever it is present, even if stale; the network is used only
        // on a cache miss.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置 缓存模式
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing "tel:" anywhere, not only at the start, goes to the system
                // dialer instead of the WebView.
                if(-1!=url.indexOf("tel:")){
                    //拦截电话链接，打开拨号界面
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url.trim()));
                    startActivity(intent);
                }else{
                    view.loadUrl(url);
                }
                // Returning true in both branches means the WebView never handles the navigation
                // itself; non-phone links are loaded explicitly into the same view, so they stay
                // inside this activity.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                dismissLoadingDialog();
                // From API 23 the request-based overload below handles errors, so there this
                // legacy overload only dismisses the dialog and does not report the same failure
                // twice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                ToastUtil.showShort(SupplierActivity.this,description);
                ll_supplier_error.setVisibility(View.VISIBLE);
                webView.setVisibility(View.INVISIBLE);
                netStatus=true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                dismissLoadingDialog();
                // A failed request that is not for the main frame is ignored; only a failed main
                // page switches to the error panel.
                if (!request.isForMainFrame()) {
                    return;
                }
                ToastUtil.showShort(SupplierActivity.this,"超时");
                ll_supplier_error.setVisibility(View.VISIBLE);
                webView.setVisibility(View.INVISIBLE);
                netStatus=true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissLoadingDialog();
                // When an error was recorded during this load, the page is not shown, so the error
                // panel stays visible; the flag is then reset for the next load.
                if(!netStatus){
                    ll_supplier_error.setVisibility(View.INVISIBLE);
                    webView.setVisibility(View.VISIBLE);
                }
                netStatus=false;
                // For example, a URL like ".../detail?id=3" reveals the home button, which closes
                // the activity in one tap instead of stepping back through history.
                if(url.contains("?id")){
                    im_title_myHome.setVisibility(View.VISIBLE);
                }else{
                    im_title_myHome.setVisibility(View.INVISIBLE);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                super.onFormResubmission(view, dontResend, resend);
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title holding a raw https URL, or the WebView's "page cannot be opened" text,
                // means no real page title arrived, so a network-error title is shown instead.
                if(title.contains("https://") ||title.equalsIgnoreCase("网页无法打开")){
                    tv_supplier_title.setText("网络异常");
                }else{
                    tv_supplier_title.setText(title);
                }
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
                // Grants twice the storage requested; for example, a request for 10 MB raises the
                // quota to 20 MB.
                quotaUpdater.updateQuota(requiredStorage*2);
            }
        });
    }

    @Override
    protected void onResume() {
        // On returning to the activity, reloads only while an error is still flagged.
        if(netStatus){
            webView.reload();
        }
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                // Same history-first behaviour as the hardware back key in onKeyDown.
                if(webView.canGoBack()){
                    webView.goBack();
                }else finish();
                break;
            case R.id.im_title_myHome:
                finish();
                break;
            case R.id.bt_retry:
                // Shows the loading dialog again so a retry gets the same feedback as the first
                // load; the client callbacks hide it.
                showCancelLoading(getClass().getName());
                webView.reload();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(webView.canGoBack()){
                webView.goBack();
            }else finish();
            // Consuming the back key stops the default handling, which would close the activity
            // even while WebView history remains.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
