/*
 * Lets a signed-in user delete their account after confirming a verification code. The send button
 * starts a 60-second countdown and posts a code request, choosing loginType "email" when the
 * stored username contains "@" and "tel" otherwise. The text watcher keeps the verify button
 * enabled only while the trimmed code has exactly six characters. Verify posts the code to the
 * delete-account endpoint, and a statusCode of "0" opens a dialog whose button calls reLogin. Both
 * requests are sent only when the stored DeviceToken has 32 characters, and they carry it with the
 * AccessToken as headers.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TimeCountUtil;
import zhx.application.util.ToastUtil;
import zhx.application.view.ClearEditText;

public class DeleteAccountActivity extends BaseActivity {
    @BindView(R.id.et_email_auth_code)
    ClearEditText etemailAuthCode;
    @BindView(R.id.bt_email_send)
    Button btemailSend;

    @BindView(R.id.bt_email_verify)
    Button btemailVerify;

    @BindView(R.id.tv_send_email_name)
    TextView tvSendemailName;
    @BindView(R.id.iv_errorinfo)
    ImageView ivErrorinfo;
    @BindView(R.id.tv_email_code)
    TextView tvemailCode;

    @BindView(R.id.tv_send_email_code_err)
    TextView tvSendemailCodeErr;

    @BindView(R.id.im_title_back)
    ImageView imTitleBack;

    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;

    @BindView(R.id.et_send_email_name)
    TextView etSendemailName;
    /**
     * The stored username, read with a null default. It is displayed on screen and decides whether
     * the code request uses email or phone.
     */
    private String userId;
    /**
     * A new countdown is made on each send tap. The callbacks cancel it on failure, so the button
     * reads "重新发送" and can be used again.
     */
    private TimeCountUtil timer;
    private String sucessEmail = "";
    private String emailAuthCodeID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userId = SharedPrefUtils.getString(DeleteAccountActivity.this, "username", null);
        etSendemailName.setText(userId);
        // Only the code field is watched, so verify runs on every edit of that field.
        etemailAuthCode.addTextChangedListener(new MyTextWatcher(etemailAuthCode));
    }

    @OnClick({R.id.bt_email_send, R.id.bt_email_verify, R.id.im_title_back, R.id.im_title_myHome })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.bt_email_send:
                // Runs 60000 ms in total with a 1000 ms interval. It starts before the request is
                // sent, so the send button is locked right away.
                timer = new TimeCountUtil(this, 60000, 1000, btemailSend);//构造CountDownTimer对象
                timer.start();
                //邮箱发送验证码
                sendemaillCodeHttp();

                break;
            case R.id.bt_email_verify:
                //验证
                binDingemailHttp();
                break;
        }
    }

    /**
     * Enables verify only for a trimmed code of exactly six characters. "12345" or "1234567"
     * disables it, while "123456" enables it and clears the error text and icon.
     */
    private void verify() {
        String emailAuthCode = etemailAuthCode.getText().toString().trim();
        if ("".equals(emailAuthCode) || etemailAuthCode.getText().toString().trim().length() != 6) {
            btemailVerify.setEnabled(false);
            return;
        } else {
            btemailVerify.setEnabled(true);
            tvSendemailCodeErr.setText("");
            ivErrorinfo.setVisibility(View.INVISIBLE);
        }
    }


    //发送邮箱验证码
    public void sendemaillCodeHttp() {
        // The request is stopped locally unless the device token has exactly 32 characters, and
        // the user is told to restart the app instead.
        String deviceToken = SharedPrefUtils.getString(DeleteAccountActivity.this, "DeviceToken", "");
        if (deviceToken == null || deviceToken.length() != 32) {
            ivErrorinfo.setVisibility(View.VISIBLE);
            tvSendemailCodeErr.setText("请重新启动应用，进行更新！！");
            return;
        }
        String token = SharedPrefUtils.getString(DeleteAccountActivity.this, "AccessToken", "");
        if (token == null) {
            ToastUtil.showShort(this,"获取登录信息失败，请重新登录。");
            return;
        }
        String url = GlobalConstants.GETAUTHCODE();
        String jsonString = null;
        try {
            // loginType follows the username: "a@b" sends "email", and a name without "@" sends
            // "tel". If building the JSON fails, the content is left null.
            JSONObject jsonObject = new JSONObject().put("loginType", userId.contains("@") ? "email" : "tel");
            jsonString = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the delete request, this one is tagged with its url, the same key passed to
        // showCancelLoading.
        showCancelLoading(url);
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", token)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(jsonString)
                .tag(url)
                .build()
                .execute(new BeanCallBack<String>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        // The failure text is read as ErrorMessage JSON and its message is shown;
                        // a null result or a parse error falls back to a fixed text. The finally
                        // block stops the countdown and re-enables send whichever path ran.
                        try {
                            tvSendemailName.setTextColor(getResources().getColorStateList(R.color.colorRed));
                            ivErrorinfo.setVisibility(View.VISIBLE);
                            String error = e.getMessage();
                            Gson gson = new Gson();
                            ErrorMessage errorMessage = gson.fromJson(error, ErrorMessage.class);
                            if (errorMessage != null) {
                                tvSendemailCodeErr.setText(errorMessage.getMessage());
                            } else {
                                tvSendemailCodeErr.setText("发送验证码到邮箱失败，请重新操作！！");
                            }
                        } catch (Exception exception) {
                            tvSendemailCodeErr.setText("发送验证码到邮箱失败，请重新操作！！");
                        }finally {
                            timer.cancel();
                            btemailSend.setText("重新发送");
                            btemailSend.setEnabled(true);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        // A statusCode other than "0" shows the server's errorMessage and frees
                        // the send button. A "0" only clears the error and leaves the countdown
                        // running.
                        if (response != null) {
                            try {
                                JSONObject data = new JSONObject(response);
                                String statusCode = (String) data.get("statusCode");
                                if (!statusCode.equals("0")) {
                                    String errorMessage = (String) data.get("errorMessage");
                                    tvSendemailCodeErr.setText(errorMessage);
                                    timer.cancel();
                                    btemailSend.setText("重新发送");
                                    btemailSend.setEnabled(true);
                                    return;
                                } else {
                                    ivErrorinfo.setVisibility(View.GONE);
                                    tvSendemailCodeErr.setText("");
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Gets a view from show for the given layout and makes its OK button dismiss the dialog field.
     */
    private void showSendEnailCodeSuccessDialog() {
        View inflate = show(R.layout.dialog_send_emailcoder_success);
        Button dialog_success_ok = (Button) inflate.findViewById(R.id.dialog_success_ok);
        dialog_success_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Follows the same pattern, but the OK button also opens the personal center screen after
     * dismissing.
     */
    private void showBindingEnailSuccessDialog() {
        View inflate = show(R.layout.dialog_binging_ok);
        Button dialog_success_ok = (Button) inflate.findViewById(R.id.dialog_success_ok);
        //点击确定回到个人中心
        dialog_success_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(DeleteAccountActivity.this, MineCenterActivity.class));
            }
        });
    }

    /**
     * 提交验证码，注销账号
     */
    public void binDingemailHttp() {
        // An empty code is rejected before any token check: the label turns red and a prompt is
        // shown.
        String authCode = etemailAuthCode.getText().toString().trim();
        if (authCode.equals("")) {//验证码不能是空
            tvSendemailName.setTextColor(getResources().getColorStateList(R.color.colorRed));
            tvSendemailCodeErr.setText("请输入验证码");
            ivErrorinfo.setVisibility(View.VISIBLE);
            return;
        }
        String deviceToken = SharedPrefUtils.getString(DeleteAccountActivity.this, "DeviceToken", "");
        if (deviceToken == null || deviceToken.length() != 32) {
            ivErrorinfo.setVisibility(View.VISIBLE);
            tvSendemailCodeErr.setText("请重新启动应用，进行更新！！");
            return;
        }
        String token = SharedPrefUtils.getString(DeleteAccountActivity.this, "AccessToken", "");
        if (token == null) {
            ToastUtil.showShort(this,"获取登录信息失败，请重新登录。");
            return;
        }
        String url = GlobalConstants.DELETEACCOUNT();
        String jsonString = null;
        try {
            JSONObject jsonObject = new JSONObject().put("code", authCode);
            jsonString = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This request carries no tag and uses showNewLoading instead of the url-keyed loader used
        // for sending.
        showNewLoading();
        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", token)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(jsonString)
                .build()
                .execute(new BeanCallBack<String>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only hides the loader; no message is shown.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        // A statusCode other than "0" shows the server message. The countdown is
                        // stopped only if a code was sent from this screen, since timer stays null
                        // otherwise. On "0", the success dialog's button calls reLogin with
                        // mContext.
                        if (response != null && response != null) {
                            try {
                                JSONObject data1 = new JSONObject(response);
                                String statusCode = (String) data1.get("statusCode");
                                if (!statusCode.equals("0")) {
                                    String errorMessage = (String) data1.get("errorMessage");
                                    tvSendemailCodeErr.setText(errorMessage);
                                    if(timer!=null){
                                        timer.cancel();
                                        btemailSend.setText("重新发送");
                                        btemailSend.setEnabled(true);
                                    }
                                    return;
                                } else {
                                    showithShutUp(R.layout.dialog_account_sucess, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            reLogin(mContext);
                                        }
                                    });
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delete_account;
    }

    /**
     * Watches one field, chosen by its view id. Typing non-blank text recolours that field's
     * label, and clearing the field does not restore the colour. verify runs after every change.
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
                case R.id.et_send_email_name:
                    if (!s.toString().trim().equals("")) {
                        tvSendemailName.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_email_auth_code:
                    if (!s.toString().trim().equals("")) {
                        tvemailCode.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
            }
            verify();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
