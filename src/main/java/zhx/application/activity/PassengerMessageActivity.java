/*
 * Lists saved passengers fetched from the server with the stored device and access tokens. Each
 * passenger gets a pinyin key from the Chinese surname, and the screen shows either the sorted
 * list or an empty-state layout. Tapping a row or an add button opens PassengerEditActivity with
 * request code SUBACTIVITY1. onActivityResult then patches the in-memory passengerResponse for a
 * delete, edit or add before re-sorting and redrawing. passengerResponse is the one list all these
 * paths change, so nothing beyond the back button works until the first fetch succeeds.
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
import java.util.Comparator;
import java.util.Iterator;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.adapter.PassengerAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.passenger.Passenger;
import zhx.application.bean.passenger.PassengerResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.PinyinUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.StringUtil;
import zhx.application.util.ToastUtil;

/*
* 乘客列表
* */
public class PassengerMessageActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout ll_no_data;//无数据是的布局
	private LinearLayout ll_all_data;
	private ListView lv_linkman; // 乘机人列表
    private PassengerResponse passengerResponse;// 乘机人列表实体
	private PassengerAdapter adapter;

	/**
	 * SUBACTIVITY1 is both the request code sent to the editor and the result code it returns
	 * after an edit. SUBACTIVITY2 is the result code after a delete, and the literal 3 below marks
	 * an add.
	 */
	private static final int SUBACTIVITY1 = 1;
	private final static int SUBACTIVITY2 = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		inintView();
		initViewHttp();
	}

	public void initViewHttp() {
		String url = GlobalConstants.PASSENGERS();
		String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
		String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
		// The loading dialog is tagged with the URL, the same tag given to the request.
		showCancelLoading(url);
		if (accessToken != null) {
			OkHttpUtils.get().url(url).
					addHeader("DeviceToken", deviceToken).
					addHeader("AccessToken", accessToken).
					tag(url).build().execute(new BeanCallBack<PassengerResponse>() {
				// The error text is parsed as a JSON ErrorMessage. Any parsed body prompts the
				// user to log in again, but reLogin runs only for code "1" or "2" or the message
				// 非法访问. A null message makes Gson return null and unparsable text lands in the
				// catch; both show 网络连接失败.
				@Override
				public void onError(Call call, Exception e, int id) {
					dismissLoadingDialog();
					try {
						String string = e.getMessage();
						ErrorMessage errormessage = new Gson().fromJson(string, ErrorMessage.class);
						if (errormessage != null) {
							ToastUtil.showLong(PassengerMessageActivity.this, "请重新登录");
							if ("1".equals(errormessage.getCode()) || "2".equals(errormessage.getCode()) ||
								(errormessage.getMessage() != null) && "非法访问".equals(errormessage.getMessage())) {
								reLogin(PassengerMessageActivity.this);
							}
						} else {
							ToastUtil.showLong(PassengerMessageActivity.this, "网络连接失败");
						}
					} catch (Exception e1) {
						ToastUtil.showLong(PassengerMessageActivity.this, "网络连接失败");
					}
				}

				@Override
				public void onResponse(PassengerResponse response, int id) {
					dismissLoadingDialog();
					passengerResponse = response;//将数据保存起来,
					paixu(passengerResponse.getPassengers());//计算姓名拼音用于排序；
					initdate();
				}
			});
		} else {
			ToastUtil.showLong(this, "请重新登录");
		}
	}


	/**
	 * Sets each passenger's namePinyi from the first pinyin of the Chinese surname; when that
	 * lookup throws, "zzz" is used so the passenger still gets a key that sorts near the end. This
	 * must run before initdate, whose comparator reads these keys.
	 */
	protected void paixu(ArrayList<Passenger> passengers) {
		if(passengers != null && passengers.size() > 0) {
			for (Passenger passenger : passengers) {
				try {
					String firstPinyin = PinyinUtils.getFirstPinyin(passenger.getSurnameZh());
					passenger.setNamePinyi(firstPinyin);
				} catch (Exception e) {
					passenger.setNamePinyi("zzz");
				}
			}
		}
	}

	/**
	 * Does nothing while the list is null. Otherwise it switches between the empty-state and list
	 * layouts, sorts the list in place by namePinyi, and builds a fresh adapter on every call.
	 */
	private void initdate() {
		if (passengerResponse.getPassengers() != null) {
			if (passengerResponse.getPassengers().isEmpty()) {
				ll_no_data.setVisibility(View.VISIBLE); // 显示无数据布局
				ll_all_data.setVisibility(View.INVISIBLE);
			} else {
				ll_no_data.setVisibility(View.INVISIBLE);
				ll_all_data.setVisibility(View.VISIBLE);
				Collections.sort(passengerResponse.getPassengers(), new Comparator<Passenger>() {
					@Override
					public int compare(Passenger o1, Passenger o2) {
						return o1.getNamePinyi().compareTo(o2.getNamePinyi());
					}
				});

				adapter = new PassengerAdapter(this, passengerResponse.getPassengers());
				lv_linkman.setAdapter(adapter);
				// Rows open for editing with request code SUBACTIVITY1 and the response's ikList,
				// so results come back to onActivityResult.
				lv_linkman.setOnItemClickListener((parent,view,position,id)->
				  PassengerEditActivity.start(this, SUBACTIVITY1,
				  passengerResponse.getPassengers().get(position), passengerResponse.getIkList(), 1));
			}
		}
	}


	private void inintView() {
		lv_linkman = (ListView) findViewById(R.id.lv_linkman);
		ImageView im_title_back = (ImageView) findViewById(R.id.im_title_back);
		ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
		ll_all_data = (LinearLayout) findViewById(R.id.ll_all_data);
		Button bt_message_add = (Button) findViewById(R.id.bt_message_add);
		Button bt_nomessage_add = (Button) findViewById(R.id.bt_nomessage_add);
		RelativeLayout add_layout = (RelativeLayout) findViewById(R.id.add_layout);
		im_title_back.setOnClickListener(this);
		bt_message_add.setOnClickListener(this);
		add_layout.setOnClickListener(this);

		bt_nomessage_add.setOnClickListener(this);
	}

	// 页面回转
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == SUBACTIVITY1) {
			if (resultCode == SUBACTIVITY2) {// 删除成功之后的码
				String id = data.getStringExtra("id");
				// Removing through the iterator avoids a ConcurrentModificationException while
				// walking the list; every entry whose id matches the returned id is dropped.
				Iterator<Passenger> iterator = passengerResponse.getPassengers().iterator();
				while (iterator.hasNext()){
                    Passenger next = iterator.next();
                    if(StringUtil.contentEquals(next.getId(),id)) iterator.remove();
                }
				paixu(passengerResponse.getPassengers());
				adapter.notifyDataSetChanged();
				initdate();

			} else if (resultCode == SUBACTIVITY1) {// 编辑成功之后
				Passenger passengerNew = (Passenger) data.getSerializableExtra("passenger");
                String id = passengerNew.getId();
                Iterator<Passenger> iterator = passengerResponse.getPassengers().iterator();
                // The edited passenger goes back at the position of the entry it replaces, or at
                // the end if none matched. initdate then re-sorts, so this position holds only
                // until the sort.
                int index = -1;
                while (iterator.hasNext()){
                    Passenger next = iterator.next();
                    if(StringUtil.contentEquals(next.getId(),id)){
                        index = passengerResponse.getPassengers().indexOf(next);
                        iterator.remove();
                    }
                }
				if(index>=0){
					passengerResponse.getPassengers().add(index,passengerNew);
				}else{
					passengerResponse.getPassengers().add(passengerNew);
				}
				paixu(passengerResponse.getPassengers());
				initdate();// 显示布局
				adapter.notifyDataSetChanged();// 编辑返回数据的刷新显示
			} else if (resultCode == 3) {// 添加成功之后
				// After an add the new passenger is appended, and initdate re-sorts the list and
				// rebuilds the adapter.
				Passenger passengerADD = (Passenger) data.getSerializableExtra("passenger");
				passengerResponse.getPassengers().add(passengerADD);
				paixu(passengerResponse.getPassengers());
				initdate();
				if (adapter == null) {
					adapter = new PassengerAdapter(this, passengerResponse.getPassengers());
				}
				adapter.notifyDataSetChanged();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.im_message_go:
			startActivity(new Intent(this, EditPasswordActivity.class));
			break;
		case R.id.im_title_back:
			finish();
			break;
		case R.id.add_layout:
		case R.id.bt_message_add:
		case R.id.bt_nomessage_add:
			// Adding needs the ikList from the fetched response, so these buttons do nothing until
			// the first load succeeds.
			if (passengerResponse == null) {
				break;
			}
			PassengerEditActivity.start(this, SUBACTIVITY1, passengerResponse.getIkList(),1);
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_passenger_mesage;
	}
}
