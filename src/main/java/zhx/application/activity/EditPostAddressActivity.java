/*
 * Edits or deletes one saved mailing address. The launching Intent supplies the stored address,
 * and a province/city/district tree is parsed from the asset my.txt with Gson. A three-list popup
 * writes the user's pick into working fields (province, city, area and their codes). Its OK button
 * copies that pick into the h-prefixed fields, which are the region values the save request
 * carries. Text watchers re-run verify after each edit to enable or disable the save button.
 * Saving validates the form and POSTs JSON, returning result code 1; deleting asks for
 * confirmation, sends a DELETE and returns result code 2 with the address id.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import zhx.application.R;
import zhx.application.adapter.AreaAdapter;
import zhx.application.adapter.CityAdapter;
import zhx.application.adapter.ProvinceAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.PostAddre;
import zhx.application.bean.place.Area;
import zhx.application.bean.place.City;
import zhx.application.bean.place.Province;
import zhx.application.bean.postAddress.AddPostAddressRequest;
import zhx.application.bean.postAddress.DeletePostAddressRequest;
import zhx.application.bean.postAddress.PostAddressResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.util.UnitUtil;

public class EditPostAddressActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Form inputs; verify and initViewHttp re-read their trimmed text on each call.
	 */
	private EditText postAdrs_name, postAdrs_phone, postAdrs_address, postAdrs_postCode;
	private TextView postAddre_city, tv_erroy;
	private TextView tv_edit_postAdrs_name, tv_edit_postAdrs_number, tv_edit_postAdrs_address, tv_edit_postAdrs_postCode;
	private Button  bt_edit,bt_delete;
	private ImageView iv_errorinfo;
	private PopupWindow popupWindow;
	/**
	 * Parsed once in onCreate; each popup opening builds a fresh ProvinceAdapter over this same
	 * list.
	 */
	private ArrayList<Province> provinces;
	private ArrayList<City> citys; //当前省的市
	private ArrayList<Area> areas; //当前市的区
	private ListView lv_province, lv_city, lv_county;
	private ProvinceAdapter provinceAdapter;
	private CityAdapter cityAdapter;
	private AreaAdapter areaAdapter;

    private int id;//地址id
    /**
     * Codes of the in-progress popup pick, cleared level by level as higher levels change and all
     * cleared by the popup's cancel button.
     */
    private String proCode, cityCode, areaCode;
    private String name, telePhone, address, postCode, lastUpdateTime;
    /**
     * The h-prefixed fields hold the committed region that goes into the save request, while
     * province, city and area hold the in-progress popup pick. mycity is only the displayed region
     * text, used for the emptiness checks.
     */
    private String province, city, area, mycity, hprovince,hcity,harea,hproCode,hcityCode,hareaCode;
    /**
     * Rebuilt on every save attempt in initViewHttp.
     */
    private AddPostAddressRequest addReq;
    private DeletePostAddressRequest deletePostAddressRequest;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_edit_site;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//初始化本地省市区数据
        String cityProvince = CommonUtil.getFromAssets(this, "my.txt");
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<Province>>(){}.getType();
        provinces = gson.fromJson(cityProvince, type);//Json字符串转成ArrayList<Province> provinces

		// The region tree must be loaded before any popup opens, because initPopWindow and
		// onItemClick read provinces directly.
		initView();
	}
	
	//初始化控件及监听
	private void initView(){
		Intent intent = getIntent();
		// The Intent must carry a serialized PostAddre under "postAddre" plus an extras bundle;
		// both are dereferenced without null checks.
		PostAddre addre = (PostAddre) intent.getSerializableExtra("postAddre");
		id = intent.getExtras().getInt("id");
		name = intent.getExtras().getString("name");
		telePhone = intent.getExtras().getString("telePhone");
		address = intent.getExtras().getString("address");
		postCode = intent.getExtras().getString("postCode");
		lastUpdateTime = intent.getExtras().getString("lastUpdateTime");

		// The committed region starts as the stored one, so saving without touching the popup
		// resubmits the same province, city and area.
		hprovince = addre.getProvince();
		hproCode = addre.getProvinceCode();
		hcity = addre.getCity();
		hcityCode = addre.getCityCode();
		harea = addre.getArea();
		hareaCode = addre.getAreaCode();

		//初始化值
		province = hprovince;
		city = hcity;
		area = harea;
		proCode = hproCode;
		cityCode = hcityCode;
		areaCode = hareaCode;

		postAdrs_name = (EditText) findViewById(R.id.et_edit_postAdrs_name);
		postAdrs_phone = (EditText) findViewById(R.id.et_edit_postAdrs_number);
		postAdrs_address = (EditText) findViewById(R.id.et_edit_postAdrs_address);
		postAdrs_postCode = (EditText) findViewById(R.id.et_edit_postAdrs_postCode);
		postAddre_city = (TextView) findViewById(R.id.tv_edit_postAddr_city);
		tv_erroy = (TextView) findViewById(R.id.tv_erroy);

		ImageView img_back = (ImageView) findViewById(R.id.im_title_back);
		ImageView img_myHome = (ImageView) findViewById(R.id.im_title_myHome);
		img_back.setOnClickListener(this);
		img_myHome.setOnClickListener(this);

		postAdrs_name.setText(name);
		postAdrs_phone.setText(telePhone);
		postAdrs_address.setText(address);
		postAdrs_postCode.setText(postCode);
		postAddre_city.setOnClickListener(this);
		// A stored address with no district shows only province plus city.
		if (addre.getArea() == null) {
			postAddre_city.setText(addre.getProvince() + addre.getCity());
		} else {
			postAddre_city.setText(addre.getProvince() + addre.getCity() + addre.getArea());
		}

		bt_edit = (Button) findViewById(R.id.bt_edit_postAddres);
		bt_delete = (Button) findViewById(R.id.bt_delete) ;
		bt_edit.setOnClickListener(this);
		bt_delete.setOnClickListener(this);

		// 为输入框添加监听
		postAdrs_name.addTextChangedListener(new MyTextWatcher(postAdrs_name));
		postAdrs_phone.addTextChangedListener(new MyTextWatcher(postAdrs_phone));
		postAdrs_address.addTextChangedListener(new MyTextWatcher(postAdrs_address));
		postAdrs_postCode.addTextChangedListener(new MyTextWatcher(postAdrs_postCode));
		// The region text also gets a watcher, so a popup confirmation that changes it re-runs
		// verify.
		postAddre_city.addTextChangedListener(new MyTextWatcher(postAddre_city));

		//获取显示错误内容及错误图片标识的控件
		iv_errorinfo = (ImageView) findViewById(R.id.iv_errorinfo);
		tv_edit_postAdrs_name = (TextView) findViewById(R.id.tv_edit_postAdrs_name);
		tv_edit_postAdrs_number = (TextView) findViewById(R.id.tv_edit_postAdrs_number);
		tv_edit_postAdrs_address = (TextView) findViewById(R.id.tv_edit_postAdrs_address);
		tv_edit_postAdrs_postCode = (TextView) findViewById(R.id.tv_edit_postAdrs_postCode);
	}

	private void initViewHttp(){
		SharedPrefUtils.getString(this, "username", null);
		String url = GlobalConstants.POST_ADDRESS();
		addReq = new AddPostAddressRequest(id,"",name, telePhone, hprovince, hcity,
				harea, hproCode, hcityCode, hareaCode, address,postCode,"19700101000000","1");
		//发送 JSON作为 请求内容数据
		Gson gson = new Gson();
		String json = gson.toJson(addReq);
		String DeviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
		String AccessToken = SharedPrefUtils.getString(this, "AccessToken", "");
		// Validation and sending happen only when the stored DeviceToken is exactly 32 characters;
		// an empty default or any other length just shows the restart message.
		if(DeviceToken != null && DeviceToken.length() == 32 ){
			name = postAdrs_name.getText().toString().trim();
			telePhone = postAdrs_phone.getText().toString().trim();
			address = postAdrs_address.getText().toString().trim();
			postCode = postAdrs_postCode.getText().toString().trim();
			mycity = postAddre_city.getText().toString().trim();

			// Checks run in this order, and only the first failure is reported, by red label,
			// error icon and message text. For example, a valid name with phone "123" stops at the
			// phone check, and address and postal code are not examined. The request is sent only
			// when every check passes.
			if (name.equals("")) {//为空时验证
				tv_edit_postAdrs_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
				iv_errorinfo.setVisibility(View.VISIBLE);
				tv_erroy.setText("请输入收件人姓名");
			} else if (!CommonUtil.englisheNameFormat(name) && (!CommonUtil.chineseNameFormat(name))) {
				tv_edit_postAdrs_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
				iv_errorinfo.setVisibility(View.VISIBLE);
				tv_erroy.setText("请输入中文姓名或者英文姓名");
			} else if (!CommonUtil.phoneNumberFormat(telePhone)) {
				tv_edit_postAdrs_number.setTextColor(getResources().getColorStateList(R.color.colorRed));
				iv_errorinfo.setVisibility(View.VISIBLE);
				tv_erroy.setText("请输入正确的手机号码");
			} else if (mycity.equals("")) {
				tv_erroy.setText("城市不能为空,请选择城市");
				iv_errorinfo.setVisibility(View.VISIBLE);
			} else if (address.equals("")) {
				tv_erroy.setText("详细地址不能为空,请确认重输");
				tv_edit_postAdrs_address.setTextColor(getResources().getColorStateList(R.color.colorRed));
				iv_errorinfo.setVisibility(View.VISIBLE);
			} else if (address.length() > 60) {
				tv_erroy.setText("详细地址不能超过60字符,请确认重输");
				tv_edit_postAdrs_address.setTextColor(getResources().getColorStateList(R.color.colorRed));
				iv_errorinfo.setVisibility(View.VISIBLE);
			} else if (postCode.length() != 6) {
				tv_erroy.setText("邮编格式错误,请重输6位邮编号码");
				tv_edit_postAdrs_postCode.setTextColor(getResources().getColorStateList(R.color.colorRed));
				iv_errorinfo.setVisibility(View.VISIBLE);
			}else {//提交邮寄地址
				// Posts the JSON body built above with both token headers; the callback below
				// decides what happens next.
				OkHttpUtils
						.postString()
						.url(url)
						.addHeader("DeviceToken", DeviceToken)
						.addHeader("AccessToken", AccessToken)
						.mediaType(MediaType.parse("application/json; charset=utf-8"))
						.content(json)
						.build()
						.execute(new BeanCallBack<PostAddressResponse>() {

							@Override
							public void onError(Call call, Exception e, int id) {
								// The server error is expected as JSON text inside the exception
								// message. Codes "1" or "2", or the message 非法访问, trigger reLogin2
								// with 4. Text that Gson cannot parse throws into the catch, which
								// shows the generic network toast.
								try {
									String message = e.getMessage();
									Gson gson2 = new Gson();
									ErrorMessage ew  = gson2.fromJson(message, ErrorMessage.class);
									if(ew!= null){
										ToastUtil.showLong(EditPostAddressActivity.this, ew.getMessage());
										if(ew.getCode().equals("1") || ew.getCode().equals("2") || (ew.getMessage() != null && ew.getMessage().equals("非法访问"))){
											reLogin2(EditPostAddressActivity.this, 4);
										}
									}else{
										ToastUtil.showLong(EditPostAddressActivity.this, "网络连接失败");
									}
								} catch (Exception e2) {
									ToastUtil.showLong(EditPostAddressActivity.this, "网络连接失败");
								}
							}

							@Override
							public void onResponse(PostAddressResponse res, int id) {
								// A null response leaves the screen open with no message.
								if(res != null){
									Gson gson = new Gson();
									String string_loginRes = gson.toJson(addReq);
									PostAddre postAddre = null;
									// An empty list returns a null address to the caller; the list
									// itself must not be null.
									if (res.getPostAddrInfos().size() > 0) {
										postAddre = res.getPostAddrInfos().get(0);
									}

									Intent intent = new Intent();
									intent.setClass(EditPostAddressActivity.this, AddressMessageActivity.class);
									Bundle bundle = new Bundle();
									bundle.putSerializable("postAddre", postAddre);
									intent.putExtras(bundle);
									// Result code 1 tells the caller the address was saved,
									// carrying the first address the server returned.
									EditPostAddressActivity.this.setResult(1, intent);
									finish();
								}
							}

						});
			}
		}else{
			tv_erroy.setText("请重新启动应用，进行更新！！");
		}
	}
	
	/**
	 * Enables the save button only when all five trimmed texts are non-empty; format rules are
	 * left to initViewHttp. Enabling also clears any shown error, while disabling leaves it in
	 * place.
	 */
	private void verify(){
		name = postAdrs_name.getText().toString().trim();
		telePhone = postAdrs_phone.getText().toString().trim();
		address = postAdrs_address.getText().toString().trim();
		postCode = postAdrs_postCode.getText().toString().trim();
		mycity = postAddre_city.getText().toString().trim();
		if (name.equals("")||telePhone.equals("")||postCode.equals("")||address.equals("")||mycity.equals("")){
			bt_edit.setEnabled(false);
		} else {
			bt_edit.setEnabled(true);
			iv_errorinfo.setVisibility(View.INVISIBLE);
			tv_erroy.setText("");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.im_title_back:
			// 销毁此活动
			finish();
			break;
		case R.id.im_title_myHome://为“我的 icon
			Intent intent = new Intent(EditPostAddressActivity.this, MainActivity.class);
			startActivity(intent);
			finish();
			break;
		// Tapping the region text toggles the popup; every opening builds a new PopupWindow and
		// new adapters.
		case R.id.tv_edit_postAddr_city:
		    if (popupWindow != null && popupWindow.isShowing()){
		        popupWindow.dismiss();
            } else {
                initPopWindow();
            }
			break;
		// Cancel discards only the working pick; the committed h-fields and the shown text stay as
		// they were, but a later OK needs a fresh province and city choice.
		case R.id.bt_pupopwindow_cancel :
			province = null;
			city = null;
			area = null;
            proCode = null;
            cityCode = null;
            areaCode= null;
			popupWindow.dismiss();
			break;
		// OK requires both a province and a city. When the city's code equals "XX", the chosen
		// district is promoted into the city slot and the district is cleared. For example,
		// province P, a city with code XX and district D give hcity D, hcityCode D's code and the
		// text "PD". cityCode is never null here, because onItemClick sets it together with city.
		case R.id.bt_pupopwindow_ok :
			if (province == null || city == null){
				ToastUtil.showShort(this, "请选择城市");
				break;
			} else if (cityCode.equals("XX")){
				hprovince = province;
				hcity = area;
				harea = null;
				hproCode = proCode;
				hcityCode = areaCode;
				hareaCode = null;
				if (hcity == null){area = "";}
				postAddre_city.setText(province+area);
			} else {
				hprovince = province;
				hcity = city;
				harea = area;
				hproCode = proCode;
				hcityCode = cityCode;
				hareaCode = areaCode;
				// A null district is shown as an empty string rather than "null", while harea
				// itself stays null.
				if (harea == null){area = "";}
				postAddre_city.setText(province+city+area);
			}
			popupWindow.dismiss();
			break;
		case R.id.bt_edit_postAddres:
			initViewHttp();
			break;
		case R.id.bt_delete:
			// Deletion goes through the confirmation dialog; the id comes from the launching
			// Intent.
			showDialog(new DeletePostAddressRequest(id, "19700101000000"));
			break;
		}
	}

	/**
	 * 创建PopupWindow
	 */
	protected void initPopWindow() {
		final View popupWindow_view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popwin, null, false);
		// 创建PopupWindow实例,宽450dp,高300dp
		popupWindow = new PopupWindow(findViewById(R.id.ll_popuwindow),
                UnitUtil.dp2px(this, 450),UnitUtil.dp2px(this, 300));

		/** 设置软键盘呈现的模式 */
		// 1. 被弹出窗口关注的模式，同时不遮盖布局高度
		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		// 2. 软键盘不遮盖布局
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		//设置窗口内容
		popupWindow.setContentView(popupWindow_view);

		//初始化控件
		final Button bt_cancel = (Button) popupWindow_view.findViewById(R.id.bt_pupopwindow_cancel);
		final Button bt_ok = (Button) popupWindow_view.findViewById(R.id.bt_pupopwindow_ok);
		lv_province = (ListView) popupWindow_view.findViewById(R.id.lv_popupwindow_province);
		lv_city = (ListView) popupWindow_view.findViewById(R.id.lv_popupwindow_city);
		lv_county = (ListView) popupWindow_view.findViewById(R.id.lv_popupwindow_county);

		//初始化适配器
		provinceAdapter = new ProvinceAdapter(provinces, this);

		// Only the province list is filled here; the city and district lists get adapters from
		// onItemClick as the user drills down.
		lv_province.setAdapter(provinceAdapter);

		//设置事件监听
		lv_province.setOnItemClickListener(this);
		bt_cancel.setOnClickListener(this);
		bt_ok.setOnClickListener(this);


		// 设置点击窗口外边窗口消失
		popupWindow.setOutsideTouchable(true);
		// 设置此窗口获得焦点，否则无法点击
		popupWindow.setFocusable(true);
		// 在右下角显示
		popupWindow.showAtLocation(postAddre_city,Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
	}

	/**
	 * 按返回键时，若窗口正在显示则关闭窗口
	 */
	@Override
	public void onBackPressed() {
		// Back closes an open popup first, and only otherwise leaves the screen.
		if(popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// A province click resets every lower level: city and district values are cleared, the
		// district list is hidden, and the city list gets a new adapter for this province.
		if (adapterView == lv_province){//如果点击的是省份列表
			provinceAdapter.setSeletItem(i);
			cityAdapter = new CityAdapter(provinces.get(i).getCity(), this);
			TextView tv = (TextView) view.findViewById(R.id.tv_place_name);
			// The name comes from the clicked row's text view, the code from the list entry at the
			// same position.
			province = tv.getText().toString().trim();
			proCode = provinces.get(i).getCode();
			citys = provinces.get(i).getCity();
			lv_county.setVisibility(View.GONE);
			city = null;
			cityCode = null;
			area = null;
			areaCode = null;
			lv_city.setAdapter(cityAdapter);
			lv_city.setOnItemClickListener(this);
		} else if (adapterView == lv_city){//如果点击的是城市列表
			// citys is the list of the last clicked province, so this branch is only reachable
			// after a province click.
			areas = citys.get(i).getArea();
			// A city without a district list is selected directly. Its district slots are
			// cleared and the district list is hidden.
			if (areas != null){//判断当前市下有无区了
				cityAdapter.setSeletItem(i);
				areaAdapter = new AreaAdapter(areas, this);
				area = null;
				areaCode = null;
				city = citys.get(i).getName();
				cityCode = citys.get(i).getCode();
				lv_county.setVisibility(View.VISIBLE);
				lv_county.setAdapter(areaAdapter);
				lv_county.setOnItemClickListener(this);
			} else {
				city = citys.get(i).getName();
				cityCode = citys.get(i).getCode();
				area = null;
				areaCode = null;
				lv_county.setVisibility(View.GONE);
			}
		} else if (adapterView == lv_county){//如果点击的是区县列表
			// A district click replaces only the district name and code; the city chosen before is
			// kept.
			areaAdapter.setSeletItem(i);
			area = areas.get(i).getName();
			areaCode = areas.get(i).getCode();
		}
	}
	/**
	 * 显示对话框 删除
	 */
	private void showDialog(final DeletePostAddressRequest deletePostAddressRequest) {
		// show builds the dialog from the given layout and returns its root, from which the title,
		// message and buttons are found.
		RelativeLayout layout = this.show(R.layout.dialog_delete);
		TextView title = (TextView) layout.findViewById(R.id.dialog_title);
		TextView msg = (TextView) layout.findViewById(R.id.dialog_msg);
		title.setText("删除邮寄地址");
		msg.setText("你确认要删除邮寄地址吗?");
		Button okButton = (Button) layout.findViewById(R.id.dialog_ok);
		Button cancelButton = (Button) layout.findViewById(R.id.dialog_cancel);

		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog closes first, then the delete request is sent.
				dialog.dismiss();
				deletedPostAddressHttp(deletePostAddressRequest);
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	//删除邮寄地址
	private void deletedPostAddressHttp(DeletePostAddressRequest deletePostAddressRequest) {
		String url = GlobalConstants.POST_ADDRESS();
		String DeviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
		String AccessToken = SharedPrefUtils.getString(this, "AccessToken", "");

		Gson gson = new Gson();
		String json = gson.toJson(deletePostAddressRequest);
		// DELETE with a JSON body, so the request body is built by hand rather than through a
		// postString-style builder.
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
		OkHttpUtils
				.delete()
				.url(url)
				.addHeader("DeviceToken", DeviceToken)
				.addHeader("AccessToken", AccessToken)
				.requestBody(body)
				.build()
				.execute(new BeanCallBack<PostAddressResponse>() {

					@Override
					public void onError(Call call, Exception e, int id) {
						try {
							String message = e.getMessage();
							Gson gson2 = new Gson();
							ErrorMessage ew  = gson2.fromJson(message, ErrorMessage.class);
							// Unlike saving, an error here only shows a toast and never triggers
							// re-login.
							if(ew!= null ){
								ToastUtil.showLong(EditPostAddressActivity.this, ew.getMessage());
							}else{
								ToastUtil.showLong(EditPostAddressActivity.this, "网络连接失败，"+message);
							}



						} catch (Exception e1) {
							ToastUtil.showLong(EditPostAddressActivity.this, "网络连接失败,，请连接网络！");

						}
					}

					@Override
					public void onResponse(PostAddressResponse res, int id) {
						// Success returns the launching Intent with the id added and result code
						// 2, so the caller can drop that address.
						if(res != null){
								Intent intent=getIntent();
								intent.putExtra("id",EditPostAddressActivity.this.id);
								EditPostAddressActivity.this.setResult(2,intent);
								finish();
						}else{
							ToastUtil.showShort(EditPostAddressActivity.this, "未查到邮寄地址数据");
						}
					}
				});
	}
	//监听edit text 变化
	private class MyTextWatcher implements TextWatcher {
		/**
		 * The watched view; its id selects which label colour to restore.
		 */
		private TextView et;

		public MyTextWatcher(TextView et) {
			this.et = et;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Non-empty text restores the matching label to colorWelcome. The region text has no
			// case here, so for it only verify runs.
			switch (et.getId()) {
				case R.id.et_edit_postAdrs_name:
					if (!"".equals(postAdrs_name.getText().toString().trim()))
						tv_edit_postAdrs_name.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
					break;
				case R.id.et_edit_postAdrs_number:
					if (!"".equals(postAdrs_phone.getText().toString().trim()))
						tv_edit_postAdrs_number.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
					break;
				case R.id.et_edit_postAdrs_address:
					if (!"".equals(postAdrs_address.getText().toString().trim()))
						tv_edit_postAdrs_address.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
					break;
				case R.id.et_edit_postAdrs_postCode:
					if (!"".equals(postAdrs_postCode.getText().toString().trim()))
						tv_edit_postAdrs_postCode.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
					break;
			}
			// Runs after every change to any watched field, keeping the save button state current.
			verify();
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}
}
