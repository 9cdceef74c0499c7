/*
 * Static entry points that start asynchronous OkHttpUtils requests and hand the outcome to an
 * HttpCallback, which parses the body and reports success or failure.
 */
package zhx.application.http;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import zhx.application.util.JsonUtil;
import zhx.application.util.SharedPrefUtils;

public class HttpUtil {

    public static void get(String url, HttpCallback call) {
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(call);
    }

    /**
     * The body is obj serialized by JsonUtil. The DeviceToken and AccessToken headers come from
     * shared preferences and are sent as empty strings when absent; get() sends neither header.
     */
    public static void postJson(String url, Object obj, HttpCallback call) {
        OkHttpUtils.postString().url(url).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("DeviceToken", SharedPrefUtils.getString("DeviceToken", "")).addHeader("AccessToken", SharedPrefUtils.getString("AccessToken", ""))
                .content(JsonUtil.serialize(obj)).build().execute(call);
    }

    public static void deleteJson(String url, Object obj, HttpCallback call) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtil.serialize(obj));
        OkHttpUtils.delete().url(url).requestBody(requestBody)
                .addHeader("DeviceToken", SharedPrefUtils.getString("DeviceToken", "")).addHeader("AccessToken", SharedPrefUtils.getString("AccessToken", ""))
                .build().execute(call);
    }
}
