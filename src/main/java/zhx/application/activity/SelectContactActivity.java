/*
 * Shows the contact list passed in by the caller and returns the one the user taps. onCreate runs
 * initData before initView because initView reads the contacts field, which initData always leaves
 * non-null. An empty list hides the list view and shows a message instead. Otherwise each tap
 * sends back the contact at that position under CONTACT_KEY with RESULT_OK.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import zhx.application.R;
import zhx.application.adapter.SelectContactAdapter;
import zhx.application.bean.flight.PriceResponse;
import zhx.application.view.ScrollListView;

/**
 * 选择常用联系人：列表来自下单页传来的 "contact"（PriceResponse 中联系人列表的 JSON），
 * 点选一项后以 "contact"（ContactInfosBean）和 RESULT_OK 返回。
 */
public class SelectContactActivity extends BaseActivity {
    /**
     * The same key names the JSON string coming in and the single contact object going out.
     */
    public static final String CONTACT_KEY = "contact";

    private ScrollListView lv_contacts;
    private TextView txtv_no_contact;
    private ArrayList<PriceResponse.ContactInfosBean> contacts;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_contact;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    private void initData() {
        String json = getIntent().getStringExtra(CONTACT_KEY);
        if (!TextUtils.isEmpty(json)) {
            // The TypeToken keeps the generic element type, so Gson builds ContactInfosBean
            // objects rather than maps.
            contacts = new Gson().fromJson(json, new TypeToken<ArrayList<PriceResponse.ContactInfosBean>>() {
            }.getType());
        }
        // Covers both a missing or empty extra and the JSON text "null", which Gson turns into
        // null.
        if (contacts == null) {
            contacts = new ArrayList<>();
        }
    }

    private void initView() {
        lv_contacts = (ScrollListView) findViewById(R.id.lv_contacts);
        txtv_no_contact = (TextView) findViewById(R.id.txtv_no_contact);
        if (contacts.isEmpty()) {
            lv_contacts.setVisibility(View.GONE);
            txtv_no_contact.setVisibility(View.VISIBLE);
            txtv_no_contact.setText("暂无常用联系人");
            return;
        }
        txtv_no_contact.setVisibility(View.GONE);
        lv_contacts.setAdapter(new SelectContactAdapter(this, contacts));
        lv_contacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The position indexes contacts directly. This holds because the adapter gets the
                // same list and no header rows are added here.
                intent.putExtra(CONTACT_KEY, contacts.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
