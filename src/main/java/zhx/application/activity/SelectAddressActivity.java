/*
 * Lets the user pick a mailing address and returns it to the caller. onCreate loads the address
 * list over HTTP. The response handler drops entries flagged as deleted, paixu fills each entry's
 * pinyin key, and initdateaddress sorts by that key, shows either the list or the empty view, and
 * installs the adapter and click handler. The add buttons open AddPostAddressActivity, and its
 * result edits the same postAddress list in place in onActivityResult before the list is redrawn.
 * paixu has to run before each redraw, because the sort reads the pinyin key.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.adapter.SelectAddrAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.PostAddre;
import zhx.application.bean.postAddress.PostAddressResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.PinyinUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 邮寄地址选择页面
 */

public class SelectAddressActivity extends BaseActivity implements View.OnClickListener {

    private ListView lv_postAddr;

    /**
     * 返回数据
     */
    public static final String Address_key = "address";

    private LinearLayout ll_no_data, ll_all_data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_mesage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inintView();
        postAddreHttp();
    }

    /**
     * 获取邮寄信息
     */
    public void postAddreHttp() {
        String url = GlobalConstants.POST_ADDRESS();
        String deletoken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String accesstoken = SharedPrefUtils.getString(this, "AccessToken", "");
        showCancelLoading(url);
        // Only a null AccessToken skips the request; an empty string still sends it.
        if (accesstoken != null) {

            OkHttpUtils.get().url(url)
                    .addParams("lastUpdateTime","19700100000000")
                    .addHeader("DeviceToken", deletoken)
                    .addHeader("AccessToken", accesstoken)
                    .tag(url)
                    .build()
                    .execute(new BeanCallBack<PostAddressResponse>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissLoadingDialog();
                            try {
                                // Any error body that parses shows the re-login toast. Only codes
                                // "1" or "2", or the message "非法访问", also call reLogin2. A body
                                // that parses to null, or one that throws while parsing, shows the
                                // network failure toast instead.
                                String errorMessage = e.getMessage();
                                Gson gson = new Gson();
                                ErrorMessage errorMessage1 = gson.fromJson(errorMessage, ErrorMessage.class);
                                if (errorMessage1 != null) {
                                    ToastUtil.showLong(SelectAddressActivity.this, "请重新登录");
                                    if ("1".equals(errorMessage1.getCode()) || "2".equals(errorMessage1.getCode())
                                            || ((errorMessage1.getMessage() != null && "非法访问".equals(errorMessage1.getMessage())))) {
                                        reLogin2(SelectAddressActivity.this, 4);
                                    }
                                } else {
                                    ToastUtil.showLong(SelectAddressActivity.this, "网络连接失败");
                                }
                            }catch (Exception e2){
                                ToastUtil.showLong(SelectAddressActivity.this, "网络连接失败");
                            }
                        }

                        @Override
                        public void onResponse(PostAddressResponse response, int id) {
                            dismissLoadingDialog();
                            if (response != null) {
                                ArrayList<PostAddre> postAddress1 = response.getPostAddrInfos();
                                //去除被标记为已经删除的地址
                                Iterator<PostAddre> it = postAddress1.iterator();
                                while (it.hasNext()) {
                                    PostAddre next = it.next();
                                    // Every entry gets the response's updateTime before the
                                    // deletion check, including entries that are then removed.
                                    next.setUpdateTime(response.getUpdateTime());
                                    if (next.getIsDelete().equals("1")) {
                                        it.remove();
                                    }
                                }

                                // The response list replaces the field, so later edits in
                                // onActivityResult work on this list object.
                                postAddress = postAddress1;
                                // The pinyin keys must be set before initdateaddress, because its
                                // sort compares them.
                                paixu(postAddress);
                                initdateaddress();
                            } else {
                                ToastUtil.showShort(SelectAddressActivity.this, "空");
                            }
                        }
                    });
        }
        else {
            ToastUtil.showLong(SelectAddressActivity.this, "请重新登录");
        }
    }

    private ArrayList<PostAddre> postAddress = new ArrayList<PostAddre>();

    /**
     * 邮寄信息数据展示
     */
    private void initdateaddress() {

        if (postAddress != null) {
            //没有数据就显示没有数据的界面
            if (postAddress.isEmpty()) {
                // An empty list shows the no-data layout, which has its own add button. The list
                // layout is hidden with INVISIBLE rather than GONE.
                ll_no_data.setVisibility(View.VISIBLE);
                ll_all_data.setVisibility(View.INVISIBLE);
            } else {
                ll_no_data.setVisibility(View.INVISIBLE);
                ll_all_data.setVisibility(View.VISIBLE);
                // Any exception during sorting is swallowed, and the list is then shown in its
                // current order.
                try {
                    //进行排序
                    Collections.sort(postAddress, new Comparator<PostAddre>() {
                        @Override
                        public int compare(PostAddre stu1, PostAddre stu2) {
                            return stu1.getNamePinyin().compareTo(stu2.getNamePinyin());
                        }
                    });
                } catch (Exception e) {
                }
                // Each call creates a new adapter and a new click listener, both over the same
                // postAddress list.
                selectAddrAdapter = new SelectAddrAdapter(this, postAddress);
                lv_postAddr.setAdapter(selectAddrAdapter);

                lv_postAddr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //传回数据
                        Intent intent = new Intent();
                        // The clicked position indexes postAddress directly, which matches the row
                        // because the adapter was built on that same list.
                        intent.putExtra(Address_key, (Serializable) postAddress.get(position));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        }
    }


    /**
     * 初始化界面
     */
    private void inintView() {
        lv_postAddr = (ListView) findViewById(R.id.lv_linkman);

        ImageView im_title_back = (ImageView) findViewById(R.id.im_title_back);
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        ll_all_data = (LinearLayout) findViewById(R.id.ll_all_data);

        RelativeLayout bt_message_add = (RelativeLayout) findViewById(R.id.bt_message_add);
        Button bt_nomessage_add = (Button) findViewById(R.id.bt_nomessage_add);

        im_title_back.setOnClickListener(this);
        bt_message_add.setOnClickListener(this);
        bt_nomessage_add.setOnClickListener(this);


    }

    private SelectAddrAdapter selectAddrAdapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Each handled result code changes postAddress in place, then redoes the pinyin keys,
        // redraws and notifies the adapter. super is called only after this.
        if (requestCode == SUBACTIVITY2) {//邮寄信息添加
            if (resultCode == 2) {
                //删除
                Bundle bundle = data.getExtras();
                // Every entry whose id matches is removed. An unknown id removes nothing but still
                // triggers a redraw.
                int id = bundle.getInt("id");
                // postAddress is still empty if the first load has not finished.
                Iterator<PostAddre> it = postAddress.iterator();
                while (it.hasNext()) {
                    PostAddre next = it.next();
                    if (next.getId() == id) {
                        it.remove();
                    }
                }
                paixu(postAddress);
                initdateaddress();
                selectAddrAdapter.notifyDataSetChanged();

            } else if (resultCode == 1) {//添加和更新

                Bundle bundle = data.getExtras();
                String updatetime = bundle.getString("updateTime");//数据库更新的时间
                // An edited address replaces any entry with the same id and is inserted at index
                // 0, and the sort in initdateaddress then decides its final place. Without a
                // PostAddre extra, the whole list is fetched again from the server.
                PostAddre serializableExtra = (PostAddre) data.getSerializableExtra("postAddre");//页面的bean类
                if (serializableExtra != null) {
                    //添加或者更新
                    serializableExtra.setUpdateTime(updatetime);
                    Iterator<PostAddre> it = postAddress.iterator();
                    while (it.hasNext()) {
                        PostAddre next = it.next();
                        if (next.getId() == serializableExtra.getId()) {
                            it.remove();
                        }
                    }
                    postAddress.add(0, serializableExtra);
                    paixu(postAddress);
                    initdateaddress();
                    selectAddrAdapter.notifyDataSetChanged();
                    initdateaddress();
                } else {
                    //重新请求
                    postAddreHttp();
                }
            } else if (resultCode == 3) {
                // Result code 3 carries a full list. Deleted entries are dropped, the rest get the
                // returned updateTime, and the result replaces the contents of postAddress.
                Bundle bundle = data.getExtras();
                String updatetime = bundle.getString("updateTime");//数据库更新的时间
                ArrayList<PostAddre> serializableExtra = (ArrayList<PostAddre>) data.getSerializableExtra("postAddre");//页面的bean类
                Iterator<PostAddre> it = serializableExtra.iterator();
                while (it.hasNext()) {
                    PostAddre next = it.next();
                    if (next.getIsDelete().equals("1")) {
                        it.remove();
                    } else {
                        next.setUpdateTime(updatetime);
                    }
                }
                postAddress.clear();
                postAddress.addAll(serializableExtra);
                paixu(postAddress);
                initdateaddress();
                selectAddrAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private static final int SUBACTIVITY2 = 2;

    /**
     * 首字母排序
     *
     * @param postAddress
     */
    protected void paixu(ArrayList<PostAddre> postAddress) {
        // Only sets namePinyin and does not reorder anything. A name whose first pinyin throws
        // gets "zzz" as its key, so the sort still has a value to compare.
        if (postAddress != null) {
            if (postAddress.size() > 0) {
                for (PostAddre ppp : postAddress) {
                    try {
                        ppp.setNamePinyin(PinyinUtils.getFirstPinyin(ppp.getName()));
                    } catch (Exception e) {
                        ppp.setNamePinyin("zzz");
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back://返回
                finish();
                break;
            case R.id.bt_message_add:
                //添加邮寄信息
                Intent intent_ap = new Intent(this, AddPostAddressActivity.class);
                // Both add buttons, one in the list layout and one in the empty layout, start the
                // same screen with SUBACTIVITY2, the request code onActivityResult checks.
                startActivityForResult(intent_ap, SUBACTIVITY2);
                break;
            case R.id.bt_nomessage_add://添加邮寄信息
                Intent intent_ap2 = new Intent(this, AddPostAddressActivity.class);
                startActivityForResult(intent_ap2, SUBACTIVITY2);
                break;

            case R.id.im_message_go:
                // Opens EditPasswordActivity without waiting for a result.
                Intent intent_po = new Intent(this, EditPasswordActivity.class);
                startActivity(intent_po);
                break;

        }
    }
}
