/*
 * Shows the privacy-policy consent screen: a text whose bracketed policy title is coloured and
 * opens the policy page in a browser, plus accept and refuse buttons. Refusing ends the activity
 * and the process. Accepting runs the application's post-consent initialisation, after which
 * goHome opens MainActivity, records the not-first flag and finishes. goHome is also reached from
 * onActivityResult when the settings request code comes back with RESULT_OK.
 */
package zhx.application.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import zhx.application.R;
import zhx.application.global.MyApplication;
import zhx.application.util.PermissionsChecker;
import zhx.application.util.SharedPrefUtil;

public class PrivacyPolicyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.privacy_layout)
    LinearLayout privacy_layout;
    @BindView(R.id.tv_sure)
    Button tv_sure;
    @BindView(R.id.refuse)
    Button refuse;
    @BindView(R.id.privacy_policy_tv)
    TextView privacy_policy_tv;
    @BindView(R.id.privacy_policy_des)
    TextView privacyPolicyTips;
    /**
     * Request code matched in onActivityResult; a result arriving with any other code is ignored.
     */
    private final int REQUEST_PERMISSION_SETTING = 222;
    private PermissionsChecker mPermissionsChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPermissionsChecker = new PermissionsChecker(this);
        inintView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_policy;
    }


    private void inintView() {

        Button sure = (Button) findViewById(R.id.tv_sure);
        Button refuse = (Button) findViewById(R.id.refuse);
        TextView privacy_policy_tv = (TextView) findViewById(R.id.privacy_policy_tv);
        sure.setOnClickListener(this);
        refuse.setOnClickListener(this);

        SpannableStringBuilder spanableInfo = new SpannableStringBuilder();
        // The span offsets below index into this string: index 23 is the opening 《 and 28 the
        // closing 》, so 24 to 28 covers exactly the four title characters between them. Editing
        // this text means recounting both pairs of numbers.
        spanableInfo.append("使用公务行APP前，请您务必仔细阅读，充分理解《隐私政策》中的条款内容，我们的隐私政策主要包括以下内容：");
        //设置文本可以点击
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The URL goes to whatever app handles ACTION_VIEW for https, normally a browser.
                Uri uri = Uri.parse("https://app.policy-portal.example/static/zcxx/zcxx.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }, 24, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //文字高亮
        spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.flight_reservation_color)), 24, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacy_policy_tv.setMovementMethod(LinkMovementMethod.getInstance());//一定要加上这句话，否则点击无效
        privacy_policy_tv.setText(spanableInfo);


    }

    @Override
    public void onClick(View v) {
        // Only the two buttons register this listener in inintView; any other id falls through
        // with no action.
        switch (v.getId()) {
            case R.id.refuse:
                exitApp();
                break;
            case R.id.tv_sure:
                startHome();
                break;
        }

    }

    /**
     * 主页
     */
    private void startHome(){

        // The application's deferred initialisation runs only once the user has accepted, and
        // before this screen is left.
        MyApplication.getInstance().initAfterPrivacyPolicy();
        goHome();
    }

    /**
     * 不同意隐私政策，退出应用
     */
    private void exitApp() {
        // finish is followed by System.exit and killProcess so that refusing ends the whole
        // process rather than only this screen.
        finish();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled return or a different request code leaves the user
        // on this screen.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PERMISSION_SETTING) {
            goHome();
        }
    }


    private void goHome() {
        /* 用于返回功能界面*/
        startActivity(new Intent(this, MainActivity.class));
        // Sets the not-first flag to true on both paths into goHome, the accept button and the
        // settings return.
        SharedPrefUtil.setNotFirst(this, true);
        // Finishing removes the consent screen from the back stack, so Back from MainActivity does
        // not return here.
        finish();
    }

}
