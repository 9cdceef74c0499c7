/*
 * Stand-in for com.dx.mobile.captcha.DXCaptchaView (the Dingxiang captcha SDK, not served by any
 * registry here): a plain, empty view so that layouts holding it inflate. It shows no captcha.
 */
package com.dx.mobile.captcha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DXCaptchaView extends FrameLayout {

    public DXCaptchaView(Context context) {
        super(context);
    }

    public DXCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
