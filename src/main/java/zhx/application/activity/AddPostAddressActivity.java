/*
 * Collects a new postal address from a form and posts it as JSON to the server. The user picks the
 * province, city and district from a popup of three linked lists. onCreate parses the province
 * tree from an asset file. Text watchers call verify() on every edit, so the add button is enabled
 * only while all five fields hold text. onItemClick fills the working selection fields as the
 * lists are tapped, and the popup's OK button copies them into the h-prefixed fields that the
 * request uses. On success the returned address list goes back to the caller with result code 3
 * and the activity finishes.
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
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.adapter.AreaAdapter;
import zhx.application.adapter.CityAdapter;
import zhx.application.adapter.ProvinceAddressAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.PostAddre;
import zhx.application.bean.place.Area;
import zhx.application.bean.place.City;
import zhx.application.bean.place.Province;
import zhx.application.bean.postAddress.AddPostAddressRequest;
import zhx.application.bean.postAddress.PostAddressResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.util.UnitUtil;

public class AddPostAddressActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private EditText postAddre_name, postAddre_phone, postAddre_address, postAddre_postCode;
    private TextView postAddre_city;
    private TextView tv_postAdrs_name,tv_postAdrs_number,tv_postAdrs_address,tv_postAdrs_postCode;
    private Button bt_add;
    private PopupWindow popupWindow;
    private CityAdapter cityAdapter;
    private ListView lv_province,lv_city,lv_county;
    private ProvinceAddressAdapter addressAdapter;
    private AreaAdapter areaAdapter;
    private ArrayList<Province> provinces;
    private ArrayList<Area> areas;
    private ArrayList<City> citys;
    /**
     * Working selection from the popup lists. Cancel clears all of it, and picking a higher level
     * resets the levels below it, so a city or district from the previous province never survives
     * a province change.
     */
    private String province,city,area,proCode,cityCode,areaCode;
    /**
     * Confirmed selection, copied in by the OK button; these values, not the working ones, go into
     * the request. mycity holds the displayed city text, used only for the empty check.
     */
    private String hprovince,hcity,harea,hproCode,hcityCode,hareaCode,mycity;
    /**
     * Trimmed form values, refreshed by verify() on each edit and read again during submission.
     */
    private String name,phone,address,postCode;
    private TextView tv_erroy;
    private ImageView iv_errorinfo;
    private ImageView proselect,citySelect,areaSelect;
    private AddPostAddressRequest addReq;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获得省份信息
        String my_place = CommonUtil.getFromAssets(this, "my.txt");
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<Province>>(){}.getType();
        // Provinces is the whole tree (province, its cities, their districts) that the popup
        // adapters index by list position; the popup and onItemClick rely on this parse having
        // produced a list.
        provinces = gson.fromJson(my_place,type);
        initView();
    }
    private void initView() {
        postAddre_name = (EditText) findViewById(R.id.et_postAdrs_name);
        postAddre_phone = (EditText) findViewById(R.id.et_postAdrs_number);
        postAddre_address = (EditText) findViewById(R.id.et_postAdrs_address);
        postAddre_city = (TextView) findViewById(R.id.tv_postAddr_city);
        postAddre_postCode = (EditText) findViewById(R.id.et_postAdrs_postCode);
        // Every field gets a watcher, including the non-editable city text, so a setText from the
        // popup's OK button also re-runs verify().
        postAddre_phone.addTextChangedListener(new MyTextWatcher(postAddre_phone));
        postAddre_address.addTextChangedListener(new MyTextWatcher(postAddre_address));
        postAddre_postCode.addTextChangedListener(new MyTextWatcher(postAddre_postCode));
        postAddre_name.addTextChangedListener(new MyTextWatcher(postAddre_name));
        postAddre_city.addTextChangedListener(new MyTextWatcher(postAddre_city));
        tv_erroy = (TextView) findViewById(R.id.tv_erroy);
        bt_add = (Button) findViewById(R.id.bt_add_postAddres);
        // Starts disabled; verify() enables it once all five fields are non-empty.
        bt_add.setEnabled(false);
        final ImageView back = (ImageView) findViewById(R.id.im_title_back);
        final ImageView myHome = (ImageView) findViewById(R.id.im_title_myHome);
        back.setOnClickListener(this);
        myHome.setOnClickListener(this);
        bt_add.setOnClickListener(this);
        postAddre_city.setOnClickListener(this);
        final ImageView homePage = (ImageView) findViewById(R.id.im_title_myHome);
        homePage.setOnClickListener(this);
        iv_errorinfo = (ImageView) findViewById(R.id.iv_errorinfo);
        tv_postAdrs_name = (TextView) findViewById(R.id.tv_postAdrs_name);
        tv_postAdrs_number = (TextView) findViewById(R.id.tv_postAdrs_number);
        tv_postAdrs_address = (TextView) findViewById(R.id.tv_postAdrs_address);
        tv_postAdrs_postCode = (TextView) findViewById(R.id.tv_postAdrs_postCode);
    }

    private void initViewHttp() {
        SharedPrefUtils.getString(this,"username",null);
        /**
         * 根据接口所需要的数据格式获取相关的收货地址所需的信息
         */
        String url = GlobalConstants.POST_ADDRESS();
        // Built from the name, phone, address and postCode values captured by the latest verify()
        // call, together with the confirmed h-prefixed selection; the first argument is sent
        // empty.
        addReq = new AddPostAddressRequest("",name,phone,hprovince,hcity,harea,hproCode,hcityCode,hareaCode,address,postCode,"19700101000000","1");
        /**
         * 将javabean的对象转化为json格式
         */
        Gson gson = new Gson();
        // Serialized here, before the checks below run, so the body is whatever addReq held at
        // this point.
        String json = gson.toJson(addReq);
        // Both tokens default to the empty string. Nothing is sent unless the device token is
        // exactly 32 characters long; any other length, including the empty default, only shows
        // the restart message.
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        //用户的合法性判断
        if (null != deviceToken && deviceToken.length() == 32){
            /**
             * 用户输入的各种信息
             */
            name = postAddre_name.getText().toString().trim();
            phone = postAddre_phone.getText().toString().trim();
            address = postAddre_address.getText().toString().trim();
            postCode = postAddre_postCode.getText().toString().trim();
            mycity = postAddre_city.getText().toString().trim();

            // Checks run in a fixed order and stop at the first failure: empty name, name format,
            // phone format, empty city, empty or over-long address, then postcode length. Each
            // failure except the city check turns that field's label red and shows the error icon.
            // Every failure writes its reason into the shared error text.
            if (name.equals("")){
                tv_postAdrs_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
                iv_errorinfo.setVisibility(View.VISIBLE);
                tv_erroy.setText("请输入收件人姓名");
                return;
            }
            boolean isEnglishName = CommonUtil.englisheNameFormat(name);
            boolean isChineseName = CommonUtil.chineseNameFormat(name);
            // A name passes if either the English or the Chinese format check accepts it.
            if (!isEnglishName && !isChineseName){
                tv_postAdrs_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
                iv_errorinfo.setVisibility(View.VISIBLE);
                tv_erroy.setText("请输入中文姓名或者英文姓名");
                return;
            }
            //验证手机号
            boolean phoneNum  = CommonUtil.phoneNumberFormat(phone);
            if (!phoneNum){
                tv_postAdrs_number.setTextColor(getResources().getColorStateList(R.color.colorRed));
                iv_errorinfo.setVisibility(View.VISIBLE);
                tv_erroy.setText("请输入正确的手机号码");
                return;
            }
            if (mycity.equals("")){
                tv_erroy.setText("城市不能为空,请选择城市");
                return;
            }
            //验证详细地址
            if (address.equals("")){
                tv_erroy.setText("详细地址不能为空,请确认重输");
                tv_postAdrs_address.setTextColor(getResources().getColorStateList(R.color.colorRed));
                iv_errorinfo.setVisibility(View.VISIBLE);
                return;
            }else if (address.length() > 60){
                tv_erroy.setText("详细地址不能超过60字符,请确认重输");
                tv_postAdrs_address.setTextColor(getResources().getColorStateList(R.color.colorRed));
                iv_errorinfo.setVisibility(View.VISIBLE);
                return;
            }
            //验证邮编
            if (postCode.length() != 6){
                // Only the length is checked here: any 6 characters pass, while a 5- or
                // 7-character code fails.
                tv_erroy.setText("邮编格式错误,请重输6位邮编号码");
                tv_postAdrs_postCode.setTextColor(getResources().getColorStateList(R.color.colorRed));
                iv_errorinfo.setVisibility(View.VISIBLE);
                return;
            }

                // The loading dialog shown here is dismissed first thing in both onError and
                // onResponse.
                showNewLoading();
                // Sends the JSON body with both tokens as headers; BeanCallBack delivers the reply
                // as a PostAddressResponse.
                OkHttpUtils.postString()
                        .url(url)
                        .addHeader("DeviceToken",deviceToken)
                        .addHeader("AccessToken",accessToken)
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .content(json)
                        .build()
                        .execute(new BeanCallBack<PostAddressResponse>() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                dismissLoadingDialog();
                                try {
                                    // The exception message is parsed as an ErrorMessage JSON
                                    // body. A null result shows the generic network-failure toast,
                                    // and an exception during parsing lands in the catch below,
                                    // which shows the same toast.
                                    String s = e.getMessage();
                                    Gson gson = new Gson();
                                    ErrorMessage erroru = gson.fromJson(s,ErrorMessage.class);
                                    if ( erroru!= null){
                                        ToastUtil.showLong(AddPostAddressActivity.this,erroru.getMessage());
                                        // After the server's message is toasted, error code "1" or
                                        // "2", or the illegal-access message, sends the user to
                                        // log in again.
                                        if(erroru.getCode().equals("1") || erroru.getCode().equals("2")|| (erroru.getMessage() != null && (erroru.getMessage().equals("非法访问")))   ){
                                            reLogin(AddPostAddressActivity.this);
                                        }

                                    }else {
                                        ToastUtil.showLong(AddPostAddressActivity.this,"网络连接失败");
                                    }
                                }catch (Exception e1){
                                    ToastUtil.showLong(AddPostAddressActivity.this,"网络连接失败");
                                }
                            }
                            @Override
                            public void onResponse(PostAddressResponse response, int id) {
                                dismissLoadingDialog();
                                if (response != null){
                                    // Hands the address list and update time from the response
                                    // back to the caller under result code 3, then closes this
                                    // screen.
                                    ArrayList<PostAddre> postAddres = response.getPostAddrInfos();
                                    Intent intent = new Intent();
                                    intent.setClass(AddPostAddressActivity.this,AddressMessageActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("postAddre",postAddres);
                                    intent.putExtras(bundle);
                                    intent.putExtra("updateTime",response.getUpdateTime());
                                    AddPostAddressActivity.this.setResult(3,intent);
                                    AddPostAddressActivity.this.finish();
                                }else{
                                    // A null response only toasts the literal text "null" and
                                    // keeps the screen open.
                                    ToastUtil.showShort(AddPostAddressActivity.this,"null");
                                }
                            }
                        });

        }else {
            tv_erroy.setText("请重新启动应用，进行初始化！！");
        }

    }
    private void verify() {
        name = postAddre_name.getText().toString().trim();
        phone = postAddre_phone.getText().toString().trim();
        address = postAddre_address.getText().toString().trim();
        postCode = postAddre_postCode.getText().toString().trim();
        mycity = postAddre_city.getText().toString().trim();
        // An empty trimmed field disables the button. Otherwise the button is enabled and any
        // earlier error icon and message are cleared, so correcting a field hides a stale
        // validation error.
        if (name.equals("") || phone.equals("") || address.equals("") || postCode.equals("") || mycity.equals("")){
            bt_add.setEnabled(false);
        }else {
            bt_add.setEnabled(true);
            iv_errorinfo.setVisibility(View.INVISIBLE);
            tv_erroy.setText("");
        }

    }

    /**
     * Watches one view and, on each change, may restore a label's normal colour before it always
     * calls verify().
     */
    private class MyTextWatcher implements TextWatcher {
        private TextView et;

        public MyTextWatcher(TextView et) {
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Switches on the watched view's id; each case resets the label named in it to the
            // normal colour once its field is non-empty.
            switch (et.getId()){
                case  R.id.et_postAdrs_name:
                    if (!"".equals(postAddre_name.getText().toString().trim())) {
                        tv_postAdrs_name.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case  R.id.et_postAdrs_number:
                    if (!"".equals(postAddre_phone.getText().toString().trim())) {
                        tv_postAdrs_number.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.tv_postAddr_city:
                    if (!"".equals(postAddre_city.getText().toString().trim())) {
                        tv_postAdrs_address.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_postAdrs_address:
                    if (!"".equals(postAddre_address.getText().toString().trim())) {
                        tv_postAdrs_postCode.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_postAdrs_postCode:
                    if (!"".equals(postAddre_postCode.getText().toString().trim())) {
                    }
                    break;
            }


            // Runs after the switch for every watched field, so the button state follows every
            // keystroke.
            verify();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel discards the working selection entirely and leaves the confirmed values and
            // the displayed city as they were.
            case R.id.bt_pupopwindow_cancel:
                province = null;
                city = null;
                area = null;
                proCode = null;
                cityCode = null;
                areaCode = null;
                popupWindow.dismiss();
                break;
            case R.id.bt_pupopwindow_ok:
                // OK needs at least a province and a city; the district is optional.
                if (province != null && city != null){
                    //直辖市，不用判断
                    if (cityCode.equals("XX")){
                        // In this branch the picked district is stored as the city and no district
                        // is sent. For example, province P with district D shows as "PD", and
                        // hcityCode takes D's code.
                        hprovince = province;
                        hcity = area;
                        harea = null;
                        hproCode = proCode;
                        hcityCode = areaCode;
                        hareaCode = null;
                        // A null area is blanked only for the display text, so the concatenation
                        // never shows "null".
                        if (area == null){
                            area = "";
                        }
                        postAddre_city.setText(province + area);

                    }else {
                      //非直辖市
                        hprovince = province;
                        // Otherwise all three levels and their codes are confirmed exactly as
                        // picked, and harea may stay null.
                        hcity = city;
                        harea = area;
                        hproCode = proCode;
                        hcityCode = cityCode;
                        hareaCode = areaCode;
                        if (area == null){
                            area = "";
                        }
                        postAddre_city.setText(province + city + area);
                    }
                    // The popup closes only on a successful confirm; a missing province or city
                    // keeps it open with a prompt.
                    popupWindow.dismiss();
                }else {
                    ToastUtil.showShort(this,"请选择城市");
                }
                break;
            case R.id.tv_postAddr_city:
                // Tapping the city field toggles the popup, and each opening builds a fresh window
                // with fresh adapters.
                if (popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }else {
                    initPopWindow();
                }
                break;
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                Intent intent = new Intent(this,MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.bt_add_postAddres:
                // Validation and submission happen only here, when the add button is pressed.
                initViewHttp();
                break;
        }
    }

    /**
     * 初始化city的popupwindow
     */
    protected void initPopWindow() {
        // The popup is 450 by 300 dp. Only the province list is filled now; the city and district
        // lists get their adapters from onItemClick as the user taps.
        View popup = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popwin, null);
        popupWindow = new PopupWindow(findViewById(R.id.ll_popuwindow), UnitUtil.dp2px(this,450), UnitUtil.dp2px(this,300));
        //设置popupwindow需要输入法，避免挡住软键盘
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // 设置键盘弹出模式
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setContentView(popup);
        final Button bt_cancel = (Button) popup.findViewById(R.id.bt_pupopwindow_cancel);
        Button bt_ok = (Button) popup.findViewById(R.id.bt_pupopwindow_ok);
        lv_province = (ListView) popup.findViewById(R.id.lv_popupwindow_province);
        lv_city = (ListView) popup.findViewById(R.id.lv_popupwindow_city);
        lv_county = (ListView) popup.findViewById(R.id.lv_popupwindow_county);
        //初始化省份的ListView
        addressAdapter = new ProvinceAddressAdapter(provinces, this);
        lv_province.setAdapter(addressAdapter);
        lv_province.setOnItemClickListener(this);
        bt_cancel.setOnClickListener(this);
        // Both popup buttons route to this activity's onClick, which tells them apart by id.
        bt_ok.setOnClickListener(this);
        //设置可以在外点击消失
        popupWindow.setOutsideTouchable(true);
        // 使其聚集
        popupWindow.setFocusable(true);
        // 显示在右下角
        popupWindow.showAtLocation(postAddre_city, Gravity.BOTTOM + Gravity.RIGHT, 0, 0);


    }

    /**
     * 当显示城市的popup的时候，监听back键，
     */
    @Override
    public void onBackPressed() {
        // Back closes an open city popup first and leaves the screen only when no popup is
        // showing.
        if (popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }else {
            super.onBackPressed();
        }

    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //在点击省份list时，改变此时的省份和它的城市编号，让市区县区域内的为新的省的信息
        if (parent == lv_province){
            // A province tap highlights it and builds a city adapter from its cities. It hides the
            // district list and clears any city and district chosen under the previous province.
            addressAdapter.setSeletItem(position);
            cityAdapter = new CityAdapter(provinces.get(position).getCity(),this);
            // The province name is read from the tapped row's text, while its code comes from the
            // parsed list at the same position.
            province = ((TextView)view.findViewById(R.id.tv_place_name)).getText().toString().trim();
            proCode = provinces.get(position).getCode();
            citys = provinces.get(position).getCity();
            if (lv_county.getVisibility() != View.GONE){
                lv_county.setVisibility(View.GONE);
            }
            city = null;
            cityCode = null;
            area = null;
            areaCode = null;
            lv_city.setAdapter(cityAdapter);
            lv_city.setOnItemClickListener(this);

        }
        //点击城市list时，改变对应的区县街道的屏幕数据,如果此时无区县街道listview仍然设置相关的需要
        else if (parent == lv_city ){

            // citys is the city list of the last tapped province, so this position indexes into
            // it.
            areas = citys.get(position).getArea();
            // A city with districts is highlighted, then the district list is shown and filled. A
            // city without districts hides that list, so OK can confirm with the city alone.
            if (null != areas){
                cityAdapter.setSeletItem(position);
                areaAdapter = new AreaAdapter(areas,this);
                area = null;
                areaCode = null;
                city = citys.get(position).getName();
                cityCode = citys.get(position).getCode();
                lv_county.setVisibility(View.VISIBLE);
                lv_county.setAdapter(areaAdapter);
                lv_county.setOnItemClickListener(this);
            }else {
                city = citys.get(position).getName();
                cityCode = citys.get(position).getCode();
                area = null;
                areaCode = null;
                lv_county.setVisibility(View.GONE);
            }
        }
//        点击区县listview 选择区县信息
        else if (parent == lv_county){
            // areas is the district list of the last tapped city, and a district tap sets only the
            // district name and code.
            areaAdapter.setSeletItem(position);
            area = areas.get(position).getName();
            areaCode = areas.get(position).getCode();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_site;
    }
}
