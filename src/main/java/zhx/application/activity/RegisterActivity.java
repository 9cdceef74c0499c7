/*
 * Collects a surname, a given name, a certificate type and number, and an issuing bank for an
 * identity registration step, checks them on the device, and then submits them after a
 * verification dialog. Certificate types are fetched from the server on create and handed to a
 * picker screen. The bank and type choices come back through onActivityResult and fill bankCode
 * and certType. Text watchers restore label colours and re-run verify, which enables the register
 * button once the four text fields are filled. On a tap, checkout validates the input and stores
 * name, name2 and certNum, which identityHttp then sends; success opens the email step with the
 * returned token, and an error shows its message and colours the matching labels red.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.common.CertTypeModel;
import zhx.application.bean.register.identity.IdentityInfoRequest;
import zhx.application.bean.register.identity.IdentityInfoResponse;
import zhx.application.common.annotation.IdTypeUtil;
import zhx.application.fragment.dx.DialogDXFragment;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.global.MyApplication;
import zhx.application.http.HttpCallback;
import zhx.application.http.HttpUtil;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.CommonUtil;
import zhx.application.util.SensorsUtils;
import zhx.application.util.StringUtil;
import zhx.application.util.ToastUtil;
import zhx.application.view.CustomDialog;

/**
 * The activity is its own click listener, so one onClick dispatches every tap by view id. mTitle
 * is filled by the ButterKnife binding class, while every other view is looked up in inintView.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    private Button bt_register;
    private EditText et_register_name,et_register_name2,et_register_id;
    private TextView tv_register_bank,tv_register_error,tv_register_name,tv_register_name2,
            tv_register_id,tv_register_bank_error,tv_register_cert_type,tv_register_select_cert_type;
    private ImageView iv_select_bank, iv_errorinfo,iv_select_cert_type;

    /**
     * checkout writes certNum, name and name2, and onActivityResult writes bankCode and certType;
     * identityHttp reads all five, so checkout has to succeed before a request is built.
     */
    private String certNum;
    private String name;
    private String bankCode;
    private String certType;
    private String name2;

    //隐私政策
    private CheckBox mAgreeCheckbox;
    private TextView mPrivacyPolicyText;
    /**
     * Stays null until the init request's onSuccess assigns it; getCertTypeInfo passes whatever it
     * holds at the moment of the tap.
     */
    private ArrayList<CertTypeModel> certTypeModels;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitle.setText("用户注册");
        SensorsUtils.setRegisterEvent();
        inintView();

        // The init call sends an empty map as its body, and its only result is the certificate
        // type list.
        HashMap map=new HashMap<>();

        HttpUtil.postJson(GlobalConstants.URL_REGISTER_INIT(),map, new HttpCallback<ArrayList<CertTypeModel>>(this){
            @Override
            public void onSuccess(ArrayList<CertTypeModel> certTypeModels) {
                RegisterActivity.this.certTypeModels = certTypeModels;
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar is registered as the title bar, and keyboardEnable asks the bar library to
        // keep the layout usable while the soft keyboard is open.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Looks up views and wires listeners. Both the inputs and their label TextViews get a
     * MyTextWatcher, so any text change, including setText calls from onActivityResult, re-runs
     * verify.
     */
    private void inintView(){
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        bt_register = (Button) findViewById(R.id.btn_register);
        et_register_name = (EditText) findViewById(R.id.et_register_name);
        et_register_name2 = (EditText) findViewById(R.id.et_register_name2);
        tv_register_bank = (TextView) findViewById(R.id.tv_register_bank);
        et_register_id = (EditText) findViewById(R.id.et_register_id);
        tv_register_select_cert_type = findViewById(R.id.tv_register_select_cert_type);
        iv_select_cert_type = findViewById(R.id.iv_select_cert_type);
        tv_register_cert_type = findViewById(R.id.tv_register_cert_type);
        tv_register_error = (TextView) findViewById(R.id.tv_register_error);

        ImageView imTitleMyHome = (ImageView) findViewById(R.id.im_title_myHome);
        // The home icon is hidden by default in the shared toolbar and is shown on this screen.
        imTitleMyHome.setVisibility(View.VISIBLE);
        imTitleMyHome.setOnClickListener(this);

        tv_register_bank.setOnClickListener(this);
        bt_register.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tv_register_select_cert_type.setOnClickListener(this);
        iv_select_cert_type.setOnClickListener(this);

        et_register_name.addTextChangedListener(new MyTextWatcher(et_register_name));
        et_register_name2.addTextChangedListener(new MyTextWatcher(et_register_name2));
        et_register_id.addTextChangedListener(new MyTextWatcher(et_register_id));

        // The bank field is filled by setText from the bank picker's result, so this watcher is
        // what re-enables the button after a bank is chosen.
        tv_register_bank.addTextChangedListener(new MyTextWatcher(tv_register_bank));


        iv_select_bank = (ImageView) findViewById(R.id.iv_select_bank);
        iv_select_bank.setOnClickListener(this);
        iv_errorinfo = (ImageView) findViewById(R.id.iv_errorinfo);
        tv_register_name = (TextView) findViewById(R.id.tv_register_name);
        tv_register_name2 = (TextView) findViewById(R.id.tv_register_name2);
        tv_register_id = (TextView) findViewById(R.id.tv_register_id);

        tv_register_bank_error = (TextView) findViewById(R.id.tv_register_bank_error);

        // These label watchers match no case in onTextChanged, so for them it only calls verify.
        tv_register_name.addTextChangedListener(new MyTextWatcher(tv_register_name));
        tv_register_name2.addTextChangedListener(new MyTextWatcher(tv_register_name2));
        tv_register_id.addTextChangedListener(new MyTextWatcher(tv_register_id));
        tv_register_bank_error.addTextChangedListener(new MyTextWatcher(tv_register_bank_error));

        mAgreeCheckbox = findViewById(R.id.agree_checkbox);
        mPrivacyPolicyText = findViewById(R.id.privacy_policy_text);
        mPrivacyPolicyText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.im_title_myHome://返回主菜单
                startActivity(new Intent(this,MainActivity.class));
                finish();
                break;
            case R.id.btn_register://验证
                try {
                    // On failure, checkout has already shown its own message. A ParseException
                    // from the birth-date parse ends up in the catch below and is only printed.
                    if (checkout()) {
                        //验证中文姓名
                        final String chineseNameRepeat = CommonUtil.chineseNameRepeat(name,name2);
                        if(!TextUtils.equals(chineseNameRepeat,"")){
                            CustomDialog customDialog = new CustomDialog(this);
                            customDialog.setTitle("");
                            customDialog.setMessage(chineseNameRepeat);
                            customDialog.setLeftOnclickListener("确定", new CustomDialog.onLeftOnclickListener() {
                                @Override
                                public void onLeftClick() {
                                    customDialog.dismiss();
                                    identityHttp();
                                }
                            });
                            customDialog.setRightOnclickListener("去修改", new CustomDialog.onRightOnclickListener() {
                                @Override
                                public void onRightClick() {
                                    customDialog.dismiss();
                                }
                            });
                            customDialog.show();
                        }else {
                            identityHttp();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The arrow icon and the text field both open the bank picker.
            case R.id.iv_select_bank://选择银行

                getBankInfo();

                break;
            case R.id.tv_register_bank://选择银行

                getBankInfo();

                break;

            case R.id.iv_select_cert_type://选择证件类型

                getCertTypeInfo();

                break;
            case R.id.tv_register_select_cert_type://选择证件类型

                getCertTypeInfo();

                break;

            case R.id.privacy_policy_text:
                // 隐私政策
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", GlobalConstants.ZCXX());
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    private void getBankInfo(){
        Intent intent = new Intent();
        intent.setClass(this, SelectBankActivity.class);
        // onActivityResult branches on the result code, so the bank picker is expected to reply
        // with result code 100 carrying bankName and cardbin extras.
        startActivityForResult(intent, 100);

    }

    private void getCertTypeInfo(){
        // Request code 101; the list may still be null if the init request has not returned.
        SelectCertTypeActivity.start(this,certTypeModels,101,SelectCertTypeActivity.SOURCE_PASSENGER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 100 is treated as the bank reply, and -1 (Activity.RESULT_OK) as the
        // certificate type reply; the request code is not consulted.
        if (100 == resultCode) {// 银行卡返回
            String bankName = data.getExtras().getString("bankName");
            tv_register_bank.setText(bankName);
            // cardbin becomes bankCode, the bank value sent in the registration request.
            bankCode = data.getExtras().getString("cardbin");
        }else if(-1==resultCode){// 证件类型返回
            certType = data.getExtras().getString("certType");
            tv_register_select_cert_type.setText(IdTypeUtil.getString(certType));
            // For the listed type codes, the name labels switch to Chinese/English wording; every
            // other type gets the Chinese-only labels. Setting these labels also fires their
            // watchers and so verify.
            if(StringUtil.contentEquals(certType,"hz","HO","TB","yj")){
                tv_register_name.setText("中文/英文姓");
                tv_register_name2.setText("中文/英文名");
            }else{
                tv_register_name.setText("中文姓");
                tv_register_name2.setText("中文名");
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    // 内部定义一个类，实现TextWatcher接口
    private class MyTextWatcher implements TextWatcher {
        /**
         * One instance per watched view; the stored view's id picks the branch in onTextChanged.
         */
        private TextView textView;

        public MyTextWatcher(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // For each input, non-empty trimmed text resets its paired label to the normal colour,
            // undoing red set by checkout or onError. Nothing here turns a label red.
            switch (textView.getId()) {
                case R.id.et_register_id:
                    //如果有输入，恢复字体颜色
                    if (!"".equals((et_register_id.getText().toString().trim()))) {
                        tv_register_id.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                // The bank field resets tv_register_bank_error, which is the bank label that
                // checkout and onError colour red.
                case R.id.tv_register_bank:
                    //如果有输入，恢复字体颜色
                    if (!"".equals((tv_register_bank.getText().toString().trim()))) {
                        tv_register_bank_error.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_register_name:
                    //如果有输入，恢复字体颜色
                    if (!"".equals((et_register_name.getText().toString().trim()))) {
                        tv_register_name.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_register_name2:
                    //如果有输入，恢复字体颜色
                    if (!"".equals((et_register_name2.getText().toString().trim()))) {
                        tv_register_name2.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                default:
                    break;
            }
            // Runs for every watched view, labels included, so the button state follows any
            // change.
            verify();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

    // 校验输入是否填写完整，设置button点击状态
    private void verify() {
        // Whitespace-only text counts as empty because of trim. Certificate type is not checked
        // here; checkout does that. On success the shared error text and icon are cleared.
        if (!"".equals(et_register_name.getText().toString().trim())
                && !"".equals(et_register_name2.getText().toString().trim())
                && !"".equals(tv_register_bank.getText().toString().trim())
                && !"".equals(et_register_id.getText().toString().trim())
                ) {
            bt_register.setEnabled(true);
            tv_register_error.setText("");
            iv_errorinfo.setVisibility(View.INVISIBLE);
        } else {
            bt_register.setEnabled(false);
        }
    }


    /**
     * Checks run in order: surname, given name, certificate type, certificate number, bank,
     * consent. The first failure colours its label red, sets the shared error message and returns
     * false. It also stores the trimmed name, name2 and certNum for identityHttp.
     */
    public Boolean checkout() throws IOException, ParseException {
        name = et_register_name.getText().toString().trim();
        name2 = et_register_name2.getText().toString().trim();
        String bankName = tv_register_bank.getText().toString().trim();
        certNum = et_register_id.getText().toString().trim();

        if (!CommonUtil.chineseRegistNameFormat(name)) {
            tv_register_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
            tv_register_error.setText("请输入2-18位中文姓名");
            iv_errorinfo.setVisibility(View.VISIBLE);
            return false;
        }
        if (!CommonUtil.chineseRegistNameFormat(name2)) {
            tv_register_name2.setTextColor(getResources().getColorStateList(R.color.colorRed));
            tv_register_error.setText("请输入2-18位中文姓名");
            iv_errorinfo.setVisibility(View.VISIBLE);
            return false;
        }

        // No type chosen yet: only the message is set here, and the error icon is not made
        // visible.
        if(TextUtils.isEmpty(certType)){
            tv_register_cert_type.setTextColor(getResources().getColorStateList(R.color.colorRed));
            tv_register_error.setText("请先选择证件类型");
            return false;
        }

        if(IdTypeUtil.isChinaIdCard(certType)){
            // Mainland ID branch: the number must be non-empty, pass IdFormat and be at most 31
            // characters.
            if ((TextUtils.isEmpty(certNum)) || !CommonUtil.IdFormat(certNum)||certNum.length()>31) {
                tv_register_id.setTextColor(getResources().getColorStateList(R.color.colorRed));
                tv_register_error.setText(IdTypeUtil.getString(certType) + "输入错误，请重新输入");
                iv_errorinfo.setVisibility(View.VISIBLE);
                return false;
            }
            // For 18 characters the birth date is read from indexes 6 to 13, e.g. "19900115" there
            // parses as 15 January 1990.
            if (certNum.length()==18) {
                String birthYear = certNum.substring(6, 10);
                String birthMonth = certNum.substring(10, 12);
                String birthDay = certNum.substring(12, 14);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                Date currentTime = new Date();
                Date dateOfBirth = sdf.parse(birthYear + birthMonth + birthDay);
                // Whole days from the birth date to now, plus one.
                long days = (currentTime.getTime() - dateOfBirth.getTime()) / (1000 * 60 * 60 * 24) + 1; // 天数

                Float years = (float) days / 365;

                // Locale.US keeps '.' as the decimal separator, so Double.parseDouble can read the
                // formatted text in any device locale.
                DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
                // Age is days/365 rounded to two decimals before the comparison: 6570 days gives
                // 18.00 and passes; 6569 days gives 17.997, formatted "18.00", which also passes.
                if (Double.parseDouble(df.format(years)) < 18) {
                    tv_register_error.setText("用户未满18岁，请重新输入");
                    iv_errorinfo.setVisibility(View.VISIBLE);
                    return false;
                }
            }
            // For 15 characters the two-digit year sits at indexes 6 to 7 and is prefixed with
            // "19", e.g. "850312" becomes "19850312".
            if(certNum.length()==15){
                String birthYear = certNum.substring(6, 8);
                String birthMonth = certNum.substring(8, 10);
                String birthDay = certNum.substring(10, 12);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                Date currentTime = new Date();
                Date dateOfBirth = sdf.parse("19"+birthYear + birthMonth + birthDay);
                long days = (currentTime.getTime() - dateOfBirth.getTime()) / (1000 * 60 * 60 * 24) + 1; // 天数

                Float years = (float) days / 365;

                DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
                if (Double.parseDouble(df.format(years)) < 18) {
                    tv_register_error.setText("用户未满18岁，请重新输入");
                    iv_errorinfo.setVisibility(View.VISIBLE);
                    return false;
                }
            }

        }else if(IdTypeUtil.isHZ(certType)){
            // This type only needs a non-empty number of at most 9 characters.
            if (TextUtils.isEmpty(certNum)||certNum.length()>9) {
                tv_register_id.setTextColor(getResources().getColorStateList(R.color.colorRed));
                tv_register_error.setText(IdTypeUtil.getString(certType) + "输入错误，请重新输入");
                iv_errorinfo.setVisibility(View.VISIBLE);
                return false;
            }
        }else{
            // Every other type only needs a non-empty number.
            if(TextUtils.isEmpty(certNum)){
                tv_register_id.setTextColor(getResources().getColorStateList(R.color.colorRed));
                tv_register_error.setText(IdTypeUtil.getString(certType) + "输入错误，请重新输入");
                iv_errorinfo.setVisibility(View.VISIBLE);
                return false;
            }
        }

        if (TextUtils.isEmpty(bankName)) {
            tv_register_bank_error.setTextColor(getResources().getColorStateList(R.color.colorRed));
            tv_register_error.setText("发卡行不能为空");
            iv_errorinfo.setVisibility(View.VISIBLE);
            return false;
        }

        //没勾选
        if (!mAgreeCheckbox.isChecked()) {
            ToastUtil.showLong(this, "请阅读并同意隐私政策");
            return false;
        }


        return true;
    }

    /**
     * Opens the verification dialog first. Only its onSuccess builds the request, from the fields
     * stored by checkout and onActivityResult plus the returned token; the sixth constructor
     * argument is passed as null.
     */
    public void identityHttp() {
        DialogDXFragment.newDialogFragment(this, new DialogDXFragment.DialogDXInterface() {
            @Override
            public void onSuccess(String pwdSmsToken) {

                IdentityInfoRequest identityInfoRequest = new IdentityInfoRequest(
                        name,
                        name2,
                        certNum,
                        certType,
                        bankCode, null, pwdSmsToken);
                String json_requestParam = new Gson().toJson(identityInfoRequest);
                requestRegister(json_requestParam);
            }

            @Override
            public void onFail() {
                // Uses the application context for the toast.
                ToastUtil.showShort(MyApplication.getInstance(), getString(R.string.string_verification_failed));
            }
        });
    }

    private void requestRegister(String json_requestParam) {
        String URL = GlobalConstants.REGISTER_IDENTITY();
        // The loading dialog opened here is dismissed at the start of both callbacks.
        showCancelLoading(URL);
        RequestUtils.requestPost(URL, json_requestParam, new BeanCallBack<IdentityInfoResponse>() {
            @Override
            public void onResponse(IdentityInfoResponse response, int id) {
                dismissLoadingDialog();
                // A null response closes the loader and does nothing else.
                if(response != null) {
                    Intent intent = new Intent();
                    intent.setClass(RegisterActivity.this, RegisterEmailAuthActivity.class);
                    intent.putExtra("IdentityToken", response.getIdentityToken());
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                try {
                    // The error body is expected as JSON in the exception message. A parse failure
                    // falls to the catch below, which shows the generic message.
                    String content = e.getMessage();
                    //解析错误
                    ErrorMessage errorMessage = new Gson().fromJson(content, ErrorMessage.class);
                    if (errorMessage != null) {
                        iv_errorinfo.setVisibility(View.VISIBLE);
                        tv_register_error.setText(errorMessage.getMessage());
                        // Each listed server code colours the labels of the fields it concerns;
                        // any other code only shows the server's message.
                        if ("400008".equalsIgnoreCase(errorMessage.getCode())) {
                            tv_register_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
                            tv_register_name2.setTextColor(getResources().getColorStateList(R.color.colorRed));
                        } else if ("400009".equalsIgnoreCase(errorMessage.getCode())) {
                            tv_register_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
                            tv_register_name2.setTextColor(getResources().getColorStateList(R.color.colorRed));
                        } else if ("400010".equalsIgnoreCase(errorMessage.getCode())) {
                            tv_register_id.setTextColor(getResources().getColorStateList(R.color.colorRed));

                        } else if ("400011".equalsIgnoreCase(errorMessage.getCode())) {
                            tv_register_bank_error.setTextColor(getResources().getColorStateList(R.color.colorRed));

                        } else if ("400012".equalsIgnoreCase(errorMessage.getCode())) {
                            tv_register_bank_error.setTextColor(getResources().getColorStateList(R.color.colorRed));

                        } else if ("400133".equalsIgnoreCase(errorMessage.getCode())) {
                            tv_register_name.setTextColor(getResources().getColorStateList(R.color.colorRed));


                        } else if ("400134".equalsIgnoreCase(errorMessage.getCode())) {
                            tv_register_name2.setTextColor(getResources().getColorStateList(R.color.colorRed));
                        }

                    } else {
                        iv_errorinfo.setVisibility(View.VISIBLE);
                        tv_register_error.setText("确认并验证，请重新操作！");

                    }
                } catch (Exception e1) {
                    iv_errorinfo.setVisibility(View.VISIBLE);
                    tv_register_error.setText("确认并验证，请重新操作！");
                }
            }

        });
    }

}
