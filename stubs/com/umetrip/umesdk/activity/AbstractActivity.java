/*
 * Stand-in for com.umetrip.umesdk.activity.AbstractActivity of the umetrip flight-status SDK: the
 * base of the SDK's web screens. It shows the SDK layout (layout/umesdk_activity_web: title bar,
 * hidden toolbar, WebView), reads the launch extras, and runs business requests (doBusiness) against
 * the airline server at the app's server URL: POST <url>/umesdk/<method>/<bizCode> with the request
 * body as JSON; the answer goes to the Resp's Handler as what 1 (Bundle "requestid", "data" = the
 * answer read as the Resp's class) or what 2 (Bundle "requestid", "errMsg") on failure.
 */
package com.umetrip.umesdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.umetrip.ckisdk.view.SystemTitle;
import com.umetrip.umesdk.busz.Req;
import com.umetrip.umesdk.busz.Resp;
import com.umetrip.umesdk.helper.Tools;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import zhx.application.R;
import zhx.application.common.utils.HelperUtil;

public abstract class AbstractActivity extends Activity {
    protected WebView webView;
    protected Gson gson;
    protected String UA;
    protected String F_NUM;
    protected String F_DATE;
    protected String DEP_CODE;
    protected String DES_CODE;

    protected String appId;
    protected String thirdUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.umesdk_activity_web);
        Tools.init(this);
        gson = new Gson();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            appId = extras.getString("app_id");
            thirdUserId = extras.getString("third_user_id");
            F_NUM = extras.getString("flight_num");
            F_DATE = extras.getString("flight_date");
            DEP_CODE = extras.getString("dep_code");
            DES_CODE = extras.getString("des_code");
        }
        webView = (WebView) findViewById(R.id.umesdk_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        UA = webView.getSettings().getUserAgentString();
        showTitleBar(true, null, null, extras != null ? extras.getString("title") : null, null, null);
    }

    /** Shows (or hides) the SDK's title bar with a back text, a title and a right-hand action. */
    public void showTitleBar(boolean show, String leftText, View.OnClickListener onLeft, String title,
                             String rightText, View.OnClickListener onRight) {
        SystemTitle bar = (SystemTitle) findViewById(R.id.title_bar);
        bar.setVisibility(show ? View.VISIBLE : View.GONE);
        bar.setLeft(leftText != null ? leftText : "返回", onLeft != null ? onLeft : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.setTitle(title);
        bar.setRight(rightText, onRight);
    }

    /** Sends the request to the server on a worker thread; the answer goes to resp's Handler. */
    public void doBusiness(final Req req, final Resp resp) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putInt("requestid", resp.getRequestId());
                try {
                    String body = post(req);
                    Object data = gson.fromJson(body, Class.forName(resp.getS2cClassName()));
                    bundle.putSerializable("data", (Serializable) data);
                    message.what = 1;
                } catch (Exception e) {
                    bundle.putString("errMsg", resp.getErrMsg());
                    message.what = 2;
                }
                message.setData(bundle);
                if (resp.getHandler() != null) {
                    resp.getHandler().sendMessage(message);
                }
            }
        }).start();
    }

    private String post(Req req) throws Exception {
        URL url = new URL(serverUrl() + "/umesdk/" + req.getMethod() + "/" + req.getBizCode());
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            setHeader(conn, "UME-AppId", appId);
            setHeader(conn, "UME-UserId", thirdUserId);
            setHeader(conn, "UME-Key", req.getKey());
            conn.setRequestProperty("UME-Type", String.valueOf(req.getType()));
            OutputStream out = conn.getOutputStream();
            out.write(gson.toJson(req.getC2sRequest()).getBytes(StandardCharsets.UTF_8));
            out.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
            }
            in.close();
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            conn.disconnect();
        }
    }

    private static void setHeader(HttpURLConnection conn, String name, String value) {
        if (value != null && !value.isEmpty()) {
            conn.setRequestProperty(name, value);
        }
    }

    /** The app's server URL. */
    private static String serverUrl() {
        String url = HelperUtil.getSeverUrl();
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
