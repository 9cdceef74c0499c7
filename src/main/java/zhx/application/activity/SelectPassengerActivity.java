/*
 * Lets the user choose passengers for a booking from the account's saved passenger list, and hands
 * the checked ones back to the caller. onCreate binds the views and reads the price data passed in
 * under "data". It then fetches the passengers with the stored device and access tokens. Each
 * response or edit result goes through paixu, which gives every passenger a pinyin key, and then
 * initdate, which sorts on that key, switches between the empty and list layouts and rebuilds the
 * adapter. Row taps and the add buttons open PassengerEditActivity, and its delete, edit and add
 * results update the shared Passengers list in onActivityResult.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import zhx.application.adapter.SelectPassengerAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.flight.PriceResponse;
import zhx.application.bean.passenger.Passenger;
import zhx.application.bean.passenger.PassengerResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.PinyinUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.StringUtil;
import zhx.application.util.ToastUtil;
import zhx.application.view.ScrollListView;

public class SelectPassengerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code used for every launch of PassengerEditActivity from here; onActivityResult only
     * handles results that carry it.
     */
    public static final int SUBACTIVITY1 = 1;
    private RelativeLayout add_layout;
    private Button bt_passenger_add, bt_nomessage_add, bt_passenger_sure;
    private ScrollListView lv_passengers;
    private LinearLayout ll_no_data;
    private LinearLayout ll_all_data;
    /**
     * Working list shared by the adapter, the row click handler and onActivityResult; each server
     * response replaces it wholesale.
     */
    private ArrayList<Passenger> Passengers;
    private SelectPassengerAdapter mPassengerAdapter;
    private ImageView mIvBack, mIvHome;
    private PriceResponse priceResponse;
    /**
     * Bundle key used both for the passenger sent to the editor and for the checked passengers
     * returned to the caller.
     */
    public static final String Passenger_key = "passenger";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be bound and priceResponse read before the request goes out, because the
        // response callback writes to the views through initdate and passes priceResponse to the
        // adapter.
        initView();
        initData();
        initViewHttp();
    }

    private void initData() {
        Passengers = new ArrayList<>();
        // Every adapter receives this price data, and the add flow uses its getIkList(); a launch
        // without "data" leaves it null.
        priceResponse = (PriceResponse) getIntent().getSerializableExtra("data");
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.im_title_back);
        mIvHome = (ImageView) findViewById(R.id.im_title_myHome);
        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);

        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        ll_all_data = (LinearLayout) findViewById(R.id.ll_all_data);
        lv_passengers = (ScrollListView) findViewById(R.id.lv_passengers);
        bt_passenger_add = (Button) findViewById(R.id.bt_passenger_add);
        bt_passenger_add.setOnClickListener(this);
        bt_nomessage_add = (Button) findViewById(R.id.bt_nomessage_add);
        bt_nomessage_add.setOnClickListener(this);
        bt_passenger_sure = (Button) findViewById(R.id.bt_passenger_sure);
        bt_passenger_sure.setOnClickListener(this);
        add_layout = (RelativeLayout) findViewById(R.id.add_layout);
        add_layout.setOnClickListener(this);
    }

    public void initViewHttp() {
        String url = GlobalConstants.PASSENGERS();
        String DeviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String AccessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        // The loading dialog and the request share the url as their tag, and both callbacks
        // dismiss the dialog before doing anything else.
        showCancelLoading(url);
        if (AccessToken != null) {
            // Both tokens are sent as headers. The call is asynchronous, so the list appears only
            // when onResponse runs.
            OkHttpUtils.get().url(url).addHeader("DeviceToken", DeviceToken).addHeader("AccessToken", AccessToken)
                    .tag(url).build().execute(new BeanCallBack<PassengerResponse>() {
                @Override
                public void onError(Call call, Exception e, int error) {
                    dismissLoadingDialog();
                    try {
                        // The error message is parsed as an ErrorMessage JSON body. Gson returns
                        // null for a null message and throws on text that is not a JSON object,
                        // and both of those paths end in the network-failure toast.
                        String info = e.getMessage();
                        Gson g = new Gson();
                        ErrorMessage errorMessage = g.fromJson(info, ErrorMessage.class);
                        if (errorMessage != null) {
                            ToastUtil.showLong(SelectPassengerActivity.this, "请重新登录");
                            // Any parsed error shows the re-login toast, but only codes "1" or
                            // "2", or the matching message text, send the user on to reLogin.
                            if ("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode())
                                    || ("非法访问".equals(errorMessage.getMessage()) && errorMessage.getMessage() != null)) {
                                reLogin(SelectPassengerActivity.this);
                            }
                        } else {
                            ToastUtil.showLong(SelectPassengerActivity.this, "网络连接失败");
                        }
                    } catch (Exception e1) {
                        ToastUtil.showLong(SelectPassengerActivity.this, "网络连接失败");
                    }
                }

                @Override
                public void onResponse(PassengerResponse response, int i) {
                    dismissLoadingDialog();
                    // This replaces the list made in initData. A null list from the response is
                    // treated as empty.
                    Passengers = response.getPassengers();
                    if (Passengers == null) {
                        Passengers = new ArrayList<>();
                    }
                    // paixu only fills in the sort keys; the ordering itself happens in initdate.
                    paixu(Passengers);
                    initdate();
                }
            });
        } else {
            ToastUtil.showLong(this, "请重新登录");
        }
    }

    /**
     * Writes a sort key onto each passenger in place: the first-letter pinyin of the Chinese
     * surname. A null or empty list is skipped.
     */
    protected void paixu(ArrayList<Passenger> mPassengers) {
        if (mPassengers != null && mPassengers.size() > 0) {
            for (Passenger Passenger : mPassengers) {
                try {
                    Passenger.setNamePinyi(PinyinUtils.getFirstPinyin(Passenger.getSurnameZh()));
                } catch (Exception e) {
                    // If the conversion throws, "zzz" is used so the passenger sorts near the end;
                    // for example "wang".compareTo("zzz") is negative, so "wang" comes first.
                    Passenger.setNamePinyi("zzz");
                }
            }
        }
    }

    /**
     * Rebuilds the screen from Passengers each time it is called. An empty list shows only the
     * no-data layout; a non-empty one is sorted and given a fresh adapter and click listener.
     */
    private void initdate() {
        if (Passengers != null) {
            if (Passengers.isEmpty()) {
                lv_passengers.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
                ll_all_data.setVisibility(View.GONE);
            } else {
                lv_passengers.setVisibility(View.VISIBLE);
                ll_no_data.setVisibility(View.GONE);
                ll_all_data.setVisibility(View.VISIBLE);
                // The sort works on the list in place, so the adapter rows and the index used in
                // onItemClick follow the same order.
                Collections.sort(Passengers, new Comparator<Passenger>() {
                    public int compare(Passenger arg0, Passenger arg1) {
                        return arg0.getNamePinyi().compareTo(arg1.getNamePinyi());
                    }
                });
                mPassengerAdapter = new SelectPassengerAdapter(this, Passengers, priceResponse);
                lv_passengers.setAdapter(mPassengerAdapter);
                lv_passengers.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(SelectPassengerActivity.this, PassengerEditActivity.class);
                        Bundle bundle = new Bundle();
                        // position indexes the same sorted Passengers list that was handed to the
                        // adapter, so the passenger sent for editing is the one on the tapped row.
                        bundle.putSerializable(Passenger_key, (Serializable) Passengers.get(position));
                        intent.putExtras(bundle);
                        startActivityForResult(intent, SUBACTIVITY1);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_passenger_sure:
                try {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Returns whatever the adapter reports as checked, under Passenger_key and
                    // with RESULT_OK. If no list was ever shown, mPassengerAdapter is null; the
                    // exception is caught and logged, and the screen stays open.
                    bundle.putSerializable(Passenger_key, (Serializable) mPassengerAdapter.getCheckPassengers());
                    intent.putExtras(bundle);
                    // 把返回数据存入Intent
                    setResult(RESULT_OK, intent);
                    // 设置返回数据
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.add_layout:
            case R.id.bt_nomessage_add:
            case R.id.bt_passenger_add:
                // All three add controls open the editor with the same request code, the price
                // data's getIkList() and the flag 1. The editor's result comes back through
                // onActivityResult.
                PassengerEditActivity.start(SelectPassengerActivity.this, SUBACTIVITY1, priceResponse.getIkList(), 1);
                break;
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                // Opens the home screen without finishing this one, unlike the back button.
                startActivity(new Intent(this, MainActivity.class));
                break;
            default:
                break;
        }

    }

    /**
     * 处理乘客编辑页返回的结果：2 删除，1 修改，3 新增.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The row editor is started with request code SUBACTIVITY1. The add buttons pass request
        // code 1, which equals it, so their results land here too.
        if (requestCode == SUBACTIVITY1) {
            if (resultCode == 2) {
                // Code 2 removes every passenger whose id matches the returned "id", compared with
                // StringUtil.contentEquals, so duplicate entries are all removed.
                String id = data.getStringExtra("id");
                Iterator<Passenger> iter = Passengers.iterator();
                while (iter.hasNext()) {
                    Passenger mPassenger = iter.next();
                    if (StringUtil.contentEquals(mPassenger.getId(), id)) {
                        iter.remove();
                    }
                }
                paixu(Passengers);
                mPassengerAdapter.notifyDataSetChanged();
                // initdate then rebuilds the adapter, and a list that is now empty switches to the
                // no-data layout.
                initdate();
            } else if (resultCode == 1) {
                // Code 1 replaces by id: all entries with the edited passenger's id are removed,
                // the returned object is appended, and initdate re-sorts it into place.
                Passenger mPassenger = (Passenger) data.getSerializableExtra(Passenger_key);
                String id = mPassenger.getId();
                Iterator<Passenger> iter = Passengers.iterator();
                while (iter.hasNext()) {
                    Passenger passenger = iter.next();
                    if (StringUtil.contentEquals(passenger.getId(), id)) {
                        iter.remove();
                    }
                }
                Passengers.add(mPassenger);
                paixu(Passengers);
                initdate();
                mPassengerAdapter.notifyDataSetChanged();

            } else if (resultCode == 3) {
                // Code 3 appends the new passenger. initdate creates the adapter once the list is
                // non-empty, and the null check covers the case where it was still not built.
                Passenger mPassenger = (Passenger) data.getSerializableExtra(Passenger_key);
                Passengers.add(mPassenger);
                paixu(Passengers);
                initdate();
                if (mPassengerAdapter == null) {
                    mPassengerAdapter = new SelectPassengerAdapter(this, Passengers, priceResponse);
                }
                mPassengerAdapter.notifyDataSetChanged();
            }
        }
        // super runs after the handling above, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_passager;
    }
}
