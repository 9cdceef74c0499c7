/*
 * Screen where a signed-in user adds or changes a mobile number in two steps: ask the server to
 * send a code to the number, then submit that code together with the code ID the server returned.
 * Intent extras supply the user ID, a personal token and a mode flag, and the flag picks the title
 * and how bind errors are shown. Text watchers on both inputs re-run verify(), which switches the
 * confirm button on or off. The send step stores phoneAuthCodeID and backMobile, and the bind step
 * depends on them. Both requests need a 32-character device token and a temporary access token
 * from shared preferences. A successful bind copies the temporary login values into their
 * permanent keys.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.register.BindingEmailPhoneRequest;
import zhx.application.bean.register.BindingEmailPhoneResponse;
import zhx.application.bean.register.PhoneAuthResponse;
import zhx.application.bean.register.emailauthcode.EmailAuthRequest;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TimeCountUtil;
import zhx.application.util.ToastUtil;
import zhx.application.view.ClearEditText;

public class ToBindingPhoneActivity extends BaseActivity {

    @BindView(R.id.im_title_back)
    ImageView       imTitleBack;
    @BindView(R.id.im_title_myHome)
    ImageView       imTitleMyHome;
    @BindView(R.id.tv_send_phone_name)
    TextView        tvSendPhoneName;
    @BindView(R.id.et_send_phone_name)
    ClearEditText   etSendPhoneName;
    @BindView(R.id.tv_phone_code)
    TextView        tvPhoneCode;
    @BindView(R.id.et_phone_auth_code)
    ClearEditText   etPhoneAuthCode;
    @BindView(R.id.bt_phone_send)
    Button          btPhoneSend;
    @BindView(R.id.bt_phone_verify)
    Button          btPhoneVerify;
    @BindView(R.id.ll_rigister_emaill)
    LinearLayout    llRigisterEmaill;
    @BindView(R.id.iv_errorinfo)
    ImageView       ivErrorinfo;
    @BindView(R.id.tv_send_phone_code_err)
    TextView        tvSendPhoneCodeErr;
    @BindView(R.id.tv_title)
    TextView        tvTitle;
    @BindView(R.id.sl_center)
    ScrollView      slCenter;
    /**
     * Countdown created on each valid send tap, replacing the previous one; the send request's
     * error handler cancels it so the send button can be used again at once.
     */
    private TimeCountUtil timer;
    private String userId;
    private String personalToken;
    /**
     * ID the server returned with the code; the bind request sends it back with the typed code. It
     * stays null until a send request gets a non-null response.
     */
    private String phoneAuthCodeID;
    /**
     * Number the server echoed for the last code sent. Binding is refused unless the number field
     * still holds exactly this text, so changing the number after a send forces a new send.
     */
    private String backMobile;
    /**
     * Mode read from the intent, default 0: 0 means adding a number and any other value means
     * changing one. It sets the title and decides whether bind errors appear inline or in a
     * dialog.
     */
    private int inputType = 0;//0---新增手机号   1---------修改手机号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These extras are kept for both requests; a missing string extra leaves its field null.
        personalToken = getIntent().getStringExtra("personalToken");
        userId = getIntent().getStringExtra("userId");
        inputType = getIntent().getIntExtra("inputType", 0);
        // Both fields share one watcher class, and the EditText passed in tells it which label to
        // recolour.
        etSendPhoneName.addTextChangedListener(new MyTextWatcher(etSendPhoneName));
        etPhoneAuthCode.addTextChangedListener(new MyTextWatcher(etPhoneAuthCode));
        if (inputType == 0) {
            tvTitle.setText("绑定手机");
        } else {
            tvTitle.setText("修改手机");
        }
    }

    @OnClick({R.id.bt_phone_send, R.id.bt_phone_verify, R.id.im_title_back, R.id.im_title_myHome})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(ToBindingPhoneActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.bt_phone_send:
                String phoneNumber = etSendPhoneName.getText().toString().trim();
                // A blank number shows the inline error, turns the label red and returns before
                // any countdown or request starts.
                if (phoneNumber.equals("")) {
                    ivErrorinfo.setVisibility(View.VISIBLE);
                    tvSendPhoneCodeErr.setText("请输入手机号");
                    tvSendPhoneName.setTextColor(getResources().getColorStateList(R.color.colorRed));
                    return;
                }
                // Same format check that verify() uses; a number that fails it also stops here
                // with the red label and the inline error.
                if (!CommonUtil.phoneNumberFormat(phoneNumber)) {
                    ivErrorinfo.setVisibility(View.VISIBLE);
                    tvSendPhoneCodeErr.setText("手机号输入错误，请重新输入");
                    tvSendPhoneName.setTextColor(getResources().getColorStateList(R.color.colorRed));
                    return;
                }
                try {
                    // The countdown runs 60000 ms, ticking every 1000 ms, on the send button. It
                    // starts before the request is queued, and the request's onError cancels it if
                    // sending fails.
                    timer = new TimeCountUtil(ToBindingPhoneActivity.this, 60000, 1000, btPhoneSend);//60秒倒计时，每秒刷新
                    timer.start();
                    sendPhonelCodeHttp();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.bt_phone_verify:
                // binDingPhoneHttp repeats its own field checks, so it does not depend on the
                // button state alone.
                binDingPhoneHttp();
                break;
        }
    }
    /**
     * Watches one input. Its id picks which label to restore, and then verify() re-evaluates the
     * confirm button.
     */
    private class MyTextWatcher implements TextWatcher {
        private EditText et;

        public MyTextWatcher(EditText et) {
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (et.getId()) {
                case R.id.et_send_phone_name:
                    // Non-blank text turns the label from error red back to the normal colour;
                    // blank text leaves the colour as it is.
                    if (s.toString().trim().equals("")) {
                    } else {
                        tvSendPhoneName.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_phone_auth_code:
                    if (s.toString().trim().equals("")) {
                    } else {
                        tvPhoneCode.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
            }
            // Runs after every edit to either field, so the button state always reflects both
            // inputs together.
            verify();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private void verify() {
        // Enables confirm only when the trimmed number is non-empty and passes
        // CommonUtil.phoneNumberFormat, and the trimmed code is exactly 6 characters. For example,
        // a valid number with code 12345 keeps the button disabled. On success the inline error is
        // also cleared; on failure the old error text stays.
        if (!"".equals(etSendPhoneName.getText().toString().trim()) &&
                !"".equals(etPhoneAuthCode.getText().toString().trim()) &&
                etPhoneAuthCode.getText().toString().trim().length() == 6 && CommonUtil.phoneNumberFormat(etSendPhoneName.getText().toString().trim())) {
            btPhoneVerify.setEnabled(true);
            tvSendPhoneCodeErr.setText("");
            ivErrorinfo.setVisibility(View.INVISIBLE);
        } else {
            btPhoneVerify.setEnabled(false);
        }
    }


    /**
     * 1、发送验证码到手机
     */
    public void sendPhonelCodeHttp() throws IOException {
        //1 设备令牌
        String DeviceToken = SharedPrefUtils.getString(ToBindingPhoneActivity.this, "DeviceToken", "");
        // The stored device token must be exactly 32 characters. A missing token reads as the
        // empty default with length 0, so it falls to the restart message in the else branch.
        if (DeviceToken != null && DeviceToken.length() == 32) {
            //2 访问令牌
            String accessToken = SharedPrefUtils.getString(ToBindingPhoneActivity.this, "tempaccesstoken", null);
            if (accessToken == null) {
                ToastUtil.showShort(ToBindingPhoneActivity.this, "获取登录信息失败，请重新登录。");
                return;
            }
            //3 手机号
            String phoneNumber = etSendPhoneName.getText().toString().trim();
            // These checks repeat the ones in onClick, so the method validates input even when
            // called on its own.
            if (phoneNumber.equals("")) {
                tvSendPhoneCodeErr.setText("请输入手机号");
                ivErrorinfo.setVisibility(View.VISIBLE);
                return;
            }
            if (!CommonUtil.phoneNumberFormat(phoneNumber)) {
                tvSendPhoneCodeErr.setText("手机号输入错误，请重新输入");
                ivErrorinfo.setVisibility(View.VISIBLE);
                return;
            }
            String url = GlobalConstants.GETNOTECODE();
            EmailAuthRequest request = new EmailAuthRequest();
            request.setMobile(phoneNumber);
            request.setPersonalToken(personalToken);
            // The request bean carries the number, the personal token and the code type mobile,
            // and Gson turns it into the JSON body.
            request.setAuthCodeType("mobile");
            String dog = new Gson().toJson(request);
            // The loading dialog opened here is dismissed first in both callbacks.
            showNewLoading();
            OkHttpUtils
                    .postString()
                    .url(url)
                    .addHeader("DeviceToken", DeviceToken)
                    .addHeader("AccessToken", accessToken)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(dog)
                    .build()
                    .execute(new BeanCallBack<PhoneAuthResponse>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissLoadingDialog();
                            try {
                                tvSendPhoneName.setTextColor(getResources().getColorStateList(R.color.colorRed));
                                ivErrorinfo.setVisibility(View.VISIBLE);
                                String errorMsg = e.getMessage();
                                Gson gson = new Gson();
                                ErrorMessage errorMsgBean = gson.fromJson(errorMsg, ErrorMessage.class);
                                if (errorMsgBean != null) {
                                    tvSendPhoneCodeErr.setText(errorMsgBean.getMessage());
                                } else {
                                    tvSendPhoneCodeErr.setText("发送验证码到手机失败，请重新操作！！");
                                }
                            } catch (Exception aE) {
                                tvSendPhoneCodeErr.setText("发送验证码到手机失败，请重新操作！！");
                            } finally {
                                timer.cancel();
                                btPhoneSend.setText("重新发送");
                                btPhoneSend.setEnabled(true);
                            }
                        }

                        @Override
                        public void onResponse(PhoneAuthResponse response, int id) {
                            dismissLoadingDialog();
                            // A non-null response stores the code ID and echoed number for
                            // binDingPhoneHttp and shows a success dialog; a null response leaves
                            // the screen as it is.
                            if (response != null) {
                                ivErrorinfo.setVisibility(View.GONE);
                                tvSendPhoneCodeErr.setText("");
                                phoneAuthCodeID = response.getMobileAuthCodeID();
                                backMobile = response.getMobile();
                                showithShutUp(R.layout.dialog_send_phone_code_success, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }
                    });
        } else {
            ivErrorinfo.setVisibility(View.VISIBLE);
            tvSendPhoneCodeErr.setText("请重新启动应用，进行更新！！");
        }
    }

    /**
     * 弹框提示发送成功
     */
    private void showSendEnailCodeSuccessDialog() {
        // Shows the email-code success layout and dismisses the shared dialog when its OK button
        // is pressed.
        Button success = (Button) show(R.layout.dialog_send_emailcoder_success).findViewById(R.id.dialog_success_ok);
        success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
    }

    /**
     * 2、用户绑定手机
     */
    public void binDingPhoneHttp() {
        // All checks here are local and run before any network call: the number is non-empty, the
        // code is non-empty, and the number equals backMobile from the last successful send.
        String phoneNumber = etSendPhoneName.getText().toString().trim();
        String phoneAuthCode = etPhoneAuthCode.getText().toString().trim();
        if (phoneNumber.equals("")) {
            tvSendPhoneName.setTextColor(getResources().getColorStateList(R.color.colorRed));
            tvSendPhoneCodeErr.setText("请输入手机号");
            ivErrorinfo.setVisibility(View.VISIBLE);
            return;
        }
        if (phoneAuthCode.equals("")) {
            // A blank code also turns the number label red, not the code label.
            tvSendPhoneName.setTextColor(getResources().getColorStateList(R.color.colorRed));
            tvSendPhoneCodeErr.setText("请输入手机验证码");
            ivErrorinfo.setVisibility(View.VISIBLE);
            return;
        }
        // backMobile is null until a send succeeds, so equals fails and the user is asked to
        // request a code. For example, sending to one number and then typing another also lands
        // here.
        if (!phoneNumber.equals(backMobile)){
            ivErrorinfo.setVisibility(View.VISIBLE);
            tvSendPhoneCodeErr.setText("请点击获取验证码！");
            return;
        }

        //1 设备令牌
        String DeviceToken = SharedPrefUtils.getString(ToBindingPhoneActivity.this, "DeviceToken", "");
        // Same device-token rule as in sendPhonelCodeHttp: exactly 32 characters, otherwise the
        // restart message is shown.
        if (DeviceToken != null && DeviceToken.length() == 32) {
            //2 访问令牌
            String accessToken = SharedPrefUtils.getString(ToBindingPhoneActivity.this, "tempaccesstoken", null);
            if (accessToken == null) {
                ToastUtil.showShort(ToBindingPhoneActivity.this, "获取登录信息失败，请重新登录。");
                return;
            }
            String url = "";
            url = GlobalConstants.UPDATEUSERINFO();
            // userId and personalToken come from the intent, phoneAuthCodeID comes from the send
            // response, and the typed code is added to them.
            BindingEmailPhoneRequest request = new BindingEmailPhoneRequest();
            request.setId(userId);
            request.setAuthCodeType("mobile");
            request.setMobileAuthCode(phoneAuthCode);
            request.setMobileAuthCodeID(phoneAuthCodeID);
            request.setPersonalToken(personalToken);
            String dog = new Gson().toJson(request);
            showNewLoading();
            OkHttpUtils
                    .postString()
                    .url(url)
                    .addHeader("DeviceToken", DeviceToken)
                    .addHeader("AccessToken", accessToken)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(dog)
                    .build()
                    .execute(new BeanCallBack<BindingEmailPhoneResponse>() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissLoadingDialog();
                            // In add mode, a parsed ErrorMessage is shown inline, a null parse
                            // result calls timer.onFinish() instead, and a parse exception shows a
                            // fixed failure text. In change mode every error opens the same fixed
                            // error dialog.
                            if (inputType == 0) {
                                try {
                                    String errorMsg = e.getMessage();
                                    Gson gson = new Gson();
                                    ErrorMessage errorMsgBean = gson.fromJson(errorMsg, ErrorMessage.class);
                                    if (errorMsgBean != null) {
                                        ivErrorinfo.setVisibility(View.VISIBLE);
                                        tvSendPhoneCodeErr.setText(errorMsgBean.getMessage());
                                    } else {
                                        timer.onFinish();
                                    }
                                } catch (Exception aE) {
                                    ivErrorinfo.setVisibility(View.VISIBLE);
                                    tvSendPhoneCodeErr.setText("绑定失败");
                                }
                            } else {
                                showithShutUp(R.layout.dialog_update_phone_error, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onResponse(BindingEmailPhoneResponse response, int id) {
                            dismissLoadingDialog();
                            if (response != null) {
                                // The success dialog's button opens MineCenterActivity, copies
                                // tempusername into username and loginname and tempaccesstoken
                                // into AccessToken, then starts MainActivity. The copies read the
                                // temporary keys only when the button is tapped.
                                showithShutUp(R.layout.dialog_binging_ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(ToBindingPhoneActivity.this, MineCenterActivity.class));
                                        dialog.dismiss();
                                        SharedPrefUtils.putString(ToBindingPhoneActivity.this, "username", SharedPrefUtils.getString(ToBindingPhoneActivity.this, "tempusername", null));
                                        SharedPrefUtils.putString(ToBindingPhoneActivity.this, "AccessToken", SharedPrefUtils.getString(ToBindingPhoneActivity.this, "tempaccesstoken", null));
                                        SharedPrefUtils.putString(ToBindingPhoneActivity.this, "loginname", SharedPrefUtils.getString(ToBindingPhoneActivity.this, "tempusername", null));
                                        startActivity(new Intent(ToBindingPhoneActivity.this, MainActivity.class));
                                    }
                                });
                            }
                        }
                    });
        } else {
            // Shown when the device token is absent or not 32 characters long; no request is sent.
            ivErrorinfo.setVisibility(View.VISIBLE);
            tvSendPhoneCodeErr.setText("请重新启动应用，进行更新！！");
        }
    }

}
