/*
 * Collects a contact's name, mobile, landline and email, checks them, and posts them as JSON to
 * the contacts endpoint. Text watchers on the four fields turn each label back once its field has
 * text, then call verify, which enables the add button only while name and mobile are non-empty.
 * Pressing add runs initViewHttp. It needs a 32-character DeviceToken, checks the fields in a
 * fixed order and stops at the first failure, then sends the request with both tokens as headers.
 * On success it returns the server's contact list and update time with result code 3 and closes;
 * on failure it shows the server message or a network error.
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

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.bean.Contact;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.contact.AddContactRequest;
import zhx.application.bean.contact.ContactsResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;

/**
 *  添加联系人
 */
public class AddContactActivity extends BaseActivity implements View.OnClickListener {

    private EditText contact_name;//联系人姓名
    private EditText contact_tel;//联系人座机
    private EditText contact_phone;//联系人手机
    private EditText contact_Email;//联系人邮箱
    private Button bt_add;//添加按钮
    /**
     * These four hold the trimmed inputs; verify refreshes them on every text change, and
     * initViewHttp reads them again before checking.
     */
    private String name;
    private String tel;
    private String phone;
    private String email;
    /**
     * The single line for the current error or hint; verify clears it when the button becomes
     * enabled.
     */
    private TextView tv_erroy;
    /**
     * Request body of the latest add attempt.
     */
    private AddContactRequest addReq;
    /**
     * 错误信息的红色图标
     */
    private ImageView iv_errorinfo;
    /**
     * 显示错误后的值改变的颜色
     */
    private TextView tv_contact_name;
    private TextView tv_contact_phone;
    private TextView tv_contact_tel;
    private TextView tv_contact_Email;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        contact_name = (EditText) findViewById(R.id.et_contact_name);
        contact_tel = (EditText) findViewById(R.id.et_contact_tel);
        contact_phone = (EditText) findViewById(R.id.et_contact_phone);
        contact_Email = (EditText) findViewById(R.id.et_contact_Email);
        contact_name = (EditText) findViewById(R.id.et_contact_name);
        contact_tel = (EditText) findViewById(R.id.et_contact_tel);
        contact_phone = (EditText) findViewById(R.id.et_contact_phone);
        contact_Email = (EditText) findViewById(R.id.et_contact_Email);
        ImageView im_title_back = (ImageView) findViewById(R.id.im_title_back);//返回
        ImageView im_title_myHome = (ImageView) findViewById(R.id.im_title_myHome);//我的首页
        //返回
        im_title_back.setOnClickListener(this);
        //我的首页
        im_title_myHome=(ImageView) findViewById(R.id.im_title_myHome);
        im_title_myHome.setOnClickListener(this);
        im_title_myHome.setOnClickListener(this);
        tv_erroy = (TextView) findViewById(R.id.tv_erroy);
//        添加按钮
        bt_add = (Button) findViewById(R.id.bt_add);
        bt_add.setOnClickListener(this);
        //给编辑框添加监听
        contact_name.addTextChangedListener(new MyTextWatcher(contact_name));
        contact_tel.addTextChangedListener(new MyTextWatcher(contact_tel));
        contact_phone.addTextChangedListener(new MyTextWatcher(contact_phone));
        contact_Email.addTextChangedListener(new MyTextWatcher(contact_Email));
        //添加失败后变色
        iv_errorinfo = (ImageView) findViewById(R.id.iv_errorinfo);
        tv_contact_name = (TextView) findViewById(R.id.tv_contact_name);
        tv_contact_phone = (TextView) findViewById(R.id.tv_contact_phone);
        tv_contact_tel = (TextView) findViewById(R.id.tv_contact_tel);
        tv_contact_Email = (TextView) findViewById(R.id.tv_contact_Email);
//        初始设置按钮不点击
        bt_add.setEnabled(false);

    }

    private void initViewHttp() {
        final String url = GlobalConstants.CONTACTS();
        // The body is built and serialized from the fields as verify last set them, before they
        // are re-read below, so it carries the text as of the last change.
        addReq = new AddContactRequest(0, name, phone, email, "", tel, "19700101000000", "");
        Gson gson = new Gson();
        String str = gson.toJson(addReq);
        String DeviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String AccessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        // Without a 32-character DeviceToken nothing is checked or sent; only the restart hint in
        // the else branch appears.
        if (DeviceToken != null && DeviceToken.length() == 32) {
            // Checks run in this order: name present, name in either English or Chinese form,
            // mobile, then landline and email only when non-empty. The first failure turns just
            // its label red, shows the icon and message, and returns.
            name = contact_name.getText().toString().trim();
            tel = contact_tel.getText().toString().trim();
            phone = contact_phone.getText().toString().trim();
            email = contact_Email.getText().toString().trim();
//            判断联系人名
            if (name.equals("")) {
                tv_contact_name.setTextColor(getResources().getColorStateList(R.color.colorRed));//变红
                iv_errorinfo.setVisibility(View.VISIBLE);
                tv_erroy.setText("请输入常联系人姓名");
                return;
            } else if (!CommonUtil.englisheNameFormat(name) && !CommonUtil.chineseNameFormat(name)) {
                tv_contact_name.setTextColor(getResources().getColorStateList(R.color.colorRed));//变红
                iv_errorinfo.setVisibility(View.VISIBLE);
                tv_erroy.setText("用户名为2到18位中文姓名");
                return;
            }
//            判断手机号码
            if (!CommonUtil.phoneNumberFormat(phone)) {
                tv_contact_phone.setTextColor(getResources().getColorStateList(R.color.colorRed));//变红
                iv_errorinfo.setVisibility(View.VISIBLE);
                tv_erroy.setText("手机输入有误，请重新输入");
                return;
            } else if (!tel.equals("") && !CommonUtil.telNumberFormat(tel)) {
                //所输入的座机号码错误
                tv_contact_tel.setTextColor(getResources().getColorStateList(R.color.colorRed));//变红
                iv_errorinfo.setVisibility(View.VISIBLE);
                tv_erroy.setText("请输入正确的座机号码（至少包括区号和号码）");
                return;
            } else if (!email.equals("") && !CommonUtil.emailFormat(email)) {
                tv_erroy.setText("邮箱格式错误,请确认重输");
                tv_contact_Email.setTextColor(getResources().getColorStateList(R.color.colorRed));//变红
                iv_errorinfo.setVisibility(View.VISIBLE);
                return;
            }
            //显示加载圈
            showNewLoading();
            // Both tokens go as headers and str as the JSON body; the result arrives in one of the
            // two callbacks below.
            OkHttpUtils
                    .postString()
                    .url(url)
                    .addHeader("DeviceToken", DeviceToken)
                    .addHeader("AccessToken", AccessToken)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(str)
                    .build()
                    .execute(new BeanCallBack<ContactsResponse>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            //隐藏加载圈
                            dismissLoadingDialog();
                            // Any exception in here, such as a message that is not JSON or a null
                            // code, ends in the generic network text.
                            try {
                                String str = e.getMessage();
                                ErrorMessage errorBean = new Gson().fromJson(str, ErrorMessage.class);
                                //显示错误提示
                                iv_errorinfo.setVisibility(View.VISIBLE);
                                //判断错误内容
                                if (errorBean != null) {
                                    // Codes "1" or "2", or the message "非法访问", go to reLogin2 with
                                    // 3 instead of showing an error.
                                    if (errorBean.getCode().equals("1") || errorBean.getCode().equals("2") || (null != errorBean.getMessage() && errorBean.getMessage().equals("非法访问"))) {
                                        //重新登陆并添加联系人
                                        reLogin2(AddContactActivity.this, 3);
                                    } else if (errorBean.getCode().equals("400033")) {
                                        // "400033" marks the landline label, "400028" or the
                                        // name-format message marks the mobile label, and any
                                        // other code marks the name label; each shows the server's
                                        // message.
                                        tv_contact_tel.setTextColor(getResources().getColorStateList(R.color.colorRed));//改为红色
                                        tv_erroy.setText(errorBean.getMessage());
                                    } else if (errorBean.getCode().equals("400028") || errorBean.getMessage().equals("请输入中文姓名或者英文姓名")) {
                                        tv_contact_phone.setTextColor(getResources().getColorStateList(R.color.colorRed));//改为红色
                                        tv_erroy.setText(errorBean.getMessage());
                                    } else {
                                        tv_contact_name.setTextColor(getResources().getColorStateList(R.color.colorRed));//改为红色
                                        tv_erroy.setText(errorBean.getMessage());
                                    }

                                } else {
                                    // A message that parses to null falls back to the network
                                    // text.
                                    tv_erroy.setText("网络连接失败");
                                }
                            } catch (Exception e2) {
                                tv_erroy.setText("网络连接失败");
                            }
                        }

                        @Override
                        public void onResponse(ContactsResponse response, int id) {
                            //隐藏加载圈
                            dismissLoadingDialog();
                            // A null response only hides the loading dialog, and the screen stays
                            // open.
                            if (response != null) {
                                ArrayList<Contact> mine_contacts = response.getContactInfos();
                                Intent intent = new Intent();
                                intent.setClass(AddContactActivity.this, ContactMessageActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("contacts", mine_contacts);
                                intent.putExtras(bundle);
                                intent.putExtra("updateTime",response.getUpdateTime());
                                // The caller receives result code 3 with the "contacts" list and
                                // "updateTime".
                                setResult(3, intent);
                                finish();
                            }
                        }

                    });
        } else {
            tv_erroy.setText("请重新启动应用，进行更新！！");
        }
    }

    /**
     * 验证输入的内容点击按钮
     */
    private void verify() {
        name = contact_name.getText().toString().trim();
        tel = contact_tel.getText().toString().trim();
        phone = contact_phone.getText().toString().trim();
        email = contact_Email.getText().toString().trim();
        // Only name and mobile control the button, so landline and email may stay empty. Enabling
        // also clears the error text and hides the icon; disabling leaves them as they are.
        if (name.equals("") || phone.equals("")) {
            bt_add.setEnabled(false);
        } else {
            bt_add.setEnabled(true);
            tv_erroy.setText("");
            iv_errorinfo.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_relation;
    }

    //    点击事件
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            // The button only reacts once verify has found name and mobile filled, and all checks
            // and the request happen in initViewHttp.
            case R.id.bt_add://往服务器传送参数
                initViewHttp();
                break;
            default:
                break;
        }

    }

    /**
     * 给编辑框添加监听
     */
    private class MyTextWatcher implements TextWatcher {
        /**
         * The field this watcher serves; its id picks which label to reset.
         */
        private TextView et;

        public MyTextWatcher(TextView et) {
            this.et = et;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A label turns back only when its field has text, so clearing a field keeps the
            // label's current colour.
            switch (et.getId()) {
                case R.id.et_contact_name:
                    if (!"".equals(contact_name.getText().toString().trim())) {
                        tv_contact_name.setTextColor(getResources().getColorStateList(R.color.colorWelcome));//变回去
                    }
                    break;
                case R.id.et_contact_tel:
                    if (!"".equals(contact_tel.getText().toString().trim())) {
                        tv_contact_tel.setTextColor(getResources().getColorStateList(R.color.colorWelcome));//变回去
                    }
                    break;
                case R.id.et_contact_phone:
                    if (!"".equals(contact_phone.getText().toString().trim())) {
                        tv_contact_phone.setTextColor(getResources().getColorStateList(R.color.colorWelcome));//变回去
                    }
                    break;
                case R.id.et_contact_Email:
                    if (!"".equals(contact_Email.getText().toString().trim())) {
                        tv_contact_Email.setTextColor(getResources().getColorStateList(R.color.colorWelcome));//变回去
                    }
                    break;
                default:
                    break;
            }
            //验证输入的内容点击按钮
            verify();
        }

        /**
         * Nothing happens before or after a change; all handling is in onTextChanged.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
