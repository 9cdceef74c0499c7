/*
 * Runs a change-password screen with three secure input fields: current password, new password and
 * confirmation of the new password. Each field has its own MyTextWatcher, which shows or hides
 * that field's clear icon, resets its label color and calls verify() to enable submit and cache
 * the entered values in password_old and password_new. Tapping submit calls editHttp with those
 * cached values; editHttp checks the device token and the field rules before posting JSON. On a
 * success reply the stored username is removed and a dialog is shown; two seconds later a Handler
 * message closes this screen and opens LoginActivity.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdato.safekeyboard.NKeyBoardTextField;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.editpassword.EditPasswordRequest;
import zhx.application.bean.editpassword.EditPasswordResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.util.ToastUtil;

public class EditPasswordNewActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_password_old, tv_password_new, tv_password_new2, tv_error;
    /**
     * Validation reads these fields through getNKeyboardText, while the clear-icon logic in
     * MyTextWatcher reads them through getText.
     */
    private NKeyBoardTextField et_password_old, et_password_new, et_password_new2;
    private ImageView im_delete, im_delete2, im_delete3, iv_back, iv_errorinfo;
    private Button bt_submit;
    /**
     * password_old and password_new start as "" in initView and change only when verify sees all
     * three fields non-empty. userName comes from the "userName" intent extra and is null if the
     * extra is absent.
     */
    private String password_old, password_new,userName;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_psw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // userName must be read before any submit, because editHttp copies it into the request
        // body.
        userName = getIntent().getStringExtra("userName");
        initView();
    }

    private void initView() {
        et_password_old = (NKeyBoardTextField) findViewById(R.id.et_password_old);
        et_password_new = (NKeyBoardTextField) findViewById(R.id.et_password_new);
        et_password_new2 = (NKeyBoardTextField) findViewById(R.id.et_password_newtwo);
        im_delete = (ImageView) findViewById(R.id.iv_delete);
        im_delete2 = (ImageView) findViewById(R.id.im_delete2);
        im_delete3 = (ImageView) findViewById(R.id.im_delete3);
        tv_error = (TextView) findViewById(R.id.tv_editpaw_error);
        bt_submit = (Button) findViewById(R.id.bt_editpaw_submit);
        iv_back = (ImageView) findViewById(R.id.im_title_back);
        iv_errorinfo = (ImageView) findViewById(R.id.iv_errorinfo);
        password_old = "";
        password_new = "";
        bt_submit.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        im_delete.setOnClickListener(this);
        im_delete2.setOnClickListener(this);
        im_delete3.setOnClickListener(this);
        // One watcher per field; each keeps its own field so onTextChanged can switch on that
        // field's id.
        et_password_old.addTextChangedListener(new MyTextWatcher(et_password_old));
        et_password_new.addTextChangedListener(new MyTextWatcher(et_password_new));
        et_password_new2.addTextChangedListener(new MyTextWatcher(et_password_new2));
        tv_password_old = (TextView) findViewById(R.id.tv_password_old);
        tv_password_new = (TextView) findViewById(R.id.tv_password_new);
        tv_password_new2 = (TextView) findViewById(R.id.tv_password_newtwo);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.bt_editpaw_submit:

                try {
                    // The cached fields are passed here, but editHttp still checks the live field
                    // contents before it builds any request.
                    editHttp(password_old, password_new);
                } catch (IOException e) {
                    // Closes any loading dialog so an IOException does not leave the screen
                    // blocked.
                    dismissLoadingDialog();

                }
                break;
            case R.id.iv_delete:
                // Clearing the text also fires that field's watcher, which hides the icon and
                // calls verify to disable submit.
                et_password_old.setText("");
                im_delete.setVisibility(View.INVISIBLE);
                break;
            case R.id.im_delete2:
                et_password_new.setText("");
                im_delete2.setVisibility(View.INVISIBLE);
                break;
            case R.id.im_delete3:
                et_password_new2.setText("");
                im_delete3.setVisibility(View.INVISIBLE);
                break;

        }
    }

    /**
     * Runs after every keystroke in any field. It enables submit only when all three fields are
     * non-empty and stores the old and new values for the next submit. When a field is emptied,
     * the button is disabled but the stored values are left as they were.
     */
    private void verify() {
        String oldpassword = et_password_old.getNKeyboardText();
        String newpassword = et_password_new.getNKeyboardText();
        String new2password = et_password_new2.getNKeyboardText();
        if (oldpassword.equals("") || newpassword.equals("") || new2password.equals("")) {
            bt_submit.setEnabled(false);
        } else {
            tv_error.setText("");
            password_old = oldpassword;
            password_new = newpassword;
            bt_submit.setEnabled(true);
            iv_errorinfo.setVisibility(View.INVISIBLE);
            tv_error.setText("");
        }
    }

    //修改密码网络请求
    public void editHttp(String oldpassword, String newpassword) throws IOException {

        String url = GlobalConstants.EDIT_PASSWORDNEW();
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        // A missing token or one whose length is not exactly 32 stops the change here, before any
        // field is checked. For example, a 31-character token shows the restart toast and no
        // request is sent.
        if (deviceToken == null || deviceToken.length() != 32) {
            ToastUtil.showShort(this, "获取设备信息失败，请重新启动应用。");
            return;
        }
        //说明输入为空，要求重新输入
        if (TextUtils.isEmpty(et_password_old.getNKeyboardText())) {
            tv_error.setText("密码不能为空，请确认重输");
            tv_password_old.setTextColor(getResources().getColorStateList(R.color.colorRed));
            iv_errorinfo.setVisibility(View.VISIBLE);
            return;
        }
        if (TextUtils.isEmpty(et_password_new.getNKeyboardText())) {
            tv_error.setText("新密码不能为空，请确认重输");
            tv_password_new.setTextColor(getResources().getColorStateList(R.color.colorRed));
            iv_errorinfo.setVisibility(View.VISIBLE);
            return;
        }
        // Format is checked before the confirmation field, so a badly formed new password is
        // reported even when the confirmation is empty.
        if (!CommonUtil.passwordFormat(et_password_new.getNKeyboardText())) {

            tv_error.setText("新密码格式有误");
            tv_password_new.setTextColor(getResources().getColorStateList(R.color.colorRed));
            iv_errorinfo.setVisibility(View.VISIBLE);
            return;
        }
        if (TextUtils.isEmpty(et_password_new2.getNKeyboardText())) {
            tv_error.setText("确认新密码不能为空，请确认重输");
            tv_password_new2.setTextColor(getResources().getColorStateList(R.color.colorRed));
            iv_errorinfo.setVisibility(View.VISIBLE);
            return;
        }
        if (!TextUtils.equals(et_password_new.getNKeyboardText(), et_password_new2.getNKeyboardText())) {
            tv_error.setText("两次输入密码不一致，请重新输入");
            tv_password_new.setTextColor(getResources().getColorStateList(R.color.colorRed));
            tv_password_new2.setTextColor(getResources().getColorStateList(R.color.colorRed));
            iv_errorinfo.setVisibility(View.VISIBLE);
            return;
        }
        // Entering "abc" in all three fields passes the mismatch check and then stops here, with
        // all three labels turned red.
        if (TextUtils.equals(et_password_old.getNKeyboardText(), et_password_new.getNKeyboardText())) {
            tv_error.setText("新旧密码不能相同，请重新输入");
            tv_password_old.setTextColor(getResources().getColorStateList(R.color.colorRed));
            tv_password_new.setTextColor(getResources().getColorStateList(R.color.colorRed));
            tv_password_new2.setTextColor(getResources().getColorStateList(R.color.colorRed));
            iv_errorinfo.setVisibility(View.VISIBLE);
            return;
        }
        // The body is built from the method arguments, not from the fields that were just checked.
        EditPasswordRequest request = new EditPasswordRequest(oldpassword, newpassword);
        request.setUserName(userName);
        String json = new Gson().toJson(request);
        // The loading view opens only after every local check has passed, and both callbacks close
        // it.
        showNewLoading();
        OkHttpUtils.postString().url(url)
                .addHeader("DeviceToken", deviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json).build().execute(new BeanCallBack<EditPasswordResponse>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                try {
                    iv_errorinfo.setVisibility(View.VISIBLE);
                    String responseString = e.getMessage();
                    Gson gson = new Gson();
                    ErrorMessage errorMessage = gson.fromJson(responseString, ErrorMessage.class);

                    if (errorMessage != null) {
                        if (errorMessage != null)
                            tv_error.setText("修改失败，" + errorMessage.getMessage());
                        else
                            tv_error.setText("修改失败，请检查您的网络。");

                    }

                } catch (Exception e1) {
                    tv_error.setText("修改失败，请检查您的网络。");

                }

            }

            @Override
            public void onResponse(EditPasswordResponse response, int id) {
                dismissLoadingDialog();
                // Only a success value of "success", in any letter case, counts. Any other reply
                // closes the loading view and changes nothing else.
                if (response != null && response.getSuccess().equalsIgnoreCase("success")) {

                    // Removes the saved username before the dialog so the login screen opened
                    // afterward starts without it.
                    SharedPrefUtils.removeString(EditPasswordNewActivity.this, "username");
                    //修改密码成功重新登陆
                    showSuccessDialog();

                }
            }
        });
    }

    private void showSuccessDialog() {
        show(R.layout.dialog_edit_password_success);
        // The two-second wait runs on a separate thread so the UI thread stays free to show the
        // dialog. The thread then sends message 1 to the handler instead of touching views itself.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                handler.sendEmptyMessage(1);

            }
        }).start();
    }

    // 消息 1：关闭本页并跳转到登录页
    private Handler handler = new Handler() {
        // The handler is created with the activity on the main thread, so this runs on the UI
        // thread and may start activities. Any message other than 1 goes straight to the base
        // handler.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                EditPasswordNewActivity.this.finish();
                startActivity(new Intent(EditPasswordNewActivity.this, LoginActivity.class));
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Ties each watcher to one input so a single class can serve all three fields.
     */
    private class MyTextWatcher implements TextWatcher {
        private TextView et;

        public MyTextWatcher(TextView et) {
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (et.getId()) {
                case R.id.et_password_old:
                    // A non-empty entry (after trimming) restores the normal label color set after
                    // a failed check and shows the clear icon. An empty or all-space entry only
                    // hides the icon.
                    if (!"".equals(et_password_old.getText().toString().trim())) {
                        tv_password_old.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                        im_delete.setVisibility(View.VISIBLE);
                    } else {
                        im_delete.setVisibility(View.INVISIBLE);
                    }
                    break;
                case R.id.et_password_new:
                    if (!"".equals(et_password_new.getText().toString().trim())) {
                        tv_password_new.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                        im_delete2.setVisibility(View.VISIBLE);
                    } else {
                        im_delete2.setVisibility(View.INVISIBLE);
                    }
                    break;
                case R.id.et_password_newtwo:
                    if (!"".equals(et_password_new2.getText().toString().trim())) {
                        tv_password_new2.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                        im_delete3.setVisibility(View.VISIBLE);
                    } else {
                        im_delete3.setVisibility(View.INVISIBLE);
                    }
                    break;

            }

            // Called for every field after the icon update, so the submit button state and cached
            // passwords follow each change.
            verify();
        }



        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
