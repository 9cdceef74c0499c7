/*
 * Lets a signed-in user bind a phone number to the account, or change it, depending on the
 * "inputType" extra (0 binds, any other value changes). The user types a number and taps send.
 * sendPhonelCodeHttp starts a 60-second countdown on the send button and stores the code ID and
 * the mobile number the server echoes back. binDingPhoneHttp then posts the typed code, that ID,
 * the user ID and the personal token to the user-info endpoint. The text watchers re-run verify on
 * every keystroke, so the verify button is enabled only for a well-formed number and a
 * six-character code.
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

public class BindingPhoneActivity extends BaseActivity {

    @BindView(R.id.et_send_phone_name)
    ClearEditText etSendPhoneName;
    @BindView(R.id.bt_phone_send)
    Button btPhoneSend;
    @BindView(R.id.bt_phone_verify)
    Button btPhoneVerify;

    /**
     * Countdown on the send button, recreated on each valid send tap. binDingPhoneHttp only gets
     * past its checks once backMobile is set, and that happens after a timer was created, so its
     * error handler finds this field set.
     */
    private TimeCountUtil timer;
    /**
     * ID of the last code the server sent, returned with the typed code when binding; null until a
     * send succeeds.
     */
    private String phoneAuthCodeID;
    /**
     * Mobile number echoed in the send response. Binding is refused unless the typed number equals
     * it, so editing the number after sending forces a new code to be requested.
     */
    private String backMobile;
    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;
    @BindView(R.id.tv_send_phone_name)
    TextView tvSendPhoneName;
    @BindView(R.id.tv_phone_code)
    TextView tvPhoneCode;
    @BindView(R.id.et_phone_auth_code)
    ClearEditText etPhoneAuthCode;
    @BindView(R.id.ll_rigister_emaill)
    LinearLayout llRigisterEmaill;
    @BindView(R.id.iv_errorinfo)
    ImageView ivErrorinfo;
    @BindView(R.id.tv_send_phone_code_err)
    TextView tvSendPhoneCodeErr;
    private String personalToken;
    private String identityToken;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String userId;
    /**
     * 0 binds and any other value changes the number; it picks the title, the error handling and
     * the success dialog.
     */
    private int inputType = 0;
    @BindView(R.id.sl_center)
    ScrollView slCenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    /*
     * 验证标志
     * */
    private void verify() {
        // Checks run in order and each failure only disables the button, leaving any error text in
        // place. For example, a valid number with code "12345" stays disabled, while "123456"
        // enables the button and clears the error line.
        if (etSendPhoneName.getText().toString().trim().equals("")
                || etPhoneAuthCode.getText().toString().trim().equals("")) {
            btPhoneVerify.setEnabled(false);
        } else if (etPhoneAuthCode.getText().toString().trim().length() != 6) {
            btPhoneVerify.setEnabled(false);
        } else if (!CommonUtil.phoneNumberFormat(etSendPhoneName.getText().toString().trim())) {
            btPhoneVerify.setEnabled(false);
        } else {
            btPhoneVerify.setEnabled(true);
            tvSendPhoneCodeErr.setText("");
            ivErrorinfo.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both values are read once here and sent in the later requests; a missing extra leaves
        // them null.
        personalToken = getIntent().getStringExtra("personalToken");
        userId = getIntent().getStringExtra("userId");
        // 0:绑定手机   1：修改手机
        inputType = getIntent().getIntExtra("inputType", 0);
        //添加监听
        etSendPhoneName.addTextChangedListener(new MyTextWatcher(etSendPhoneName));
        // Both fields share one watcher class, and the EditText passed in tells it which label to
        // recolor.
        etPhoneAuthCode.addTextChangedListener(new MyTextWatcher(etPhoneAuthCode));
        if (inputType == 0) {
            tvTitle.setText("绑定手机");
        } else {
            tvTitle.setText("修改手机");
        }
    }

    /**
     * ButterKnife routes all four clickable views here; the two title icons leave the screen and
     * the buttons start the two requests.
     */
    @OnClick({R.id.bt_phone_send, R.id.bt_phone_verify, R.id.im_title_back, R.id.im_title_myHome})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.bt_phone_send:
                // Repeats the number checks of sendPhonelCodeHttp but also turns the phone label
                // red, which the text watcher undoes once the field is non-empty again.
                String phone = etSendPhoneName.getText().toString().trim();
                if (phone.equals("")) {
                    ivErrorinfo.setVisibility(View.VISIBLE);
                    tvSendPhoneCodeErr.setText("请输入手机号");
                    tvSendPhoneName.setTextColor(getResources().getColorStateList(R.color.colorRed));
                } else if (!CommonUtil.phoneNumberFormat(phone)) {
                    ivErrorinfo.setVisibility(View.VISIBLE);
                    tvSendPhoneCodeErr.setText("手机号输入错误，请重新输入");
                    tvSendPhoneName.setTextColor(getResources().getColorStateList(R.color.colorRed));
                } else {
                    try {
                        // A 60000 ms countdown ticking every 1000 ms on btPhoneSend. It starts
                        // before the request's own token checks run, and each tap replaces the
                        // previous reference.
                        timer = new TimeCountUtil(this, 60000, 1000, btPhoneSend);
                        timer.start();
                        sendPhonelCodeHttp();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.bt_phone_verify:
                // No check here; binDingPhoneHttp validates on its own.
                binDingPhoneHttp();
                break;
        }
    }

    /**
     * Holds the EditText it was attached to, because onTextChanged's CharSequence does not say
     * which field changed.
     */
    private class MyTextWatcher implements TextWatcher {

        private EditText et;

        public MyTextWatcher(EditText et) {
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            int id = et.getId();
            switch (id) {
                //手机
                case R.id.et_send_phone_name:
                    // Non-empty input restores the normal label color after an error path turned
                    // it red; clearing the field does not turn it red again.
                    if (!charSequence.toString().trim().equals("")) {
                        tvSendPhoneName.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_phone_auth_code:
                    if (!charSequence.toString().trim().equals("")) {
                        tvPhoneCode.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
            }
            // Runs on every change to either field, so the verify button tracks both fields
            // together.
            verify();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * 发送手机验证码
     */
    public void sendPhonelCodeHttp() throws IOException {
        // The DeviceToken must be exactly 32 characters; null or any other length shows the
        // restart message and sends nothing.
        String deviceTokenId = SharedPrefUtils.getString(this, "DeviceToken", "");
        // deviceToken有可能为null
        if (deviceTokenId == null || (deviceTokenId != null && deviceTokenId.length() != 32)) {
            ivErrorinfo.setVisibility(View.VISIBLE);
            tvSendPhoneCodeErr.setText("请重新启动应用，进行更新！！");
            return;
        }
        // The AccessToken is only checked for null, not for length or emptiness.
        String getAccessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        if (getAccessToken == null) {
            ToastUtil.showShort(this, "获取登录信息失败，请重新登录。");
            return;
        }
        // Validates the number again so the method stands on its own when called directly.
        String phone = etSendPhoneName.getText().toString().trim();
        if (phone.equals("")) {
            tvSendPhoneCodeErr.setText("请输入手机号");
            ivErrorinfo.setVisibility(View.VISIBLE);
            return;
        }
        if (!CommonUtil.phoneNumberFormat(phone)) {
            tvSendPhoneCodeErr.setText("手机号输入错误，请重新输入");
            ivErrorinfo.setVisibility(View.VISIBLE);
            return;
        }
        String url = GlobalConstants.GETNOTECODE();
        EmailAuthRequest emailAuthRequest = new EmailAuthRequest();

        // Builds the request with the email request type, using authCodeType "mobile" and carrying
        // the personal token.
        emailAuthRequest.setMobile(phone);
        emailAuthRequest.setPersonalToken(personalToken);
        emailAuthRequest.setAuthCodeType("mobile");
        Gson gson = new Gson();
        String str = gson.toJson(emailAuthRequest);

        // Both callbacks below dismiss this loading dialog first.
        showNewLoading();

        // Posts the JSON body with the DeviceToken and AccessToken headers; BeanCallBack delivers
        // a parsed PhoneAuthResponse or an error.
        OkHttpUtils.postString().url(url)
                .addHeader("DeviceToken", deviceTokenId)
                .addHeader("AccessToken", getAccessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(str)
                .build()
                .execute(new BeanCallBack<PhoneAuthResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        try {
                            tvSendPhoneName.setTextColor(getResources().getColorStateList(R.color.colorRed));
                            ivErrorinfo.setVisibility(View.VISIBLE);
                            // The exception message is parsed as an ErrorMessage JSON. If parsing
                            // succeeds, its message is shown; a null result or a parse exception
                            // falls back to the generic failure text. Either way, finally stops
                            // the countdown and re-enables the button as "resend".
                            String str = e.getMessage();
                            Gson gson = new Gson();
                            ErrorMessage errorMessage = gson.fromJson(str, ErrorMessage.class);
                            if (errorMessage != null) {
                                tvSendPhoneCodeErr.setText(errorMessage.getMessage());
                            } else {
                                tvSendPhoneCodeErr.setText("发送验证码到手机失败，请重新操作！！");
                            }
                        } catch (Exception e1) {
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
                        // A null response only closes the loading dialog, leaving phoneAuthCodeID
                        // and backMobile as they were.
                        if (response != null) {
                            ivErrorinfo.setVisibility(View.GONE);
                            tvSendPhoneCodeErr.setText("");
                            //保存手机验证码
                            phoneAuthCodeID = response.getMobileAuthCodeID();
                            backMobile = response.getMobile();
                            //发送手机验证码成功
                            showithShutUp(R.layout.dialog_send_phone_code_success, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 发送邮件成功
     */
    private void showSendEnailCodeSuccessDialog() {
        // Inflates the layout through show() and wires its OK button to dismiss the shared dialog
        // field.
        View view = show(R.layout.dialog_send_emailcoder_success);
        Button button = (Button) view.findViewById(R.id.dialog_success_ok);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * **************************************** 绑定手机 ****************************************
     */
    public void binDingPhoneHttp() {
        //获取手机号
        String phone = etSendPhoneName.getText().toString().trim();
        //获取验证码
        String phoneCode = etPhoneAuthCode.getText().toString().trim();
        // Checks run in order: empty number, empty code, then the number must match backMobile.
        // For example, after a code is sent to A and the field is edited to B, the user is asked
        // to request a code again.
        if (phone.equals("")) {
            tvSendPhoneName.setTextColor(getResources().getColorStateList(R.color.colorRed));
            tvSendPhoneCodeErr.setText("请输入手机号");
            ivErrorinfo.setVisibility(View.VISIBLE);
            return;
        } else if (phoneCode.equals("")) {
            tvSendPhoneName.setTextColor(getResources().getColorStateList(R.color.colorRed));
            tvSendPhoneCodeErr.setText("请输入手机验证码");
            ivErrorinfo.setVisibility(View.VISIBLE);
            return;
        } else if (!phone.equals(backMobile)) {
            ivErrorinfo.setVisibility(View.VISIBLE);
            tvSendPhoneCodeErr.setText("请点击获取验证码！");
            return;
        }

        // Same token checks as the send request, done after the input checks.
        String deviceTokenId = SharedPrefUtils.getString(this, "DeviceToken", "");
        // deviceToken有可能为null
        if (deviceTokenId == null || (deviceTokenId != null && deviceTokenId.length() != 32)) {
            ivErrorinfo.setVisibility(View.VISIBLE);
            tvSendPhoneCodeErr.setText("请重新启动应用，进行更新！！");
            return;
        }
        String getAccessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        if (getAccessToken == null) {
            ToastUtil.showShort(this, "获取登录信息失败，请重新登录。");
            return;
        }
        String updataUserInfoAPI = GlobalConstants.UPDATEUSERINFO();
        // The body carries the user ID, the type "mobile", the typed code, the stored code ID and
        // the personal token.
        BindingEmailPhoneRequest bindingRequest = new BindingEmailPhoneRequest();
        bindingRequest.setId(userId);
        bindingRequest.setAuthCodeType("mobile");
        bindingRequest.setMobileAuthCode(phoneCode);
        bindingRequest.setMobileAuthCodeID(phoneAuthCodeID);
        bindingRequest.setPersonalToken(personalToken);
        Gson gson = new Gson();
        final String mesage = gson.toJson(bindingRequest);

        showNewLoading();

        OkHttpUtils.postString().url(updataUserInfoAPI)
                .addHeader("DeviceToken", deviceTokenId)
                .addHeader("AccessToken", getAccessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(mesage)
                .build()
                .execute(new BeanCallBack<BindingEmailPhoneResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        // In bind mode, the server's ErrorMessage text is shown when it parses. A
                        // null parse calls timer.onFinish(), and a parse exception shows a
                        // bind-failed message. Change mode ignores the error content and shows a
                        // fixed error dialog.
                        if (inputType == 0) {
                            try {
                                String str = e.getMessage();
                                Gson gson = new Gson();
                                ErrorMessage errorMessage = gson.fromJson(str, ErrorMessage.class);
                                if (errorMessage != null) {
                                    ivErrorinfo.setVisibility(View.VISIBLE);
                                    tvSendPhoneCodeErr.setText(errorMessage.getMessage());
                                } else {
                                    timer.onFinish();
                                }
                            } catch (Exception e1) {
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
                            // In bind mode, success shows a dialog that opens MineCenterActivity.
                            // Change mode first stores the returned mobile under "username" in
                            // preferences, then does the same. This activity itself is not
                            // finished here.
                            if (inputType == 0) {
                                showithShutUp(R.layout.dialog_binging_ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //跳转到我的页面
                                        startActivity(new Intent(BindingPhoneActivity.this, MineCenterActivity.class));
                                        dialog.dismiss();
                                    }
                                });
                            } else {
                                // 修改手机成功之后修改username
                                SharedPrefUtils.putString(BindingPhoneActivity.this, "username", response.getMobile());

                                showithShutUp(R.layout.dialog_update_phone_success, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // 跳转到我的页面
                                        startActivity(new Intent(BindingPhoneActivity.this, MineCenterActivity.class));
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }
                    }
                });
    }
}
