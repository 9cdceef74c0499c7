/*
 * Shows the user's order list in a WebView. It posts the stored device token, access token, a
 * fixed service type and the requested order type to the H5 login endpoint, then lets WebView
 * callbacks set the title, the home button, the error panel and page visibility. The back arrow
 * and the hardware back key follow nearly the same rules: they either step back through history,
 * show a loading dialog first, or recreate the activity for certain pages. Two flags tie the
 * callbacks together: netStatus records a failed main-frame load until the next finished page, and
 * isInitUrl turns a later return to the login URL into a relogin prompt. Payment results arrive
 * over EventBus. They are either posted back to the server or handed to the page's paySuccessBack
 * script.
 */
package zhx.application.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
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

import cmbapi.CMBResponse;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.bean.CmbPayRequest;
import zhx.application.eventbus.EventCenter;
import zhx.application.global.GlobalConstants;
import zhx.application.util.JsonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.webviewjs.PayInterface;

/**
 * Registers on EventBus in onCreate and unregisters in onDestroy, so payment results reach
 * onEventMainThread only while this screen exists.
 */
public class OrderQueryActivity extends BaseActivity implements View.OnClickListener {

      /**
       * Order type from the "searchType" extra; it becomes the orderType parameter of postData.
       */
      private String mSearchType;
      private LinearLayout ll_order_query_error;
      private TextView tv_title;
      private ImageView mIvBack, im_title_myHome;
      private WebView webView;
      /**
       * Set when a main-frame load fails; onPageFinished keeps the error panel visible while it is
       * set and then clears it, and onResume reloads if it is still set.
       */
      private boolean netStatus = false;
      /**
       * Form body of the initial request, kept so the retry button can post exactly the same data
       * again.
       */
      private String postData;

      @Override
      protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            initView();
            EventBus.getDefault().register(this);
      }

      @Override
      protected void initImmersionBar() {
            super.initImmersionBar();
            // Pads the toolbar below the status bar and lets the layout adjust when the soft
            // keyboard opens.
            ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init();
      }

      /**
       * Only the most recent dialog from show1 is kept here, so each new show1 call replaces the
       * reference and dissmissDialog can close only the latest one.
       */
      private Dialog dialog1;

      //普通弹框
      protected RelativeLayout show1(int layoutId) {
            // The layout is inflated without a parent because the dialog window becomes its
            // container below.
            RelativeLayout mRlTwoView = (RelativeLayout) LayoutInflater.from(this).inflate(layoutId, null);
            dialog1 = new AlertDialog.Builder(this).create();
            dialog1.setCancelable(false);
            // The dialog is shown before its window content is replaced, so the inflated layout
            // fills the whole dialog; being non-cancelable, it closes only through dissmissDialog
            // or a button handler.
            dialog1.show();
            Window window = dialog1.getWindow();
            window.setContentView(mRlTwoView);
            return mRlTwoView;
      }


      /**
       * 支付登录失效，调到登录页
       */
      @Override
      protected void reLogin3(final Activity activity, final int flag) {
            // onPageStarted calls this with flag 2, which is passed to LoginActivity as
            // "targetActivity".
            RelativeLayout reLogin = show1(R.layout.dialog_relogin);
            Button button = reLogin.findViewById(R.id.dialog_relogin_ok);
            button.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        dialog1.dismiss();
                        // Cookies and the stored username and access token are removed, so
                        // reopening this screen posts an empty token and the back handlers treat
                        // the user as logged out; the activity passed in is finished, not
                        // necessarily this one.
                        clearCookies();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        intent.putExtra("targetActivity", flag);
                        startActivity(intent);
                        SharedPrefUtils.removeString(OrderQueryActivity.this, "username");
                        SharedPrefUtils.removeString(OrderQueryActivity.this, "AccessToken");
                        activity.finish();
                  }
            });
      }

      @Override
      public void onClick(View v) {
            // Every click first hides the soft keyboard.
            hintKbTwo();
            switch (v.getId()) {
                  case R.id.bt_retry:
                        ll_order_query_error.setVisibility(View.INVISIBLE);
                        showCancelLoading(getClass().getName());
                        // A page that is not the login URL and carries "action?" is simply
                        // reloaded, for example a URL ending in list.action?page=1; otherwise the
                        // initial form post is sent again.
                        if (webView.getUrl().indexOf(GlobalConstants.H5_Login()) == -1 && webView.getUrl().indexOf("action?") != -1) {
                              webView.reload();
                        } else {
                              // Cleared before reposting so that onPageStarted does not read the
                              // login URL as an expired session.
                              isInitUrl = false;
                              webView.postUrl(GlobalConstants.H5_Login(), postData.getBytes());
                        }
                        break;
                  case R.id.im_title_myHome:
                        // The home button is shown only on action pages. On these payment result
                        // pages it asks the page's giveUp('index') script to handle leaving
                        // instead of closing the screen.
                        if (webView.getUrl() != null && (webView.getUrl().contains("/cmbChinaPay/ticketAppReturn.action") || webView.getUrl().contains("/cmbRet/toResultPage.action") ||
                                webView.getUrl().contains("/cmbRet/cmbWapPayRtn") || webView.getUrl().contains("/cmbPay/appPayError") || webView.getUrl().contains("yeepay/appPayError")
                                || webView.getUrl().contains("yeepay/yeepayWapReturn"))) {
                              // evaluateJavascript needs API 19, so on older devices this tap does
                              // nothing on those pages.
                              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    webView.evaluateJavascript("javascript:giveUp('index')", new ValueCallback<String>() {
                                          @Override
                                          public void onReceiveValue(String value) {
                                                if (value.equals("true")) {

                                                }
                                          }
                                    });
                              }
                        } else {
                              // On any other page, home opens MainActivity and closes this screen.
                              startActivity(new Intent(this, MainActivity.class));
                              finish();
                        }
                        break;
                  case R.id.iv_back:
                        // The user counts as logged in only when the stored token is exactly 32
                        // characters; otherwise the screen just closes.
                        String token = SharedPrefUtils.getString(this, "AccessToken", "");
                        // Cleared so that going back onto the login URL is not treated as a
                        // session expiry in onPageStarted.
                        isInitUrl = false;
                        if (token == null || token.length() != 32) {
                              finish();
                        } else {
                              if (webView.canGoBack()) {
                                    // These upgrade pages show a loading dialog before going back;
                                    // dissmissDialog closes it when progress reaches 100 or the
                                    // load fails.
                                    if (webView.getUrl().contains("/upgrade/reprice.action")) {
                                          show1(R.layout.dialog_loading);
                                    }
                                    if (webView.getUrl().contains("upgrade/reshop.action")) {
                                          show1(R.layout.dialog_loading);
                                    }
                                    if (webView.getUrl().contains("upgrade/reshopInit.action")) {
                                          show1(R.layout.dialog_loading);
                                    }
                                    // Leaving a payment or rebooking page does not go back in
                                    // history; recreate reruns onCreate, which posts the initial
                                    // order-list request again.
                                    if (webView.getUrl().contains("/cmbPay/appPayUrl.action")) {
                                          recreate();
                                          return;
                                    }
                                    if (webView.getUrl().contains("/upgrade/rebook.action")) {
                                          recreate();
                                          return;
                                    }
                                    if (webView.getUrl().contains("netpay.cmbchina.com/mobile-card/BaseHttp.dll?PrePayWap")) {
                                          recreate();
                                          return;
                                    }
                                    // Reached only when none of the recreate cases returned early.
                                    webView.goBack();
                              } else {
                                    finish();
                              }
                        }
                        break;
                  default:
                        break;
            }
      }

      @Override
      public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Mirrors the back arrow, with one extra case for return-to-app pages, and returns
            // true in every back branch so the system never handles the key itself.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                  String token = SharedPrefUtils.getString(this, "AccessToken", "");
                  isInitUrl = false;
                  if (token == null || token.length() != 32) {
                        finish();
                        return true;
                  } else {
                        // On a payment return page, going back opens MainActivity instead of
                        // returning to the payment flow.
                        if (webView.getUrl() != null && (webView.getUrl().contains("cmbChinaPay/returnAPP.action") || webView.getUrl().contains("chinaPay/returnAPP.action"))) {
                              startActivity(new Intent(mContext, MainActivity.class));
                              finish();
                        } else {
                              if (webView.canGoBack()) {
                                    if (webView.getUrl().contains("/upgrade/reprice.action")) {
                                          show1(R.layout.dialog_loading);
                                    }
                                    if (webView.getUrl().contains("upgrade/reshop.action")) {
                                          show1(R.layout.dialog_loading);
                                    }
                                    if (webView.getUrl().contains("upgrade/reshopInit.action")) {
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
                        }
                        return true;
                  }
            } else {
                  // Keys other than back keep the default handling.
                  return super.onKeyDown(keyCode, event);
            }
      }

      private void initView() {
            Intent intent = getIntent();
            mSearchType = intent.getStringExtra("searchType");
            tv_title = findViewById(R.id.tv_toolbar_title);
            ll_order_query_error = findViewById(R.id.ll_order_query_error);
            Button bt_reTry = findViewById(R.id.bt_retry);
            bt_reTry.setOnClickListener(this);
            webView = findViewById(R.id.wv_order_query);
            // JavaScript is required for the "control" interface and for the giveUp and
            // paySuccessBack calls made from native code.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.getSettings().setUseWideViewPort(false);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
            String appCachePath = getDir("netCache", Context.MODE_PRIVATE).getAbsolutePath() + "/webViewCache ";
            webView.getSettings().setAppCacheEnabled(true);
            webView.getSettings().setAppCachePath(appCachePath);
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setDomStorageEnabled(true);
            // With LOAD_NO_CACHE, pages are always fetched from the network, so order data is
            // never served from cache.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Page scripts reach PayInterface through the global name "control".
            webView.addJavascriptInterface(new PayInterface(this), "control");

            mIvBack = findViewById(R.id.iv_back);
            im_title_myHome = findViewById(R.id.im_title_myHome);
            mIvBack.setOnClickListener(this);
            im_title_myHome.setOnClickListener(this);
            // Hidden until onPageFinished sees an action page or the bank pay host.
            im_title_myHome.setVisibility(View.INVISIBLE);

            String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
            String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
            // The loading dialog opened here closes when progress reaches 100 or a load error
            // arrives.
            showCancelLoading(getClass().getName());
            // For example, tokens D and A with search type ALL give
            // "deviceToken=D&accessToken=A&serviceType=ORDERLIST&orderType=ALL".
            postData = "deviceToken=" + deviceToken + "&accessToken=" + accessToken + "&serviceType=ORDERLIST" + "&orderType=" + mSearchType;
            webView.postUrl(GlobalConstants.H5_Login(), postData.getBytes());

            webView.setWebViewClient(new WebViewClient() {

                  @Override
                  public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Returning true for every URL means the WebView never navigates on its
                        // own: tel: links open the dialer, and the insurance SDK path starts a
                        // native payment only when its code parameter is non-empty. Every other
                        // URL is loaded into this same WebView.
                        if (-1 != url.indexOf("tel:")) {
                              Intent intent = new Intent(Intent.ACTION_DIAL);
                              intent.setData(Uri.parse(url.trim()));
                              startActivity(intent);
                        } else {
                              if (url.contains("insurance/cmbChinaSdk")) {
                                    String code = Uri.parse(url).getQueryParameter("code");
                                    if (!TextUtils.isEmpty(code)) {
                                          cmbInsurancePayHttp(code);
                                    }
                              } else {
                                    view.loadUrl(url);
                              }
                        }
                        return true;
                  }

                  @Override
                  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Cancelling the handler aborts the load, so pages with certificate errors
                        // never appear.
                        handler.cancel();//证书错误时不加载页面内容
                        super.onReceivedSslError(view, handler, error);
                  }

                  @Override
                  public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                        dissmissDialog();
                        // From API 23 the request-based overload below handles errors; its super
                        // call can forward main-frame errors to this method, so returning here
                        // avoids handling the same failure twice.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                              return;
                        }
                        netStatus = true;
                        ToastUtil.showShort(OrderQueryActivity.this, description);
                        ll_order_query_error.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.INVISIBLE);
                  }

                  @Override
                  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        super.onReceivedError(view, request, error);
                        dissmissDialog();
                        // Failures of images, scripts and other subresources are ignored; only a
                        // failed main frame shows the error panel.
                        if (!request.isForMainFrame()) {
                              return;
                        }
                        netStatus = true;
                        // The toast shows the same timeout text whatever the actual error was.
                        ToastUtil.showShort(OrderQueryActivity.this, "超时");
                        ll_order_query_error.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.INVISIBLE);
                  }

                  @Override
                  public void onPageFinished(WebView view, final String url) {
                        // Reaching the flight-management init page leaves this screen for
                        // MainActivity.
                        if (url.indexOf("flightManage/init") != -1) {
                              startActivity(new Intent(mContext, MainActivity.class));
                              OrderQueryActivity.this.finish();
                        } else if (url.indexOf("action?") != -1 || url.indexOf("https://netpay.cmbchina.com") != -1) {
                              im_title_myHome.setVisibility(View.VISIBLE);
                        } else {
                              im_title_myHome.setVisibility(View.INVISIBLE);
                        }
                        if (netStatus) {
                              ll_order_query_error.setVisibility(View.VISIBLE);
                              webView.setVisibility(View.INVISIBLE);
                        } else {
                              // The login and success-location pages are intermediate steps, so
                              // the WebView stays hidden on them until the target page finishes.
                              if (url.indexOf(GlobalConstants.H5_Login()) != -1 || url.indexOf(GlobalConstants.H5_SUCCESSURL_URLLOCATION()) != -1) {
                                    ll_order_query_error.setVisibility(View.INVISIBLE);
                                    webView.setVisibility(View.INVISIBLE);
                              } else {
                                    ll_order_query_error.setVisibility(View.INVISIBLE);
                                    webView.setVisibility(View.VISIBLE);
                              }
                        }
                        netStatus = false;
                        // After the first finished page, any later start of the login URL means
                        // the server rejected the session, which onPageStarted turns into a
                        // relogin dialog.
                        isInitUrl = true;
                        super.onPageFinished(view, url);
                  }

                  @Override
                  public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        // Hides the page and error panel before prompting, so the login form
                        // itself is never shown.
                        if (isInitUrl && -1 != url.indexOf(GlobalConstants.H5_Login())) {
                              ll_order_query_error.setVisibility(View.INVISIBLE);
                              webView.setVisibility(View.INVISIBLE);
                              reLogin3(OrderQueryActivity.this, 2);
                        }
                        super.onPageStarted(view, url, favicon);
                  }

                  @Override
                  public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                        super.onFormResubmission(view, dontResend, resend);
                  }
            });

            webView.setWebChromeClient(new WebChromeClient() {
                  @Override
                  public void onProgressChanged(WebView view, int newProgress) {
                        // Full progress closes both the base loading dialog and any dialog from
                        // show1.
                        if (newProgress == 100) {
                              dissmissDialog();
                        }
                  }

                  @Override
                  public void onReceivedTitle(WebView view, String title) {
                        if (title.indexOf("https://netpay.cmbchina.com") != -1) {
                              tv_title.setText("支付");
                        } else if (title.indexOf("https://") != -1 || title.equalsIgnoreCase("网页无法打开")) {
                              tv_title.setText("网络异常");
                              ToastUtil.showLong(OrderQueryActivity.this, title);
                        } else {
                              tv_title.setText(title);
                        }
                        super.onReceivedTitle(view, title);
                  }

                  @Override
                  public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                        // Grants twice the space requested; for example, a request for 4 MB sets
                        // the quota to 8 MB.
                        quotaUpdater.updateQuota(spaceNeeded * 2);
                  }
            });
      }

      /**
       * Starts false so that the initial post to the login URL does not open the relogin dialog.
       */
      private boolean isInitUrl = false;

      /**
       * Closes both the base loading dialog and the latest show1 dialog, whichever of them is
       * open.
       */
      private void dissmissDialog() {
            dismissLoadingDialog();
            if (dialog1 != null && dialog1.isShowing()) {
                  dialog1.dismiss();
            }
      }

      @Override
      protected void onResume() {
            // Returning to the screen after a failed load retries the current page.
            if (netStatus) {
                  webView.reload();
            }
            super.onResume();
      }

      @Override
      protected int getLayoutId() {
            return R.layout.activity_order_query;
      }

      /**
       * 招行保险支付请求，返回含 orderNo 时调起支付
       */
      public void cmbInsurancePayHttp(String code) {
            String url = GlobalConstants.CMB_INSURANCE_PAY();
            String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
            String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");

            //请求前，check一下本地 deviceToken 是否有效
            if (deviceToken == null || deviceToken.length() != 32) {
                  return;
            }

            showCancelLoading(url);
            //封装一对象
            CmbPayRequest information = new CmbPayRequest();
            information.setCode(code);

            OkHttpUtils
                    .postString()//
                    .url(url)//
                    .addHeader("AccessToken", accessToken)
                    .addHeader("DeviceToken", deviceToken)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(new Gson().toJson(information))
                    .build()//
                    .execute(new StringCallback() {
                                   @Override
                                   public void onError(Call call, Exception e, int id) {
                                         // Failures only hide the loading dialog; the page is left
                                         // unchanged.
                                         dismissLoadingDialog();
                                   }

                                   @Override
                                   public void onResponse(String response, int id) {
                                         dismissLoadingDialog();
                                         // Only a response containing "orderNo" starts a payment;
                                         // the raw response text is passed to PayInterface with
                                         // type "CMBCHINA".
                                         if (!TextUtils.isEmpty(response) && response.contains("orderNo")) {
                                               new PayInterface(OrderQueryActivity.this).payReq("CMBCHINA",response);
                                         }
                                   }
                             }
                    );

      }



      @Override
      protected void onDestroy() {
            super.onDestroy();
            EventBus.getDefault().unregister(this);
            try {
                  // The WebView is removed from its parent before destroy, and JavaScript is
                  // turned off so the page cannot call "control" while the view is torn down. Any
                  // exception is swallowed, so closing the screen cannot crash here.
                  if (webView != null) {
                        //在销毁页面的时候把WebView也关掉
                        ViewParent parent = webView.getParent();
                        if (parent != null) {
                              ((ViewGroup) parent).removeView(webView);
                        }
                        webView.stopLoading();
                        webView.getSettings().setJavaScriptEnabled(false);
                        webView.clearHistory();
                        webView.clearView();
                        webView.removeAllViews();
                        webView.destroy();
                        // Cleared so the reference to the destroyed view is not kept.
                        webView = null;
                  }
            } catch (Exception e) {

            }
      }

      /**
       * 回调处理
       */
      @Subscribe
      public void onEventMainThread(EventCenter eventCenter) {
            Log.i("EventBus:", "接收消息");
            // Every event must carry "go_intent"; the non-restart branch also reads "payResult"
            // and "payType", and the bank branch also reads "bankDataResp".
            Map<String, Object> map = (Map<String, Object>) eventCenter.getData();
            // For "orderintent", this instance closes and a new one opens with search type ALL.
            if (map.get("go_intent").toString().equals("orderintent")) {
                  finish();
                  Intent i = new Intent(OrderQueryActivity.this, OrderQueryActivity.class);
                  i.putExtra("searchType", "ALL");
                  startActivity(i);
            } else {
                  if (map.get("payResult").toString().equals("success")) {
                        // After a successful payment the back arrow is removed, so the user cannot
                        // step back into the payment pages.
                        mIvBack.setVisibility(View.GONE);
                  }
                  //针对招行支付 回调处理
                  if ((webView.getUrl().contains("mbsp.app.example") || webView.getUrl().contains("mbspdev.app.example"))//生产或者测试域名下精准判断
                          && map.get("payType").toString().equals("CMBCHINA")) {
                        CMBResponse cmbResponse = JsonUtil.deserialize((String) map.get("bankDataResp"), CMBResponse.class);
                        if (cmbResponse.respMsg.contains("orderNo")) {
                              String data;
                              try {
                                    // For example, a respMsg of {"noticeData":{"orderNo":"123"}}
                                    // posts "payOrderNo=123" to the insurance return endpoint.
                                    JSONObject object = new JSONObject(cmbResponse.respMsg);
                                    JSONObject orderData = object.getJSONObject("noticeData");
                                    data = "payOrderNo=" + orderData.getString("orderNo");
                                    webView.postUrl(GlobalConstants.INSURANCE_APP_RETURN(), data.getBytes());
                                    Log.d("gee", data);
                              } catch (JSONException e) {
                                    // A respMsg that mentions orderNo but lacks noticeData or its
                                    // orderNo field produces only a toast.
                                    ToastUtil.showShort("获取支付状态失败！");
                              }
                        }
                  } else {
                        // JSONObject.quote wraps each value in quotes and escapes it, so both
                        // arrive as JavaScript string literals, for example
                        // paySuccessBack("X","..."). A missing value becomes the text "null".
                        webView.loadUrl("javascript:paySuccessBack(" + JSONObject.quote(String.valueOf(map.get("payType"))) + "," + JSONObject.quote(String.valueOf(map.get("bankDataResp"))) + ")");
                  }
            }
      }
}
