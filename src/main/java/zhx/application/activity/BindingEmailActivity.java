/*
 * Lets a signed-in user bind an email address, or change the current one when the launching intent
 * passes a non-zero inputType, in two server steps. Tapping send checks the address, starts a
 * 60000 ms countdown on the send button and posts an email auth-code request. A successful reply
 * stores the code ID and the email the server echoes back. Tapping verify posts the typed code,
 * that ID, and the user ID and token from the intent. Text watchers enable verify only once a
 * well-formed address and a six-character code are typed, and the confirm step stops unless the
 * typed address matches the echoed one, so a send must succeed before verify.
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
import zhx.application.bean.register.emailauthcode.EmailAuthRequest;
import zhx.application.bean.register.emailauthcode.EmailAuthResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TimeCountUtil;
import zhx.application.util.ToastUtil;
import zhx.application.view.ClearEditText;

public class BindingEmailActivity extends BaseActivity {

    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;
    @BindView(R.id.tv_send_email_name)
    TextView tvSendemailName;
    @BindView(R.id.et_send_email_name)
    ClearEditText etSendemailName;
    @BindView(R.id.tv_email_code)
    TextView tvemailCode;
    @BindView(R.id.et_email_auth_code)
    ClearEditText etemailAuthCode;
    @BindView(R.id.bt_email_send)
    Button btemailSend;
    @BindView(R.id.bt_email_verify)
    Button btemailVerify;
    @BindView(R.id.ll_rigister_emaill)
    LinearLayout llRigisterEmaill;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_errorinfo)
    ImageView ivErrorinfo;
    @BindView(R.id.tv_send_email_code_err)
    TextView tvSendemailCodeErr;
    @BindView(R.id.sl_center)
    ScrollView slCenter;
    
    /**
     * Set from the send-code response and sent back with the typed code in binDingemailHttp; it
     * stays null until a send succeeds.
     */
    private String emailAuthCodeID;//验证码ID
    private String userId;
    private String personalToken;
    /**
     * Built anew on every valid send tap, before the request goes out, so the send callbacks can
     * stop it; binDingemailHttp only reaches its network call after a send has succeeded, so the
     * timer has been built by then too.
     */
    private TimeCountUtil timer;
    //更改邮箱1   0
    private int inputType=0;
    /**
     * Address echoed by the last successful send response. It starts empty, and binDingemailHttp
     * rejects an empty input first, so the start value never matches and a send is needed before
     * confirming.
     */
    private String sucessEmail="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_email;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both extras go unchanged into the request bodies; the personal token is sent by both
        // calls and the user ID only by the confirm call.
        personalToken = this.getIntent().getStringExtra("personalToken");
        userId = this.getIntent().getStringExtra("userId");
        inputType=getIntent().getIntExtra("inputType",0);

        // Each watcher keeps its own EditText, so the shared onTextChanged can tell by view id
        // which field changed.
        etSendemailName.addTextChangedListener(new MyTextWatcher(etSendemailName));
        etemailAuthCode.addTextChangedListener(new MyTextWatcher(etemailAuthCode));

        if (inputType==0){
            tvTitle.setText("绑定邮箱");
        }else {
            tvTitle.setText("修改邮箱");
        }
        

    }

    /**
     * 控制按钮是否可用
     */
    private void verify() {
        String email = etSendemailName.getText().toString().trim();
        String emailAuthCode = etemailAuthCode.getText().toString().trim();

        if (!"".equals(email) && !"".equals(emailAuthCode) && emailAuthCode.length() == 6) {
            //邮箱也是要判断邮箱格式正确才能点验证去提取
            if (CommonUtil.emailFormat(etSendemailName.getText().toString().trim())) {
                btemailVerify.setEnabled(true);
                tvSendemailCodeErr.setText("");
                ivErrorinfo.setVisibility(View.INVISIBLE);
            } else {
                btemailVerify.setEnabled(false);
            }
        } else {
            btemailVerify.setEnabled(false);
        }
    }


    /**
     * 发送邮件验证码
     */
    public void sendemaillCodeHttp() throws IOException {
        // Needs a stored DeviceToken of exactly 32 characters; the empty default fails this and
        // shows the restart prompt instead of sending.
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        //设备token有权限获取
        if (deviceToken != null && (deviceToken == null || deviceToken.length() == 32)) {
            //是否能够获取到登录信息token
            String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
            // The AccessToken default is an empty string, so this branch fails only if
            // SharedPrefUtils returns null; an empty token is still sent as a header.
            if (accessToken != null) {
                String email = etSendemailName.getText().toString().trim();
                if ("".equals(email)) {
                    tvSendemailCodeErr.setText("请输入邮箱地址");
                    ivErrorinfo.setVisibility(View.VISIBLE);
                    return;
                }
                if (CommonUtil.emailFormat(email)) {
                    // An address longer than 31 characters gets the same message as a malformed
                    // one, and no request is made.
                    if (email.length()<=31){
                        String url = GlobalConstants.GETNOTECODE();
                        // The bean is turned into JSON with Gson and posted as the body, with both
                        // tokens as headers.
                        EmailAuthRequest bean = new EmailAuthRequest();
                        bean.setEmail(email);
                        bean.setPersonalToken(personalToken);
                        bean.setAuthCodeType("email");
                        Gson gson = new Gson();
                        String objJson = gson.toJson(bean);
                        showNewLoading();
                        OkHttpUtils.postString().url(url)
                                .addHeader("DeviceToken", deviceToken)
                                .addHeader("AccessToken", accessToken)
                                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                                .content(objJson)
                                .build().execute(new BeanCallBack<EmailAuthResponse>() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                dismissLoadingDialog();

                                try {
                                    tvSendemailName.setTextColor(getResources().getColorStateList(R.color.colorRed));
                                    ivErrorinfo.setVisibility(View.VISIBLE);
                                    String message = e.getMessage();
                                    Gson gson = new Gson();
                                    ErrorMessage errorMessage = gson.fromJson(message, ErrorMessage.class);

                                    if (errorMessage != null) {
                                        tvSendemailCodeErr.setText(errorMessage.getMessage());
                                    } else {
                                        tvSendemailCodeErr.setText("发送验证码到邮箱失败，请重新操作！！");
                                    }

                                } catch (Exception e1) {
                                    tvSendemailCodeErr.setText("发送验证码到邮箱失败，请重新操作！！");
                                } finally {
                                    //倒计时结束
                                    timer.cancel();
                                    btemailSend.setText("重新发送");
                                    btemailSend.setEnabled(true);
                                }

                            }

                            @Override
                            public void onResponse(EmailAuthResponse response, int id) {
                                dismissLoadingDialog();
                                if (response != null) {
                                    ivErrorinfo.setVisibility(View.GONE);
                                    tvSendemailCodeErr.setText("");
                                    emailAuthCodeID = response.getEmailAuthCodeID();
                                    //保存当前发送的 email  如果用户输入不一致，立刻提示，然后再发送
                                    sucessEmail=response.getEmail();
                                    showithShutUp(R.layout.dialog_send_emailcoder_success, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The dialog's button only closes it; the user stays
                                            // on this screen to type the code.
                                            dialog.dismiss();
                                        }
                                    });


                                }
                            }
                        });
                    }else {
                        tvSendemailCodeErr.setText("邮箱地址输入错误，请重新输入");
                        ivErrorinfo.setVisibility(View.VISIBLE);
                        return;
                    }
                    
                } else {
                    tvSendemailCodeErr.setText("邮箱地址输入错误，请重新输入");
                    ivErrorinfo.setVisibility(View.VISIBLE);
                    return;
                }


            } else {
                ToastUtil.showShort(this, "获取登录信息失败，请重新登录。");
                return;

            }
        } else {
            ivErrorinfo.setVisibility(View.VISIBLE);
            tvSendemailCodeErr.setText("请重新启动应用，进行更新！！");
            return;
        }
    }

    /**
     * 发送验证码到邮箱成功
     */
    private void showSendEnailCodeSuccessDialog() {
        final View dialogView = show(R.layout.dialog_send_emailcoder_success);
        Button dialog_success_ok = dialogView.findViewById(R.id.dialog_success_ok);
        dialog_success_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    /**
     * 绑定邮箱成功
     */
    private void showBindingEnailSuccessDialog() {
        final View dialogView = show(R.layout.dialog_binging_ok);
        Button dialog_success_ok = dialogView.findViewById(R.id.dialog_success_ok);

        dialog_success_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(BindingEmailActivity.this, MineCenterActivity.class));
            }
        });
    }


    /**
     * 绑定邮箱
     */
    public void binDingemailHttp() {
        // The empty-field checks run first, then the address comparison, then the token checks,
        // all before any request; each failure writes its message to the shared error line.
        final String email = etSendemailName.getText().toString().trim();
        String smsauthcode = etemailAuthCode.getText().toString().trim();

        if ("".equals(email)) {
            tvSendemailName.setTextColor(getResources().getColorStateList(R.color.colorRed));
            tvSendemailCodeErr.setText("请输入邮箱地址");
            ivErrorinfo.setVisibility(View.VISIBLE);
            return;
        }
        if ("".equals(smsauthcode)) {
            tvSendemailName.setTextColor(getResources().getColorStateList(R.color.colorRed));
            tvSendemailCodeErr.setText("请输入邮箱验证码");
            ivErrorinfo.setVisibility(View.VISIBLE);
            return;
        }
        //邮箱与发送验证码的邮箱不一致时，需要重新获取
        if(!email.equalsIgnoreCase(sucessEmail)){
            ivErrorinfo.setVisibility(View.VISIBLE);
            tvSendemailCodeErr.setText("请点击获取验证码！");
            return;
        }
        

        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        //设备token有权限获取
        if (deviceToken != null && (deviceToken == null || deviceToken.length() == 32)) {
            //是否能够获取到登录信息token
            String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
            if (accessToken != null) {


                String url = GlobalConstants.UPDATEUSERINFO();
                BindingEmailPhoneRequest bean = new BindingEmailPhoneRequest();

                // The typed address is not put in the body; it is only compared with sucessEmail
                // above.
                bean.setId(userId);

                bean.setAuthCodeType("email");
                bean.setEmailAuthCode(smsauthcode);
                bean.setEmailAuthCodeID(emailAuthCodeID);
                bean.setPersonalToken(personalToken);
                Gson gson = new Gson();
                String objJson = gson.toJson(bean);
                showNewLoading();
                OkHttpUtils.postString().url(url).addHeader("DeviceToken", deviceToken)
                        .addHeader("AccessToken", accessToken)
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .content(objJson)
                        .build().execute(new BeanCallBack<BindingEmailPhoneResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        //绑定失败
                        if (inputType==0){
                            try {
                                String message = e.getMessage();
                                Gson gson = new Gson();
                                ErrorMessage errorMessage = gson.fromJson(message, ErrorMessage.class);

                                if (errorMessage != null) {
                                    ivErrorinfo.setVisibility(View.VISIBLE);
                                    tvSendemailCodeErr.setText(errorMessage.getMessage());
                                } else {
                                    //倒计时结束
                                    timer.onFinish();
                                }
                                
                                
                            } catch (Exception e1) {
                                ivErrorinfo.setVisibility(View.VISIBLE);
                                tvSendemailCodeErr.setText("绑定失败");
                                
                            }
                        }else {
                            showithShutUp(R.layout.dialog_update_email_error, new View.OnClickListener() {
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
                        //绑定成功
                        if (response != null) {

                            if (inputType==0){
                                showithShutUp(R.layout.dialog_binging_ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(BindingEmailActivity.this, MineCenterActivity.class));
                                        dialog.dismiss();
                                    }
                                });
                            }else {

                                SharedPrefUtils.putString(BindingEmailActivity.this,"username",response.getEmail());
                                showithShutUp(R.layout.dialog_update_email_sucess, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(BindingEmailActivity.this,MineCenterActivity.class));
                                        dialog.dismiss();
                                    }
                                });

                            }

                        }
                    }
                });


            } else {
                ToastUtil.showShort(this, "获取登录信息失败，请重新登录。");
                return;

            }
        } else {
            ivErrorinfo.setVisibility(View.VISIBLE);
            tvSendemailCodeErr.setText("请重新启动应用，进行更新！！");
            return;
        }
    }


    /**
     * Handles the four clicks wired up in the ViewBinding class: back finishes this screen, and
     * home opens MainActivity and then finishes this one.
     */
    @OnClick({R.id.im_title_back, R.id.im_title_myHome
            , R.id.bt_email_send, R.id.bt_email_verify})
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
                // The timer is built and started only after the address passes the empty and
                // format checks. sendemaillCodeHttp then repeats those checks and adds the token
                // and length checks. An IOException is only logged.
                String email = etSendemailName.getText().toString().trim();
                if ("".equals(email)) {
                    ivErrorinfo.setVisibility(View.VISIBLE);
                    tvSendemailCodeErr.setText("请输入邮箱地址");
                    tvSendemailName.setTextColor(getResources().getColorStateList(R.color.colorRed));
                    break;
                }
                if (CommonUtil.emailFormat(email)) {
                    try {
                        //输入正确才去请求验证码。和设置点击
                        timer = new TimeCountUtil(BindingEmailActivity.this, 60000, 1000, btemailSend);//构造倒计时对象
                        timer.start();
                        sendemaillCodeHttp();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    ivErrorinfo.setVisibility(View.VISIBLE);
                    tvSendemailCodeErr.setText("邮箱地址输入错误，请重新输入");
                    tvSendemailName.setTextColor(getResources().getColorStateList(R.color.colorRed));
                    return;
                }

                break;
            case R.id.bt_email_verify:
                binDingemailHttp();
                break;

        }
    }


    /**
     * Only onTextChanged acts. A non-empty field sets its label back to the normal colour, and
     * every change re-runs verify so the verify button follows both fields.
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

                    if (!"".equals(s.toString().trim())) {
                        tvSendemailName.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }

                    break;
                case R.id.et_email_auth_code:
                    if (!"".equals(s.toString().trim())) {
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
