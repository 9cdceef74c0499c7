/*
 * Shows the user's followed flights in a WebView page loaded from the app's assets and connects
 * that page to native flight-status requests. When the page finishes loading, the first followed
 * flight's fields are copied into the shared F_NUM, F_DATE, DEP_CODE and DES_CODE fields and
 * queried. The page calls back through a prompt-based jsInterface to refresh one entry or cancel a
 * follow. Each request goes through doBusiness with a response id, and flowHandler routes replies
 * by that id: 3 for the initial query, REQ_REFRESH plus a list position for refreshes, and 77 plus
 * a subscription id for cancellations. Results return to the page as javascript: calls to render,
 * refreshPage or showFollowResult.
 */
package zhx.application.umesdk;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.umetrip.umesdk.activity.AbstractActivity;
import com.umetrip.umesdk.busz.Req;
import com.umetrip.umesdk.busz.Resp;
import com.umetrip.umesdk.flightstatus.activity.JSParamInf;
import com.umetrip.umesdk.flightstatus.data.c2s.C2sCancelSubFs;
import com.umetrip.umesdk.flightstatus.data.c2s.C2sSearchFlyByCode;
import com.umetrip.umesdk.flightstatus.data.s2c.AttentionData;
import com.umetrip.umesdk.flightstatus.data.s2c.S2cCancelSubFs;
import com.umetrip.umesdk.flightstatus.data.s2c.S2cFlyStatusOrFlyList;
import com.umetrip.umesdk.flightstatus.data.s2c.S2cSearchFlyByCode;
import com.umetrip.umesdk.helper.Tools;

import java.util.ArrayList;
import java.util.List;

public class FlightAttentionActivityMine extends AbstractActivity {
    /**
     * Defines window.jsInterface only when it is not already present, so injecting it again leaves
     * an existing one untouched. Its onNativeFunction serialises obj, func and up to three args as
     * JSON and hands them to prompt(), which arrives in onJsPrompt below.
     */
    public static final String WEBVIEWJSDEC = "javascript:(function JsAddJavascriptInterface_(){if (typeof(window.jsInterface)!='undefined') { console.log('window.jsInterface_js_interface_name is exist!!');} else {   window.jsInterface = {         onNativeFunction:function(funct,arg0,arg1,arg2) {       return prompt(JSON.stringify({obj:'jsInterface',func:funct,args:[arg0,arg1,arg2]})); },};}})()";

    /**
     * Base of the refresh id range: refresh(id) sends REQ_REFRESH + id, and flowHandler treats ids
     * from -1000 up to -1 as refreshes and recovers the position as requestId - REQ_REFRESH.
     */
    int REQ_REFRESH = -1000;
    /**
     * Subscription id of the entry last passed to cancleAttentionService; it is read back when a
     * reply with id exactly 77 arrives.
     */
    long  subId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.loadUrl("file:///android_asset/src/pages/search/index.html");
        webView.setWebViewClient(webclient);
        webView.setWebChromeClient(wcclient);
        //设置页面标题
        showTitleBar(false,null,null,"center","rightText",null);
        ImmersionBar.with(this).init();
    }

    public static boolean isEmptyString(String s) {
        return (s == null) || (s.length() == 0);
    }

    /**
     * 查询当前航班的状态
     */
    protected void service() {
        try {
            // Flight number and date are required; the two city codes may be empty and are sent as
            // they are.
            if (TextUtils.isEmpty(F_NUM) || TextUtils.isEmpty(F_DATE)) {
                Toast.makeText(getApplicationContext(), "请求参数不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            C2sSearchFlyByCode c2sSearchFlyByCode = new C2sSearchFlyByCode();
            c2sSearchFlyByCode.setRflycode(F_NUM);
            c2sSearchFlyByCode.setRdate(F_DATE);
            c2sSearchFlyByCode.setRendcity(DES_CODE);
            c2sSearchFlyByCode.setRstartcity(DEP_CODE);
            // The cache key comes from Tools.getKey over the four query fields. Response id 3
            // selects the initial-query branch in flowHandler, which parses the reply as
            // S2cFlyStatusOrFlyList.
            doBusiness(new Req("query", "300027", c2sSearchFlyByCode, 3, Tools.getKey(getApplicationContext(), new String[]{F_NUM, DES_CODE, DEP_CODE, F_DATE})),
                    new Resp(3, "", "com.umetrip.umesdk.flightstatus.data.s2c.S2cFlyStatusOrFlyList", flowHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private WebViewClient webclient = new WebViewClient() {

        public void onPageFinished(WebView paramWebView, String paramString) {

            // Only entry 0 of the attention list is queried here, and its fields overwrite the
            // shared query fields before service() reads them.
            if (Tools.getAttentionList()!=null&&Tools.getAttentionList().size()>0){


                //如果关注列表不为空，则获取一条数据进行查询
                AttentionData attentionData=Tools.getAttentionList().get(0);
                F_NUM=attentionData.getPflycode();
                F_DATE=attentionData.getPdate1();
                DEP_CODE=attentionData.getPcity1();
                DES_CODE=attentionData.getPcity2();
                service();
                // The bridge is injected only in this branch, so with no followed flights this
                // code gives the page no window.jsInterface.
                webView.loadUrl(WEBVIEWJSDEC);

            }else {
                S2cFlyStatusOrFlyList s2cFlyStatusOrFlyList = new S2cFlyStatusOrFlyList();
                // With no followed flights the page still gets render, with an empty status
                // object, the attentions from Tools and the same 'true' flag as the success path.
                webView.loadUrl("javascript:render('" + UA + "','" + gson.toJson(s2cFlyStatusOrFlyList) + "','" + gson.toJson(Tools.getAttentions()) + "','true')");
            }

        }

        public void onLoadResource(WebView paramWebView, String paramString) {

        }

        public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {

        }

        public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
            return false;
        }

    };


    private WebChromeClient wcclient = new WebChromeClient() {
        public boolean onJsConfirm(WebView webView, String url,
                                   String message, final JsResult result) {
            System.out.println(message);
            // Cancelling answers the pending confirm() with false.
            result.cancel();
            return false;
        }

        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            // Only prompts whose text contains jsInterface are treated as bridge calls, parsed
            // from the {obj, func, args} JSON built by WEBVIEWJSDEC. Any other prompt falls
            // through to default handling by returning false.
            if (!TextUtils.isEmpty(message) && message.contains("jsInterface")) {
                JSParamInf jsParamInf = gson.fromJson(message, JSParamInf.class);
                if (jsParamInf != null && jsParamInf.getFunc() != null) {
                    if (jsParamInf.getFunc().equals("goAirport")) {
                        // Only args[0] is used, and a null or empty first argument skips the call.
                        if (!isEmptyString(jsParamInf.getArgs()[0])) {
                            goAirport(jsParamInf.getArgs()[0]);
                        }

                    } else if (jsParamInf.getFunc().equals("cancleAttentionService")) {
                        if (!isEmptyString(jsParamInf.getArgs()[0])) {
                            // The argument is a list position parsed with Integer.parseInt; a
                            // non-numeric string throws NumberFormatException out of this
                            // callback.
                            cancleAttentionService(  Integer.parseInt(jsParamInf.getArgs()[0]));
                        }
                    }else if (jsParamInf.getFunc().equals("refreshBg")) {
                        if (!isEmptyString(jsParamInf.getArgs()[0])) {
                            refresh(  Integer.parseInt(jsParamInf.getArgs()[0]));
                        }
                    }
                }
                // Cancelling and returning true marks the prompt as handled, so no dialog appears
                // and prompt() returns null to the page.
                result.cancel();
                return true;
            }
            return false;
        }
    };

    /**
     * Receives replies from doBusiness, reading the parsed result under data and the request id
     * under requestid. A message with what 1 is dispatched by that id; what 2 only shows a toast.
     */
    protected Handler flowHandler = new Handler() {
        public void handleMessage(Message message) {
            Bundle bundle = message.getData();
            S2cFlyStatusOrFlyList s2cFlyStatusOrFlyList;
            AttentionData attentionData;
            int requestId = bundle.getInt("requestid");
            switch (message.what) {
                case 1:
                    if(requestId == 3) {
                        s2cFlyStatusOrFlyList = (S2cFlyStatusOrFlyList) bundle.getSerializable("data");
                        // pflystatus is overwritten with the SDK list before any filtering and
                        // serialising.
                        s2cFlyStatusOrFlyList.setPflystatus(s2cFlyStatusOrFlyList.getS2cFlightStatusReturnForSDKList());
                        // When ptype is 1 and the reply holds several flights, it is narrowed to
                        // the one whose departure, arrival and flight code match attention entry
                        // 0. If several match the last one wins; if none match, the full list is
                        // sent. For example, a code flown PEK-PVG and PVG-CAN keeps only the
                        // PEK-PVG leg when entry 0 is PEK to PVG.
                        if("1".equals(s2cFlyStatusOrFlyList.getPtype())){//单条
                            S2cSearchFlyByCode[] s2cSearchFlyByCodes=  s2cFlyStatusOrFlyList.getPflystatus();
                            if (s2cSearchFlyByCodes.length>1){
                                List<AttentionData> attentionDataList=Tools.getAttentionList();
                                attentionData=attentionDataList.get(0);
                                for (int i=0;i<s2cSearchFlyByCodes.length;i++){
                                    S2cSearchFlyByCode temp= s2cSearchFlyByCodes[i];
                                    if (attentionData.getPcity1().equals(temp.getPairport1())&&attentionData.getPcity2().equals(temp.getPairport2())&&attentionData.getPflycode().equals(temp.getPflycode())){
                                        // The replacement object carries only pflystatus; the
                                        // reply's other fields are dropped.
                                        s2cFlyStatusOrFlyList = new S2cFlyStatusOrFlyList();
                                        s2cFlyStatusOrFlyList.setPflystatus(new S2cSearchFlyByCode[]{temp});

                                    }

                                }

                            }


                        }
                        if (webView != null) webView.loadUrl("javascript:render('" + UA + "','" + gson.toJson(s2cFlyStatusOrFlyList) + "','" + gson.toJson(Tools.getAttentions()) + "','true')");
                    } else  if(requestId>=REQ_REFRESH&&requestId<0){//刷新单个航班情况
                        s2cFlyStatusOrFlyList = (S2cFlyStatusOrFlyList) bundle.getSerializable("data");
                        s2cFlyStatusOrFlyList.setPflystatus(s2cFlyStatusOrFlyList.getS2cFlightStatusReturnForSDKList());
                        int pos  = requestId-REQ_REFRESH;
                        if("1".equals(s2cFlyStatusOrFlyList.getPtype())){//单条
                            S2cSearchFlyByCode[] s2cSearchFlyByCodes=  s2cFlyStatusOrFlyList.getPflystatus();
                            if (s2cSearchFlyByCodes.length>1){
                                List<AttentionData> attentionDataList=Tools.getAttentionList();
                                // Matching here uses the refreshed entry at pos rather than entry
                                // 0.
                                attentionData=attentionDataList.get(pos);
                                for (int i=0;i<s2cSearchFlyByCodes.length;i++){
                                    S2cSearchFlyByCode temp= s2cSearchFlyByCodes[i];
                                    if (attentionData.getPcity1().equals(temp.getPairport1())&&attentionData.getPcity2().equals(temp.getPairport2())&&attentionData.getPflycode().equals(temp.getPflycode())){
                                        s2cFlyStatusOrFlyList = new S2cFlyStatusOrFlyList();
                                        s2cFlyStatusOrFlyList.setPflystatus(new S2cSearchFlyByCode[]{temp});

                                    }

                                }

                            }

                        }
                        // Only the entry at pos is updated on the page, through refreshPage.
                        if (webView != null) webView.loadUrl("javascript:refreshPage('" + (pos)+ "','" + gson.toJson(s2cFlyStatusOrFlyList) + "')");
                    }else if(requestId==77){
                        S2cCancelSubFs s2cCancelSubFs =(S2cCancelSubFs)bundle.getSerializable("data");
                        if(s2cCancelSubFs.getResult()==0){
                            if (webView != null) webView.loadUrl("javascript:showFollowResult('cancelSubscribe','1')");
                            // The local attention is removed only after the server reports result
                            // 0.
                            Tools.removeAttention(subId);
                        }else{
                            if (webView != null) webView.loadUrl("javascript:showFollowResult('cancelSubscribe','0')");
                        }

                    }else {
                        // Cancellation for a positive subscription id: subId 5 is sent as 82 and
                        // removed here as 82 - 77 = 5.
                        if(requestId>77){//大于77 就认为删除attentionDta

                            S2cCancelSubFs s2cCancelSubFs =(S2cCancelSubFs)bundle.getSerializable("data");
                            if(s2cCancelSubFs.getResult()==0){
                                if (webView != null) webView.loadUrl("javascript:showFollowResult('cancelSubscribe','1')");
                                Tools.removeAttention(requestId-77);


                            }else{

                                if (webView != null) webView.loadUrl("javascript:showFollowResult('cancelSubscribe','0')");

                            }

                        }
                    }

                    break;
                case 2:
                    Toast.makeText(getApplicationContext(), "很抱歉，暂时未查询到航班信息！", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

    };

    @Override
    protected void onResume() {
        super.onResume();
    }
    public void goAirport(String code) {

    }
    /**
     * 按关注列表中的位置取消关注
     */
    public void cancleAttentionService(int subId) {
        try {
            List<AttentionData> list = Tools.getAttentionList();
            if (subId > list.size()) {
                return;
            }
            // The argument is a list position; it is turned into that entry's subscription id,
            // which is kept in the field for the id-77 reply.
            AttentionData attentionData = list.get(subId);
            this.subId = attentionData.getSubId();
            C2sCancelSubFs c2sRequest = new C2sCancelSubFs();
            List pids = new ArrayList();
            pids.add(this.subId + "");
            c2sRequest.setSubidList(pids);
            // The cache key is empty, and the response id is 77 plus the subscription id cast to
            // int, which flowHandler decodes back.
            doBusiness(new Req("query", "200305", c2sRequest, 3, ""), new Resp(77 + (int) this.subId, "对不起，删除关注失败", "com.umetrip.umesdk.flightstatus.data.s2c.S2cCancelSubFs", flowHandler));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 刷新单个航班
     *
     * @param id
     */
    public void refresh(int id) {
        try {
            // This overwrites the shared flight fields that service() also reads, so a later
            // service() call queries whatever was refreshed last.
            AttentionData attentionData = Tools.getAttentionList().get(id);
            F_NUM = attentionData.getPflycode();
            F_DATE = attentionData.getPdate1();
            DEP_CODE = attentionData.getPcity1();
            DES_CODE = attentionData.getPcity2();
            if (TextUtils.isEmpty(F_NUM) || TextUtils.isEmpty(F_DATE)) {
                Toast.makeText(getApplicationContext(), "请求参数不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            C2sSearchFlyByCode c2sSearchFlyByCode = new C2sSearchFlyByCode();
            c2sSearchFlyByCode.setRflycode(F_NUM);//NF9111
            c2sSearchFlyByCode.setRdate(F_DATE);//20141028
            c2sSearchFlyByCode.setRendcity(DES_CODE);//PVG
            c2sSearchFlyByCode.setRstartcity(DEP_CODE);//PEK
            // Response id REQ_REFRESH + id routes the reply to flowHandler's refresh branch.
            doBusiness(new Req("query", "300027", c2sSearchFlyByCode, 3, Tools.getKey(getApplicationContext(), new String[]{F_NUM, DES_CODE, DEP_CODE, F_DATE})),
                    new Resp(REQ_REFRESH + id, "", "com.umetrip.umesdk.flightstatus.data.s2c.S2cFlyStatusOrFlyList", flowHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent and emptied before destroy(), and the field is
        // nulled so that replies arriving later skip their loadUrl calls through the null checks.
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


}
