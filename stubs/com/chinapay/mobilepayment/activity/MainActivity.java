/*
 * Stand-in for com.chinapay.mobilepayment.activity.MainActivity, the pay screen of the ChinaPay
 * mobile payment SDK. A billing stand-in: there is no card payment here, so the screen hands back
 * at once a not-paid ResultInfo (extra "resultInfo", respCode "9999") for the order it was given
 * (extra "orderInfo").
 */
package com.chinapay.mobilepayment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.chinapay.mobilepayment.global.ResultInfo;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String orderInfo = getIntent().getStringExtra("orderInfo");
        Intent data = new Intent();
        data.putExtra("resultInfo", new ResultInfo("9999", "未支付", orderInfo));
        setResult(RESULT_OK, data);
        finish();
    }
}
