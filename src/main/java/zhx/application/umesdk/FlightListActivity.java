/*
 * Shows flight search results in a WebView page loaded from the app assets and links that page to
 * native code. When the page finishes loading, it is rendered either from a serialized "data"
 * extra on the starting intent or from a by-city-and-date query. A JavaScript object is then
 * injected whose calls reach native code through prompt() and onJsPrompt. Page calls either open
 * the detail screen for a flight through go or ask for another result page through service, which
 * records pageMode before sending the query. flowHandler then uses that pageMode to choose which
 * page function receives the JSON response.
 */
package zhx.application.umesdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.umetrip.ckisdk.view.SystemTitle;
import com.umetrip.umesdk.activity.AbstractActivity;
import com.umetrip.umesdk.busz.Req;
import com.umetrip.umesdk.busz.Resp;
import com.umetrip.umesdk.flightstatus.activity.JSParamInf;
import com.umetrip.umesdk.flightstatus.data.c2s.C2sSearchFlyByArea;
import com.umetrip.umesdk.flightstatus.data.s2c.S2cSearchFlyStatusPage;
import com.umetrip.umesdk.helper.Tools;

import java.util.Date;

import zhx.application.R;
import zhx.application.util.DateUtil;

/**
 * 航班查询-结果页
 */

public class FlightListActivity extends AbstractActivity {
    // 0 下一页，1 上一页，-1 首次加载
    private int pageMode = -1;

    /**
     * Script run after each page load that defines window.jsInterface only if it is absent.
     * onNativeFunction packs the function name and up to three arguments into JSON and passes it
     * to prompt(), which onJsPrompt intercepts because the text contains "jsInterface".
     */
    public static final String WEBVIEWJSDEC = "javascript:(function JsAddJavascriptInterface_()"
            + "{if (typeof(window.jsInterface)!='undefined') { console.log('window.jsInterface_js_interface_name is exist!!'" +
            ");}" + " else {"   +
            "   window.jsInterface = {         onNativeFunction:function(funct,arg0,arg1,arg2) " +
            "{       return prompt(JSON.stringify({obj:'jsInterface',func:funct,args:[arg0,arg1,arg2]})); }," +
            "};}" +
            "})()";
    private WebViewClient webclient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load every navigated URL itself instead of handing
            // it to another app.
            return false;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Intent intent = getIntent();
            // With a "data" extra the page is rendered straight from it with mode '1' and no query
            // is sent. Otherwise the first result page is requested and rendered later by
            // flowHandler. A reload from the refresh button ends here again, so the page is
            // re-rendered or re-queried.
            if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("data")) {
                webView.loadUrl("javascript:render('"+ jsString(UA) +"','" + jsString(gson.toJson(intent.getExtras().
                        getSerializable("data"))) + "','" + jsString(gson.toJson(Tools.getAttentions())) + "','1')");
            } else {
                service();
            }
            webView.loadUrl(WEBVIEWJSDEC);
        }
    };

    private WebChromeClient wcclient = new WebChromeClient() {
        // Decodes bridge messages as JSParamInf JSON. Example: onNativeFunction('service','2','0')
        // arrives as func "service" with args ["2","0",null], since JSON.stringify writes
        // undefined array items as null, and leads to service(2, 0), which appends the next page.
        // go needs all three arguments non-empty and service the first two; otherwise the call is
        // dropped.
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            if (!TextUtils.isEmpty(message) && message.contains("jsInterface")) {
                JSParamInf inf = gson.fromJson(message, JSParamInf.class);
                if (inf != null && inf.getFunc() != null) {
                    if (inf.getFunc().equals("go")) {
                        if (!isEmptyString(inf.getArgs()[0])
                                && !isEmptyString(inf.getArgs()[1])
                                && !isEmptyString(inf.getArgs()[2])) {
                            go(inf.getArgs()[0], inf.getArgs()[1], inf.getArgs()[2]);
                        }
                    } else if (inf.getFunc().equals("service")) {
                        if (!isEmptyString(inf.getArgs()[0]) && !isEmptyString(inf.getArgs()[1])) {
                            service(Integer.parseInt(inf.getArgs()[0]),
                                    Integer.parseInt(inf.getArgs()[1]));
                        }
                    }
                }
                // Cancelling and returning true consumes the prompt, so no dialog appears. Prompts
                // without "jsInterface" return false and get the default handling.
                result.cancel();
                return true;
            }
            return false;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            result.cancel();
            return false;
        }
    };

    public static boolean isEmptyString(String str) {
        // Null and zero-length strings count as empty; whitespace-only strings do not.
        return (str == null || str.length() == 0);
    }

    /**
     * Escapes text for a single-quoted JavaScript string inside a javascript: URL. Backslash and
     * both quote marks get a backslash, line breaks and the two Unicode line separators become
     * escape sequences, and %, < and > become hex escapes. Example: it's 50% becomes it\'s 50\x25.
     * String.valueOf turns null into the text null, so the page receives 'null'.
     */
    private static String jsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '%': sb.append("\\x25"); break;
                case '<': sb.append("\\x3c"); break;
                case '>': sb.append("\\x3e"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    public void go(String flightno, String formcity, String tocity) {
        // Stores the chosen flight number and city codes in the shared fields before
        // FlightDetailActivityMine is opened.
        F_NUM = flightno;
        DEP_CODE = formcity;
        DES_CODE = tocity;
        Intent intent=getIntent();
        // When the intent has "data", the original intent is reused with its extras and only its
        // target class is changed. Otherwise a fresh intent carries the row's flight number and
        // the list's date, under the names the detail reads, and the city codes.
        if(intent==null||intent.getExtras()==null||!intent.getExtras().containsKey("data")){
            intent=new Intent();
            intent.putExtra("","FlightListActivity");
            intent.putExtra("flight_num",flightno);
            intent.putExtra("flight_date",F_DATE);
            intent.putExtra("dep_code",formcity);
            intent.putExtra("des_code",tocity);
        }
        intent.setClass(this, FlightDetailActivityMine.class);
        startActivity(intent);
    }

    protected Handler flowHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // what 1 carries an S2cSearchFlyStatusPage under "data"; what 2 only shows a
                // toast, and any other code is ignored.
                case 1:
                    Bundle bundle = msg.getData();
                    S2cSearchFlyStatusPage s2cSearchFlyStatus = (S2cSearchFlyStatusPage) bundle.getSerializable
                            ("data");
                    // pageMode records which request this response belongs to: 0 appends, 1
                    // prepends, and -1 does the first render with mode '0' and the date.
                    if (webView == null) {
                        // webView is null after onDestroy, so a response that arrives later is
                        // dropped here.
                        break;
                    }
                    if (pageMode == 0) {
                        webView.loadUrl("javascript:renderNextPage('" + jsString(gson.toJson(s2cSearchFlyStatus))+ "')");
                    } else if (pageMode == 1) {
                        webView.loadUrl("javascript:renderPrevPage('" + jsString(gson.toJson(s2cSearchFlyStatus))+ "')");
                    } else if (pageMode == -1) {
                        String attentions = gson.toJson(Tools.getAttentions());
                        // An empty attentions JSON becomes null, which jsString turns into the
                        // text null for the page.
                        if (TextUtils.isEmpty(attentions)) {
                            attentions = null;
                        }
                        String url = "javascript:render('" + jsString(UA) + "','" + jsString(gson.toJson(s2cSearchFlyStatus)) + "','" +
                                jsString(attentions) + "','0','"+ jsString(F_DATE)+"')";
                        webView.loadUrl(url);
                    }

                    break;
                case 2:// 请求失败
                    Toast.makeText(getApplicationContext(), "很抱歉，暂时未查询到航班信息！", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sends one by-area query for the given page. this.pageMode is set only when F_DATE, DEP_CODE
     * and DES_CODE are all non-empty, and it is set before the request, so flowHandler renders the
     * response the way it was asked for. If a parameter is missing, a toast is shown and nothing
     * is sent.
     */
    public void service(int page, int pageMode) {
        if (!TextUtils.isEmpty(F_DATE) && !TextUtils.isEmpty(DEP_CODE) && !TextUtils.isEmpty(DES_CODE)) {
            this.pageMode = pageMode;
            // 按出发城市、到达城市和日期查询航班
            C2sSearchFlyByArea c2sSearchFlyByArea = new C2sSearchFlyByArea();
            c2sSearchFlyByArea.setRstartcity(DEP_CODE);
            c2sSearchFlyByArea.setRendcity(DES_CODE);
            c2sSearchFlyByArea.setRdate(F_DATE);
            c2sSearchFlyByArea.setPage(page);
            Req req = new Req("query", "301028", c2sSearchFlyByArea, 3, Tools.getKey(getApplicationContext(),
                    new String[]{DES_CODE, F_DATE, DEP_CODE}));
            // The Resp names the expected response class and carries flowHandler, whose what 1
            // branch reads that class from "data" and whose what 2 branch handles failure.
            Resp resp = new Resp(2, "", "com.umetrip.umesdk.flightstatus.data.s2c.S2cSearchFlyStatusPage",
                    this.flowHandler);
            doBusiness(req, resp);
        } else {
            Toast.makeText(getApplicationContext(), "请求参数不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * First load: page 0 with pageMode -1, which makes flowHandler call render with mode '0' and
     * the date.
     */
    protected void service() {
        service(0, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initToolbar runs first and reads the intent's "title" extra and F_DATE. The asset page
        // is loaded, then the clients that render it and handle its bridge calls are set.
        super.onCreate(savedInstanceState);
        initToolbar();
        webView.loadUrl("file:///android_asset/src/pages/list/index" +
                ".html");
        webView.setWebViewClient(webclient);
        webView.setWebChromeClient(wcclient);

    }


    /**
     * Replaces the SDK title bar with the app's toolbar, which ImmersionBar places below the
     * status bar. The intent must carry extras, since getString is called on them directly, and
     * F_DATE is parsed into the shown date and weekday.
     */
    private void initToolbar() {
        SystemTitle barril = this.findViewById(R.id.title_bar);
        barril.setVisibility(View.GONE);
        RelativeLayout toolbarlayout=this.findViewById(R.id.toolbar_layout);
        toolbarlayout.setBackgroundResource(R.drawable.title_background);
        toolbarlayout.setVisibility(View.VISIBLE);
        ImmersionBar.with(this).titleBar(R.id.toolbar_layout).init();
        Bundle bundle = this.getIntent().getExtras();
        TextView title=this.findViewById(R.id.tv_title);
        TextView data=this.findViewById(R.id.tv_time);
        title.setText(bundle.getString("title"));
        Date date=DateUtil.strToDate(F_DATE);
        data.setText(DateUtil.dateToStr(date)+"  "+DateUtil.getWeek2(date));
        ImageView resesh = (ImageView) this.findViewById(R.id.resesh);

        ImageView back=this.findViewById(R.id.back);

        resesh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reloading runs onPageFinished again, so the list is rendered or fetched afresh.
                webView.reload();
            }

        });
       back.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               finish();
           }
       });
    }

	/*
     * 从父布局移除 WebView 后再清空并销毁
	 */
    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent, blanked and its history cleared before destroy.
        // Setting the field to null makes flowHandler drop late responses.
        if (webView != null) {
            if (webView.getParent() != null && webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Deprecated
    protected void setImmerseLayout(View view) {
        // The translucent status flag is added only from KitKat on; on older versions nothing
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

}
