/*
 * Lets the user search service providers by name and region. initView sets province and city to
 * "不限" and wires the click handlers. The region picker reports back through onActivityResult,
 * which updates the shared province and city fields and sets the label through
 * splitProvinceAndCity. searchHttp builds a GET request from those fields and the typed name, and
 * on success passes the query and the response to ServiceProviderResultActivity.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.ServiceProviderResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 搜索服务商页面
 */
@Deprecated
public class SearchServiceProviderActivity extends BaseActivity implements View.OnClickListener {


    /**
     * These fields are shared by the picker result, searchHttp and its response callback. A value
     * of "不限", or an empty one, means that filter is left out of the request.
     */
    private String provider_name, city, province;//服务商名称，市，省

    /**
     * The paging values go both into the request parameters and into the result bundle, so the
     * result screen receives the same page numbers that were fetched.
     */
    public static int PAGE_NUMBER = 1;
    public static int PAGE_SIZE = 15;


    private EditText et_provider;//输入框
    private Button bt_search;//搜索按钮

    private TextView tv_select_are;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_service_provider;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 carries only a province, so city is reset. Result code 2 carries both. Any
        // other code keeps the previous selection.
        if (resultCode == 1) {
            province = data.getStringExtra("province").trim();
            city = null;
            tv_select_are.setText(splitProvinceAndCity(province, city));
        } else if (resultCode == 2) {
            Bundle bundle = data.getExtras();
            province = bundle.getString("province").trim();
            city = bundle.getString("city").trim();
            tv_select_are.setText(splitProvinceAndCity(province, city));
        }
    }

    /**
     * 分割省市区
     *
     * @param str1
     * @param str2
     * @return
     */
    public String splitProvinceAndCity(String str1, String str2) {
        // Builds the label for the chosen region. For example, ("北京","朝阳") gives "北京市朝阳区", ("广东",
        // null) gives "广东省", ("香港", anything) gives "香港特别行政区", ("其它","X") gives "X", and a null or
        // "不限" first value gives "全部地区".
        if (str1 == null || str1.isEmpty() || str1.equals("不限")) {
            return "全部地区";
        } else if (str1.equals("北京") || str1.equals("上海") || str1.equals("天津") || str1.equals("重庆")) {
            if (str2 == null || str2.isEmpty() || str2.equals("不限")) {
                return str1 + "市";
            } else {
                return str1 + "市" + str2 + "区";
            }
        } else if (str1.equals("香港") || str1.equals("澳门")) {
            return str1 + "特别行政区";
        } else if (str1.equals("其它")) {
            if (str2 == null || str2.isEmpty() || str2.equals("不限")) {
                return str1;
            } else {
                return str2;
            }
        } else {
            if (str2 == null || str2.isEmpty() || str2.equals("不限")) {
                return str1 + "省";
            } else {
                return str1 + "省" + str2 + "市";
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back://返回
                finish();
                break;
            case R.id.bt_search://搜索
                // searchHttp declares IOException, and here it is only printed, so a failed call
                // leaves the screen unchanged.
                try {
                    searchHttp();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            // The icon and the text both open the same picker with request code 1.
            // onActivityResult checks only the result code.
            case R.id.iv_select_area://选择地区
                Intent intent_p2 = new Intent(this, SelectProvinceActivity.class);
                startActivityForResult(intent_p2, 1);
                break;

            case R.id.tv_select_area: //选择地区
                Intent intent_p = new Intent(this, SelectProvinceActivity.class);
                startActivityForResult(intent_p, 1);
                break;
        }
    }

    private ImageView iv_backButton;

    /**
     * 初始化界面
     */
    private void initView() {
        tv_select_are = (TextView) findViewById(R.id.tv_select_area);
        et_provider = (EditText) findViewById(R.id.et_provider);
        bt_search = (Button) findViewById(R.id.bt_search);
        iv_backButton = (ImageView) findViewById(R.id.im_title_back);

        // These starting values mean no region filter, which matches the checks in searchHttp and
        // splitProvinceAndCity.
        province = "不限";
        city = "不限";
        provider_name = "";

        tv_select_are.setOnClickListener(this);
        bt_search.setOnClickListener(this);
        iv_backButton.setOnClickListener(this);

        ImageView iv_select_area = (ImageView) findViewById(R.id.iv_select_area);//省份选择
        iv_select_area.setOnClickListener(this);

    }

    /**
     * 查询服务商请求的网络
     */
    public void searchHttp() throws IOException {
        String url = GlobalConstants.SEARCH_PROVIDER();
        String deletoken = SharedPrefUtils.getString(this, "DeviceToken", "");
        // Without a stored 32-character DeviceToken, the method returns before any loading dialog
        // or request, so pressing search does nothing.
        if (deletoken == null || deletoken.length() != 32) {
            return;
        }
        provider_name = et_provider.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        // Name, province and city are added only when set, so an empty form sends just
        // providerType and the paging values.
        if (provider_name != null && !provider_name.isEmpty()) {
            params.put("name", provider_name);
        }
        if (province != null && !province.isEmpty() && !province.equals("不限")) {
            params.put("province", province);
        }
        if (city != null && !city.isEmpty() && !city.equals("不限")) {
            params.put("city", city);
        }

        params.put("providerType", "0");
        params.put("pageNumber", "" + PAGE_NUMBER);
        params.put("pageSize", PAGE_SIZE + "");
        // The loading dialog is keyed by the URL, which is also the request's tag.
        showCancelLoading(url);
        OkHttpUtils.get().url(url)
                .addHeader("DeviceToken", deletoken)
                .params(params)
                .tag(url)
                .build()
                .execute(new BeanCallBack<ServiceProviderResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        try {
                            // The exception message is parsed as ErrorMessage JSON. Only code
                            // "500071" shows a toast, and other parsed codes stay silent. A parse
                            // exception shows the same toast as "500071".
                            String errorMessage = e.getMessage();
                            Gson gson = new Gson();
                            ErrorMessage errorMessage1 = gson.fromJson(errorMessage, ErrorMessage.class);
                            if (errorMessage1 != null) {
                                if ("500071".equalsIgnoreCase(errorMessage1.getCode())) {
                                    ToastUtil.showShort(SearchServiceProviderActivity.this, "服务商分页查询失败，请重试");
                                }
                            }
                        }catch (Exception e1){
                            ToastUtil.showShort(SearchServiceProviderActivity.this, "服务商分页查询失败，请重试");
                        }
                    }

                    @Override
                    public void onResponse(ServiceProviderResponse response, int id) {
                        dismissLoadingDialog();
                        // A null response shows nothing. Otherwise the filters used for the
                        // request travel in the bundle with the response, so the result screen
                        // sees what produced it.
                        if (response != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("name", provider_name);
                            bundle.putString("providerType", "0");
                            bundle.putString("province", province);
                            bundle.putString("city", city);
                            bundle.putInt("pageNumber", PAGE_NUMBER);
                            bundle.putInt("pageSize", PAGE_SIZE);
                            bundle.putSerializable("serviceProviderResponse", response);
                            Intent intent = new Intent(SearchServiceProviderActivity.this, ServiceProviderResultActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                    }
                });

    }

}
