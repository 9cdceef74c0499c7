/*
 * Lets the user re-enter their current password before changing a bound phone number or email, or
 * before deleting the account, and checks it with the server. The caller passes personalToken,
 * userId, inputType and userType as intent extras. The text watcher calls verify() on each edit to
 * enable or disable the next button. The button sends the password to one of two endpoints, chosen
 * by userType. On success it opens the matching follow-up screen. Both requests read the
 * DeviceToken and AccessToken stored in shared preferences and send them as headers.
 */
package zhx.application.activity;

import android.content.Intent;
import android.inputmethodservice.KeyboardView;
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

import com.ixdato.safekeyboard.NKeyBoardTextField;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.register.CheckPasswordRequest;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.util.ToastUtil;

/**
 * 类描述：修改手机号或者邮箱，获取验证码旧密码输入界面,删除帐号旧密码输入界面
 */
public class OldPassWordInputActivity extends BaseActivity{

    /**
     * Falls back to 1 when the extra is missing. It is never read here except to forward it
     * unchanged to the phone or email binding screen.
     */
    private int inputType=1;
    /**
     * Chooses the flow: "account" runs the delete-account check, "email" opens the email binding
     * screen after success, and any other value opens the phone binding screen.
     */
    private String userType;
    /**
     * Sent only in the body of the phone/email check, and forwarded to the binding screens
     * together with userId.
     */
    private String personalToken;
    private String userId;

    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;
    @BindView(R.id.tv_password_old)
    TextView tvPasswordOld;
    @BindView(R.id.password)
    NKeyBoardTextField password;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.iv_errorinfo)
    ImageView ivErrorinfo;
    @BindView(R.id.tv_editpaw_error)
    TextView tvEditpawError;
    @BindView(R.id.sl_center)
    ScrollView slCenter;
    @BindView(R.id.keyboardview1)
    KeyboardView keyboardview1;
    @BindView(R.id.ll_editpassword)
    LinearLayout llEditpassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_pass_word_input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        personalToken = getIntent().getStringExtra("personalToken");
        userId = getIntent().getStringExtra("userId");
        inputType = getIntent().getIntExtra("inputType", 1);
        userType = getIntent().getStringExtra("userType");
        // The listener is attached after super.onCreate returns, so the password view must already
        // be bound by then or this call fails.
        password.addTextChangedListener(new MyTextWatcher(password));
    }

    /**
     * Updates the label colour and delete icon from the current text, then re-runs verify() after
     * every change, including a clear from the delete icon.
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

            // The id switch lets one watcher class serve several fields, but only the password
            // field is handled.
            switch (et.getId()) {
                case R.id.password:
                    // The trimmed text decides the icon, so whitespace-only input hides it.
                    // verify() separately judges the keyboard's own text without trimming.
                    if (!"".equals(password.getText().toString().trim())) {
                        // The label takes the welcome colour once text appears. Nothing in this
                        // watcher restores the colour when the field is emptied again.
                        tvPasswordOld.setTextColor(getResources()
                                .getColorStateList(R.color.colorWelcome));
                        ivDelete.setVisibility(View.VISIBLE);
                    } else {
                        ivDelete.setVisibility(View.INVISIBLE);
                    }
                    break;
            }

            verify();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @OnClick({R.id.im_title_back, R.id.im_title_myHome, R.id.iv_delete, R.id.bt_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.iv_delete:
                // Clearing the text fires the watcher, whose verify() call then disables the next
                // button because the field is empty.
                password.setText("");
                ivDelete.setVisibility(View.INVISIBLE);
                break;
            case R.id.bt_next:
                // userType is compared without a null check, so the screen relies on the caller
                // always supplying this extra.
                if (userType.equals("account")) {
                    checkPassWordHttp2();
                }else{
                    checkPassWordHttp();
                }
                break;
        }
    }
    //邮箱或者手机号修改验证密码
    private void checkPassWordHttp() {
        // The same string serves as the request URL, the OkHttp request tag and the key passed to
        // the loading dialog.
        String tag = GlobalConstants.CHECKPASSWORD();
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String userAccessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        //非空判断
        if (deviceToken == null || deviceToken.length() != 32) {
            ToastUtil.showShort(OldPassWordInputActivity.this, "获取设备信息失败，请重新启动应用。");
            return;
        }
        if (userAccessToken == null) {
            ToastUtil.showShort(OldPassWordInputActivity.this, "获取登录信息失败，请重新登录。");
            return;
        }
        // Local checks run before any network call: empty text shows one message, and text
        // rejected by CommonUtil.passwordFormat shows another. Both messages appear inline with
        // the error icon.
        String Password = password.getNKeyboardText();
        if (TextUtils.isEmpty(Password)) {
            tvEditpawError.setText("密码不能为空，请确认重输");
            ivErrorinfo.setVisibility(View.VISIBLE);
            return;
        } else if (!CommonUtil.passwordFormat(Password)) {
            tvEditpawError.setText("密码格式不正确");
            ivErrorinfo.setVisibility(View.VISIBLE);
            return;
        }
        CheckPasswordRequest request = new CheckPasswordRequest();
        request.setId(userId);
        request.setPassword(password.getNKeyboardText());
        request.setPersonalToken(personalToken);
        // Gson serialises the request bean, which carries the user id, the password and
        // personalToken, into the JSON body.
        String json = new Gson().toJson(request);
        // The loading dialog is opened before the call, and both callbacks dismiss it first thing.
        showCancelLoading(tag);
        OkHttpUtils
                .postString()
                .url(tag)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", userAccessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .tag(tag)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        try {
                            ivErrorinfo.setVisibility(View.VISIBLE);
                            // The exception message is parsed as an ErrorMessage JSON body. If
                            // parsing throws, or getCode() is null, the catch below shows the
                            // generic wrong-password text.
                            String errorInfo = e.getMessage();
                            ErrorMessage errorMessage = new Gson().fromJson(errorInfo, ErrorMessage.class);
                            if (errorMessage != null) {
                                // Codes "1" or "2", or the message "非法访问", trigger reLogin2 with
                                // 5. The server message is still written to the error label
                                // afterwards.
                                if (errorMessage.getCode().equals("1") || errorMessage.getCode().equals("2") || (errorMessage.getMessage() != null && errorMessage.getMessage().equals("非法访问"))) {
                                    reLogin2(OldPassWordInputActivity.this,5);
                                } else if (errorMessage.getCode().equalsIgnoreCase("500008")) {

                                }
                                if (errorMessage != null) {
                                    tvEditpawError.setText(errorMessage.getMessage());
                                } else {
                                    tvEditpawError.setText("密码错误。");
                                }
                            }
                        } catch (Exception e1) {
                            tvEditpawError.setText("密码错误。");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        // Any non-null body counts as success. Unlike the delete-account path, no
                        // status field is checked.
                        if (response != null) {
                            // The current screen is not finished, so going back from the binding
                            // screen returns here.
                            if(userType.equals("email")){
                                Intent intentPhone = new Intent(OldPassWordInputActivity.this, BindingEmailActivity.class);
                                intentPhone.putExtra("personalToken", personalToken);
                                intentPhone.putExtra("userId", userId);
                                intentPhone.putExtra("inputType", inputType);
                                startActivity(intentPhone);
                            }else{
                                Intent intentPhone = new Intent(OldPassWordInputActivity.this, BindingPhoneActivity.class);
                                intentPhone.putExtra("personalToken", personalToken);
                                intentPhone.putExtra("userId", userId);
                                intentPhone.putExtra("inputType", inputType);
                                startActivity(intentPhone);
                            }
                        }
                    }
                });
    }

    /**
     * Enables the next button and clears the error text and icon whenever the keyboard text is
     * non-empty. On empty text it only disables the button, leaving any shown error in place.
     */
    private void verify() {
        String passWord = password.getNKeyboardText();
        if (!"".equals(passWord)) {
            tvEditpawError.setText("");
            btNext.setEnabled(true);
            ivErrorinfo.setVisibility(View.INVISIBLE);
        } else {
            btNext.setEnabled(false);
        }
    }
    //删除帐号校验密码
    private void checkPassWordHttp2() {
        // Checks the password for the delete-account flow. It applies the same token and format
        // preconditions as checkPassWordHttp, but its body holds only the password, and success
        // depends on the response's statusCode.
        String tag = GlobalConstants.CHECKPASSWORD2();
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String userAccessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        //非空判断
        if (deviceToken == null || deviceToken.length() != 32) {
            ToastUtil.showShort(OldPassWordInputActivity.this, "获取设备信息失败，请重新启动应用。");
            return;
        }
        if (userAccessToken == null) {
            ToastUtil.showShort(OldPassWordInputActivity.this, "获取登录信息失败，请重新登录。");
            return;
        }
        String Password = password.getNKeyboardText();
        if (TextUtils.isEmpty(Password)) {
            tvEditpawError.setText("密码不能为空，请确认重输");
            ivErrorinfo.setVisibility(View.VISIBLE);
            return;
        } else if (!CommonUtil.passwordFormat(Password)) {
            tvEditpawError.setText("密码格式不正确");
            ivErrorinfo.setVisibility(View.VISIBLE);
            return;
        }

        String jsonString = null;
        try {
            // If building the JSON throws, jsonString stays null and the request is still sent
            // with that content.
            jsonString = new JSONObject().put("password", password.getNKeyboardText()).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showCancelLoading(tag);
        OkHttpUtils
                .postString()
                .url(tag)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", userAccessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(jsonString)
                .tag(tag)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        try {
                            ivErrorinfo.setVisibility(View.VISIBLE);
                            String errorInfo = e.getMessage();
                            ErrorMessage errorMessage = new Gson().fromJson(errorInfo, ErrorMessage.class);
                            if (errorMessage != null) {
                                if (errorMessage.getCode().equals("1") || errorMessage.getCode().equals("2") || (errorMessage.getMessage() != null && errorMessage.getMessage().equals("非法访问"))) {
                                    reLogin2(OldPassWordInputActivity.this,5);
                                } else if (errorMessage.getCode().equalsIgnoreCase("500008")) {

                                }
                                if (errorMessage != null) {
                                    tvEditpawError.setText(errorMessage.getMessage());
                                } else {
                                    tvEditpawError.setText("密码错误。");
                                }
                            }
                        } catch (Exception e1) {
                            tvEditpawError.setText("密码错误。");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        if (response != null) {
                            if (response != null) {
                                try {
                                    JSONObject json = new JSONObject(response);
                                    // statusCode "0" opens DeleteAccountActivity, and any other
                                    // code shows the response's errorMessage inline. A missing key
                                    // throws JSONException, which is only printed and leaves the
                                    // screen unchanged.
                                    String statuCode = (String) json.get("statusCode");
                                    if(!statuCode.equals("0")){
                                        String msg = (String) json.get("errorMessage");
                                        tvEditpawError.setText(msg);
                                    }else{
                                        Intent intentPhone = new Intent(OldPassWordInputActivity.this, DeleteAccountActivity.class);
                                        startActivity(intentPhone);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }
}
