/*
 * Starts a payment for an order passed in the launching intent and reports the result over
 * EventBus. The "payType" extra picks the path. "CMBCHINA" builds a CMBRequest from the "reqData"
 * JSON and sends it through the CMBApi SDK. Any other value hands the same JSON to the chinapay
 * MainActivity. Results come back through onActivityResult or the SDK's onResp callback, and both
 * close the screen and post an EventCenter with code 100 whose map holds "go_intent", "payType",
 * the serialized response and "payResult". On the CMB path the SDK is created in onCreate and
 * destroyed in onDestroy.
 */
package zhx.application;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cmbapi.CMBApi;
import cmbapi.CMBApiFactory;
import cmbapi.CMBConstants;
import cmbapi.CMBEventHandler;
import cmbapi.CMBRequest;
import cmbapi.CMBResponse;

import com.chinapay.mobilepayment.activity.MainActivity;
import com.chinapay.mobilepayment.global.ResultInfo;
import com.chinapay.mobilepayment.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import zhx.application.activity.BaseActivity;
import zhx.application.eventbus.EventCenter;
import zhx.application.util.JsonUtil;
import zhx.application.util.TextUtils;

/**
 * app 的订单支付结果页面
 */
public class PayActivity extends BaseActivity implements View.OnClickListener, CMBEventHandler {
    /**
     * onCreate also assigns these three views with findViewById before it sets their click
     * listeners.
     */
    @BindView(R.id.btn_finish)
    TextView btn_finish;
    @BindView(R.id.go_order)
    TextView go_order;
    @BindView(R.id.finish)
    TextView finish;


    /**
     * Set to this activity in onCreate before CPPay runs, because CPPay starts the chinapay screen
     * through it.
     */
    private Activity mContext;

    // 银联ID
    public final static int REQ_CODE = 100;

    public final static int REQ_LOGIN_ZPG = 1110;

    /**
     * 招行支付
     */
    private CMBApi cmbApi = null;

    /**
     * Passed as isShowNavigationBar in each CMB request; nothing in this class changes it.
     */
    private boolean mShowTitleBar = true;
    /**
     * Order JSON from the "reqData" extra; it goes raw to the chinapay screen and URL-encoded into
     * the CMB request.
     */
    private String reqData = "";
    /**
     * Only "CMBCHINA" selects the CMB path, and onCreate, onActivityResult and onDestroy each test
     * for it.
     */
    private String payType = "";
    /**
     * Refreshed each time getCMBRequestByInput builds a request; it decides which of the two URLs
     * below is sent.
     */
    private boolean isCMBAppInstall = false;
    private String mH5Url = "https://netpay.cmbchina.com/netpayment/BaseHttp.dll?H5PayJsonSDK";
    private String mCMBJumpUrl =
            "cmbmobilebank://CMBLS/FunctionJump?action=gofuncid&funcid=200013&serverid"
                    + "=CMBEUserPay&requesttype=post&cmb_app_trans_parms_start=here";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btn_finish = (TextView) findViewById(R.id.btn_finish);
        go_order = (TextView) findViewById(R.id.go_order);
        finish = (TextView) findViewById(R.id.finish);
        payType = getIntent().getStringExtra("payType");
        reqData = getIntent().getStringExtra("reqData");
        btn_finish.setOnClickListener(this);
        go_order.setOnClickListener(this);
        finish.setOnClickListener(this);
        mContext = this;
        if (!TextUtils.isEmpty(payType) && payType.equals("CMBCHINA")) {
            cmbApi = CMBApiFactory.createCMBAPI(this, "app_id");
            Intent intent = getIntent();
            // The launch intent goes to the SDK with this activity as handler before the request
            // is sent, as onNewIntent and onActivityResult do with later intents.
            cmbApi.handleIntent(intent, this);
            payCMB();
        } else {
            CPPay();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent before the SDK reads it.
        setIntent(intent);
        cmbApi.handleIntent(intent, this);
    }

    /**
     * 跳转中国银联
     */
    private void CPPay() {
        Utils.setPackageName("zhx.application");
        Intent intent = new Intent(mContext, MainActivity.class);
        Log.i("orderInfoJson", reqData);

        // 环境变量
        Log.i("环境变量mode-01测试00生产", "01");
        // needAndroidPay and mode are fixed here for every order, and the result comes back to
        // onActivityResult under REQ_CODE.
        intent.putExtra("orderInfo", reqData);
        intent.putExtra("needAndroidPay", false);// 是否使用银联钱包，默认不使用
        intent.putExtra("mode", "01");// 环境变量 01测试  00生产
        mContext.startActivityForResult(intent, REQ_CODE);
    }

    /**
     * 唤起招行支付
     */
    private void payCMB() {
        CMBRequest request = getCMBRequestByInput();
        try {
            // The return code is only logged, with separate messages for 0 and -2; no event is
            // posted and the screen stays open here whatever the code.
            int code = cmbApi.sendReq(request);
            Log.i("mess:", "request.requestData------请求入参--------" + request.requestData);
            Log.i("mess:", "request.CMBH5Url------请求入参-----------" + request.CMBH5Url);
            Log.i("mess:", "request.CMBJumpAppUrl------请求入参------" + request.CMBJumpAppUrl);
            Log.i("mess:", "request.method------请求入参-------------" + request.method);
            Log.i("mess:", "request.isShowNavigationBar------请求入参" + request.isShowNavigationBar);
            if (code == 0) {
                Log.i("mess:",
                        "cmbApi.sendReq------请求成功！" + code);
            } else if (code == -2) {
                Log.i("mess:",
                        "cmbApi.sendReq------请求参数有误！" + code);
            } else {
                Log.i("mess:", "cmbApi.sendReq------" + code);
            }
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from sendReq is printed and swallowed, so no result
            // event follows from this call.
            e.printStackTrace();
        }
    }

    private CMBRequest getCMBRequestByInput() {
        String jsonRequestData;
        isCMBAppInstall = cmbApi.isCMBAppInstalled();
        CMBRequest request = new CMBRequest();
        try {
            // Example: reqData {"a":1} gives requestData
            // charset=utf-8&jsonRequestData=%7B%22a%22%3A1%7D.
            jsonRequestData = "charset=utf-8&jsonRequestData=" + URLEncoder.encode(reqData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this wrap is not expected to run.
            throw new RuntimeException(e);
        }
        String jumpUrl = mCMBJumpUrl;
        String h5Url = mH5Url;
        // Exactly one URL stays non-empty: with the app installed only jumpUrl is sent, otherwise
        // only h5Url.
        if (isCMBAppInstall) {
            h5Url = "";
        } else {
            jumpUrl = "";
        }
        request.requestData = jsonRequestData;
        request.CMBJumpAppUrl = jumpUrl;
        request.CMBH5Url = h5Url;
        request.method = "pay";
        request.isShowNavigationBar = mShowTitleBar;
        return request;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // finish only schedules the close, so the rest of this method still runs and its event is
        // still posted.
        finish();
        Log.d(CMBConstants.TAG, "FlightPriceActivity-onActivityResult data:"
                + (data != null ? data.getDataString() : null));
        if (!TextUtils.isEmpty(payType) && payType.equals("CMBCHINA")) {
            // On the CMB path the returned data goes to the SDK with this activity as handler.
            cmbApi.handleIntent(data, this);
        }
        Log.i("zh-Intent", "onActivityResult");
        // Only a result under REQ_CODE with non-null data and a resultInfo extra posts an event;
        // any other result just closes the screen.
        if (requestCode == REQ_CODE && data != null) {
            ResultInfo resultInfo = (ResultInfo) data.getSerializableExtra("resultInfo");
            if (resultInfo != null) {
                String respCode = resultInfo.getRespCode();
                String respMsg = resultInfo.getRespMsg();
                String orderInfoJson = resultInfo.getOrderInfo();
                Map<String, Object> bank = new HashMap<String, Object>();
                bank.put("payType", payType);
                bank.put("go_intent", "yl");
                bank.put("bankDataResp", JsonUtil.serialize(resultInfo));
                // Only "0000" gives "success"; every other code gives "fail".
                bank.put("payResult", respCode.equals("0000") ? "success" : "fail");
                // All three events posted in this class use code 100, and listeners tell them
                // apart by "go_intent": "yl" here, "cmb" in onResp and "orderintent" from the
                // go_order button.
                EventCenter es = new EventCenter(100, bank);
                EventBus.getDefault().post(es);
                Log.i("银联返回：", JsonUtil.serialize(resultInfo));
                Log.i("EventBus", "发送消息");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SDK is destroyed only on the path that created it.
        if (!TextUtils.isEmpty(payType) && payType.equals("CMBCHINA")) {
            CMBApiFactory.destroyCMBAPI();
        }
    }

    @Override
    public void onResp(CMBResponse cmbResponse) {
        Log.i("zh-Intent", "onResp");
        // The screen closes first, then the result is posted; respCode 0 becomes "success" and
        // anything else "fail".
        finish();
        if (cmbResponse.respCode == 0) {
            Log.d(CMBConstants.TAG,
                    "FlightPriceActivity-onResp responseMSG:" + cmbResponse.respMsg
                            + "responseCODE= " + cmbResponse.respCode);
        } else {
            Log.d(CMBConstants.TAG, "FlightPriceActivity-onResp 调用失败:");
        }
        Map<String, Object> bank = new HashMap<String, Object>();
        bank.put("payType", payType);
        bank.put("go_intent", "cmb");
        bank.put("bankDataResp", JsonUtil.serialize(cmbResponse));
        bank.put("payResult", cmbResponse.respCode == 0 ? "success" : "fail");
        EventCenter es = new EventCenter(100, bank);
        EventBus.getDefault().post(es);
        Log.i("EventBus", "发送消息");
        Log.i("一网通返回：", JsonUtil.serialize(cmbResponse));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_finish:
                finish();
                break;
            case R.id.go_order:
                // This event carries only "go_intent", with no payType or result.
                Map<String, Object> bank = new HashMap<String, Object>();
                bank.put("go_intent", "orderintent");
                EventCenter es = new EventCenter(100, bank);
                EventBus.getDefault().post(es);
                finish();
                break;
            case R.id.finish:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // The same layout is used whichever payment path runs.
        return R.layout.activity_pay_error;
    }

}
