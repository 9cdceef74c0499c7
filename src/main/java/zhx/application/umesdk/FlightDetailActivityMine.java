/*
 * Extends the flight detail screen by hiding its built-in title bar and showing a custom toolbar.
 * The toolbar has a reload button, a back button, the flight number, and the date with its
 * weekday. onCreate runs the parent setup first, so F_NUM, F_DATE and the webView are read only
 * after it. On destroy the WebView is detached and torn down before the parent's own cleanup.
 */
package zhx.application.umesdk;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.umetrip.ckisdk.view.SystemTitle;
import com.umetrip.umesdk.flightstatus.activity.FlightDetailActivity;
import com.umetrip.umesdk.flightstatus.data.s2c.S2cFlyStatusOrFlyList;

import java.util.Date;

import zhx.application.R;
import zhx.application.util.DateUtil;

public class FlightDetailActivityMine extends FlightDetailActivity {
    /**
     * Same bridge script as in the attention activity: it defines window.jsInterface only when
     * absent and routes calls through prompt().
     */
    public static final String WEBVIEWJSDEC = "javascript:(function JsAddJavascriptInterface_(){if (typeof(window.jsInterface)!='undefined') { console.log('window.jsInterface_js_interface_name is exist!!');} else {   window.jsInterface = {         onNativeFunction:function(funct,arg0,arg1,arg2) {       return prompt(JSON.stringify({obj:'jsInterface',func:funct,args:[arg0,arg1,arg2]})); },};}})()";
    S2cFlyStatusOrFlyList s2cFlyStatusOrFlyList;
    long subId;

    boolean needRequest = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    /**
     * 设置页面沉浸
     */
    @Deprecated
    protected void setImmerseLayout(View view) {
        // Translucent status bar is requested only from KitKat on; older versions are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

    private void initToolbar() {
        // The parent's title bar is hidden and replaced by toolbar_layout, which ImmersionBar pads
        // as the title bar under the status bar.
        SystemTitle sysTitle = (SystemTitle) findViewById(R.id.title_bar);
        sysTitle.setVisibility(View.GONE);
        RelativeLayout headLayout = (RelativeLayout) findViewById(R.id.toolbar_layout);
        headLayout.setBackgroundResource(R.drawable.title_background);
        ImmersionBar.with(this).titleBar(R.id.toolbar_layout).init();
        headLayout.setVisibility(View.VISIBLE);
        TextView titleTv = (TextView) findViewById(R.id.tv_title);
        TextView timeTv = (TextView) findViewById(R.id.tv_time);
        ImageView resesh = findViewById(R.id.resesh);
        ImageView back = findViewById(R.id.back);

        resesh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh reloads the current page in place rather than sending a new native
                // request.
                webView.reload();

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        titleTv.setText(F_NUM);
        // F_DATE is read after super.onCreate, so the title and date show whatever flight the
        // parent set up.
        Date date = DateUtil.strToDate(F_DATE);
        timeTv.setText(DateUtil.dateToStr(date) + "  " + DateUtil.getWeek2(date));
    }


    @Override
    protected void onDestroy() {
        // Teardown order matters: detach, blank the content, clear history, destroy, then null the
        // field before the parent runs.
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
