/*
 * Shows the signed-in user's contact list. On creation it wires the buttons, then fetches contacts
 * from the server with the stored DeviceToken and AccessToken headers. The response drops entries
 * flagged deleted, and paixu gives each remaining contact a pinyin first-letter key. initdate then
 * builds the adapter, sorts by that key and switches between the empty and filled layouts. Add and
 * edit screens are opened with the request code SUBACTIVITY1, and onActivityResult patches the
 * contacts list by result code: 2 removes one contact by id, 1 replaces an edited one, and 3
 * replaces the whole list.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.adapter.ContactAdapter;
import zhx.application.bean.Contact;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.contact.ContactsResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.PinyinUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

public class ContactMessageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Null until the first successful load or a result code 3. Result codes 1 and 2 iterate it
     * without a null check, so they expect a load to have happened first.
     */
    private ArrayList<Contact> contacts;
    /**
     * Created anew by each initdate call; the result branches call notifyDataSetChanged on it, so
     * codes 1 and 2 expect initdate to have run already.
     */
    private ContactAdapter adapter;
    /**
     * One request code is used for both the add and the edit screens; onActivityResult tells them
     * apart only by resultCode.
     */
    private final static int SUBACTIVITY1 = 1;
    private ListView lv_linkman;
    /**
     * After initdate, only one of these two layouts is visible: the empty-state layout when the
     * list is empty, and the list layout otherwise.
     */
    private LinearLayout ll_no_data;
    private LinearLayout ll_all_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the request, because the callback's initdate uses lv_linkman
        // and the two state layouts.
        inintView();
        initViewHttp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_mesage;
    }

    public void initViewHttp() {
        // Sent unchanged on every load; it is not taken from any earlier response.
        String lastUpdateTime = "19700101000000";
        String url = GlobalConstants.CONTACTS();
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String token = SharedPrefUtils.getString(this, "AccessToken", "");
        if (token == null) {
            ToastUtil.showLong(this, "请重新登录");
            return;
        }
        // The same url string is passed to showCancelLoading and used as the request tag, so the
        // loader and the request share one key.
        showCancelLoading(url);
        OkHttpUtils
                .get()
                .url(url)
                .addParams("lastUpdateTime", lastUpdateTime)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", token)
                .tag(url)
                .build()
                .execute(new BeanCallBack<ContactsResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        // The exception message is parsed as ErrorMessage JSON. A null message
                        // makes Gson return null, which shows the network failure toast, and text
                        // that is not valid JSON throws into the catch with the same toast. Any
                        // parsed error shows the re-login toast, and only code "1", code "2" or
                        // the message "非法访问" go on to reLogin2 with 3.
                        try {
                            String error = e.getMessage();
                            Gson gson = new Gson();
                            ErrorMessage errorMessage = gson.fromJson(error, ErrorMessage.class);
                            if (errorMessage != null) {
                                ToastUtil.showLong(ContactMessageActivity.this, "请重新登录");
                                if ("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode()) || (errorMessage.getMessage() != null && "非法访问".equals(errorMessage.getMessage()))) {
                                    reLogin2(ContactMessageActivity.this, 3);
                                }
                            } else {
                                ToastUtil.showLong(ContactMessageActivity.this, "网络连接失败");
                            }

                        } catch (Exception exception) {
                            ToastUtil.showLong(ContactMessageActivity.this, "网络连接失败");
                        }
                    }

                    @Override
                    public void onResponse(ContactsResponse resultBean, int id) {
                        // Any exception in this block is caught and discarded, so a failure here
                        // ends the load with no message.
                        try {
                            dismissLoadingDialog();
                            if (resultBean != null) {
                                ArrayList<Contact> mcontacts = resultBean.getContactInfos();
                                // Every contact is stamped with the response's updateTime, and
                                // those whose isDelete is "1" are then removed. Removal goes
                                // through the iterator, which avoids the
                                // ConcurrentModificationException a for-each removal would throw.
                                final Iterator<Contact> iterator = mcontacts.iterator();
                                while (iterator.hasNext()) {
                                    Contact next = iterator.next();
                                    next.setUpdateTime(resultBean.getUpdateTime());
                                    if (next.getIsDelete().equals("1")) {
                                        iterator.remove();
                                    }
                                }
                                // The filtered server list replaces the field outright. Keys are
                                // computed before initdate because its comparator reads
                                // getNamePinyi.
                                contacts = mcontacts;
                                paixu(contacts);
                                initdate();
                            } else {
                                ToastUtil.showShort(ContactMessageActivity.this, "空");
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Fills each contact's sort key with the first-letter pinyin of its name; it only sets keys
     * and does not reorder the list. If the conversion throws, the key falls back to "zzz". A null
     * or empty list is left untouched.
     */
    protected void paixu(ArrayList<Contact> contacts) {
        //为姓名生成拼音首字母，供排序使用
        if (contacts != null && contacts.size() > 0)
            for (Contact c : contacts) {
                try {
                    c.setNamePinyi(PinyinUtils.getFirstPinyin(c.getName()));
                } catch (Exception e) {
                    c.setNamePinyi("zzz");
                }
            }
    }

    /**
     * Builds a new adapter on the current list on every call, then either shows the empty layout
     * or sorts and shows the list. Does nothing while contacts is null. The item listener indexes
     * contacts directly by position, so it depends on the adapter showing the contacts in this
     * sorted order.
     */
    private void initdate() {
        if (contacts != null) {
            adapter = new ContactAdapter(ContactMessageActivity.this, contacts);
            lv_linkman.setAdapter(adapter);
            if (contacts.isEmpty()) {
                ll_no_data.setVisibility(View.VISIBLE);
                ll_all_data.setVisibility(View.INVISIBLE);
            } else {
                ll_no_data.setVisibility(View.INVISIBLE);
                ll_all_data.setVisibility(View.VISIBLE);
                // Uses plain String.compareTo, so keys order by character code: for example, "a"
                // sorts before "b".
                Collections.sort(contacts, new Comparator<Contact>() {
                    @Override
                    public int compare(Contact lhs, Contact rhs) {
                        return lhs.getNamePinyi().compareTo(rhs.getNamePinyi());
                    }
                });
                // Opens the edit screen for the tapped contact, passing its fields and update time
                // as extras. The result returns through onActivityResult under SUBACTIVITY1.
                lv_linkman.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(ContactMessageActivity.this, EditContactActivity.class);
                        intent.putExtra("id", contacts.get(position).getId());
                        intent.putExtra("name", contacts.get(position).getName());
                        intent.putExtra("telePhone", contacts.get(position).getTelePhone());
                        intent.putExtra("email", contacts.get(position).getEmail());
                        intent.putExtra("Phone_two", contacts.get(position).getPhone_two());
                        intent.putExtra("lastUpdateTime", contacts.get(position).getUpdateTime());
                        startActivityForResult(intent, SUBACTIVITY1);
                    }
                });
            }
        }
    }

    /**
     * Binds the list, the two state layouts and four clickable views, and routes all four clicks
     * to onClick.
     */
    private void inintView() {
        lv_linkman = ((ListView) findViewById(R.id.lv_linkman));
        ImageView iv_back = ((ImageView) findViewById(R.id.im_title_back));
        ll_no_data = ((LinearLayout) findViewById(R.id.ll_no_data));
        ll_all_data = ((LinearLayout) findViewById(R.id.ll_all_data));

        Button bt_add = ((Button) findViewById(R.id.bt_message_add));
        RelativeLayout add_layout = ((RelativeLayout) findViewById(R.id.add_layout));
        Button bt_nodata_add = ((Button) findViewById(R.id.bt_nomessage_add));

        iv_back.setOnClickListener(this);
        bt_add.setOnClickListener(this);
        add_layout.setOnClickListener(this);
        bt_nodata_add.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the add and edit screens are handled. data is read without a null
        // check, so each of these result codes is expected to carry extras.
        if (requestCode == SUBACTIVITY1) {
            // Code 2 removes every contact with the returned id. initdate then rebuilds the list
            // and re-sorts it, switching to the empty layout if that was the last contact.
            if (resultCode == 2) {
                Bundle bundle = data.getExtras();
                int jude_id = bundle.getInt("id");
                Iterator<Contact> iterator = contacts.iterator();
                while (iterator.hasNext()) {
                    Contact next = iterator.next();
                    if (next.getId() == jude_id) {
                        iterator.remove();
                    }
                }
                paixu(contacts);
                adapter.notifyDataSetChanged();
                initdate();
            } else if (resultCode == 1) {
                Bundle bundle = data.getExtras();
                String name = bundle.getString("name");
                String telephone = bundle.getString("phone");
                String lastUpdateTime = bundle.getString("updateTime");
                String email = bundle.getString("email");
                String telephone2 = bundle.getString("tel");
                int id = bundle.getInt("id");
                Contact mcontact = new Contact(id, name, lastUpdateTime,telephone, telephone2, email);
                Iterator<Contact> iterator = contacts.iterator();
                while (iterator.hasNext()) {
                    Contact next = iterator.next();
                    if (next.getId() == id) {
                        iterator.remove(); //先移除当前修改过的数据
                    }
                }
                contacts.add(0, mcontact);
                paixu(contacts);
                adapter.notifyDataSetChanged();
            } else if (resultCode == 3) {
                Bundle bundle = data.getExtras();
                String lastUpdateTime = bundle.getString("updateTime");
                ArrayList<Contact> mcontacts = (ArrayList<Contact>) data.getSerializableExtra("contacts");
                final Iterator<Contact> iterator = mcontacts.iterator();
                while (iterator.hasNext()) {
                    Contact next = iterator.next();
                    if (next.getIsDelete().equals("1")) {
                        iterator.remove();
                    } else
                        next.setUpdateTime(lastUpdateTime);
                }
                if (contacts == null) {
                    contacts = new ArrayList<Contact>();
                }
                contacts.clear();
                contacts.addAll(mcontacts);
                paixu(contacts);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                initdate();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // The three add controls all open the add screen with the same request code, so new
        // contacts come back through onActivityResult. The back arrow only finishes this screen.
        switch (view.getId()) {
            case R.id.bt_nomessage_add:
                startActivityForResult(new Intent(ContactMessageActivity.this, AddContactActivity.class), SUBACTIVITY1);
                break;
            case R.id.add_layout:
                startActivityForResult(new Intent(ContactMessageActivity.this, AddContactActivity.class), SUBACTIVITY1);
                break;
            case R.id.bt_message_add:
                startActivityForResult(new Intent(ContactMessageActivity.this, AddContactActivity.class), SUBACTIVITY1);
                break;
            case R.id.im_message_go:

                startActivity(new Intent(ContactMessageActivity.this, EditPasswordActivity.class));
                break;
            case R.id.im_title_back:
                finish();
                break;
        }
    }
}
