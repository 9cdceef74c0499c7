/*
 * Hosts the flight booking web pages in a WebView. On creation it POSTs the stored device and
 * access tokens to the login page URL, then steers navigation, error display, the title bar and
 * the home icon from WebViewClient and WebChromeClient callbacks. The callbacks share three flags.
 * netStatus marks a main-frame load error until the next page finishes. isInitUrl turns on after
 * the first finished page and enables the re-login prompt. flightManageLoadCount counts finishes
 * of the flight-management init URL to decide when to reveal the page. The back key and the title
 * back button follow the same rules, and retry either reloads or replays the login POST.
 */
package zhx.application.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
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

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 机票 预定页面
 */
public class ReserveActivity extends BaseActivity implements View.OnClickListener {

    private WebView mWebView;
    private ImageView im_title_myHome;
    private ImageView im_title_back;
    private TextView tv_reserve_title;
    /**
     * Stays false until the first onPageFinished, and back navigation and the login replay in
     * retry reset it to false; while true, a load of the login URL triggers the re-login prompt
     * and a link to the current URL closes the screen.
     */
    private boolean isInitUrl = false;
    private LinearLayout ll_reserve_error;
    /**
     * Only main-frame load errors set this to true. onPageFinished reads it to keep the error
     * panel up and onResume reads it to reload; it is cleared at the end of every onPageFinished,
     * so it lasts for one finished page.
     */
    private boolean netStatus = false;
    /**
     * Only retry sets this, so the next finished page closes the loading dialog even when the
     * flight-management count has not reached two.
     */
    private boolean errorDialog = false;
    /**
     * Built once in initView and reused by retry, so a retry sends the tokens that were read when
     * the screen was created.
     */
    private String postData;
    /**
     * Counts finishes whose URL exactly equals the flight-management init URL; the second one
     * reveals the WebView and the count goes back to zero.
     */
    private int flightManageLoadCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    /**
     * 重新登录
     */
    @Override
    protected void reLogin3(final Activity activity, final int FLAG) {
        // Called only from onPageStarted with FLAG 0; the dialog's OK button drops the cookies and
        // stored credentials, opens the login screen carrying FLAG and closes the given activity.
        View dialogReLogin = show(R.layout.dialog_relogin);
        Button btn_ok = (Button) dialogReLogin.findViewById(R.id.dialog_relogin_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCookies();
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("targetActivity", FLAG);
                startActivity(intent);
                SharedPrefUtils.removeString(ReserveActivity.this, "username");
                SharedPrefUtils.removeString(ReserveActivity.this, "AccessToken");
                activity.finish();
            }
        });
    }


    private void initView() {
        //加载错误
        ll_reserve_error = (LinearLayout) findViewById(R.id.ll_reserve_error);
        //重试按钮
        Button bt_retry = (Button) findViewById(R.id.bt_retry);
        bt_retry.setOnClickListener(this);

        isInitUrl = false;
        im_title_myHome = (ImageView) findViewById(R.id.im_title_myHome);
        im_title_back = (ImageView) findViewById(R.id.im_title_back);

        im_title_myHome.setOnClickListener(this);
        im_title_back.setOnClickListener(this);

        im_title_myHome.setVisibility(View.INVISIBLE);
        tv_reserve_title = (TextView) findViewById(R.id.tv_reserve_title);
        mWebView = (WebView) findViewById(R.id.wv_reserve);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);

        // 缓存为8M
        mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        // The cache directory sits under the app-private "netCache" directory returned by getDir.
        String appCachePath = getDir("netCache", Context.MODE_PRIVATE).getAbsolutePath() + "/webViewCache ";
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setAppCachePath(appCachePath);


        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        //4.4及以上版本开启webview调试
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");

        // This dialog is closed by an error callback, by the second flight-management finish or by
        // the finish that follows a retry; other finishes leave it open.
        showCancelLoading(getClass().getName());

        // Tokens are joined in as stored, e.g. tokens abc and xyz give
        // "deviceToken=abc&accessToken=xyz&serviceType=shopping", and postUrl sends these bytes as
        // the form body.
        postData = "deviceToken=" + deviceToken +
                "&accessToken=" + accessToken +
                "&serviceType=shopping";

        mWebView.postUrl(GlobalConstants.H5_Login(), postData.getBytes());
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Once the first page has finished, a link whose URL equals the current one
                // (ignoring case) closes the screen instead of loading.
                if (isInitUrl && view.getUrl().equalsIgnoreCase(url)) {
                    finish();
                } else {
                    // Any URL containing "tel:" anywhere opens the dialer with the trimmed URL and
                    // the WebView does not load it.
                    if (url.contains("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse(url.trim());
                        intent.setData(data);
                        startActivity(intent);
                    } else {
                        // Links outside the app server are handed to another app; if no app can
                        // handle one, the tap does nothing.
                        if (!isServerUrl(url)) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // no installed app handles this link
                            }
                        } else {

                            view.loadUrl(url);
                        }
                    }
                }
                // Returning true stops the WebView from navigating by itself, so server pages load
                // only through the explicit loadUrl above.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//证书校验失败时取消加载
                super.onReceivedSslError(view, handler, error);
            }

            // api >= 23 时交由下面的重载处理
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The loading dialog closes on every API level, but from API 23 on the
                // request-based overload handles the error panel, so the same error is not
                // reported twice.
                super.onReceivedError(view, errorCode, description, failingUrl);
                dismissLoadingDialog();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) return;

                ToastUtil.showShort(ReserveActivity.this, description);
                netStatus = true;
                ll_reserve_error.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                dismissLoadingDialog();
                // Failed sub-resources such as images only close the dialog; only a main-frame
                // failure shows the error panel, always with the fixed timeout text whatever the
                // error.
                if (!request.isForMainFrame()) return;
                ToastUtil.showShort(ReserveActivity.this, "超时");
                netStatus = true;
                ll_reserve_error.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // The home icon shows only while the current URL contains one of these page paths
                // or the payment host; every other page hides it.
                if (!(mWebView.getUrl().contains(GlobalConstants.H5_QUERY_Flight())
                        || mWebView.getUrl().contains(GlobalConstants.H5_ALREADY_Flight())
                        || mWebView.getUrl().contains(GlobalConstants.H5_ININT_PAGE_TWO())
                        || mWebView.getUrl().contains(GlobalConstants.H5_COMMIT_FLIGHT_ORDER())
                        || mWebView.getUrl().contains(GlobalConstants.H5_ORDERMANAGE_ORDER_DETAIL())
                        || mWebView.getUrl().contains("https://netpay.cmbchina.com"))) {
                    im_title_myHome.setVisibility(View.INVISIBLE);
                } else {
                    im_title_myHome.setVisibility(View.VISIBLE);
                }

                // An exact match is needed here, so an init URL with a query string appended is
                // not counted.
                if (url.equals(GlobalConstants.H5_FLIGHTMANAGE_INIT())) {
                    flightManageLoadCount++;
                }

                if (!netStatus) { // 网络 状态正常
                    // With no error, the login page, the success redirect and the init page
                    // loading while the view is still elsewhere all keep both panels hidden; e.g.
                    // the first login POST finishes with nothing shown until later pages appear.
                    if (url.contains(GlobalConstants.H5_Login()) || url.contains(GlobalConstants.H5_SUCCESSURL_URLLOCATION()) || (!view.getUrl().contains(GlobalConstants.H5_FLIGHTMANAGE_INIT()) && url.contains(GlobalConstants.H5_FLIGHTMANAGE_INIT()))) {
                        ll_reserve_error.setVisibility(View.INVISIBLE);
                        mWebView.setVisibility(View.INVISIBLE);
                    } else {
                        ll_reserve_error.setVisibility(View.INVISIBLE);
                        mWebView.setVisibility(View.VISIBLE);
                    }

                } else { // 网络 状态 异常
                    ll_reserve_error.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.INVISIBLE);
                }

                // For example, the first init finish leaves the count at 1 and changes nothing;
                // the second makes it 2, closes the dialog and shows the page even if an error
                // panel had just been set above.
                if (flightManageLoadCount == 2) {
                    dismissLoadingDialog();
                    flightManageLoadCount = 0;
                    ll_reserve_error.setVisibility(View.INVISIBLE);
                    mWebView.setVisibility(View.VISIBLE);
                } else {
                    if (errorDialog) {
                        dismissLoadingDialog();
                        errorDialog = false;
                    }
                }

                // Clearing the error flag here means onResume reloads only when no page has
                // finished since the failure.
                netStatus = false;
                isInitUrl = true;

                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // After the first page has finished, a new load of the login URL means the session
                // was rejected, so the page is hidden and the re-login dialog opens.
                if (isInitUrl && -1 != url.indexOf(GlobalConstants.H5_Login())) {
                    dismissLoadingDialog();
                    ll_reserve_error.setVisibility(View.INVISIBLE);
                    mWebView.setVisibility(View.INVISIBLE);
                    reLogin3(ReserveActivity.this, 0);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                super.onFormResubmission(view, dontResend, resend);
            }

        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

                if (title.indexOf("https://netpay.cmbchina.com") != -1) { //支付
                    tv_reserve_title.setText("支付");
                } else if (title.indexOf("https://") != -1 || title.equalsIgnoreCase("网页无法打开")) {
                    tv_reserve_title.setText("网络异常");
                } else {
                    tv_reserve_title.setText(title);
                }
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                // The quota is raised to twice the space asked for, e.g. 3 MB needed gives a 6 MB
                // quota.
                quotaUpdater.updateQuota(spaceNeeded * 2);
            }

        });
    }

    @Override
    protected void onResume() {

        // Reloads only if the last main-frame load failed and no page has finished since.
        if (netStatus) {
            mWebView.reload();
        }

        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reserve;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            String token = SharedPrefUtils.getString(this, "AccessToken", "");
            isInitUrl = false;
            // With no stored access token of exactly 32 characters, back closes the screen instead
            // of walking the web history.
            if (token == null || token.length() != 32) {
                finish();
                return true;
            }

            // On the order-commit page, back jumps to the first history entry rather than going
            // one step back.
            if (mWebView.getUrl() != null && mWebView.getUrl().contains(GlobalConstants.H5_COMMIT_FLIGHT_ORDER())) { //支付页面
                goBack();
                return true;
            }

           if(mWebView.canGoBack()){
                mWebView.goBack();
            } else {
               finish();
           }

            // The back key is always consumed here, so the base class never handles it.
            return true;
        } else {

            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {

        hintKbTwo();
        switch (v.getId()) {
            case R.id.bt_retry:
                ll_reserve_error.setVisibility(View.INVISIBLE);
                showCancelLoading(getClass().getName());
                errorDialog = true;
                // A failure on a non-login URL containing "action?" is retried with a plain
                // reload; anything else resets the flags and replays the login POST with the
                // original tokens.
                if (-1 == mWebView.getUrl().indexOf(GlobalConstants.H5_Login()) && -1 != mWebView.getUrl().indexOf("action?")) {
                    mWebView.reload();
                    return;
                }
                // Resetting these makes the replayed login flow behave like the first load, which
                // needs two init finishes before the page shows.
                isInitUrl = false;
                flightManageLoadCount = 0;
                mWebView.postUrl(GlobalConstants.H5_Login(), postData.getBytes());
                break;
            case R.id.im_title_myHome: // 首页
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.im_title_back:

                // Follows the same token and history rules as the back key in onKeyDown.
                String token = SharedPrefUtils.getString(this, "AccessToken", "");
                isInitUrl = false;
                if (token == null || token.length() != 32) {
                    finish();
                    return;
                }

                if (mWebView.getUrl() != null && -1 != mWebView.getUrl().indexOf(GlobalConstants.H5_COMMIT_FLIGHT_ORDER())) { // 发单页面
                    goBack();
                } else {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        finish();
                    }
                }
                break;

            default:
                break;
        }
    }

    // 判断链接是否属于本应用服务器
    private static boolean isServerUrl(String url) {
        String serverUrl = GlobalConstants.SERVER_URL();
        if (url == null || serverUrl == null) {
            return false;
        }
        Uri server = Uri.parse(serverUrl);
        if (server.getHost() == null) {
            return url.startsWith(serverUrl);
        }
        Uri target = Uri.parse(url);
        String serverPath = server.getPath() == null ? "" : server.getPath();
        String targetPath = target.getPath() == null ? "" : target.getPath();
        return server.getHost().equalsIgnoreCase(target.getHost())
                && (server.getScheme() == null || server.getScheme().equalsIgnoreCase(target.getScheme()))
                && server.getPort() == target.getPort()
                && targetPath.startsWith(serverPath);
    }

    // 回退到历史记录的第一页
    private void goBack() {
        // Steps back by the current index to reach entry 0, e.g. index 3 gives
        // goBackOrForward(-3); at index 0 nothing happens.
        WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
        int currentIndex = mWebBackForwardList.getCurrentIndex();
        if (currentIndex > 0) {
            int bsckNumer = 0 - currentIndex;
            mWebView.goBackOrForward(bsckNumer);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent and emptied before destroy, then nulled so later
        // lifecycle code sees no WebView.
        if (mWebView != null) {
            if (mWebView.getParent() != null && mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
