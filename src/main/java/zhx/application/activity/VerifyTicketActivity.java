/*
 * Checks a ticket by passenger name and ticket number. Text watchers enable the check button only
 * while both fields are non-blank. Tapping it validates the input, then opens a DialogDXFragment
 * verification dialog; its token is sent with the two values as JSON. A result opens
 * VerifyTicketResultActivity, while failures show server or fallback text beside an error icon.
 */
package zhx.application.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.verifyticket.VerifyTicketRequest;
import zhx.application.bean.verifyticket.VerifyTicketResultModel;
import zhx.application.fragment.dx.DialogDXFragment;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.global.MyApplication;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.CommonUtil;
import zhx.application.util.SensorsUtils;
import zhx.application.util.ToastUtil;

/**
 * 验证单
 */
public class VerifyTicketActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_passenger_name;
    private EditText et_check_no;
    private Button bt_check;
    private TextView tv_passenger_name;
    private TextView tv_check_no;
    private TextView tv_check_error;
    private ImageView iv_errorinfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inintView();
    }

    private void verify() {
        // Runs on every keystroke in either field; trim() makes whitespace-only input count as
        // empty. Enabling the button also clears any earlier error text and icon.
        if (!"".equals(et_passenger_name.getText().toString().trim()) && !"".equals(et_check_no.getText().toString().trim())) {
            bt_check.setEnabled(true);
            tv_check_error.setText("");
            iv_errorinfo.setVisibility(View.INVISIBLE);
        } else {
            bt_check.setEnabled(false);
        }
    }

    private void inintView() {
        ImageView im_title_back = (ImageView) findViewById(R.id.im_title_back);
        bt_check = (Button) findViewById(R.id.bt_check);
        et_passenger_name = (EditText) findViewById(R.id.et_passenger_name);
        et_check_no = (EditText) findViewById(R.id.et_check_no);
        iv_errorinfo = (ImageView) findViewById(R.id.iv_errorinfo);
        tv_passenger_name = (TextView) findViewById(R.id.tv_passenger_name);
        tv_check_no = (TextView) findViewById(R.id.tv_check_no);
        tv_check_error = (TextView) findViewById(R.id.tv_check_error);
        et_passenger_name.addTextChangedListener(new MyTextWatcher(et_passenger_name));
        et_check_no.addTextChangedListener(new MyTextWatcher(et_check_no));
        bt_check.setOnClickListener(this);
        im_title_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.bt_check:
                try {
                    checkTicket();
                } catch (IOException e) {
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty name, then a name matching neither
     * the Chinese nor the English format, then an empty number. Only the failing field's label
     * turns red. The number is checked for emptiness only.
     */
    public void checkTicket() throws IOException {
        final String passengerName = et_passenger_name.getText().toString().trim();
        final String eleTktNo = et_check_no.getText().toString().trim();

        if (passengerName.equals("")) {
            tv_passenger_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
            tv_check_error.setText("请输入旅客姓名");
            iv_errorinfo.setVisibility(View.VISIBLE);
            return;
        } else if (!CommonUtil.chineseNameFormat(passengerName) && !CommonUtil.englisheNameFormat(passengerName)) {
            tv_passenger_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
            tv_check_error.setText("旅客姓名格式错误");
            iv_errorinfo.setVisibility(View.VISIBLE);
            return;
        } else if (eleTktNo.equals("")) {
            tv_check_no.setTextColor(getResources().getColorStateList(R.color.colorRed));
            tv_check_error.setText("请输入查验单数字部分");
            iv_errorinfo.setVisibility(View.VISIBLE);
            return;
        }

        // The request is sent only after the dialog reports success with a token; a failure only
        // shows a toast, using the application context.
        DialogDXFragment.newDialogFragment(this, new DialogDXFragment.DialogDXInterface() {
            @Override
            public void onSuccess(String dxToken) {
                VerifyTicketRequest verifyTicketRequest = new VerifyTicketRequest(passengerName, eleTktNo, dxToken);

                requestVerify(verifyTicketRequest);
            }

            @Override
            public void onFail() {
                ToastUtil.showShort(MyApplication.getInstance(), getString(R.string.string_verification_failed));
            }
        });
    }

    /**
     * 请求电子票查验
     *
     * @param verifyTicketRequest 请求参数
     */
    private void requestVerify(VerifyTicketRequest verifyTicketRequest) {
        String url = GlobalConstants.V2_GP_ELE_TICKET();
        final String postJson = new Gson().toJson(verifyTicketRequest);
        showCancelLoading(url);
        RequestUtils.requestPost(url, postJson, new BeanCallBack<VerifyTicketResultModel>() {
            @Override
            public void onResponse(VerifyTicketResultModel result, int errorCode) {
                dismissLoadingDialog();
                // With a null result the spinner is closed and the user stays on this screen with
                // no message.
                if (null == result) {
                    return;
                }
                VerifyTicketResultActivity.start(VerifyTicketActivity.this, result);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                // The exception message is parsed as a JSON ErrorMessage. Code "500080" turns both
                // labels red; any other code only shows the server message. A null parse or a
                // parse exception falls back to a fixed timeout text.
                String errorInfo = null;
                try {
                    errorInfo = e.getMessage();
                    ErrorMessage errorMessage = new Gson().fromJson(errorInfo, ErrorMessage.class);
                    if (errorMessage != null) {
                        if ("500080".equalsIgnoreCase(errorMessage.getCode())) {
                            tv_passenger_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
                            tv_check_no.setTextColor(getResources().getColorStateList(R.color.colorRed));
                        }
                        tv_check_error.setText(errorMessage.getMessage());
                        iv_errorinfo.setVisibility(View.VISIBLE);
                    } else {
                        tv_check_error.setText("请求超时，查询验证单失败");
                        iv_errorinfo.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e1) {
                    tv_check_error.setText("请求超时，查询验证单失败");
                    iv_errorinfo.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * One instance per field. The stored field's id decides which label returns to its normal
     * colour once that field has non-blank text; both fields then re-run verify().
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
                case R.id.et_passenger_name:
                    if (!"".equals(et_passenger_name.getText().toString().trim())) {
                        tv_passenger_name.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_check_no:
                    if (!"".equals(et_check_no.getText().toString().trim())) {
                        tv_check_no.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
            }
            verify();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Records the page-view event each time the window gains focus, including on return from
        // the result screen.
        if (hasFocus) {
            SensorsUtils.setPageViewEvent("机票查验");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_ticket;
    }
}
