/*
 * Loads the user's postal addresses with one GET and keeps the result in postAddress. onResponse
 * filters that list, and showList sorts and displays it. Edits and additions come back through
 * onActivityResult, which patches postAddress in place and calls showList again, or fetches the
 * list again. postAddress must be loaded before any result is applied, because each result branch
 * works on the existing list.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.adapter.PostAddrAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.PostAddre;
import zhx.application.bean.postAddress.PostAddressResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.PinyinUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 邮寄地址（个人中心）：按姓名拼音排序列出用户的邮寄地址，已删除的不显示。添加打开 AddPostAddressActivity，
 * 点一项（或它的编辑图标）打开 EditPostAddressActivity；它们的结果并回列表：3 整个列表（"postAddre"、"updateTime"），
 * 1 修改后的一项（"postAddre"），2 删除（"id"）。
 */
public class AddressMessageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the add and edit screens alike; onActivityResult tells their results apart
     * only by resultCode.
     */
    private static final int SUBACTIVITY2 = 2;

    private ListView lv_postAddr;
    private LinearLayout ll_no_data, ll_all_data;
    /**
     * Null until the first successful response; item clicks and onActivityResult read it by
     * position or id.
     */
    private ArrayList<PostAddre> postAddress;
    private PostAddrAdapter postAddrAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_mesage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        postAddreHttp();
    }

    private void initView() {
        lv_postAddr = (ListView) findViewById(R.id.lv_linkman);
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        ll_all_data = (LinearLayout) findViewById(R.id.ll_all_data);
        ImageView im_title_back = (ImageView) findViewById(R.id.im_title_back);
        RelativeLayout bt_message_add = (RelativeLayout) findViewById(R.id.bt_message_add);
        Button bt_nomessage_add = (Button) findViewById(R.id.bt_nomessage_add);
        im_title_back.setOnClickListener(this);
        bt_message_add.setOnClickListener(this);
        bt_nomessage_add.setOnClickListener(this);
        lv_postAddr.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes postAddress directly, so the adapter must show the same list in
            // the same order; showList builds the adapter from postAddress after sorting.
            PostAddre addre = postAddress.get(position);
            Intent intent = new Intent(this, EditPostAddressActivity.class);
            // The whole PostAddre travels as a Serializable, and its fields also go as separate
            // extras.
            intent.putExtra("postAddre", addre);
            intent.putExtra("id", addre.getId());
            intent.putExtra("name", addre.getName());
            intent.putExtra("telePhone", addre.getMobile());
            intent.putExtra("address", addre.getAddress());
            intent.putExtra("postCode", addre.getPostCode());
            intent.putExtra("lastUpdateTime", addre.getUpdateTime());
            startActivityForResult(intent, SUBACTIVITY2);
        });
    }

    /** 取用户的全部邮寄地址 */
    public void postAddreHttp() {
        String url = GlobalConstants.POST_ADDRESS();
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        if (accessToken == null) {
            ToastUtil.showLong(this, "请重新登录");
            return;
        }
        // The cancel button cancels by tag, and the request below is tagged with the same url, so
        // cancelling stops this fetch.
        showCancelLoading(url);
        OkHttpUtils.get().url(url)
                .addParams("lastUpdateTime", "19700101000000")
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken)
                .tag(url)
                .build()
                .execute(new BeanCallBack<PostAddressResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        try {
                            // The error text is parsed as an ErrorMessage JSON body. If parsing
                            // throws or yields null, the user sees the network-failure toast
                            // instead.
                            ErrorMessage errorMessage = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
                            if (errorMessage != null) {
                                ToastUtil.showLong(AddressMessageActivity.this, "请重新登录");
                                // Only codes "1" or "2", or the message "非法访问", open the re-login
                                // prompt, with target 4 passed on to the login screen; other
                                // server errors just show the toast.
                                if ("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode())
                                        || "非法访问".equals(errorMessage.getMessage())) {
                                    reLogin2(AddressMessageActivity.this, 4);
                                }
                            } else {
                                ToastUtil.showLong(AddressMessageActivity.this, "网络连接失败");
                            }
                        } catch (Exception e2) {
                            ToastUtil.showLong(AddressMessageActivity.this, "网络连接失败");
                        }
                    }

                    @Override
                    public void onResponse(PostAddressResponse response, int id) {
                        dismissLoadingDialog();
                        if (response == null || response.getPostAddrInfos() == null) {
                            ToastUtil.showShort(AddressMessageActivity.this, "空");
                            return;
                        }
                        ArrayList<PostAddre> list = response.getPostAddrInfos();
                        Iterator<PostAddre> it = list.iterator();
                        while (it.hasNext()) {
                            PostAddre next = it.next();
                            // The response carries one updateTime, which is copied onto each
                            // entry, so the edit screen gets it as "lastUpdateTime".
                            next.setUpdateTime(response.getUpdateTime());
                            if ("1".equals(next.getIsDelete())) {
                                // Entries flagged isDelete "1" are dropped here. Removal goes
                                // through the Iterator so the loop does not hit a
                                // ConcurrentModificationException.
                                it.remove();
                            }
                        }
                        postAddress = list;
                        showList();
                    }
                });
    }

    /** 排好序显示，或显示无数据的布局 */
    private void showList() {
        if (postAddress == null) {
            return;
        }
        for (PostAddre addre : postAddress) {
            try {
                // The sort key is recomputed for every entry on each call, so entries added from
                // activity results get one too.
                addre.setNamePinyin(PinyinUtils.getFirstPinyin(addre.getName()));
            } catch (Exception e) {
                // A fixed key keeps the comparator from seeing a missing value when pinyin
                // conversion throws.
                addre.setNamePinyin("zzz");
            }
        }
        if (postAddress.isEmpty()) {
            ll_no_data.setVisibility(View.VISIBLE);
            ll_all_data.setVisibility(View.INVISIBLE);
        } else {
            ll_no_data.setVisibility(View.INVISIBLE);
            ll_all_data.setVisibility(View.VISIBLE);
            // Sorting by the pinyin string orders, for example, keys "wang", "li", "zhang" as
            // "li", "wang", "zhang".
            Collections.sort(postAddress, (a, b) -> a.getNamePinyin().compareTo(b.getNamePinyin()));
        }
        // A new adapter is built on each call, over the same postAddress list the click handler
        // indexes.
        postAddrAdapter = new PostAddrAdapter(this, postAddress);
        lv_postAddr.setAdapter(postAddrAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before the first load (postAddress null) or carry no data are
        // ignored.
        if (requestCode == SUBACTIVITY2 && data != null && postAddress != null) {
            if (resultCode == 2) {
                // When the extra is missing the id is -1, and every entry whose id equals the
                // returned id is removed.
                int id = data.getIntExtra("id", -1);
                Iterator<PostAddre> it = postAddress.iterator();
                while (it.hasNext()) {
                    if (it.next().getId() == id) {
                        it.remove();
                    }
                }
                showList();
            } else if (resultCode == 1) {
                PostAddre changed = (PostAddre) data.getSerializableExtra("postAddre");
                if (changed != null) {
                    Iterator<PostAddre> it = postAddress.iterator();
                    while (it.hasNext()) {
                        if (it.next().getId() == changed.getId()) {
                            it.remove();
                        }
                    }
                    // The edited entry first replaces any entry with the same id. It is inserted
                    // at the front, but showList then re-sorts it into pinyin order.
                    postAddress.add(0, changed);
                    showList();
                } else {
                    // When no edited entry came back, the whole list is fetched from the server
                    // again.
                    postAddreHttp();
                }
            } else if (resultCode == 3) {
                String updateTime = data.getStringExtra("updateTime");
                ArrayList<PostAddre> list = (ArrayList<PostAddre>) data.getSerializableExtra("postAddre");
                Iterator<PostAddre> it = list.iterator();
                while (it.hasNext()) {
                    PostAddre next = it.next();
                    if ("1".equals(next.getIsDelete())) {
                        it.remove();
                    } else {
                        // Entries kept from the returned list get the returned updateTime; deleted
                        // ones are dropped, as in onResponse.
                        next.setUpdateTime(updateTime);
                    }
                }
                // clear and addAll keep the same ArrayList instance rather than swapping in the
                // returned one.
                postAddress.clear();
                postAddress.addAll(list);
                showList();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.bt_message_add:
            case R.id.bt_nomessage_add:
                // Both add buttons (list header and empty-state) open the same screen with the
                // same request code as edits.
                startActivityForResult(new Intent(this, AddPostAddressActivity.class), SUBACTIVITY2);
                break;
        }
    }
}
