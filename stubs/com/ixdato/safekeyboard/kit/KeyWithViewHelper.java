/*
 * Stand-in for com.ixdato.safekeyboard.kit.KeyWithViewHelper (the ixdato safe-keyboard SDK, not served
 * by any registry here): a(context, key, scale) makes the key's view, a labelled button placed at the
 * key's scaled frame inside a FrameLayout.
 */
package com.ixdato.safekeyboard.kit;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ixdato.safekeyboard.jsonparse.keymodel.KeyConfig;

public class KeyWithViewHelper {

    public static View a(Context context, KeyConfig key, ScaleRatioKit scaleRatioKit) {
        Button button = new Button(context);
        button.setText(key.text);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                scaleRatioKit.scale(key.width), scaleRatioKit.scale(key.height), Gravity.TOP | Gravity.START);
        params.leftMargin = scaleRatioKit.scale(key.x);
        params.topMargin = scaleRatioKit.scale(key.y);
        button.setLayoutParams(params);
        return button;
    }
}
