/*
 * Stand-in for com.umetrip.umesdk.flightstatus.activity.FlightDetailActivity of the umetrip SDK:
 * the status screen of one flight (flight_num, flight_date, optional dep_code/des_code). Once its
 * page has loaded it asks the server for the flight's status and renders it; the page's
 * jsInterface calls "attention" and "cancelAttention" (args[0] = leg index) follow and unfollow
 * the leg through the server, and the followed flights are kept by Tools.
 */
package com.umetrip.umesdk.flightstatus.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.umetrip.umesdk.activity.AbstractActivity;
import com.umetrip.umesdk.busz.Req;
import com.umetrip.umesdk.busz.Resp;
import com.umetrip.umesdk.flightstatus.data.c2s.C2sCancelSubFs;
import com.umetrip.umesdk.flightstatus.data.c2s.C2sSearchFlyByCode;
import com.umetrip.umesdk.flightstatus.data.s2c.AttentionData;
import com.umetrip.umesdk.flightstatus.data.s2c.S2cCancelSubFs;
import com.umetrip.umesdk.flightstatus.data.s2c.S2cFlyStatusOrFlyList;
import com.umetrip.umesdk.flightstatus.data.s2c.S2cSearchFlyByCode;
import com.umetrip.umesdk.helper.Tools;

import java.util.ArrayList;
import java.util.List;

public class FlightDetailActivity extends AbstractActivity {
    private static final int REQ_STATUS = 1;
    private static final int REQ_FOLLOW = 4;
    private static final int REQ_UNFOLLOW = 5;
    private static final String BRIDGE = "javascript:(function(){if(typeof(window.jsInterface)=='undefined'){"
            + "window.jsInterface={onNativeFunction:function(f,a0,a1,a2){"
            + "return prompt(JSON.stringify({obj:'jsInterface',func:f,args:[a0,a1,a2]}));}};}})()";

    private S2cSearchFlyByCode[] legs = new S2cSearchFlyByCode[0];
    private long pendingSubId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                webView.loadUrl(BRIDGE);
                service();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                      JsPromptResult result) {
                if (TextUtils.isEmpty(message) || !message.contains("jsInterface")) {
                    return false;
                }
                JSParamInf inf = gson.fromJson(message, JSParamInf.class);
                if (inf != null && inf.getArgs() != null && inf.getArgs().length > 0
                        && inf.getArgs()[0] != null && inf.getArgs()[0].matches("\\d+")) {
                    int index = Integer.parseInt(inf.getArgs()[0]);
                    if ("attention".equals(inf.getFunc())) {
                        follow(index);
                    } else if ("cancelAttention".equals(inf.getFunc())) {
                        unfollow(index);
                    }
                }
                result.cancel();
                return true;
            }
        });
        webView.loadUrl("file:///android_asset/src/pages/detail/index.html");
    }

    /** Asks the server for the status of F_NUM on F_DATE. */
    protected void service() {
        if (TextUtils.isEmpty(F_NUM) || TextUtils.isEmpty(F_DATE)) {
            Toast.makeText(getApplicationContext(), "请求参数不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        C2sSearchFlyByCode c2s = new C2sSearchFlyByCode();
        c2s.setRflycode(F_NUM);
        c2s.setRdate(F_DATE);
        c2s.setRstartcity(DEP_CODE);
        c2s.setRendcity(DES_CODE);
        doBusiness(new Req("query", "300027", c2s, 3,
                        Tools.getKey(getApplicationContext(), new String[]{F_NUM, DES_CODE, DEP_CODE, F_DATE})),
                new Resp(REQ_STATUS, "", S2cFlyStatusOrFlyList.class.getName(), detailHandler));
    }

    /** Follows the leg at index: the server makes a subscription, Tools keeps it. */
    protected void follow(int index) {
        if (index >= legs.length) {
            return;
        }
        S2cSearchFlyByCode leg = legs[index];
        C2sSearchFlyByCode c2s = new C2sSearchFlyByCode();
        c2s.setRflycode(leg.getPflycode());
        c2s.setRdate(F_DATE);
        c2s.setRstartcity(leg.getPairport1());
        c2s.setRendcity(leg.getPairport2());
        doBusiness(new Req("query", "200304", c2s, 3, Tools.getKey(getApplicationContext(),
                        new String[]{leg.getPflycode(), leg.getPairport2(), leg.getPairport1(), F_DATE})),
                new Resp(REQ_FOLLOW, "关注失败", AttentionData.class.getName(), detailHandler));
    }

    /** Unfollows the leg at index, if it is followed. */
    protected void unfollow(int index) {
        if (index >= legs.length) {
            return;
        }
        S2cSearchFlyByCode leg = legs[index];
        for (AttentionData data : Tools.getAttentionList()) {
            if (TextUtils.equals(data.getPflycode(), leg.getPflycode()) && TextUtils.equals(data.getPdate1(), F_DATE)
                    && TextUtils.equals(data.getPcity1(), leg.getPairport1())
                    && TextUtils.equals(data.getPcity2(), leg.getPairport2())) {
                pendingSubId = data.getSubId();
                C2sCancelSubFs c2s = new C2sCancelSubFs();
                List<String> ids = new ArrayList<>();
                ids.add(String.valueOf(pendingSubId));
                c2s.setSubidList(ids);
                doBusiness(new Req("query", "200305", c2s, 3, ""),
                        new Resp(REQ_UNFOLLOW, "取消关注失败", S2cCancelSubFs.class.getName(), detailHandler));
                return;
            }
        }
    }

    private final Handler detailHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (webView == null) {
                return;
            }
            Bundle bundle = msg.getData();
            int requestId = bundle.getInt("requestid");
            if (msg.what != 1) {
                if (requestId == REQ_FOLLOW) {
                    webView.loadUrl("javascript:showFollowResult('subscribe','0')");
                } else if (requestId == REQ_UNFOLLOW) {
                    webView.loadUrl("javascript:showFollowResult('cancelSubscribe','0')");
                } else {
                    Toast.makeText(getApplicationContext(), "很抱歉，暂时未查询到航班信息！", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            if (requestId == REQ_STATUS) {
                S2cFlyStatusOrFlyList list = (S2cFlyStatusOrFlyList) bundle.getSerializable("data");
                list.setPflystatus(list.getS2cFlightStatusReturnForSDKList());
                legs = list.getPflystatus() != null ? list.getPflystatus() : new S2cSearchFlyByCode[0];
                webView.loadUrl("javascript:render('" + js(UA) + "','" + js(gson.toJson(list)) + "','"
                        + js(gson.toJson(Tools.getAttentions())) + "','true')");
            } else if (requestId == REQ_FOLLOW) {
                Tools.addAttention((AttentionData) bundle.getSerializable("data"));
                webView.loadUrl("javascript:showFollowResult('subscribe','1')");
            } else if (requestId == REQ_UNFOLLOW) {
                boolean done = ((S2cCancelSubFs) bundle.getSerializable("data")).getResult() == 0;
                if (done) {
                    Tools.removeAttention(pendingSubId);
                }
                webView.loadUrl("javascript:showFollowResult('cancelSubscribe','" + (done ? "1" : "0") + "')");
            }
        }
    };

    /** Escapes text for a single-quoted JavaScript string inside a javascript: URL. */
    private static String js(String value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n")
                .replace("\r", "\\r").replace("%", "\\x25");
    }
}
