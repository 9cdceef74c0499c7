/*
 * Sends GET or POST requests through OkHttpUtils on a new background thread. The public entry
 * points only choose a type string. The first request overload reads the access token on the
 * caller's thread and starts a thread that runs the second overload. That overload checks the
 * device token, reads the Getui client id, attaches the DeviceToken, clientid and AccessToken
 * headers, and executes with the given callback. POST sends jsonBody as UTF-8 JSON tagged with the
 * url; the GET path never reads jsonBody.
 */
package zhx.application.network.okhttp;

import android.os.Looper;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import okhttp3.MediaType;

import zhx.application.global.BeanCallBack;
import zhx.application.global.MyApplication;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 请求工具类
 */
public class RequestUtils {

	private static final String REQUEST_POST = "post";

	private static final String REQUEST_GET = "get";

	public static <T> void requestPost(String url, String jsonBody, BeanCallBack<T> callback) {
		request(REQUEST_POST, url, jsonBody, callback);
	}

	public static <T> void requestGet(String url, String jsonBody, BeanCallBack<T> callback) {
		request(REQUEST_GET, url, jsonBody, callback);
	}

	private static <T> void request(final String type, final String url, final String jsonBody, final BeanCallBack<T> callback) {
		// The access token is read before the thread starts, so the request uses the value current
		// at call time.
		final String at = SharedPrefUtils.getString("AccessToken", "");
		new Thread(() -> RequestUtils.request(type, url, jsonBody, at, callback)).start();
	}

	private static <T> void request(String type, String url, String jsonBody, String at, BeanCallBack<T> callback) {
		String deviceToken = SharedPrefUtils.getString(MyApplication.getInstance(), "DeviceToken", "");
		// Only a device token exactly 32 characters long lets a request go out; otherwise a toast
		// is shown and the callback is never called.
		if (deviceToken == null || deviceToken.length() != 32) {
			// Showing a toast from this worker thread needs a prepared Looper; loop() then runs
			// its queue, so the return below is reached only if that loop ends.
			Looper.prepare();
			ToastUtil.showShort(MyApplication.getInstance(), "\u83b7\u53d6\u8bbe\u5907\u4fe1\u606f\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u542f\u52a8\u5e94\u7528\u3002");
			Looper.loop();
			return;
		}
		String clientId = PushManager.getInstance().getClientid(MyApplication.getInstance());
		// TextUtils.isEmpty is true for null, so a missing client id becomes "" and the header is
		// always present.
		if (TextUtils.isEmpty(clientId)) {
			clientId = "";
		}
		if (TextUtils.equals(type, REQUEST_POST)) {
			PostStringBuilder postStringBuilder = OkHttpUtils.postString().url(url);
			postStringBuilder.addHeader("DeviceToken", deviceToken);
			if (clientId != null) {
				postStringBuilder.addHeader("clientid", clientId);
			}
			if (at != null) {
				postStringBuilder.addHeader("AccessToken", at);
			}

			// Tagging with the url lets requests to the same address be cancelled together through
			// OkHttpUtils' tag cancellation.
			postStringBuilder.mediaType(MediaType.parse("application/json; charset=utf-8")).//
					content(jsonBody).//
					tag(url).//
					build().//
					execute(callback);
		} else {
			GetBuilder getBuilder = OkHttpUtils.get().url(url);
			getBuilder.addHeader("DeviceToken", deviceToken);
			if (clientId != null) {
				getBuilder.addHeader("clientid", clientId);
			}
			if (at != null) {
				getBuilder.addHeader("AccessToken", at);
			}

			getBuilder.addHeader("clientid", clientId).build().execute(callback);
		}
	}

}
