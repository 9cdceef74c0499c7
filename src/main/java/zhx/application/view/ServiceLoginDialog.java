/*
 * Shows a full-screen dialog where the user either opens the full login screen or logs in quickly
 * with a phone number and an SMS verification code. onCreate binds the views and sends every click
 * to onClick. onClick checks the phone and code fields, then calls sendPhoneCodeHttp or fastLogin.
 * Each of these posts a JSON body with the stored DeviceToken header and reports the outcome
 * through toasts. Callers set targetActivity, and optionally the notice text, before the dialog is
 * shown. The code timer and the loading dialog are fields shared by the click handler and the
 * network callbacks.
 */
package zhx.application.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.IntlFlightRecActivity;
import zhx.application.activity.IntlFlightSearchActivity;
import zhx.application.activity.MyEvalueteActivity;
import zhx.application.activity.ServiceProviderEvaluateActivity;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.serviceproviders.PhoneCodeResponse;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TimeCountUtil;
import zhx.application.util.ToastUtil;

public class ServiceLoginDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.bt_send)
    Button btSend;
    @BindView(R.id.fast_login_button)
    Button fastLoginButton;
    @BindView(R.id.notice_text)
    TextView noticeText;
    @BindView(R.id.rlRoot)
    RelativeLayout rlRoot;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;

    private TimeCountUtil mTimeCountUtil;//验证码计时器
    private LoadingDialog dialog;//加载对话框

    private String mNoticeText;//提示语
    private Context mContext;

    //目标界面
    private int targetActivity;

    /**
     * Keeps the context for toasts, intents and system services; the code-sending branch casts it
     * to Activity, so there it must be one.
     */
    public ServiceLoginDialog(Context context) {
        super(context, R.style.MyDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_login_dialog_layout);

        // Must come after setContentView, because the bindings look up each view in the window's
        // decor view and fail if a required view is absent.
        ButterKnife.bind(this);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


        // MATCH_PARENT in both dimensions makes the dialog window fill the screen; the edited
        // attributes take effect only once written back with setAttributes.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //设置dialog的布局大小
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        loginButton.setOnClickListener(this);
        btSend.setOnClickListener(this);
        fastLoginButton.setOnClickListener(this);
        rlRoot.setOnClickListener(this);
        llRoot.setOnClickListener(this);

        // Applies a notice that setmNoticeText stored before the views existed; a null or empty
        // notice leaves the layout's own text in place.
        if(!TextUtils.isEmpty(mNoticeText)){
            noticeText.setText(mNoticeText);
        }
    }

    @Override
    public void onClick(View view) {
        // Read on every click, although only the send and quick-login branches use it.
        String phoneStr = phoneEdit.getText().toString().trim();

        switch (view.getId()){
            // Tapping rlRoot hides the keyboard and closes the dialog, while llRoot has its own
            // listener, so a tap on it only hides the keyboard and leaves the dialog open.
            case R.id.rlRoot:
                hideSoftKey(rlRoot);
                dismiss();
                break;
            case R.id.llRoot:
                hideSoftKey(llRoot);
                break;
            case R.id.login_button:
                // 进入登录页面
                Intent loginIntent = new Intent(mContext, LoginActivity.class);
                // Forwards the same targetActivity code to LoginActivity under the extra key
                // targetActivity.
                loginIntent.putExtra("targetActivity", targetActivity);
                mContext.startActivity(loginIntent);
                break;
            case R.id.bt_send:
                // Both checks return before the timer is created, so an empty or badly formatted
                // number leaves btSend as it is.
                if(TextUtils.isEmpty(phoneStr)){
                    ToastUtil.showLong(mContext,"手机号不能为空");
                    return;
                }
                if(!CommonUtil.phoneNumberFormat(phoneStr)){
                    ToastUtil.showLong(mContext,"手机号输入错误，请重新输入");
                    return;
                }
                try {
                    // Builds a new timer on each send with a 60000 ms total and a 1000 ms step
                    // over btSend, and starts it before the request so the callbacks can cancel
                    // it; the cast throws ClassCastException when the context is not an Activity,
                    // and this catch does not handle that.
                    mTimeCountUtil = new TimeCountUtil((Activity) mContext,60000L,1000L,btSend);
                    mTimeCountUtil.start();
                    sendPhoneCodeHttp();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.fast_login_button:
                String codeStr = codeEdit.getText().toString().trim();
                if(TextUtils.isEmpty(phoneStr)){
                    ToastUtil.showLong(mContext,"请输入手机号");
                    return;
                }
                if(!CommonUtil.phoneNumberFormat(phoneStr)){
                    ToastUtil.showLong(mContext,"手机号输入错误，请重新输入");
                    return;
                }
                // Only the presence of a code is checked here; its format is left to the server.
                if(TextUtils.isEmpty(codeStr)){
                    ToastUtil.showLong(mContext,"请点击获取验证码");
                    return;
                }

                fastLogin();
                break;
        }
    }

    /**
     * 隐藏虚拟键盘
     * @param view
     */
    private void hideSoftKey(View view) {
        // Uses the view's window token to close the keyboard attached to that window.
        InputMethodManager inputmanger = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmanger.showSoftInput(view,InputMethodManager.SHOW_FORCED);
        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 获取验证码
     * @throws IOException
     */
    public void sendPhoneCodeHttp() throws IOException{
        // The request goes out only when the stored DeviceToken is exactly 32 characters long; any
        // other length stops here with a toast asking the user to restart the app.
        String Token = SharedPrefUtils.getString(mContext, "DeviceToken", "");
        if(Token == null || ( Token != null && Token.length() != 32)) {
            ToastUtil.showLong(mContext,"请重新启动应用，进行更新！！");
            return;
        }

        String url = GlobalConstants.SERVICE_VERIFICATION_CODE();
        String phoneStr = phoneEdit.getText().toString().trim();

        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phoneStr);
        // The body is a JSON object whose only field is phone.
        final JSONObject phoneObject = new JSONObject(params);

        // Tagging the request with its URL lets it be found or cancelled by that tag.
        OkHttpUtils.postString().url(url)
                .addHeader("DeviceToken", Token)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(phoneObject.toString())
                .tag(url)
                .build()
                .execute(new zhx.application.global.BeanCallBack<PhoneCodeResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The exception message is parsed as a JSON ErrorMessage; a null message
                        // makes Gson return null and shows the generic toast, and non-JSON text
                        // throws into the catch, which shows the same toast.
                        try {
                            String eStr = e.getMessage();
                            Gson gson = new Gson();
                            ErrorMessage errorMessage = gson.fromJson(eStr, ErrorMessage.class);

                            if (errorMessage != null) {
                                ToastUtil.showLong(mContext, errorMessage.getMessage());
                            } else {
                                ToastUtil.showLong(mContext, "发送验证码到手机失败，请重新操作！！");
                            }
                        }catch (Exception e1){
                            ToastUtil.showLong(mContext, "发送验证码到手机失败，请重新操作！！");
                        }finally {
                            // Runs on every error path, so the countdown stops and btSend is
                            // enabled again with the retry label.
                            mTimeCountUtil.cancel();
                            btSend.setText("重新发送");
                            btSend.setEnabled(true);
                        }

                    }

                    @Override
                    public void onResponse(PhoneCodeResponse response, int id) {
                        if (response != null) {
                            // Only a resultCode other than "0" counts as failure; on "0" the timer
                            // keeps running and nothing is shown.
                            if(!"0".equals(response.getResultCode())){
                                ToastUtil.showLong(mContext, "发送验证码到手机失败，请重新操作！！");
                                mTimeCountUtil.cancel();
                                btSend.setText("重新发送");
                                btSend.setEnabled(true);
                            }
                        } else {
                            ToastUtil.showLong(mContext, "发送验证码到手机失败，请重新操作！！");
                            mTimeCountUtil.cancel();
                            btSend.setText("重新发送");
                            btSend.setEnabled(true);
                        }
                    }
                });
    }

    /*
     * 服务提供者快速登录
     */
    public void fastLogin(){

        String Token = SharedPrefUtils.getString(mContext, "DeviceToken", "");
        // Same 32-character DeviceToken rule as sendPhoneCodeHttp.
        if(Token == null || ( Token != null && Token.length() != 32)) {
            ToastUtil.showLong(mContext,"请重新启动应用，进行更新！！");

            return;
        }

        String url = GlobalConstants.SERVICE_FAST_LOGIN();
        final String phoneStr = phoneEdit.getText().toString().trim();
        final String codeStr = codeEdit.getText().toString().trim();

        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phoneStr);
        params.put("verCode", codeStr);
        // Sends phone and verCode as the two fields of the JSON body.
        final JSONObject fastLoginObject = new JSONObject(params);

        // The loading dialog is shown before the request and tagged with the same URL; both
        // callbacks dismiss it before anything else.
        showCancelLoading(url);
        OkHttpUtils.postString().url(url)
                .addHeader("DeviceToken", Token)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(fastLoginObject.toString())
                .tag(url)
                .build()
                .execute(new BeanCallBack<PhoneCodeResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        try {
                            dismissLoadingDialog();
                            String eStr = e.getMessage();
                            Gson gson = new Gson();
                            ErrorMessage errorMessage = gson.fromJson(eStr, ErrorMessage.class);

                            if (errorMessage != null) {
                                ToastUtil.showLong(mContext, errorMessage.getMessage());
                            } else {
                                ToastUtil.showLong(mContext, "登录失败，请重新操作！！");
                            }
                        }catch (Exception e1){
                            ToastUtil.showLong(mContext, "登录失败，请重新操作！！");
                        }
                    }

                    @Override
                    public void onResponse(PhoneCodeResponse response, int id) {
                        dismissLoadingDialog();
                        if (response != null) {
                            // On resultCode "0" the phone number and a quick-login flag are stored
                            // in the ServiceLoginResponse singleton before the app moves on.
                            if("0".equals(response.getResultCode())){
                                // 成功
                                ServiceLoginResponse.getInstance().setPhone(phoneStr);
                                ServiceLoginResponse.getInstance().setFastLogin(true);
                                //跳转界面
                                Intent intent = null;
                                //评价提供者界面
                                if(9 == targetActivity){
                                    intent = new Intent(mContext, ServiceProviderEvaluateActivity.class);
                                    //我的评价界面
                                } else if (10 == targetActivity){
                                    intent = new Intent(mContext, MyEvalueteActivity.class);
                                    //查询航路
                                }else if(11 == targetActivity) {
                                    intent = new Intent(mContext, IntlFlightSearchActivity.class);
                                    //提交航路
                                }else if(12 == targetActivity) {
                                    intent = new Intent(mContext, IntlFlightRecActivity.class);
                                }

                                mContext.startActivity(intent);
                            } else {
                                // A failure shows the server's resultMsg when there is one, and
                                // otherwise the generic failure text.
                                if(TextUtils.isEmpty(response.getResultMsg())){
                                    ToastUtil.showLong(mContext, "登录失败，请重新操作！！");
                                } else {
                                    ToastUtil.showLong(mContext, response.getResultMsg());
                                }
                            }
                        } else {
                            ToastUtil.showLong(mContext, "登录失败，请重新操作！！");
                        }
                    }
                });
    }

    /**
     * 展示加载对话框
     */
    protected void showCancelLoading(String url) {
        try {
            // Each call builds a new non-cancellable LoadingDialog and overwrites the field, so
            // dismissLoadingDialog reaches only the latest one; any exception while showing it is
            // printed and swallowed.
            dialog = new LoadingDialog(mContext);
            dialog.setCancelable(false);
            dialog.setmTag(url);
            dialog.setmVisible(0);

            if(!dialog.isShowing()) {
                dialog.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    protected void dismissLoadingDialog(){
        // Does nothing when no loading dialog exists or it is no longer showing.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * Works before or after onCreate: the text is always stored for onCreate to apply, and it is
     * set at once when the view is already bound.
     */
    public void setmNoticeText(String noticeText) {
        this.mNoticeText = noticeText;
        if(this.noticeText != null){
            this.noticeText.setText(mNoticeText);
        }
    }

    /**
     * 目标
     * @param targetActivity
     */
    public void setTargetActivity(int targetActivity) {
        // Read only when a quick login succeeds or the full login button is pressed, so it can
        // change at any time before then.
        this.targetActivity = targetActivity;
    }
}
