/*
 * Drives the registration form through two server calls. sendEmailCode() validates the address,
 * starts the 60-second resend countdown on the send button and posts the code request; its reply
 * stores emailAuthCodeID and the address the server confirms. register() checks the fields,
 * requires that the address still equals that confirmed one, and posts everything with the
 * identity token. Its success dialog stores the address as the login name and opens LoginActivity.
 * A text watcher on all four fields keeps the register button enabled only while they are
 * complete.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixdato.safekeyboard.NKeyBoardTextField;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.register.RegisterRequest;
import zhx.application.bean.register.emailauthcode.EmailAuthRequest;
import zhx.application.bean.register.emailauthcode.EmailAuthResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TimeCountUtil;
import zhx.application.view.ClearEditText;

/**
 * 用户注册, second step (after RegisterActivity's identity step, whose "IdentityToken" it gets):
 * the e-mail address that becomes the account, proved by a 6-digit code sent to it, and the
 * password twice. On success the user is sent to log in.
 */
public class RegisterEmailAuthActivity extends BaseActivity implements View.OnClickListener {

    private ClearEditText etSendEmailName, etEmailAuthCode;
    private NKeyBoardTextField etPassword1, etPassword2;
    private TextView tvSendEmailName, tvEmailCode, tvPassword1, tvPassword2, tvSendEmailCodeErr;
    private ImageView ivErrorinfo, ivDelete, imDelete2;
    private Button btEmailSend, btEmallVerify;
    private TimeCountUtil timer;
    /**
     * Comes from RegisterActivity's intent and is sent as the personal token with the code
     * request, then again in the registration.
     */
    private String identityToken;
    /**
     * Returned by the code request and sent back with the registration beside the typed code.
     */
    private String emailAuthCodeID;
    /** The address the last code went to; the code only proves that one. */
    private String sucessEmail = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_emall;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        identityToken = getIntent().getStringExtra("IdentityToken");
        etSendEmailName = findViewById(R.id.et_send_email_name);
        etEmailAuthCode = findViewById(R.id.et_email_auth_code);
        etPassword1 = findViewById(R.id.et_register_email_password1);
        etPassword2 = findViewById(R.id.et_register_email_password2);
        tvSendEmailName = findViewById(R.id.tv_send_email_name);
        tvEmailCode = findViewById(R.id.tv_email_code);
        tvPassword1 = findViewById(R.id.tv_register_email_password1);
        tvPassword2 = findViewById(R.id.tv_register_email_password2);
        tvSendEmailCodeErr = findViewById(R.id.tv_send_email_code_err);
        ivErrorinfo = findViewById(R.id.iv_errorinfo);
        ivDelete = findViewById(R.id.iv_delete);
        imDelete2 = findViewById(R.id.im_delete2);
        btEmailSend = findViewById(R.id.bt_email_send);
        btEmallVerify = findViewById(R.id.bt_emall_verify);
        btEmailSend.setOnClickListener(this);
        btEmallVerify.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        imDelete2.setOnClickListener(this);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each keystroke in any of the four fields, so the button tracks every
                // edit.
                verify();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etSendEmailName.addTextChangedListener(watcher);
        etEmailAuthCode.addTextChangedListener(watcher);
        etPassword1.addTextChangedListener(watcher);
        etPassword2.addTextChangedListener(watcher);
        // Sets the button's starting state before any typing.
        verify();
    }

    /** Register is possible once every field is filled and the code has its 6 characters. */
    private void verify() {
        // The code is counted after trimming, so "123456 " passes but 5 or 7 characters do not;
        // the passwords count as soon as they are non-empty.
        boolean filled = !TextUtils.isEmpty(etSendEmailName.getText().toString().trim())
                && etEmailAuthCode.getText().toString().trim().length() == 6
                && !TextUtils.isEmpty(etPassword1.getNKeyboardText())
                && !TextUtils.isEmpty(etPassword2.getNKeyboardText());
        btEmallVerify.setEnabled(filled);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                etPassword1.setText("");
                break;
            case R.id.im_delete2:
                etPassword2.setText("");
                break;
            case R.id.bt_email_send:
                sendEmailCode();
                break;
            case R.id.bt_emall_verify:
                register();
                break;
        }
    }

    /**
     * Colours the field's label red when one is given, then shows the message in the shared error
     * line with its icon; a null label leaves every label as it was.
     */
    private void showError(TextView label, String message) {
        if (label != null) {
            label.setTextColor(getResources().getColorStateList(R.color.colorRed));
        }
        tvSendEmailCodeErr.setText(message);
        ivErrorinfo.setVisibility(View.VISIBLE);
    }

    private String deviceToken() {
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        // The stored device token must be exactly 32 characters. Otherwise the user is told to
        // restart, and callers stop before sending any request.
        if (deviceToken == null || deviceToken.length() != 32) {
            showError(null, "请重新启动应用，进行更新！！");
            return null;
        }
        return deviceToken;
    }

    private void sendEmailCode() {
        String email = etSendEmailName.getText().toString().trim();
        if ("".equals(email)) {
            showError(tvSendEmailName, "请输入邮箱地址");
            return;
        }
        // The address must pass CommonUtil.emailFormat and be at most 31 characters, so a
        // well-formed 32-character address is refused.
        if (!CommonUtil.emailFormat(email) || email.length() > 31) {
            showError(tvSendEmailName, "邮箱地址输入错误，请重新输入");
            return;
        }
        String deviceToken = deviceToken();
        if (deviceToken == null) {
            return;
        }
        // The 60-second countdown with 1-second ticks is tied to the send button and starts before
        // the request; the error path cancels it and offers resending.
        timer = new TimeCountUtil(this, 60000, 1000, btEmailSend);
        timer.start();
        EmailAuthRequest request = new EmailAuthRequest();
        request.setEmail(email);
        request.setPersonalToken(identityToken);
        request.setAuthCodeType("email");
        showNewLoading();
        OkHttpUtils.postString().url(GlobalConstants.GETNOTECODE())
                .addHeader("DeviceToken", deviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(request))
                .build().execute(new BeanCallBack<EmailAuthResponse>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                try {
                    // The failure text is parsed as JSON into ErrorMessage, and either a null
                    // result or a parse failure falls back to the fixed message.
                    ErrorMessage errorMessage = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
                    showError(tvSendEmailName, errorMessage != null ? errorMessage.getMessage() : "发送验证码到邮箱失败，请重新操作！！");
                } catch (Exception e1) {
                    showError(tvSendEmailName, "发送验证码到邮箱失败，请重新操作！！");
                } finally {
                    // Runs whether or not the parsing worked, so after any failure the button
                    // reads 重新发送 and can be pressed again.
                    timer.cancel();
                    btEmailSend.setText("重新发送");
                    btEmailSend.setEnabled(true);
                }
            }

            @Override
            public void onResponse(EmailAuthResponse response, int id) {
                dismissLoadingDialog();
                // A null reply leaves the earlier code ID and address untouched.
                if (response != null) {
                    ivErrorinfo.setVisibility(View.GONE);
                    tvSendEmailCodeErr.setText("");
                    emailAuthCodeID = response.getEmailAuthCodeID();
                    // The address the server confirms is kept, not the typed one, and register()
                    // compares the field against it.
                    sucessEmail = response.getEmail();
                    showithShutUp(R.layout.dialog_send_emailcoder_success, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    private void register() {
        String email = etSendEmailName.getText().toString().trim();
        String code = etEmailAuthCode.getText().toString().trim();
        String password = etPassword1.getNKeyboardText();
        if ("".equals(email)) {
            showError(tvSendEmailName, "请输入邮箱地址");
            return;
        }
        if ("".equals(code)) {
            showError(tvEmailCode, "请输入邮箱验证码");
            return;
        }
        // Stops a registration whose address differs from the one the last code was sent to, for
        // example after the field is edited following a send.
        if (!email.equals(sucessEmail)) {
            showError(tvSendEmailName, "请点击获取验证码！");
            return;
        }
        // Only the first password is checked for format; the second only has to equal it.
        if (!CommonUtil.passwordFormat(password)) {
            showError(tvPassword1, "密码格式有误");
            return;
        }
        if (!TextUtils.equals(password, etPassword2.getNKeyboardText())) {
            // A mismatch turns both password labels red.
            tvPassword1.setTextColor(getResources().getColorStateList(R.color.colorRed));
            showError(tvPassword2, "两次输入密码不一致，请重新输入");
            return;
        }
        String deviceToken = deviceToken();
        if (deviceToken == null) {
            return;
        }
        // The request carries the identity token, the address, the typed code, the code ID from
        // the send reply and the password, in the constructor's order.
        String json = new Gson().toJson(new RegisterRequest(identityToken, email, code, emailAuthCodeID, password));
        showNewLoading();
        OkHttpUtils.postString().url(GlobalConstants.REGISTER_EMAIL())
                .addHeader("DeviceToken", deviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build().execute(new BeanCallBack<String>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                try {
                    ErrorMessage errorMessage = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
                    // Registration errors belong to no single field, so no label turns red.
                    showError(null, errorMessage != null ? errorMessage.getMessage() : "注册失败，请重新操作！");
                } catch (Exception e1) {
                    showError(null, "注册失败，请重新操作！");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                // Any successful reply counts as registered, and its body is not read.
                View dialogView = show(R.layout.dialog_register_sucess_email);
                dialogView.findViewById(R.id.dialog_success_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The address is stored as "loginname" before the login screen opens, and
                        // this screen finishes so that back does not return to it.
                        SharedPrefUtils.putString(RegisterEmailAuthActivity.this, "loginname", email);
                        startActivity(new Intent(RegisterEmailAuthActivity.this, LoginActivity.class));
                        finish();
                    }
                });
            }
        });
    }
}
