/*
 * Hosts an in-app web flow. On creation it posts the stored device and access tokens to the H5
 * login address in a WebView, then switches between the page and an error panel from the
 * WebViewClient callbacks. Two flags shared by those callbacks drive this. netStatus marks a
 * failed main-frame load until the next onPageFinished. isInitUrl, once the first page has
 * finished, makes any later load of the login address count as an expired session and opens the
 * relogin dialog. The title-bar back icon and the hardware back key both walk the web history,
 * recreating the activity on certain payment and rebooking pages.
 */
package zhx.application.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

public class UpgradesActivity extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private LinearLayout ll_upgrades_error;
    private TextView tv_upgrades_title;
    private Handler mHandler = new Handler();
    /**
     * Holds the latest dialog created by show1; each call replaces the reference, so
     * dissmissDialog can only close the most recent one.
     */
    private Dialog dialog1;
    private ImageView im_title_myHome;
    /**
     * Form body built once in initView and reused by the retry button to repost the login request.
     */
    String postData;
    /**
     * Set by the error callbacks and read then cleared at the end of onPageFinished; onResume also
     * reloads the page while it is true.
     */
    private boolean netStatus = false; //当状网态络异常的时候，这里为true
    /**
     * False until the first onPageFinished; back navigation and the retry repost reset it so their
     * own loads of the login address do not trigger the relogin dialog.
     */
    private boolean isInitUrl = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * The content view is set after show() because an AlertDialog installs its own content when
     * first shown. setCancelable(false) means only code, such as dissmissDialog or a dialog
     * button, can close it.
     */
    protected RelativeLayout show1(int layoutresID) {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(layoutresID, null);
        dialog1 = new AlertDialog.Builder(this).create();
        dialog1.setCancelable(false);
        dialog1.show();
        Window window = dialog1.getWindow();
        window.setContentView(relativeLayout);
        return relativeLayout;
    }

    @Override
    protected void reLogin3(final Activity activity, final int flag) {
        Button button = show1(R.layout.dialog_relogin).findViewById(R.id.dialog_relogin_ok);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                clearCookies();
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("targetActivity", flag);
                startActivity(intent);
                SharedPrefUtils.removeString(mContext, "username");
                SharedPrefUtils.removeString(mContext, "AccessToken");
                activity.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        hintKbTwo();
        switch (v.getId()) {
            case R.id.im_title_back:
                // A stored token counts as logged in only when it is exactly 32 characters; any
                // other length, including the empty default, just closes the screen.
                String accessStr = SharedPrefUtils.getString(mContext, "AccessToken", "");
                isInitUrl = false;
                if (accessStr != null && accessStr.length() == 32) {
                    if (webView.canGoBack()) {
                        if (webView.getUrl().contains("/upgrade/reprice.action")) {
                            // The loading dialog shown on the reprice page is closed by
                            // dissmissDialog once the previous page reports 100% progress or
                            // fails.
                            show1(R.layout.dialog_loading);
                        }
                        if (webView.getUrl().contains("/cmbPay/appPayUrl.action")) {
                            recreate();
                        }

                        if (webView.getUrl().contains("/upgrade/rebook.action")) {
                            recreate();
                        }
                        if (webView.getUrl().contains("netpay.cmbchina.com/mobile-card/BaseHttp.dll?PrePayWap")) {
                            recreate();
                        }
                        webView.goBack();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;

            case R.id.im_title_myHome: {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
            break;

            case R.id.bt_retry:
                ll_upgrades_error.setVisibility(View.INVISIBLE);
                showCancelLoading(getClass().getName());
                // Reloads only when the current URL is not the login address and contains
                // "action?", e.g. ".../detail.action?id=1"; otherwise the login form is posted
                // again with isInitUrl reset so that repost is not read as session expiry.
                if (webView.getUrl().indexOf(GlobalConstants.H5_Login()) == -1 && webView.getUrl().indexOf("action?") != -1) {
                    webView.reload();
                } else {
                    isInitUrl = false;
                    webView.postUrl(GlobalConstants.H5_Login(), postData.getBytes());
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same rules as the title-bar back icon, except that after recreate() it returns
        // immediately, so goBack() is not called on those pages.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String accessStr = SharedPrefUtils.getString(mContext, "AccessToken", "");
            isInitUrl = false;
            if (accessStr != null && accessStr.length() == 32) {
                if (webView.canGoBack()) {
                    if (webView.getUrl().contains("/upgrade/reprice.action")) {
                        show1(R.layout.dialog_loading);
                    }
                    if (webView.getUrl().contains("/cmbPay/appPayUrl.action")) {
                        recreate();
                        return true;
                    }

                    if (webView.getUrl().contains("/upgrade/rebook.action")) {
                        recreate();
                        return true;
                    }
                    if (webView.getUrl().contains("netpay.cmbchina.com/mobile-card/BaseHttp.dll?PrePayWap")) {
                        recreate();
                        return true;
                    }
                    webView.goBack();
                } else {
                    finish();
                }
            } else {
                finish();
            }
            // The back key is always consumed here; only other keys reach the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        tv_upgrades_title = (TextView) findViewById(R.id.tv_upgrades_title);
        ll_upgrades_error = (LinearLayout) findViewById(R.id.ll_upgrades_error);
        Button bt_retry = (Button) findViewById(R.id.bt_retry);
        bt_retry.setOnClickListener(this);

        webView = (WebView) findViewById(R.id.wv_upgrades);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes of application cache.
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCacheDir = getDir("netCache", MODE_PRIVATE).getAbsolutePath() + "/webViewCache ";
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAppCachePath(appCacheDir);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes page loads ignore cached responses and go to the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        ImageView im_title_back = (ImageView) findViewById(R.id.im_title_back);
        im_title_myHome = (ImageView) findViewById(R.id.im_title_myHome);
        im_title_back.setOnClickListener(this);
        im_title_myHome.setOnClickListener(this);
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        // The spinner is closed by onProgressChanged at 100 or by either onReceivedError overload.
        showCancelLoading(getClass().getName());
        // Example body: "deviceToken=abc&accessToken=<32 chars>&serviceType=upgrade"; values are
        // concatenated as stored.
        postData = "deviceToken=" + deviceToken + "&accessToken=" + accessToken + "&serviceType=upgrade";
        webView.postUrl(GlobalConstants.H5_Login(), postData.getBytes());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                super.onFormResubmission(view, dontResend, resend);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing "tel:" opens the dialer with the trimmed URL. Every other URL
                // is loaded in this same WebView. Returning true tells the WebView the app handled
                // the navigation.
                if (-1 != url.indexOf("tel:")) {
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse(url.trim()));
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                dissmissDialog();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                netStatus = true;
                ToastUtil.showShort(mContext, description);
                ll_upgrades_error.setVisibility(View.VISIBLE);
                webView.setVisibility(View.INVISIBLE);
            }

            //因为Android api23及以上， 该方法才能接收所有错误类型
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                dissmissDialog();
                // Failures of sub-resources such as images or scripts are ignored; only a
                // main-frame failure swaps in the error panel.
                if (!request.isForMainFrame()) {
                    return;
                }
                netStatus = true;
                ToastUtil.showShort(mContext, "超时");
                ll_upgrades_error.setVisibility(View.VISIBLE);
                webView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // After the first page has finished, a new load of the login address means the
                // server has sent the user back to log in, so both views are hidden and the
                // relogin dialog appears.
                if (isInitUrl) {
                    if (-1 != url.indexOf(GlobalConstants.H5_Login())) {
                        ll_upgrades_error.setVisibility(View.INVISIBLE);
                        webView.setVisibility(View.INVISIBLE);
                        reLogin3(mContext, 2);
                    }
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Reaching a URL containing "flightManage/init" ends this flow and returns to
                // MainActivity.
                if (url.indexOf("flightManage/init") != -1) {
                    startActivity(new Intent(mContext, MainActivity.class));
                    finish();
                }

                if (!netStatus) {
                    // The login and success-location pages are kept hidden as intermediate pages;
                    // any other page is shown once loaded without error.
                    if (url.indexOf(GlobalConstants.H5_Login()) != -1 || url.indexOf(GlobalConstants.H5_SUCCESSURL_URLLOCATION()) != -1) {
                        ll_upgrades_error.setVisibility(View.INVISIBLE);
                        webView.setVisibility(View.INVISIBLE);
                    } else {
                        ll_upgrades_error.setVisibility(View.INVISIBLE);
                        webView.setVisibility(View.VISIBLE);
                    }
                } else {
                    ll_upgrades_error.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.INVISIBLE);
                }
                // netStatus is cleared so the next page starts clean, and isInitUrl becomes true
                // so later login-page loads trigger the relogin dialog.
                netStatus = false;
                isInitUrl = true;
                super.onPageFinished(view, url);
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    dissmissDialog();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (title.indexOf("https://") == -1 && !title.equalsIgnoreCase("网页无法打开")) {
                    tv_upgrades_title.setText(title);
                } else {
                    tv_upgrades_title.setText("网络异常");
                    ToastUtil.showLong(mContext, title);
                }
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
                // The quota is doubled relative to the request, e.g. a 5 MB need grants 10 MB.
                quotaUpdater.updateQuota(requiredStorage * 2);
            }
        });
    }

    private void dissmissDialog() {
        dismissLoadingDialog();
        // dialog1 is null until show1 has run at least once.
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }

    // ********************** Activity生命周期 **********************
    @Override
    protected void onResume() {
        // A page that failed while the app was in the background is reloaded on return.
        if (netStatus) {
            webView.reload();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is detached from its parent, emptied and stripped of history before
            // destroy(). It is nulled so later calls in this method see no WebView.
            if (webView.getParent() != null && webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrades;
    }
}
