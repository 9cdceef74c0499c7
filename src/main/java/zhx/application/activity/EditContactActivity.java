/*
 * Loads the contact passed in the intent into four editable fields and keeps the save button
 * enabled only while name and mobile are non-empty. It then either posts the edited contact to
 * CONTACTS or, after a confirmation dialog, sends a DELETE there. Every keystroke runs verify,
 * which also caches the trimmed texts in name, tel, phone and email; check and the request
 * builders read those cached values. Both requests show a loading dialog and share showError for
 * failures, and on success they close the activity with a result.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import zhx.application.R;
import zhx.application.bean.Contact;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.contact.AddContactRequest;
import zhx.application.bean.contact.ContactsResponse;
import zhx.application.bean.contact.DeleteContactRequest;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;

/**
 * 修改或删除常用联系人。由 ContactMessageActivity（和 ContactAdapter）带着 "id"、"name"、"telePhone"、"email"、
 * "Phone_two"（座机）、"lastUpdateTime" 打开；保存后以结果码 1 返回 name、phone、tel、email、id、updateTime，
 * 删除后以结果码 2 返回 id。
 */
public class EditContactActivity extends BaseActivity implements View.OnClickListener {

    private EditText contact_name;
    private EditText contact_tel;
    private EditText contact_phone;
    private EditText contact_Email;
    private Button bt_edit;
    private TextView tv_erroy;
    private ImageView iv_errorinfo;
    private TextView tv_contact_name;
    private TextView tv_contact_phone;
    private TextView tv_contact_tel;
    private TextView tv_contact_Email;

    /**
     * Defaults to 0 when the extra is missing, and is sent in both the save and delete requests.
     */
    private int id;
    /**
     * Passed back unchanged in both requests alongside the id.
     */
    private String lastUpdateTime;
    private String name;
    private String tel;
    private String phone;
    private String email;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_relation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        lastUpdateTime = intent.getStringExtra("lastUpdateTime");
        String telTwo = intent.getStringExtra("Phone_two");
        // When no "Phone_two" extra is given, the landline field falls back to "Phone_one".
        if (telTwo == null) {
            telTwo = intent.getStringExtra("Phone_one");
        }

        contact_name = (EditText) findViewById(R.id.et_edit_contact_name);
        contact_tel = (EditText) findViewById(R.id.et_edit_contact_tel);
        contact_phone = (EditText) findViewById(R.id.et_edit_contact_phone);
        contact_Email = (EditText) findViewById(R.id.et_edit_contact_Email);
        tv_erroy = (TextView) findViewById(R.id.tv_erroy);
        iv_errorinfo = (ImageView) findViewById(R.id.iv_errorinfo);
        tv_contact_name = (TextView) findViewById(R.id.tv_edit_contact_name);
        tv_contact_phone = (TextView) findViewById(R.id.tv_edit_contact_phone);
        tv_contact_tel = (TextView) findViewById(R.id.tv_edit_contact_tel);
        tv_contact_Email = (TextView) findViewById(R.id.tv_edit_contact_Email);
        bt_edit = (Button) findViewById(R.id.bt_edit);
        Button bt_delete = (Button) findViewById(R.id.bt_delete);
        bt_edit.setOnClickListener(this);
        bt_delete.setOnClickListener(this);

        // Fields are filled before the watchers are attached, so the initial text triggers no
        // watcher. Verify is therefore called once explicitly at the end to set the button state
        // for the loaded values.
        contact_name.setText(intent.getStringExtra("name"));
        contact_phone.setText(intent.getStringExtra("telePhone"));
        contact_tel.setText(telTwo);
        contact_Email.setText(intent.getStringExtra("email"));

        contact_name.addTextChangedListener(new MyTextWatcher(contact_name, tv_contact_name));
        contact_tel.addTextChangedListener(new MyTextWatcher(contact_tel, tv_contact_tel));
        contact_phone.addTextChangedListener(new MyTextWatcher(contact_phone, tv_contact_phone));
        contact_Email.addTextChangedListener(new MyTextWatcher(contact_Email, tv_contact_Email));
        verify();
    }

    /** 姓名和手机都不为空时才能保存 */
    private void verify() {
        // Besides gating the button, this refreshes the shared cached values that check, editHttp
        // and the result intent read.
        name = contact_name.getText().toString().trim();
        tel = contact_tel.getText().toString().trim();
        phone = contact_phone.getText().toString().trim();
        email = contact_Email.getText().toString().trim();
        // Only name and mobile gate the button. Landline and email are optional here, and enabling
        // the button also clears any error shown.
        if (name.equals("") || phone.equals("")) {
            bt_edit.setEnabled(false);
        } else {
            bt_edit.setEnabled(true);
            tv_erroy.setText("");
            iv_errorinfo.setVisibility(View.INVISIBLE);
        }
    }

    /** 与添加联系人相同的校验：姓名、手机必填，座机和邮箱填了才校验 */
    private boolean check() {
        // Re-reads the fields first so validation and the request use the current text, not values
        // cached by an earlier keystroke.
        verify();
        TextView wrong = null;
        String message = null;
        // The first failing rule wins. For example, if both the name and the mobile are invalid,
        // only the name message is shown and only the name label turns red.
        if (name.equals("")) {
            wrong = tv_contact_name;
            message = "请输入常联系人姓名";
        } else if (!CommonUtil.englisheNameFormat(name) && !CommonUtil.chineseNameFormat(name)) {
            wrong = tv_contact_name;
            message = "用户名为2到18位中文姓名";
        } else if (!CommonUtil.phoneNumberFormat(phone)) {
            wrong = tv_contact_phone;
            message = "手机输入有误，请重新输入";
        } else if (!tel.equals("") && !CommonUtil.telNumberFormat(tel)) {
            wrong = tv_contact_tel;
            message = "请输入正确的座机号码（至少包括区号和号码）";
        } else if (!email.equals("") && !CommonUtil.emailFormat(email)) {
            wrong = tv_contact_Email;
            message = "邮箱格式错误,请确认重输";
        }
        // Every branch that sets message also sets wrong, so wrong is non-null here.
        if (message != null) {
            // The label stays red until its field gets non-blank text again, when MyTextWatcher
            // restores the normal colour.
            wrong.setTextColor(getResources().getColorStateList(R.color.colorRed));
            iv_errorinfo.setVisibility(View.VISIBLE);
            tv_erroy.setText(message);
            return false;
        }
        return true;
    }

    private void editHttp() {
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        // A device token that is not exactly 32 characters stops the save before validation or any
        // request.
        if (deviceToken == null || deviceToken.length() != 32) {
            tv_erroy.setText("请重新启动应用，进行更新！！");
            return;
        }
        if (!check()) {
            return;
        }
        // The edit reuses the add-contact request class, carrying the id and lastUpdateTime so the
        // server updates the existing entry.
        String json = new Gson().toJson(new AddContactRequest(id, name, phone, email, "", tel, lastUpdateTime, ""));
        showNewLoading();
        OkHttpUtils.postString()
                .url(GlobalConstants.CONTACTS())
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new BeanCallBack<ContactsResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dismissLoadingDialog();
                        showError(e);
                    }

                    @Override
                    public void onResponse(ContactsResponse response, int i) {
                        dismissLoadingDialog();
                        // A null response only dismisses the dialog; the activity stays open and
                        // no result is set.
                        if (response == null) {
                            return;
                        }
                        // The result starts from the locally edited values. If the server's
                        // returned list contains an entry with the same id, that entry's name,
                        // mobile, landline and email overwrite them. For example, a stored name
                        // normalised by the server comes back in place of the typed one.
                        Intent data = new Intent();
                        data.putExtra("id", id);
                        data.putExtra("name", name);
                        data.putExtra("phone", phone);
                        data.putExtra("tel", tel);
                        data.putExtra("email", email);
                        data.putExtra("updateTime", response.getUpdateTime());
                        if (response.getContactInfos() != null) {
                            for (Contact contact : response.getContactInfos()) {
                                if (contact.getId() == id) {
                                    data.putExtra("name", contact.getName());
                                    data.putExtra("phone", contact.getTelePhone());
                                    data.putExtra("tel", contact.getPhone_two());
                                    data.putExtra("email", contact.getEmail());
                                }
                            }
                        }
                        // Result code 1 tells the caller the contact was edited.
                        setResult(1, data);
                        finish();
                    }
                });
    }

    private void deleteHttp() {
        // Unlike editHttp, delete neither checks the device token's length nor validates the
        // fields.
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        String json = new Gson().toJson(new DeleteContactRequest(id, lastUpdateTime));
        showNewLoading();
        // The contact id and lastUpdateTime travel as a JSON body on the DELETE request.
        OkHttpUtils.delete()
                .url(GlobalConstants.CONTACTS())
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken)
                .requestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .build()
                .execute(new BeanCallBack<ContactsResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dismissLoadingDialog();
                        showError(e);
                    }

                    @Override
                    public void onResponse(ContactsResponse response, int i) {
                        // The response content is not inspected; any successful response is
                        // treated as a completed delete.
                        dismissLoadingDialog();
                        Intent data = new Intent();
                        data.putExtra("id", id);
                        // Result code 2 tells the caller to remove the contact with this id.
                        setResult(2, data);
                        finish();
                    }
                });
    }

    /** 服务端的错误：未登录、登录过期或非法访问时重新登录，其它显示服务端的说明 */
    private void showError(Exception e) {
        // Expects the exception message to be ErrorMessage JSON. A null or empty message parses to
        // null, and non-JSON text throws into the catch; both cases show the generic network
        // message.
        iv_errorinfo.setVisibility(View.VISIBLE);
        try {
            ErrorMessage errorBean = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
            if (errorBean == null) {
                tv_erroy.setText("网络连接失败");
            } else if ("1".equals(errorBean.getCode()) || "2".equals(errorBean.getCode()) || "非法访问".equals(errorBean.getMessage())) {
                // Codes "1" and "2", or that specific server message, send the user to log in
                // again with request code 3 instead of showing text.
                reLogin2(this, 3);
            } else {
                tv_erroy.setText(errorBean.getMessage());
            }
        } catch (Exception e2) {
            tv_erroy.setText("网络连接失败");
        }
    }

    private void showDeleteDialog() {
        // Show inflates the dialog layout into the inherited dialog, which both buttons dismiss.
        RelativeLayout layout = show(R.layout.dialog_delete);
        ((TextView) layout.findViewById(R.id.dialog_title)).setText("删除常用联系人");
        ((TextView) layout.findViewById(R.id.dialog_msg)).setText("你确认要删除常用联系人吗?");
        // The delete request is sent only after the user confirms.
        layout.findViewById(R.id.dialog_ok).setOnClickListener(v -> {
            dialog.dismiss();
            deleteHttp();
        });
        layout.findViewById(R.id.dialog_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_edit:
                editHttp();
                break;
            case R.id.bt_delete:
                showDeleteDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Pairs a field with its label. Only onTextChanged does anything; the other two callbacks are
     * required by the interface.
     */
    private class MyTextWatcher implements TextWatcher {
        private final TextView et;
        private final TextView label;

        MyTextWatcher(TextView et, TextView label) {
            this.et = et;
            this.label = label;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The label colour is restored only for non-blank text. Clearing the field leaves the
            // label as it was.
            if (!"".equals(et.getText().toString().trim())) {
                label.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
            }
            // Every keystroke re-evaluates whether saving is allowed.
            verify();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
