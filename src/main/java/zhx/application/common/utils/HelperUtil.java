/*
 * Builds a server-switching panel inside a given LinearLayout: a header text plus one selectable
 * row per server address, with the current address highlighted. The current address lives in
 * SharedPrefUtils under HELPER_TEST_URL and is read through getSeverUrl. Tapping a row stores that
 * address, clears cached update time and tokens, re-highlights the rows and restarts the app by
 * launching AppStartActivity and ending the process. When isOnline reports true, addView returns
 * before building anything.
 */
package zhx.application.common.utils;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import zhx.application.AppStartActivity;
import zhx.application.R;
import zhx.application.common.calendar.indicator.buildins.UIUtil;
import zhx.application.global.Callback;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.SpanUtils;
import zhx.application.util.StringUtil;

public class HelperUtil {

    public static boolean isOnline() {
        return true;
    }


    /**
     * The caller supplies the container; the new panel is appended as its last child.
     */
    public static void addView(LinearLayout root) {
        if (isOnline()) {
            return;
        }
        // 选中与当前服务地址相同的条目
        Callback<TextView> callback = item -> {
            if (StringUtil.contentEquals(getSeverUrl(), item.getText().toString())) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        };
        // dip2px turns dp into pixels for this screen; e.g. at density 3 the margins are 42 px and
        // 60 px.
        int margin = UIUtil.dip2px(root.getContext(), 14.0d);
        int margin20 = UIUtil.dip2px(root.getContext(), 20.0d);
        final LinearLayout layout = new LinearLayout(root.getContext());
        layout.setBackgroundResource(R.drawable.visioninfo_bg);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        marginLayoutParams.setMargins(margin, margin20, margin, margin20);
        layout.setLayoutParams(marginLayoutParams);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Integer math runs left to right: with margin20 = 60, 60 / 4 = 15, times 3 = 45 px of
        // vertical padding.
        layout.setPadding(0, margin20 / 4 * 3, 0, margin20 / 4 * 3);
        ArrayList<String> servers = new ArrayList<>();
        servers.add("http://10.10.132.5:8188");
        servers.add("http://10.10.132.2:8188");
        servers.add("http://203.0.113.42");
        servers.add("http://203.0.113.44:8080");
        servers.add("http://203.0.113.202:8088");
        servers.add("https://app.example");
        // 最后一项为可编辑的自定义地址
        if (servers.contains(getSeverUrl())) {
            servers.add("");
        } else {
            servers.add(getSeverUrl());
        }
        AppCompatTextView intros = new AppCompatTextView(layout.getContext());
        intros.setGravity(Gravity.CENTER);
        intros.setText(SpanUtils.getBuilder("环境切换功能（生产版自动屏蔽）")
                .append("\n打包时间:2026-06-04 14:21:39").setProportion(0.7f)
                .setForegroundColor(ContextCompat.getColor(layout.getContext(), R.color.colorRed))
                .create());
        intros.setTextColor(AppCompatResources.getColorStateList(layout.getContext(), R.color.text_3));
        intros.setTextSize(16f);
        intros.setPadding(margin20 / 2, 0, margin20 / 2, margin20 / 2);
        layout.addView(intros);
        for (String item : servers) {
            TextView tv;
            // indexOf returns the first match, so only the final, distinct entry counts as last
            // and becomes an editable field.
            if (servers.indexOf(item) != servers.size() - 1) {
                tv = new AppCompatTextView(root.getContext());
            } else {
                tv = new AppCompatEditText(root.getContext());
            }
            ViewGroup.MarginLayoutParams marginLayoutParams2 = new ViewGroup.MarginLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            marginLayoutParams2.setMargins(margin20 / 2, margin20 / 4, margin20 / 2, margin20 / 4);
            tv.setLayoutParams(marginLayoutParams2);
            tv.setPadding(margin20 / 2, margin20 / 2, margin20 / 2, margin20 / 2);
            tv.setTextSize(17f);
            tv.setTextColor(Color.WHITE);
            tv.setText(item);
            tv.setBackgroundResource(R.drawable.bg_selector);
            // Sets the initial highlight before any tap.
            callback.onCallback(tv);
            if (servers.indexOf(item) != servers.size() - 1) {
                tv.setOnClickListener(v -> {
                    // Stores the chosen address and clears the saved update time and tokens.
                    SharedPrefUtils.putString(HELPER_TEST_URL, item);
                    SharedPrefUtils.putString("lastUpdateTime", null);
                    SharedPrefUtils.putString("DeviceToken", "");
                    SharedPrefUtils.putString("AccessToken", "");
                    // Every child of the panel, header included, is re-checked; the header's text
                    // never equals an address, so it stays unselected.
                    for (int i = 0; i < layout.getChildCount(); i++) {
                        callback.onCallback((TextView) layout.getChildAt(i));
                    }
                    // 切换环境后重启应用
                    root.postDelayed(() -> {
                        // Runs 500 ms after the tap on the root view's message queue.
                        Intent intent = new Intent(root.getContext(), AppStartActivity.class);
                        // NEW_TASK lets the launch start a fresh task for the relaunched app.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        root.getContext().startActivity(intent);
                        // Ending the process makes the next start read the newly stored address
                        // from scratch.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }, 500L);
                });
                layout.addView(tv);
            } else {
                tv.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Only afterTextChanged acts: after each edit the highlight across the
                        // panel's children is recomputed against the stored address.
                        for (int i = 0; i < layout.getChildCount(); i++) {
                            callback.onCallback((TextView) layout.getChildAt(i));
                        }
                    }
                });
            }
        }
        root.addView(layout);
    }

    public static final String HELPER_TEST_URL = "HELPER_TEST_URL";

    /**
     * Returns the stored address, or the built-in default when none has been saved yet.
     */
    public static String getSeverUrl() {
        return SharedPrefUtils.getString(HELPER_TEST_URL, "http://203.0.113.44:8080");
    }
}
