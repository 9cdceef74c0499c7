/*
 * Runs a booking and payment web flow inside this screen. It builds a form body from the flight
 * choice carried in the launching Intent and posts it to the H5 login URL in the main WebView,
 * then routes each later link by its URL. "tel:" links open the dialer, server URLs and the pay
 * hosts load in the main WebView, and other hosts open in an overlay WebView in the same layout;
 * the back button, home button and back key close that overlay first. Payment results arrive as
 * EventBus events and go back to the page as a POST or a JavaScript call, and pages reach native
 * code through the "control" and "Android" bridges.
 */
package zhx.application.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.R;
import zhx.application.bean.CmbPayRequest;
import zhx.application.bean.flightsearch.FlightQuerySub;
import zhx.application.bean.flightsearch.SegmentSub;
import zhx.application.eventbus.EventCenter;
import zhx.application.global.GlobalConstants;
import zhx.application.util.JsonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.webviewjs.PayInterface;

/**
 * The screen owns two WebViews: the main one, which lives as long as the activity, and an optional
 * overlay that is created and destroyed on demand.
 */
public class FlightPriceActivity extends BaseActivity implements View.OnClickListener {


    private ImageView mIvBack;
    private ImageView mIvHome;
    private WebView mWebView;
    private TextView mTvFlightPriceTitle;
    /**
     * Form body built once in initData and sent by postUrl; it holds the tokens and the
     * URL-encoded segment JSON.
     */
    private String mPostData;
    /**
     * Overlay WebView. It is non-null only while shown; back, home and the back key remove and
     * destroy it before they touch the main WebView's history.
     */
    private WebView mNewWebView;
    /**
     * Container that holds both WebViews, so an overlay added later is drawn over the main page.
     */
    private RelativeLayout rlFlight;

    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run before initData, because initData sets the title and configures
        // mWebView, and both are looked up in initView.
        initView();
        // Registered here and unregistered in onDestroy, so payment events reach only a live
        // screen.
        EventBus.getDefault().register(this);
        initData();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flight_price;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                // On the listed payment-result and payment-error pages, the title back button does
                // not navigate. It asks the page's giveUp('back') instead, and the page can move
                // on by calling goPage through the "Android" bridge.
                if (mWebView.getUrl() != null && (mWebView.getUrl().contains("/cmbChinaPay/ticketAppReturn.action") ||
                        mWebView.getUrl().contains("/cmbRet/toResultPage.action") ||
                        mWebView.getUrl().contains("/cmbRet/cmbWapPayRtn") ||
                        mWebView.getUrl().contains("/cmbPay/appPayError") ||
                        mWebView.getUrl().contains("yeepay/appPayError") ||
                        mWebView.getUrl().contains("yeepay/yeepayWapReturn"))) {
                    // evaluateJavascript exists only from KitKat, so below that the button does
                    // nothing on these pages.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        mWebView.evaluateJavascript("javascript:giveUp('back')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                value.equals("true");
                            }
                        });
                    }
                } else if (mNewWebView != null) {
                    rlFlight.removeView(mNewWebView);
                    mNewWebView.destroy();
                    mNewWebView = null;
                } else if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    // Leaving from the order-commit page starts MainActivity before finishing. Any
                    // other page just finishes and returns to whatever activity is below.
                    if (mWebView.getUrl() != null && mWebView.getUrl().contains("/flightManage/commitFlightOrder.action")) {
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.im_title_myHome:
                // Home follows the same rule as back: on payment pages the page's giveUp('index')
                // decides, and an open overlay is closed first.
                if (mWebView.getUrl() != null && (mWebView.getUrl().contains("/cmbChinaPay/ticketAppReturn.action") ||
                        mWebView.getUrl().contains("/cmbRet/toResultPage.action") ||
                        mWebView.getUrl().contains("/cmbRet/cmbWapPayRtn") ||
                        mWebView.getUrl().contains("/cmbPay/appPayError") ||
                        mWebView.getUrl().contains("yeepay/appPayError") ||
                        mWebView.getUrl().contains("yeepay/yeepayWapReturn"))) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        mWebView.evaluateJavascript("javascript:giveUp('index')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                value.equals("true");
                            }
                        });
                    }
                } else if (mNewWebView != null) {
                    rlFlight.removeView(mNewWebView);
                    mNewWebView.destroy();
                    mNewWebView = null;
                } else {
                    // Otherwise home starts MainActivity and closes this screen.
                    Intent intent = new Intent();
                    intent.setClass(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Exposed to pages as "Android". goPage acts only when resultStr is "true": "index" goes to
     * MainActivity, and "back" steps the main WebView back one page. Any other value of s does
     * nothing, and equals is called on both arguments, so they must not be null.
     */
    public class WebAppInterface {
        Context mContext;

        /** Instantiate the interface and set the context */
        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void goPage(String s, String resultStr) {
            if (resultStr.equals("true")) {
                if (s.equals("index")) {
                    Intent intent = new Intent();
                    intent.setClass(FlightPriceActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else if (s.equals("back")) {
                    // The bridge runs on its own thread; the WebView is used on the UI thread only.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // With no history left, "back" does nothing and the screen stays open.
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
     * Hardware back always consumes the key. Unlike the title back button, its final branch just
     * finishes, even on the order-commit page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the returnAPP pages, back goes straight to MainActivity and skips the web
            // history.
            if (mWebView.getUrl() != null && (mWebView.getUrl().contains("cmbChinaPay/returnAPP.action") || mWebView.getUrl().contains("chinaPay/returnAPP.action"))) {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            } else if (mWebView.getUrl() != null && (mWebView.getUrl().contains("/cmbChinaPay/ticketAppReturn.action") ||
                    mWebView.getUrl().contains("/cmbRet/toResultPage.action") ||
                    mWebView.getUrl().contains("/cmbRet/cmbWapPayRtn") ||
                    mWebView.getUrl().contains("/cmbPay/appPayError") ||
                    mWebView.getUrl().contains("yeepay/appPayError") ||
                    mWebView.getUrl().contains("yeepay/yeepayWapReturn"))) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mWebView.evaluateJavascript("javascript:giveUp('back')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            value.equals("true");
                        }
                    });
                }
            } else if (mNewWebView != null) {
                rlFlight.removeView(mNewWebView);
                mNewWebView.destroy();
                mNewWebView = null;
            } else if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化组件
     */
    private void initView() {
        // All views are looked up from the layout given by getLayoutId, which must already be set
        // by the base class before this runs.
        mIvBack = findViewById(R.id.im_title_back);
        mIvHome = findViewById(R.id.im_title_myHome);
        mTvFlightPriceTitle = findViewById(R.id.tv_flight_price_title);
        rlFlight = findViewById(R.id.rl_flight_webview);
        mWebView = findViewById(R.id.wv_flight_price);
        // JavaScript must be on for the two bridges and for the giveUp and paySuccessBack calls
        // made from native code.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);

        //设置应用缓存大小
        mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        // The cache path sits under the app-private directory that getDir creates for "netCache".
        String appCachePath = this.getDir("netCache", Context.MODE_PRIVATE).getAbsolutePath() + "/webViewCache ";
        //启用或禁用应用程序缓存api(默认值为false)
        mWebView.getSettings().setAppCacheEnabled(true);
        //设置应用缓存api的路径
        mWebView.getSettings().setAppCachePath(appCachePath);
        //启用或禁用数据库api(默认为false)
        mWebView.getSettings().setDatabaseEnabled(true);
        //启用或禁用dom缓存
        mWebView.getSettings().setDomStorageEnabled(true);
        //启用或禁用web视图的文件访问,注意:此设置并不管理apk文件的资产和资源的访问,file:///android_asset和file:///android_res(如果设置为false),这些资源仍然可以访问。
        mWebView.getSettings().setAllowFileAccess(false);
        // LOAD_NO_CACHE makes every page load from the network, whatever the cache settings above
        // allow.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // "control" and "Android" are the global names pages use to call native code; only the
        // main WebView gets these bridges.
        mWebView.addJavascriptInterface(new PayInterface(this), "control");
        mWebView.addJavascriptInterface(new WebAppInterface(this), "Android");
        // Remote debugging of page content is switched on only for debuggable builds on KitKat and
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Both tokens fall back to an empty string when they are not stored, so the form body is
        // still built without them.
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        String departureSite = getIntent().getStringExtra("departureSite");
        String destination = getIntent().getStringExtra("destination");
        // A missing isOneWay extra counts as one-way. Only a false value builds a two-segment
        // round trip.
        if (getIntent().getBooleanExtra("isOneWay", true)) {
            mTvFlightPriceTitle.setText("单程" + " " + departureSite + " - " + destination);
            String goDepCityCode = getIntent().getStringExtra("goDepCityCode");
            String goArrCityCode = getIntent().getStringExtra("goArrCityCode");
            String depDate = getIntent().getStringExtra("depDate");
            String flightNo = getIntent().getStringExtra("flightNo");
            String cabin = getIntent().getStringExtra("cabin");
            String priceKey = getIntent().getStringExtra("priceKey");
            String lineType = getIntent().getStringExtra("lineType");
            String totalPrice = getIntent().getStringExtra("totalPrice");

            // One-way sends a SegmentSub with a single FlightQuerySub holding the outbound
            // airports, date, cabin, flight number, price key and line type.
            SegmentSub segmentSub = new SegmentSub();
            List<FlightQuerySub> mList = new ArrayList<>();
            FlightQuerySub flightQuerySub = new FlightQuerySub();
            flightQuerySub.setDepport(goDepCityCode);
            flightQuerySub.setArrport(goArrCityCode);
            flightQuerySub.setDepDate(depDate);
            flightQuerySub.setCabin(cabin);
            flightQuerySub.setPriceKey(priceKey);
            flightQuerySub.setLineType(lineType);
            flightQuerySub.setFlightNo(flightNo);
            mList.add(flightQuerySub);

            segmentSub.setSegs(mList);
            // Only the segment JSON is URL-encoded: a '{' in it is sent as %7B. The tokens and
            // totalPrice are joined into the body as they are.
            mPostData = "deviceToken=" + deviceToken +
                    "&accessToken=" + accessToken +
                    "&serviceType=PASSENGER&insurance=yes" +
                    "&segmentSub=" + URLEncoder.encode(new Gson().toJson(segmentSub)) +
                    "&totalPriceValue=" + totalPrice;
        } else {
            mTvFlightPriceTitle.setText("往返" + " " + departureSite + " - " + destination);
            String goDepCityCode = getIntent().getStringExtra("goDepCityCode");
            String goArrCityCode = getIntent().getStringExtra("goArrCityCode");
            String backDepCityCode = getIntent().getStringExtra("backDepCityCode");
            String backArrCityCode = getIntent().getStringExtra("backArrCityCode");
            String depDate = getIntent().getStringExtra("depDate");
            String flightNo = getIntent().getStringExtra("flightNo");
            String cabin = getIntent().getStringExtra("cabin");
            String priceKey = getIntent().getStringExtra("priceKey");
            String lineType = getIntent().getStringExtra("lineType");
            String depDateBack = getIntent().getStringExtra("depDateBack");
            String flightNoBack = getIntent().getStringExtra("flightNoBack");
            String cabinBack = getIntent().getStringExtra("cabinBack");
            String priceKeyBack = getIntent().getStringExtra("priceKeyBack");
            String lineTypeBack = getIntent().getStringExtra("lineTypeBack");
            String totalPrice = getIntent().getStringExtra("totalPrice");

            // Round trip sends two entries. The outbound leg comes first and the return leg
            // second, and the list keeps that order in the JSON.
            SegmentSub segmentSub = new SegmentSub();
            List<FlightQuerySub> mList = new ArrayList<>();
            FlightQuerySub flightQuerySub = new FlightQuerySub();
            flightQuerySub.setDepport(goDepCityCode);
            flightQuerySub.setArrport(goArrCityCode);
            flightQuerySub.setDepDate(depDate);
            flightQuerySub.setCabin(cabin);
            flightQuerySub.setFlightNo(flightNo);
            flightQuerySub.setPriceKey(priceKey);
            flightQuerySub.setLineType(lineType);
            mList.add(flightQuerySub);

            // A fresh object is needed here; setting fields on the first one again would change
            // the entry already in the list.
            flightQuerySub = new FlightQuerySub();
            flightQuerySub.setDepport(backDepCityCode);
            flightQuerySub.setArrport(backArrCityCode);
            flightQuerySub.setDepDate(depDateBack);
            flightQuerySub.setCabin(cabinBack);
            flightQuerySub.setFlightNo(flightNoBack);
            flightQuerySub.setPriceKey(priceKeyBack);
            flightQuerySub.setLineType(lineTypeBack);
            mList.add(flightQuerySub);

            segmentSub.setSegs(mList);
            String json = new Gson().toJson(segmentSub);
            android.util.Log.d("segmentSub", json);
            mPostData = "deviceToken=" + deviceToken +
                    "&accessToken=" + accessToken +
                    "&serviceType=PASSENGER&insurance=yes" +
                    "&segmentSub=" + URLEncoder.encode(json) +
                    "&totalPriceValue=" + totalPrice;
        }


        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            // Returning true on every path means the WebView never loads a link by itself. Each
            // branch chooses where the URL goes, checked in order: dialer, server URL, pay host,
            // overlay.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing "tel:" anywhere opens the dialer with that URL, trimmed, as
                // its data.
                if (url.contains("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse(url.trim());
                    intent.setData(data);
                    startActivity(intent);
                } else if (!url.contains("html5-bkinfo-") && SubmitOrderResultActivity.isServerUrl(url)) {
                    if (url.contains("insurance/cmbChinaSdk")) {
                        String code = Uri.parse(url).getQueryParameter("code");
                        // An insurance link without a code query parameter is dropped: nothing
                        // loads and no request is sent.
                        if (!TextUtils.isEmpty(code)) {
                            cmbInsurancePayHttp(code);
                        }
                    } else {
                        view.loadUrl(url);
                    }
                } else if (String.valueOf(Uri.parse(url).getHost()).matches("(.*\\.)?pay(dev)?\\.flightdesk\\.example")) {
                    view.loadUrl(url);
                } else {
                    // Other hosts open in an overlay WebView on top of the main one
                    mNewWebView = new WebView(FlightPriceActivity.this);
                    // The overlay is configured before it is attached and loaded, so its own
                    // client handles every link it follows.
                    initNewWebView(mNewWebView);
                    rlFlight.addView(mNewWebView);
                    mNewWebView.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Order-list pages show a cancellable loading dialog, which onPageFinished or an
                // error callback later dismisses.
                if (url.indexOf("flightManage/alreadyFlight") != -1) {
                    showCancelLoading(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissLoadingDialog();
                // Finishing on a flightManage/init page closes this screen as soon as the web flow
                // reaches that page.
                if (url.indexOf("flightManage/init") != -1) {
                    finish();
                }
                // Clears any network-image block once the page is done, so images are not left
                // blocked.
                mWebView.getSettings().setBlockNetworkImage(false);
            }

            // Each error callback hides the loading dialog, so it cannot stay on screen after a
            // failed load.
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
                // The super call keeps the WebView's default SSL handling, which cancels the load.
                dismissLoadingDialog();
                super.onReceivedSslError(view, handler, error);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        Log.d(getClass().getSimpleName(), GlobalConstants.H5_Login());
        // postUrl sends mPostData as the POST body to the login URL, encoded with the platform's
        // default charset.
        mWebView.postUrl(GlobalConstants.H5_Login(), mPostData.getBytes());
    }

    /**
     * Gives the overlay the same settings as the main WebView but no JavaScript bridges. Its
     * client loads every non-"tel:" link inside the overlay itself, so it never opens a further
     * overlay.
     */
    private void initNewWebView(final WebView webView) {
        // MATCH_PARENT in the RelativeLayout makes the overlay cover the whole main WebView.
        webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLoadsImagesAutomatically(true);

        //设置应用缓存大小
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = this.getDir("netCache", Context.MODE_PRIVATE).getAbsolutePath() + "/webViewCache ";
        //启用或禁用应用程序缓存api(默认值为false)
        webView.getSettings().setAppCacheEnabled(true);
        //设置应用缓存api的路径
        webView.getSettings().setAppCachePath(appCachePath);
        //启用或禁用数据库api(默认为false)
        webView.getSettings().setDatabaseEnabled(true);
        //启用或禁用dom缓存
        webView.getSettings().setDomStorageEnabled(true);
        //启用或禁用web视图的文件访问,注意:此设置并不管理apk文件的资产和资源的访问,file:///android_asset和file:///android_res(如果设置为false),这些资源仍然可以访问。
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse(url.trim());
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (url.indexOf("flightManage/alreadyFlight") != -1) {
                    showCancelLoading(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissLoadingDialog();
                if (url.indexOf("flightManage/init") != -1) {
                    finish();
                }
                // Uses the captured webView, not mWebView, so only the overlay's image setting
                // changes.
                webView.getSettings().setBlockNetworkImage(false);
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
    }

    @Override
    protected void onDestroy() {
        // Each WebView is detached from its parent, blanked and cleared before destroy, so it no
        // longer shows or runs page content when destroyed.
        if (mWebView != null) {
            if (rlFlight != null) {
                rlFlight.removeView(mWebView);
            }
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }
        if (mNewWebView != null) {
            if (rlFlight != null) {
                rlFlight.removeView(mNewWebView);
            }
            mNewWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mNewWebView.clearHistory();
            mNewWebView.destroy();
            mNewWebView = null;
        }
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate; after it, no further payment
        // events reach this destroyed screen.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        Log.i("EventBus:", "接收消息");
        Map dataMap = (Map) eventCenter.getData();
        // "orderintent" closes this screen and opens the order list with searchType "ALL".
        if (dataMap.get("go_intent").toString().equals("orderintent")) {
            finish();
            Intent intent = new Intent(this, OrderQueryActivity.class);
            intent.putExtra("searchType", "ALL");
            startActivity(intent);
        } else {
            // A successful payment changes the title and hides the back button, so the user cannot
            // step back into the payment pages.
            if (dataMap.get("payResult").toString().equals("success")) {
                mTvFlightPriceTitle.setText("支付结果");
                mIvBack.setVisibility(View.GONE);
            }

            // When the main page is on the pay host or its dev host and payType is "CMBCHINA", the
            // bank reply is read natively. Example: respMsg {"noticeData":{"orderNo":"A1"}}
            // becomes the body payOrderNo=A1, posted to the insurance return URL.
            if ((mWebView.getUrl().contains("pay.flightdesk.example") || mWebView.getUrl().contains("paydev.flightdesk.example"))
                    && dataMap.get("payType").toString().equals("CMBCHINA")) {
                CMBResponse cmbResponse = JsonUtil.deserialize((String) dataMap.get("bankDataResp"), CMBResponse.class);
                // A respMsg without the text "orderNo" is ignored: nothing is posted and no toast
                // is shown.
                if (cmbResponse.respMsg.contains("orderNo")) {
                    try {
                        JSONObject jsonObject = new JSONObject(cmbResponse.respMsg);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("noticeData");
                        String orderNo = jsonObject1.getString("orderNo");
                        String data = "payOrderNo=" + orderNo;
                        mWebView.postUrl(GlobalConstants.INSURANCE_APP_RETURN(), data.getBytes());
                        Log.d("gee", data);
                    } catch (JSONException e) {
                        ToastUtil.showShort("获取支付状态失败！");
                    }
                }
            } else {
                // Any other payment is handed to the page's paySuccessBack. JSONObject.quote turns
                // each value into an escaped, quoted JS string literal, and String.valueOf turns a
                // missing value into "null".
                mWebView.loadUrl("javascript:paySuccessBack(" + JSONObject.quote(String.valueOf(dataMap.get("payType"))) + "," + JSONObject.quote(String.valueOf(dataMap.get("bankDataResp"))) + ")");
            }

        }


    }

    /**
     * Posts the insurance code as JSON with both tokens in headers. It runs only when the device
     * token is exactly 32 characters; otherwise nothing is sent and no dialog appears.
     */
    public void cmbInsurancePayHttp(String code) {
        String url = GlobalConstants.CMB_INSURANCE_PAY();

        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        if (deviceToken != null && deviceToken.length() == 32) {

            // The loading dialog shown here is dismissed in both onError and onResponse.
            showCancelLoading(url);
            CmbPayRequest cmbPayRequest = new CmbPayRequest();
            cmbPayRequest.setCode(code);
            final Gson gson = new Gson();
            OkHttpUtils
                    .postString()
                    .url(url)
                    .addHeader("AccessToken", accessToken)
                    .addHeader("DeviceToken", deviceToken)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(gson.toJson(cmbPayRequest))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed request only hides the dialog; the page is not told.
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            dismissLoadingDialog();
                            // Only a non-empty reply that contains "orderNo" starts payment,
                            // through a new PayInterface with the "CMBCHINA" pay type and the raw
                            // reply text.
                            if (!TextUtils.isEmpty(response) && response.contains("orderNo")) {
                                PayInterface payInterface = new PayInterface(FlightPriceActivity.this);
                                payInterface.payReq("CMBCHINA", response);
                            }
                        }
                    });
        }
    }
}
