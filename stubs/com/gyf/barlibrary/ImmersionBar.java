/*
 * Stand-in for com.gyf.barlibrary.ImmersionBar (the ImmersionBar status-bar library, not served by any
 * registry here). Only the members the app calls. It styles the system bars through the Window of the
 * activity (or of the dialog): content drawn under a coloured (by default transparent) status bar, the
 * title bar view padded down by the status bar's height, an optional navigation bar colour, and
 * adjust-resize for the soft keyboard. One instance per activity (or activity + dialog) until destroy().
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {

    private static final Map<String, ImmersionBar> BARS = new HashMap<>();
    /** Title bar views already moved down, with the padding they were given. */
    private static final Map<View, Integer> PADDED = new WeakHashMap<>();

    private final String key;
    private final Activity activity;
    private final Window window;

    private int statusBarColor = Color.TRANSPARENT;
    private Integer navigationBarColor;
    private int titleBarId = View.NO_ID;
    private boolean titleBarStatusFlag = true;
    private boolean keyboardEnable;

    private ImmersionBar(String key, Activity activity, Window window) {
        this.key = key;
        this.activity = activity;
        this.window = window;
    }

    public static ImmersionBar with(Activity activity) {
        return of(key(activity, null), activity, activity.getWindow());
    }

    public static ImmersionBar with(Activity activity, Dialog dialog) {
        return of(key(activity, dialog), activity, dialog.getWindow());
    }

    private static String key(Activity activity, Dialog dialog) {
        return System.identityHashCode(activity) + (dialog == null ? "" : "_" + System.identityHashCode(dialog));
    }

    private static synchronized ImmersionBar of(String key, Activity activity, Window window) {
        ImmersionBar bar = BARS.get(key);
        if (bar == null) {
            bar = new ImmersionBar(key, activity, window);
            BARS.put(key, bar);
        }
        return bar;
    }

    /** The view with this id sits under the status bar and is padded down by its height. */
    public ImmersionBar titleBar(@IdRes int viewId) {
        return titleBar(viewId, true);
    }

    /** As titleBar(int); with statusBarFlag the status bar also takes the title bar's colour. */
    public ImmersionBar titleBar(@IdRes int viewId, boolean statusBarFlag) {
        this.titleBarId = viewId;
        this.titleBarStatusFlag = statusBarFlag;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        this.statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar navigationBarColor(@ColorRes int navigationBarColor) {
        this.navigationBarColor = ContextCompat.getColor(activity, navigationBarColor);
        return this;
    }

    /** Applies the settings to the window. */
    public void init() {
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        int color = statusBarColor;
        View titleBar = titleBarId != View.NO_ID ? decor.findViewById(titleBarId) : null;
        if (titleBar != null) {
            padTitleBar(titleBar);
            Drawable background = titleBar.getBackground();
            if (titleBarStatusFlag && background instanceof ColorDrawable) {
                color = ((ColorDrawable) background).getColor();
            }
        }
        window.setStatusBarColor(color);
        if (navigationBarColor != null) {
            window.setNavigationBarColor(navigationBarColor);
        }
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private void padTitleBar(View titleBar) {
        if (PADDED.containsKey(titleBar)) {
            return;
        }
        int height = statusBarHeight();
        ViewGroup.LayoutParams params = titleBar.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += height;
            titleBar.setLayoutParams(params);
        }
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        PADDED.put(titleBar, height);
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Forgets this activity's (or dialog's) bar settings. */
    public void destroy() {
        synchronized (ImmersionBar.class) {
            BARS.remove(key);
        }
    }
}
