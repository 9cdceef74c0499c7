/*
 * Shows the page at GlobalConstants.POLICY_INFO in an in-app WebView with JavaScript, DOM storage
 * and caching turned on. A loading dialog covers each load and is dismissed when the page finishes
 * or fails. Main-frame failures swap the WebView for an error panel with a retry button and set
 * netStatus, which onPageFinished and onResume read to decide whether to reveal the page or reload
 * it. Back, from the key or the title icon, walks the web history before closing the screen, and
 * onDestroy detaches and tears down the WebView.
 */
package zhx.application.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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

public class PolicyInformationActivity extends BaseActivity implements View.OnClickListener {

	private ImageView im_title_myHome;
	private WebView webView;
	private TextView tv_policy_info_title;
	private LinearLayout ll_policy_information_error;
	/**
	 * True after a main-frame load error; onPageFinished clears it after deciding visibility, so
	 * it covers only the load that failed.
	 */
	private boolean netStatus = false;

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String POLICY_INFO = GlobalConstants.POLICY_INFO();
		ImageView im_title_back = (ImageView) findViewById(R.id.im_title_back);
		im_title_back.setOnClickListener(this);
		im_title_myHome = (ImageView) findViewById(R.id.im_title_myHome);
		im_title_myHome.setOnClickListener(this);
		im_title_myHome.setVisibility(View.INVISIBLE);
		ll_policy_information_error = (LinearLayout) findViewById(R.id.ll_policy_information_error);
		Button bt_retry = (Button) findViewById(R.id.bt_retry);
		bt_retry.setOnClickListener(this);
		tv_policy_info_title = (TextView) findViewById(R.id.tv_policy_info_title);
		webView = (WebView) findViewById(R.id.wv_policy_info);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// 设置可以支持缩放
		webSettings.setBuiltInZoomControls(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setUseWideViewPort(false);
		webSettings.setLoadWithOverviewMode(true);

		webSettings.setLoadsImagesAutomatically(true);
		//缓存
		webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		String appCachePath = getDir("netCache", Context.MODE_PRIVATE).getAbsolutePath() + "/webViewCache ";
		webSettings.setAppCacheEnabled(true);
		webSettings.setAppCachePath(appCachePath);
		webSettings.setDatabaseEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAllowFileAccess(true);
		// LOAD_CACHE_ELSE_NETWORK serves any cached copy, even an expired one, and goes to the
		// network only when nothing is cached.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		showCancelLoading(getClass().getName());
		webView.loadUrl(POLICY_INFO);
		webView.setWebViewClient(new WebViewClient() {
			// Any URL containing "tel:" opens the dialer instead of loading, and every other URL
			// loads in this same WebView. Returning true tells WebView the app has handled it.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (-1 != url.indexOf("tel:")) {
					Intent intent = new Intent(Intent.ACTION_DIAL);
					intent.setData(Uri.parse(url.trim()));
					startActivity(intent);
				} else {
					view.loadUrl(url);
				}
				return true;
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// 证书校验失败时拒绝加载
				handler.cancel();
			}

			// On Android M and above the request-based overload below handles errors, and its
			// super call forwards main-frame errors here. Returning early keeps one failure from
			// being reported twice.
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				dismissLoadingDialog();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					return;
				}
				ToastUtil.showShort(PolicyInformationActivity.this, description);
				ll_policy_information_error.setVisibility(View.VISIBLE);
				webView.setVisibility(View.INVISIBLE);
				netStatus = true;
			}

			@TargetApi(android.os.Build.VERSION_CODES.M)
			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				dismissLoadingDialog();
				// Errors on sub-resources such as images or scripts only dismiss the loader; only
				// a failure of the page itself shows the error panel.
				if (!request.isForMainFrame()) {
					return;
				}
				ToastUtil.showShort(PolicyInformationActivity.this, "超时");
				ll_policy_information_error.setVisibility(View.VISIBLE);
				webView.setVisibility(View.INVISIBLE);
				netStatus = true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				dismissLoadingDialog();
				// The page is revealed only when no error was flagged during this load, then the
				// flag resets so the next load starts clean.
				if (!netStatus) {
					ll_policy_information_error.setVisibility(View.INVISIBLE);
					webView.setVisibility(View.VISIBLE);
				}
				netStatus = false;
				// The home icon appears only while the current URL contains "?id".
				if (-1 != url.indexOf("?id")) {
					im_title_myHome.setVisibility(View.VISIBLE);
				} else {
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

		webView.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}

			public void onReceivedTitle(WebView view, String title) {
				if (-1 != title.indexOf("https://") || title.equalsIgnoreCase("网页无法打开")) {
					tv_policy_info_title.setText("网络异常");
				} else {
					tv_policy_info_title.setText(title);
				}
				super.onReceivedTitle(view, title);
			}

			public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
				// Grants twice the requested space; for example, 1 MB needed gives a 2 MB quota.
				quotaUpdater.updateQuota(spaceNeeded * 2);
			}

		});
	}

	@Override
	protected void onResume() {
		// Reload on return only when the last load failed.
		if (netStatus) {
			webView.reload();
		}
		super.onResume();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_retry:
			showCancelLoading(getClass().getName());
			webView.reload();
			break;
		case R.id.im_title_back:
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			break;
		case R.id.im_title_myHome:
			// Opens MainActivity and closes this screen, so back from there does not return here.
			startActivity(new Intent(this, MainActivity.class));
			finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// The WebView is detached from its parent, emptied with a blank page and its history
		// cleared before destroy(). The field is then nulled so a second pass skips this block.
		if (webView != null) {
			ViewParent parent = webView.getParent();
			if (parent != null && parent instanceof ViewGroup) {
				ViewGroup webViewGroup = (ViewGroup) parent;
				webViewGroup.removeView(webView);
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
		return R.layout.activity_policy_information;
	}
}
