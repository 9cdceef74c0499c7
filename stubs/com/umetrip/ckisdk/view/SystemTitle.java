/*
 * Stand-in for com.umetrip.ckisdk.view.SystemTitle of the umetrip SDK: the title bar of the SDK's
 * screens (a back text on the left, the title in the middle, an action text on the right).
 */
package com.umetrip.ckisdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SystemTitle extends RelativeLayout {
    private TextView left;
    private TextView title;
    private TextView right;

    public SystemTitle(Context context) {
        this(context, null);
    }

    public SystemTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SystemTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        left = add(RelativeLayout.ALIGN_PARENT_LEFT);
        title = add(RelativeLayout.CENTER_IN_PARENT);
        right = add(RelativeLayout.ALIGN_PARENT_RIGHT);
        title.setTextSize(18);
    }

    private TextView add(int rule) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 0, 24, 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        addView(view, lp);
        return view;
    }

    public void setLeft(String text, OnClickListener listener) {
        left.setText(text);
        left.setOnClickListener(listener);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setRight(String text, OnClickListener listener) {
        right.setText(text);
        right.setOnClickListener(listener);
    }
}
