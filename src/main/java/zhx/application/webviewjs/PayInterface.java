/*
 * payReq is exposed to page script and forwards its two strings, unchanged, as the Intent extras
 * "payType" and "reqData" to a new PayActivity started from the held activity.
 */
package zhx.application.webviewjs;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import zhx.application.PayActivity;

/**
 * 支付 JS 接口，网页里以 "control" 注册：页面调用 control.payReq(支付方式, 支付报文) 时打开 PayActivity，
 * 由它调起银行（"CMBCHINA" 招行，其它走银联），结果以 EventCenter 发回打开网页的页面。
 */
public class PayInterface {
    private final Activity activity;

    public PayInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void payReq(String payType, String reqData) {
        // Neither argument is checked, so a null or empty value is passed on as it is.
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("payType", payType);
        intent.putExtra("reqData", reqData);
        activity.startActivity(intent);
    }
}
