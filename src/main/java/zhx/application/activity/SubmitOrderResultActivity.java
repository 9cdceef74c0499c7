/*
 * Runs an order-completion page in a WebView. On creation it POSTs the stored device and access
 * tokens plus the order number from the intent to the H5 login URL. It then routes each
 * navigation: dial links go to the dialer, payment hosts and server URLs load in place, an
 * insurance link triggers a signing request, and any other link opens in an overlay WebView. The
 * back button, the home button and the hardware back key share one rule: on a payment-result page
 * they call the page's giveUp script; otherwise they unwind the overlay, then the main history,
 * then return to MainActivity. Payment results arrive as EventBus events and are passed to the
 * page either as a POST or as a JavaScript callback.
 */
package zhx.application.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cmbapi.CMBResponse;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.R;
import zhx.application.bean.CmbPayRequest;
import zhx.application.eventbus.EventCenter;
import zhx.application.global.GlobalConstants;
import zhx.application.util.JsonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.webviewjs.PayInterface;

public class SubmitOrderResultActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack, mIvHome;
    private TextView mTvSubmitResultTitle;
    private WebView mWebView;
    /**
     * Overlay for links outside the server; non-null only while it is attached to detail_rl, and
     * each close path removes, destroys and nulls it together, so a null check means no overlay is
     * showing.
     */
    private WebView mNewWebView;
    private RelativeLayout detail_rl;
    /**
     * Form body built by initData and posted once to the H5 login URL; it is not kept in sync with
     * later token changes.
     */
    private String mPostData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroy, so this activity receives EventCenter
        // posts for its whole lifetime.
        super.onCreate(savedInstanceState);
        //注册eventBus
        EventBus.getDefault().register(this);
        // initView must run first, because initData writes to mTvSubmitResultTitle and configures
        // mWebView.
        initView();
        initData();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回按钮点击事件
            case R.id.im_title_back:
                // A main page whose URL contains any of these payment-return fragments is not
                // navigated natively; the page's giveUp function receives 'back', and native moves
                // for this case come from WebAppInterface.goPage.
                if (mWebView.getUrl() != null && (mWebView.getUrl().contains("/cmbChinaPay/ticketAppReturn.action") ||
                        mWebView.getUrl().contains("/cmbRet/toResultPage.action") ||
                        mWebView.getUrl().contains("/cmbRet/cmbWapPayRtn") ||
                        mWebView.getUrl().contains("/cmbPay/appPayError") ||
                        mWebView.getUrl().contains("yeepay/appPayError") ||
                        mWebView.getUrl().contains("yeepay/yeepayWapReturn"))) {
                    // evaluateJavascript exists only from API 19, so on older devices the button
                    // has no effect on these pages.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // 此 api 仅在 Android 4.4 及以上版本支持
                        String methActionJs = "javascript:giveUp('back')";
                        mWebView.evaluateJavascript(methActionJs, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                if (s.equals("true")) {
                                }
                            }
                        });
                    }
                } else {
                    // Unwind order: step back inside the overlay, then close it, then step back in
                    // the main history, and only when none of these applies open MainActivity and
                    // finish. For example, an overlay with one page closes on the first press, and
                    // the second press goes back in mWebView.
                    if (mNewWebView != null) {
                        if (mNewWebView.canGoBack()) {
                            mNewWebView.goBack();
                        } else {
                            detail_rl.removeView(mNewWebView);
                            mNewWebView.destroy();
                            mNewWebView = null;
                        }
                    } else if (mWebView != null && mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        Intent intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            // 首页点击事件
            case R.id.im_title_myHome:
                // Same payment-page test as the back button, but the page's giveUp function
                // receives 'index'.
                if (mWebView.getUrl() != null && (mWebView.getUrl().contains("/cmbChinaPay/ticketAppReturn.action") ||
                        mWebView.getUrl().contains("/cmbRet/toResultPage.action") ||
                        mWebView.getUrl().contains("/cmbRet/cmbWapPayRtn") ||
                        mWebView.getUrl().contains("/cmbPay/appPayError") ||
                        mWebView.getUrl().contains("yeepay/appPayError")||
                        mWebView.getUrl().contains("yeepay/yeepayWapReturn"))) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // 此 api 仅在 Android 4.4 及以上版本支持
                        String methActionJs = "javascript:giveUp('index')";
                        mWebView.evaluateJavascript(methActionJs, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                if (s.equals("true")) {
                                }
                            }
                        });
                    }
                } else {
                    // Home closes an open overlay instead of leaving. Without an overlay it starts
                    // MainActivity and, unlike back, leaves this activity running.
                    if (mNewWebView != null) {
                        detail_rl.removeView(mNewWebView);
                        mNewWebView.destroy();
                        mNewWebView = null;
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(SubmitOrderResultActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Binds the title bar and the main WebView and sets up the WebView with JavaScript, zoom,
     * caching, DOM storage and two script bridges before any URL is loaded.
     */
    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.im_title_back);
        mIvHome = (ImageView) findViewById(R.id.im_title_myHome);
        mTvSubmitResultTitle = (TextView) findViewById(R.id.tv_submit_result_title);
        detail_rl = (RelativeLayout) findViewById(R.id.detail_rl);

        mWebView = (WebView) findViewById(R.id.wv_flight_price);
        // 为webView开启屏幕缩放功能
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        // 设置显示模式
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 关闭H5的双击放大缩小
        mWebView.getSettings().setUseWideViewPort(false);
        // 缩放至屏幕的大小
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        // The same directory serves as both the app cache and the database path; initNewWebView
        // builds an identical path for the overlay.
        String appCachePath = getDir("netCache", Context.MODE_PRIVATE).getAbsolutePath() + "/webViewCache ";
        // 设置缓存
        mWebView.getSettings().setAppCacheEnabled(true);
        // 设置缓存文件存储路径
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setDatabasePath(appCachePath);
        mWebView.getSettings().setDatabaseEnabled(true);
        // Page scripts see this bridge as window.control and the WebAppInterface as
        // window.Android; the overlay gets neither.
        mWebView.addJavascriptInterface(new PayInterface(this), "control");
        mWebView.getSettings().setDomStorageEnabled(true);
        // 禁止访问文件
        mWebView.getSettings().setAllowFileAccess(false);
        // Page loads go to the network rather than being served from the cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.addJavascriptInterface(new WebAppInterface(this), "Android");

        //为控件设置事件监听
        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);

    }

    /**
     * Bridge object exposed to page scripts as window.Android, so the page can ask the activity to
     * leave or step back after its own giveUp handling.
     */
    public class WebAppInterface {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * Navigate to the home page or go back, as requested by the web page
         */
        @JavascriptInterface
        public void goPage(final String go_intent, final String isSuccess) {
            // Acts only when isSuccess is exactly "true". "index" opens MainActivity and finishes
            // this activity, "back" steps the main history back, and any other go_intent does
            // nothing.
            if (isSuccess.equals("true")) {
                if (go_intent.equals("index")) {
                    Intent intent = new Intent();
                    intent.setClass(SubmitOrderResultActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else if (go_intent.equals("back")) {
                    // The bridge runs on its own thread; the WebView is used on the UI thread only.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mWebView.canGoBack()) {
                                mWebView.goBack();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 请求保险的签名
     */
    public void cmbInsurancePayHttp(final String codeStr) {
        // Requests the insurance payment signature for the code taken from an
        // insurance/cmbChinaSdk link, then hands the reply to PayInterface.
        final String url = GlobalConstants.CMB_INSURANCE_PAY();
        String DeviceToken = SharedPrefUtils.getString(SubmitOrderResultActivity.this, "DeviceToken", "");
        String AccessToken = SharedPrefUtils.getString(SubmitOrderResultActivity.this, "AccessToken", "");

        // The request is sent only when the stored DeviceToken has exactly 32 characters; in every
        // other case the method returns without showing the loading dialog.
        if (DeviceToken != null && DeviceToken.length() == 32) {
            //请求数据的返回
            showCancelLoading(url);

            // The body is the Gson JSON of a CmbPayRequest with only the code set.
            CmbPayRequest cmbPayRequest = new CmbPayRequest();
            cmbPayRequest.setCode(codeStr);

            String json = new Gson().toJson(cmbPayRequest);

            OkHttpUtils
                    .postString()
                    .url(url)
                    .addHeader("AccessToken", AccessToken)
                    .addHeader("DeviceToken", DeviceToken)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(json)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            //请求Url的返回
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            //请求Url url的返回
                            dismissLoadingDialog();
                            // A non-empty reply containing "orderNo" anywhere is passed whole to a
                            // new PayInterface as a CMBCHINA payment; other replies, like
                            // failures, only dismiss the dialog.
                            if (!TextUtils.isEmpty(response)) {
                                if (response.contains("orderNo")) {
                                    PayInterface pay = new PayInterface(SubmitOrderResultActivity.this);
                                    pay.payReq("CMBCHINA", response);
                                }
                            }
                        }
                    });
        }
    }

    private void initData() {
        // Prepares mAlertDialog, which the main WebView client shows and hides around each page
        // load.
        initAlertDialog(R.layout.dialog_loading);

        String DeviceToken = SharedPrefUtils.getString(SubmitOrderResultActivity.this, "DeviceToken", "");
        String AccessToken = SharedPrefUtils.getString(SubmitOrderResultActivity.this, "AccessToken", "");
        // The two branches differ only in the title prefix; a missing isOneWay extra counts as
        // one-way. With tokens d and a and order 123 the body becomes
        // deviceToken=d&accessToken=a&serviceType=orderFinish&arg0=123, and a missing order number
        // appends the text null.
        if (getIntent().getBooleanExtra("isOneWay", true)) {
            String departureSite = getIntent().getStringExtra("departureSite");
            String destination = getIntent().getStringExtra("destination");
            mTvSubmitResultTitle.setText("单程 " + departureSite + " - " + destination);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("deviceToken=");
            stringBuilder.append(DeviceToken);
            stringBuilder.append("&accessToken=");
            stringBuilder.append(AccessToken);
            stringBuilder.append("&serviceType=orderFinish&arg0=");
            stringBuilder.append(getIntent().getStringExtra("GP_orderNum"));
            mPostData = stringBuilder.toString();
        } else {
            String departureSite = getIntent().getStringExtra("departureSite");
            String destination = getIntent().getStringExtra("destination");
            mTvSubmitResultTitle.setText("往返 " + departureSite + " - " + destination);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("deviceToken=");
            stringBuilder.append(DeviceToken);
            stringBuilder.append("&accessToken=");
            stringBuilder.append(AccessToken);
            stringBuilder.append("&serviceType=orderFinish&arg0=");
            stringBuilder.append(getIntent().getStringExtra("GP_orderNum"));

            mPostData = stringBuilder.toString();
        }
        //加载url
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The checks run in order, so a URL containing "tel:" anywhere goes to the dialer
                // even when it is on a payment or server host. The method always returns true, so
                // the WebView never loads a URL by itself; each branch that should show a page
                // calls loadUrl.
                if (url.contains("tel:")) {
                    //跳转到拨打电话界面
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url.trim()));
                    startActivity(intent);
                } else if (isPayUrl(url)) {
                    view.loadUrl(url);
                } else if (url.contains("insurance/cmbChinaSdk")) {
                    Uri uri = Uri.parse(url);
                    String codeStr = uri.getQueryParameter("code");
                    if (!TextUtils.isEmpty(codeStr)) {
                        cmbInsurancePayHttp(codeStr);
                    }
                } else if (!isServerUrl(url)) {
                    // 外部链接在新的WebView中打开
                    mNewWebView = new WebView(SubmitOrderResultActivity.this);
                    initNewWebView(mNewWebView);
                    detail_rl.addView(mNewWebView);
                    mNewWebView.loadUrl(url);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Shows the dialog for each page start; onPageFinished and the two error callbacks
                // hide it.
                mAlertDialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mAlertDialog.isShowing()) {
                    // Any exception from dismiss is swallowed, so page completion never crashes
                    // the activity.
                    try {
                        mAlertDialog.dismiss();
                    } catch (Exception e) {

                    }
                }
                // 页面加载完成后,加载图片
                mWebView.getSettings().setBlockNetworkImage(false);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Hides the dialog on load errors so it does not stay up when onPageFinished comes
                // late.
                if (mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                }
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            // 进度改变时回调
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.i("FlightPriceActivity", "newProgress：" + newProgress);
            }

            // 设置页面标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Page titles replace the route title set in initData.
                mTvSubmitResultTitle.setText(title);
                super.onReceivedTitle(view, title);
            }
        });
        // Single entry load; getBytes uses the platform default charset for the form body.
        mWebView.postUrl(GlobalConstants.H5_Login(), mPostData.getBytes());

    }

    /**
     * Gives the overlay the same display and cache settings as the main view, but no script
     * bridges and no database path, and full-size layout params so it covers detail_rl.
     */
    private void initNewWebView(WebView newWebView) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        newWebView.setLayoutParams(params);
        // 为webView开启屏幕缩放功能
        newWebView.getSettings().setJavaScriptEnabled(true);
        newWebView.getSettings().setBuiltInZoomControls(true);
        // 设置显示模式
        newWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 关闭H5的双击放大缩小
        newWebView.getSettings().setUseWideViewPort(false);
        // 缩放至屏幕的大小
        newWebView.getSettings().setLoadWithOverviewMode(true);
        newWebView.getSettings().setLoadsImagesAutomatically(true);
        newWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getDir("netCache", Context.MODE_PRIVATE).getAbsolutePath() + "/webViewCache ";
        // 设置缓存
        newWebView.getSettings().setAppCacheEnabled(true);
        // 设置缓存文件存储路径
        newWebView.getSettings().setAppCachePath(appCachePath);
        newWebView.getSettings().setDatabaseEnabled(true);
        newWebView.getSettings().setDomStorageEnabled(true);
        // 禁止访问文件
        newWebView.getSettings().setAllowFileAccess(false);
        newWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        newWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only dial links are intercepted here; everything else, payment hosts included,
                // loads in the overlay.
                if (url.contains("tel:")) {
                    //跳转到拨打电话界面
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url.trim()));
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The cancellable loading dialog appears only for alreadyFlight pages, while
                // onPageFinished and the error callbacks dismiss it for every page.
                if (url.indexOf("flightManage/alreadyFlight") != -1) {
                    showCancelLoading(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissLoadingDialog();
                // Reaching a flightManage/init page closes the whole activity, not just the
                // overlay.
                if (url.indexOf("flightManage/init") != -1) {
                    finish();
                }
                // 页面加载完成后,加载图片
                newWebView.getSettings().setBlockNetworkImage(false);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                dismissLoadingDialog();
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                dismissLoadingDialog();
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                dismissLoadingDialog();
                super.onReceivedSslError(view, handler, error);
            }
        });
        newWebView.setWebChromeClient(new WebChromeClient() {
            // 进度改变时回调
            @Override
            public void onProgressChanged(WebView newWebView, int newProgress) {
                Log.i("FlightPriceActivity", "newProgress：" + newProgress);
            }

            // 设置页面标题
            @Override
            public void onReceivedTitle(WebView newWebView, String title) {
                // Overlay titles overwrite the shared title bar, and closing the overlay does not
                // restore the main page's title.
                mTvSubmitResultTitle.setText(title);

                super.onReceivedTitle(newWebView, title);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back button's rules and always consumes the back key, so the default finish
        // never runs; other keys go to the superclass.
        if (keyCode == event.KEYCODE_BACK) {
            if (mWebView.getUrl() != null && (mWebView.getUrl().contains("/cmbChinaPay/ticketAppReturn.action") ||
                    mWebView.getUrl().contains("/cmbRet/toResultPage.action") ||
                    mWebView.getUrl().contains("/cmbRet/cmbWapPayRtn") ||
                    mWebView.getUrl().contains("/cmbPay/appPayError") ||
                    mWebView.getUrl().contains("yeepay/appPayError")||
                    mWebView.getUrl().contains("yeepay/yeepayWapReturn"))) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // 此 api 仅在 Android 4.4 及以上版本支持
                    String methActionJs = "javascript:giveUp('back')";
                    mWebView.evaluateJavascript(methActionJs, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            if (s.equals("true")) {
                            }
                        }
                    });
                }
            } else {
                if (mNewWebView != null) {
                    if (mNewWebView != null && mNewWebView.canGoBack()) {
                        mNewWebView.goBack();
                    } else {
                        detail_rl.removeView(mNewWebView);
                        mNewWebView.destroy();
                        mNewWebView = null;
                    }
                } else if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // Each WebView is detached from detail_rl, blanked and cleared of history before destroy,
        // then nulled so later checks see it as gone.
        if (mWebView != null) {
            if (detail_rl != null) {
                detail_rl.removeView(mWebView);
            }
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }

        if (mNewWebView != null) {
            if (detail_rl != null) {
                detail_rl.removeView(mNewWebView);
            }
            mNewWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mNewWebView.clearHistory();
            mNewWebView.destroy();
            mNewWebView = null;
        }
        super.onDestroy();
        // Unregisters after the superclass teardown, closing the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /** 事件处理方法
     * @param eventCenter
     */
    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        Log.i("EventBus:", "接收消息");
        final Map map = (Map) eventCenter.getData();
        // "orderintent" finishes this screen and opens the order list with searchType ALL.
        if (map.get("go_intent").toString().equals("orderintent")) {
            finish();
            Intent intent = new Intent(SubmitOrderResultActivity.this, OrderQueryActivity.class);
            //传递参数  ALL 查询全部订单
            intent.putExtra("searchType", "ALL");
            startActivity(intent);
        } else {
            // A successful payment hides the title back button; the hardware back key still
            // follows onKeyDown.
            if (map.get("payResult").toString().equals("success")) {
                mIvBack.setVisibility(View.GONE);
            }
            // CMBCHINA results on a payment page are posted to the insurance return URL. Every
            // other result, including CMBCHINA on other hosts, goes to the page's paySuccessBack
            // function.
            if (mWebView != null
                    && isPayUrl(mWebView.getUrl())
                    && map.get("payType").toString().equals("CMBCHINA")) {
                CMBResponse resp = JsonUtil.deserialize((String) map.get("bankDataResp"), CMBResponse.class);
                // respMsg must be JSON holding noticeData.orderNo. For
                // {"noticeData":{"orderNo":"A1"}} the body posted is payOrderNo=A1, while a
                // respMsg without noticeData lands in the catch and shows the toast.
                if (resp.respMsg.contains("orderNo")) {
                    try {
                        JSONObject obj = new JSONObject(resp.respMsg);
                        String orderNo = obj.getJSONObject("noticeData").getString("orderNo");
                        String data = "payOrderNo=" + orderNo;
                        mWebView.postUrl(GlobalConstants.INSURANCE_APP_RETURN(), data.getBytes());
                        Log.d("gee", data);
                    } catch (JSONException e) {
                        ToastUtil.showShort("获取支付状态失败！");
                    }
                }
            } else {
                // JSONObject.quote turns each value into an escaped JavaScript string literal, so
                // a payType of X is passed as "X"; a missing value becomes the text null through
                // String.valueOf.
                mWebView.loadUrl("javascript:paySuccessBack(" + JSONObject.quote(String.valueOf(map.get("payType"))) + ","
                        + JSONObject.quote(String.valueOf(map.get("bankDataResp"))) + ")");
            }
        }
    }


    private static boolean isPayUrl(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("pay.flights.example") || host.endsWith(".pay.flights.example")
                || host.equals("paydev.flights.example") || host.endsWith(".paydev.flights.example");
    }

    static boolean isServerUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri server = Uri.parse(GlobalConstants.SERVER_URL());
        String host = target.getHost();
        if (host == null || !host.equalsIgnoreCase(server.getHost()) || target.getPort() != server.getPort()) {
            return false;
        }
        String serverPath = server.getPath();
        if (TextUtils.isEmpty(serverPath)) {
            return true;
        }
        String path = target.getPath();
        return path != null && path.startsWith(serverPath);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_result;
    }
}
