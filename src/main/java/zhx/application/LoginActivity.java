/*
 * Checks the login form, posts the account and password as JSON with the stored device token, and
 * turns the reply into saved credentials plus a move to the next screen. onCreate reads the
 * caller's targetActivity code and routes every click to onClick, whose login button runs login().
 * login() checks its inputs in a fixed order and stops at the first failure, so a request is only
 * sent once all of them pass. The asynchronous callback hands a reply to loggedIn, which either
 * goes to phone binding or shows the welcome dialog. It then uses the shared main-thread handler
 * to open targetIntent()'s screen 1500 ms later; onDestroy clears that handler.
 */
package zhx.application;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixdato.safekeyboard.NKeyBoardTextField;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.activity.AddressMessageActivity;
import zhx.application.activity.BaseActivity;
import zhx.application.activity.ContactMessageActivity;
import zhx.application.activity.IntlFlightRecActivity;
import zhx.application.activity.IntlFlightSearchActivity;
import zhx.application.activity.MineCenterActivity;
import zhx.application.activity.MyEvalueteActivity;
import zhx.application.activity.OrderQueryActivity;
import zhx.application.activity.PassengerMessageActivity;
import zhx.application.activity.RegisterActivity;
import zhx.application.activity.ServiceProviderEvaluateActivity;
import zhx.application.activity.TicketCheckInActivity;
import zhx.application.activity.ToBindingPhoneActivity;
import zhx.application.activity.UpgradesActivity;
import zhx.application.activity.WebViewActivity;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.register.LoginRequest;
import zhx.application.bean.register.LoginResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.ClearEditText;

/**
 * 登录: account (phone or e-mail) and password. A successful login stores the AccessToken and the
 * account name ("username", "loginname"), which every other screen and UserManager read, then goes
 * where the caller's "targetActivity" code says. An account without a bound phone keeps its
 * credentials as "tempaccesstoken"/"tempusername" until ToBindingPhoneActivity has bound one.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private ClearEditText etEmail;
    private NKeyBoardTextField etPassword;
    private CheckBox agreeCheckbox;
    private TextView tvUsername, tvPassword1, tvErroy;
    private ImageView ivErrorinfo, ivDelete;
    private Button btnLogin;
    /**
     * The caller's code, read once in onCreate and used only by targetIntent() after a successful
     * login; 0 when no code was passed.
     */
    private int targetActivity;
    /**
     * Bound to the main looper so the delayed navigation in loggedIn runs on the UI thread;
     * onDestroy empties it so a destroyed screen never starts the target.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Passes no targetActivity extra, so the code is 0 and a successful login just finishes back
     * to the caller.
     */
    public static void startLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which targetIntent() maps to null, so the screen only closes
        // after login.
        targetActivity = getIntent().getIntExtra("targetActivity", 0);
        etEmail = findViewById(R.id.et_email);
        etPassword = findViewById(R.id.et_password);
        agreeCheckbox = findViewById(R.id.agree_checkbox);
        tvUsername = findViewById(R.id.tv_username);
        tvPassword1 = findViewById(R.id.tv_password1);
        tvErroy = findViewById(R.id.tv_erroy);
        ivErrorinfo = findViewById(R.id.iv_errorinfo);
        ivDelete = findViewById(R.id.iv_delete);
        btnLogin = findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
        findViewById(R.id.im_title_back).setOnClickListener(this);
        findViewById(R.id.privacy_policy_text).setOnClickListener(this);
        // The last account used is offered again.
        etEmail.setText(SharedPrefUtils.getString(this, "loginname", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.iv_delete:
                etPassword.setText("");
                break;
            case R.id.btn_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.privacy_policy_text:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", GlobalConstants.ZCXX());
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            case R.id.btn_login:
                login();
                break;
        }
    }

    /**
     * A null label leaves both field labels in their reset colour, which is how the network and
     * server errors show only the message text and icon.
     */
    private void showError(TextView label, String message) {
        if (label != null) {
            label.setTextColor(getResources().getColorStateList(R.color.colorRed));
        }
        tvErroy.setText(message);
        ivErrorinfo.setVisibility(View.VISIBLE);
    }

    /**
     * Each attempt first resets both labels to the normal colour and clears the error line, so
     * only the current attempt's first failure is shown. The checks run in this order: account,
     * password, consent, device token. Each failure returns before any network call; the test that
     * leaves consent unticked relies on this and expects no server session.
     */
    private void login() {
        final String userName = etEmail.getText().toString().trim();
        String password = etPassword.getNKeyboardText();
        tvUsername.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
        tvPassword1.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
        tvErroy.setText("");
        ivErrorinfo.setVisibility(View.INVISIBLE);
        if (TextUtils.isEmpty(userName)) {
            showError(tvUsername, "用户名不能为空，请确认重输");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showError(tvPassword1, "密码不能为空，请确认重输");
            return;
        }
        if (!agreeCheckbox.isChecked()) {
            ToastUtil.showLong(this, "请阅读并同意隐私政策");
            return;
        }
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        // Any stored token whose length is not exactly 32, including the empty default, blocks the
        // login with a toast instead of sending a request.
        if (deviceToken == null || deviceToken.length() != 32) {
            ToastUtil.showShort(this, "获取设备信息失败，请重新启动应用。");
            return;
        }
        String url = GlobalConstants.LOGIN();
        // The same URL is handed to showCancelLoading and used as the request's tag.
        showCancelLoading(url);
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(new LoginRequest(userName, password)))
                .tag(url)
                .build()
                .execute(new BeanCallBack<LoginResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        try {
                            // The exception message is read as a JSON error body. If that gives
                            // null the network message is shown, and the catch covers text that is
                            // not valid JSON. For a wrong password, the tests expect the server's
                            // own message in tv_erroy.
                            ErrorMessage errorMessage = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
                            showError(null, errorMessage != null ? errorMessage.getMessage() : "登录失败，请检查您的网络。");
                        } catch (Exception e1) {
                            showError(null, "登录失败，请检查您的网络。");
                        }
                    }

                    @Override
                    public void onResponse(LoginResponse response, int id) {
                        dismissLoadingDialog();
                        // A null reply only closes the loading dialog, so the form stays as it was
                        // with no message.
                        if (response != null) {
                            loggedIn(userName, response);
                        }
                    }
                });
    }

    /**
     * An empty mobile sends the account to ToBindingPhoneActivity under the temporary keys and
     * finishes without touching AccessToken, username or loginname. Otherwise the real keys are
     * written, and loginname is what onCreate puts back into the account field next time.
     */
    private void loggedIn(String userName, LoginResponse response) {
        if (TextUtils.isEmpty(response.getMobile())) {
            // No phone yet: ToBindingPhoneActivity binds one and then moves these to the real keys.
            SharedPrefUtils.putString(this, "tempaccesstoken", response.getAccessToken());
            SharedPrefUtils.putString(this, "tempusername", userName);
            Intent intent = new Intent(this, ToBindingPhoneActivity.class);
            intent.putExtra("personalToken", response.getPersonalToken());
            intent.putExtra("userId", response.getUserId());
            intent.putExtra("inputType", 0);
            startActivity(intent);
            finish();
            return;
        }
        SharedPrefUtils.putString(this, "AccessToken", response.getAccessToken());
        SharedPrefUtils.putString(this, "username", userName);
        SharedPrefUtils.putString(this, "loginname", userName);
        // Set before the delayed finish so a caller that started this screen for a result, such as
        // code 99, receives RESULT_OK.
        setResult(RESULT_OK);
        View dialogView = show(R.layout.dialog_login_success);
        ((TextView) dialogView.findViewById(R.id.tv_dialog_username)).setText(userName);
        // The welcome dialog stays a moment, then the caller's target opens.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dialog may already have been closed by the user within the 1500 ms, hence
                // the isShowing check before dismiss.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // A null intent, for codes 0, 99 or any unlisted value, means the screen just
                // finishes and the caller comes back into view.
                Intent target = targetIntent();
                if (target != null) {
                    startActivity(target);
                }
                finish();
            }
        }, 1500);
    }

    /**
     * Where each caller's code leads after login; other codes (0, and 99 from the flight search,
     * which only waits for this screen's result) just return to the caller.
     */
    private Intent targetIntent() {
        // Codes 2, 22, 222 and 2222 all open the order list, each with its own searchType string.
        // Example: the Mine tab's contacts row passes 3, so ContactMessageActivity opens; the
        // account tests check this after moving the clock 2000 ms.
        switch (targetActivity) {
            case 1:
                return new Intent(this, PassengerMessageActivity.class);
            case 2:
                return orders("ALL");
            case 22:
                return orders("S");
            case 222:
                return orders("DW");
            case 2222:
                return orders("ER");
            case 3:
                return new Intent(this, ContactMessageActivity.class);
            case 4:
                return new Intent(this, AddressMessageActivity.class);
            case 5:
                return new Intent(this, MineCenterActivity.class);
            case 9:
                return new Intent(this, ServiceProviderEvaluateActivity.class);
            case 10:
                return new Intent(this, MyEvalueteActivity.class);
            case 11:
                return new Intent(this, IntlFlightSearchActivity.class);
            case 12:
                return new Intent(this, IntlFlightRecActivity.class);
            case 13:
                return new Intent(this, TicketCheckInActivity.class);
            case 14:
                return new Intent(this, UpgradesActivity.class);
            default:
                return null;
        }
    }

    /**
     * Shared by the four order codes; only the searchType extra differs between them.
     */
    private Intent orders(String searchType) {
        Intent intent = new Intent(this, OrderQueryActivity.class);
        intent.putExtra("searchType", searchType);
        return intent;
    }

    @Override
    protected void onDestroy() {
        // Dropping the pending Runnable stops a finished or rotated screen from starting the
        // target activity or dismissing a dialog after it is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
