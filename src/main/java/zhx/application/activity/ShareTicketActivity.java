/*
 * Lets the user send a ticket check document to an email address. The share button is enabled only
 * while the field holds a well-formed address, and tapping it opens a confirmation dialog.
 * Confirming posts a JSON body with the passenger name and ticket number from the
 * "verifyTicketRequest" intent extra plus the email. A result of "1" hides the input and shows the
 * result panel.
 */
package zhx.application.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.bean.sharemail.ShareMailRequest;
import zhx.application.bean.sharemail.ShareMailResponse;
import zhx.application.bean.verifyticket.VerifyTicketRequest;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.layout.TitleBar;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

public class ShareTicketActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Filled by ShareTicketActivity_ViewBinding by view id; onCreate uses them right after
     * super.onCreate, so binding must be done by then.
     */
    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;
    @BindView(R.id.txtv_title)
    TextView txtvTitle;
    @BindView(R.id.rl_title)
    TitleBar rlTitle;
    @BindView(R.id.et_input_email)
    EditText etInputEmail;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.tv_share_explain)
    TextView tvShareExplain;
    @BindView(R.id.ll_et_email)
    LinearLayout llEtEmail;
    @BindView(R.id.ll_show_result)
    LinearLayout llShowResult;
    @BindView(R.id.tv_share_result)
    TextView tvShareResult;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_ticket;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imTitleBack.setOnClickListener(this);
        txtvTitle.setText("查验单下载");
        imTitleMyHome.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        // The watcher keeps btnShare in step with the field's validity on every edit.
        etInputEmail.addTextChangedListener(new VerifyTextWatcher(etInputEmail));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.btn_share:
                // Skips building a new dialog while one is showing, so repeated taps do not stack
                // dialogs.
                if (null == mDialog || !mDialog.isShowing()) {
                    showConfirmDialog(etInputEmail.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the address again before sending, then shows a loading indicator that each callback
     * path dismisses.
     */
    private void sendMail() {
        if (TextUtils.isEmpty(etInputEmail.getText().toString().trim())) {
            ToastUtil.showShort(this, "邮箱不能为空");
            return;
        }
        if (!CommonUtil.emailFormat(etInputEmail.getText().toString().trim())) {
            ToastUtil.showShort(this, "邮箱地址不合法");
            return;
        }
        showNewLoading();
        // Requires the "verifyTicketRequest" extra; its passenger name and electronic ticket
        // number go into the request body.
        VerifyTicketRequest verifyTicketRequest = (VerifyTicketRequest) getIntent().getSerializableExtra("verifyTicketRequest");
        ShareMailRequest shareMailRequest = new ShareMailRequest(verifyTicketRequest.getPassengerName(), verifyTicketRequest.getEleTktNo(),
                etInputEmail.getText().toString().trim());
        String shareMailJson = new Gson().toJson(shareMailRequest);
        //查验单
        String url = GlobalConstants.GP_SHARE_TICKET();
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        // Posts the JSON body with the DeviceToken header; unlike other requests here, the token
        // length is not checked first.
        OkHttpUtils.postString().url(url).addHeader("DeviceToken", deviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(shareMailJson).build()
                .execute(new BeanCallBack<ShareMailResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any failure only dismisses the loading indicator and shows a generic
                        // toast, so the form stays editable for another try.
                        dismissLoadingDialog();
                        String message = e.getMessage();
                        ToastUtil.showShort(ShareTicketActivity.this, "发送失败！请稍后再试！");
                    }


                    @Override
                    public void onResponse(ShareMailResponse response, int id) {
                        dismissLoadingDialog();
                        if (response != null) {
                            // Only result "1" changes the screen; any other result leaves the form
                            // as it was with no message.
                            if (response.getResult().equals("1")) {
                                llEtEmail.setVisibility(View.GONE);
                                tvShareResult.setVisibility(View.VISIBLE);
                                llShowResult.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                });
    }

    /**
     * Holds the most recent confirmation dialog so onClick can tell whether one is already
     * showing.
     */
    private Dialog mDialog;


    /**
     * Builds a fresh dialog on each call and wraps the inflated layout in a LinearLayout with 30px
     * side padding to inset it. Confirm dismisses the dialog and then calls sendMail; cancel or an
     * outside touch only dismisses it.
     */
    private void showConfirmDialog(String email) {
        mDialog = new Dialog(this, R.style.Theme_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setPadding(30, 0, 30, 0);
        linearLayout.addView(view);
        mDialog.setContentView(linearLayout);
        mDialog.setCanceledOnTouchOutside(true);

        TextView msg = (TextView) view.findViewById(R.id.dialog_msg);
        msg.setText(getString(R.string.sure_send) + email);

        Button btn_sure = (Button) view.findViewById(R.id.btn_dialog_confirm);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                sendMail();

            }
        });
        Button btn_cancel = (Button) view.findViewById(R.id.btn_dialog_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });


        mDialog.show();
    }

    private class VerifyTextWatcher implements TextWatcher {

        private EditText et;

        public VerifyTextWatcher(EditText et) {
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Enabled exactly when the text is non-empty and CommonUtil.emailFormat accepts it.
            if (TextUtils.isEmpty(editable.toString()) || !CommonUtil.emailFormat(editable.toString())) {
                btnShare.setEnabled(false);
            } else {
                btnShare.setEnabled(true);
            }
        }
    }
}
