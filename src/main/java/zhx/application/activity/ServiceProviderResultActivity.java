/*
 * Shows paged service-provider search results in two tabs: providerType "0" (direct selling) and
 * "1" (agency). Each tab keeps its own list, adapter, page counter and last-seen count, and
 * providerType picks which set every method works on. The first "0" page arrives through the
 * intent extras, while the "1" list starts empty and is fetched when its tab is first opened. A
 * load gesture or tab switch calls searchHttp, which advances the active page counter, sends a GET
 * and appends the rows. Success and error both post message 0 to MyHandler, which rebinds the
 * adapter, swaps the empty and data views, and scrolls.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.adapter.ProviderAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.ProviderList;
import zhx.application.bean.ServiceProviderResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.swiperefreshandload.SwipeRefreshLayout;

@Deprecated
public class ServiceProviderResultActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {


    private ImageView iv_back;
    private ServiceProviderResponse serviceProviderResponse;
    private ListView list_province;
    /**
     * Both lists grow across pages because each response's rows are appended, never replaced; the
     * adapters wrap these same list objects, so notifyDataSetChanged is enough to show new rows.
     */
    private List<ProviderList> providerList0;//直销
    private List<ProviderList> providerList1;//代理
    private String providerType;
    private String provider_name;
    /**
     * Holds the last page requested for each tab; searchHttp adds 1 before sending, so a value of
     * 2 from the intent makes the next load ask for page 3.
     */
    private int pageNumber0;
    private int pageNumber1;
    private int pageSize;
    private String province;
    private String city;
    private ProviderAdapter providerAdapter0;
    private ProviderAdapter providerAdapter1;
    private SwipeRefreshLayout refresh_layout = null;
    /* 上次加载的条目数量 */
    private int lastCount0 = 0;
    /**
     * Row count before the newest page was appended, used as a scroll target: with 10 rows and a
     * new page bringing 20, the list jumps to index 9 and lastCount becomes 20.
     */
    private int lastCount1 = 0;
    private Button bt_direct_selling;
    private Button bt_agency;
    private LinearLayout ll_no_data;
    private LinearLayout ll_all_data;

    /**
     * Load callback from the custom SwipeRefreshLayout, which fetches the next page for whichever
     * tab providerType names; an IOException is only printed.
     */
    @Override
    public void onLoad(int index) {
        try {
            searchHttp();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh(int index) {

    }

    /**
     * Created during instance construction on the main thread, so handleMessage runs on the UI
     * thread even though the network callbacks post to it.
     */
    private MyHandler handler = new MyHandler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_provider_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

        // The extras must contain pageSize and pageNumber, because casting a missing value to
        // Integer and unboxing it throws, and serviceProviderResponse must be non-null before
        // getRows is called.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            provider_name = (String) bundle.getSerializable("name");
            providerType = (String) bundle.getSerializable("providerType");
            province = (String) bundle.getSerializable("province");
            city = (String) bundle.getSerializable("city");
            pageSize = (Integer) bundle.getSerializable("pageSize");
            pageNumber0 = (Integer) bundle.getSerializable("pageNumber");
            // 点击分页搜索，进入的列表，返回的对象，默认为该providerType
            serviceProviderResponse = (ServiceProviderResponse) bundle.getSerializable("serviceProviderResponse");
            //直销信息
            providerList0 = serviceProviderResponse.getRows();
            if (providerList0 == null) {
                //list为null时新建
                providerList0 = new ArrayList<ProviderList>();
            }
            // A non-empty first page is counted and shown; an empty one resets the "0" page
            // counter so the next load asks for page 1.
            if (!providerList0.isEmpty()) {
                //list不为空，则将此时数量赋给lastCount
                lastCount0 = providerList0.size();
                //当搜索结果不为空时，显示listview界面
                ll_all_data.setVisibility(View.VISIBLE);
            } else {
                //将直销的pageNumber置为0
                pageNumber0 = 0;
                //将lastCount置为0
                lastCount0 = 0;
                ll_no_data.setVisibility(View.VISIBLE);
            }

            //代理信息
            if (providerList1 == null) {
                providerList1 = new ArrayList<ProviderList>();
                lastCount0 = 0;
            }
            // The "1" tab starts at page 0, so its first request is for page 1.
            pageNumber1 = 0;
            providerAdapter0 = new ProviderAdapter(this, providerList0);
            providerAdapter1 = new ProviderAdapter(this, providerList1);
            // The list starts on the "0" adapter; a tab button or a handler message later swaps
            // adapters to match providerType.
            list_province.setAdapter(providerAdapter0);
        }
    }


    private void initView() {
        refresh_layout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refresh_layout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary,
                R.color.colorPrimaryDark);
        refresh_layout.setFirstIndex(0);
        refresh_layout.setOnRefreshListener(this);

        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        ll_all_data = (LinearLayout) findViewById(R.id.ll_all_data);
        bt_direct_selling = (Button) findViewById(R.id.bt_direct_selling);
        bt_agency = (Button) findViewById(R.id.bt_agency);
        bt_direct_selling.setOnClickListener(this);
        bt_agency.setOnClickListener(this);

        iv_back = (ImageView) findViewById(R.id.im_title_back);
        ImageView iv_home = (ImageView) findViewById(R.id.im_title_myHome);
        list_province = (ListView) findViewById(R.id.list_province);

        list_province.setDivider(null);

        serviceProviderResponse = new ServiceProviderResponse();
        iv_back.setOnClickListener(this);
        iv_home.setOnClickListener(this);


        list_province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //直营，id为API接口需要提供的id
                String id = providerType.equalsIgnoreCase("0") ? providerList0.get(i).getId() : providerList1.get(i).getId();
                Intent intent = new Intent(ServiceProviderResultActivity.this, ServiceProviderDetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.bt_direct_selling:
                //直销
                providerType = "0";
                setButton();
                // An empty list triggers a first fetch, and MyHandler shows it; otherwise the
                // cached adapter is rebound and scrolled back to the last page boundary without a
                // request.
                if (providerList0 != null && providerList0.isEmpty()) {
                    try {
                        searchHttp();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    ll_all_data.setVisibility(View.VISIBLE);
                    ll_no_data.setVisibility(View.INVISIBLE);
                    list_province.setAdapter(providerAdapter0);
                    providerAdapter0.notifyDataSetChanged();
                    //滑动到适当位置
                    list_province.setSelection((lastCount0 - 1) > 0 ? (lastCount0 - 1) : 0);
                }

                break;
            case R.id.bt_agency:
                //代理
                providerType = "1";
                setButton();

                if (providerList1 != null && providerList1.isEmpty()) {
                    try {
                        searchHttp();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    ll_all_data.setVisibility(View.VISIBLE);
                    ll_no_data.setVisibility(View.INVISIBLE);
                    list_province.setAdapter(providerAdapter1);
                    providerAdapter1.notifyDataSetChanged();
                    // Clamps to 0 so a count of 0 or 1 never passes a negative position.
                    list_province.setSelection((lastCount1 - 1) > 0 ? (lastCount1 - 1) : 0);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Colours the active tab button blue with white text and the other white with sky-blue text;
     * the two tabs use different drawables for each state.
     */
    private void setButton() {
        if (providerType.equalsIgnoreCase("0")) {
            bt_direct_selling.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape_blue2));
            bt_direct_selling.setTextColor(getResources().getColorStateList(R.color.colorWhite));
            bt_agency.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape_white2));
            bt_agency.setTextColor(getResources().getColorStateList(R.color.colorSkyBlue));
        } else {
            bt_direct_selling.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape_white3));
            bt_direct_selling.setTextColor(getResources().getColorStateList(R.color.colorSkyBlue));
            bt_agency.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape_blue3));
            bt_agency.setTextColor(getResources().getColorStateList(R.color.colorWhite));
        }
    }


    /**
     * Builds the query from the search filters and the active tab's next page number, then sends
     * it asynchronously; results come back only through MyHandler.
     */
    private void searchHttp() throws IOException {
        String url = GlobalConstants.SEARCH_PROVIDER();
        String deviceToken = SharedPrefUtils.getString(ServiceProviderResultActivity.this, "DeviceToken", "");
        // Without a 32-character device token no request is made and no handler message is posted.
        if (null == deviceToken || deviceToken.length() != 32) {
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        if (null != provider_name && !provider_name.isEmpty()) {
            params.put("name", provider_name);
        }
        if (null != providerType && !providerType.isEmpty()) {
            params.put("providerType", providerType);
        } else {
            params.put("providerType", "0");
        }

        // A province or city equal to "不限" is left out of the query, the same as an empty one.
        if (null != province && !province.isEmpty() && !province.equals("不限")) {
            params.put("province", province);
        }
        if (null != city && !city.isEmpty() && !city.equals("不限")) {
            params.put("city", city);
        }

        // The counter advances before the request goes out, so the request for pageNumber1 0 asks
        // for page 1 and leaves the counter at 1.
        if (providerType.equalsIgnoreCase("0")) {
            //每次查询时添加上1
            pageNumber0 = pageNumber0 + 1;
            params.put("pageNumber", pageNumber0 + "");
        } else {
            //每次查询时添加上1
            pageNumber1 = pageNumber1 + 1;
            params.put("pageNumber", pageNumber1 + "");
        }
        params.put("pageSize", pageSize + "");

        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.url(url).addHeader("DeviceToken", deviceToken).params(params).build().
                execute(new BeanCallBack<ServiceProviderResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Always posts message 0 first so the refresh indicator stops and the list
                        // redraws. The exception message is then parsed as a JSON ErrorMessage;
                        // the toast shows for one specific code or whenever parsing throws.
                        try {
                            handler.sendEmptyMessage(0);
                            String message = e.getMessage();
                            ErrorMessage errorMessage = new Gson().fromJson(message, ErrorMessage.class);
                            if (errorMessage != null && "500071".equalsIgnoreCase(errorMessage.getCode())) {
                                ToastUtil.showShort(ServiceProviderResultActivity.this, "服务商分页查询失败，请重试");
                            }
                        } catch (Exception exception) {
                            ToastUtil.showShort(ServiceProviderResultActivity.this, "服务商分页查询失败，请重试");
                        }

                    }

                    @Override
                    public void onResponse(ServiceProviderResponse response, int id) {
                        // Rows go to the list of the tab active when the response arrives; a null
                        // response posts no message.
                        if (response != null) {
                            if (!response.getRows().isEmpty()) {
                                if (providerType.equalsIgnoreCase("0")) {
                                    providerList0.addAll(response.getRows());
                                } else {
                                    providerList1.addAll(response.getRows());
                                }
                            }
                            handler.sendEmptyMessage(0);
                        }
                    }

                });
    }


    /**
     * Runs on message 0 after each request. It stops the refresh spinner, rebinds the active tab's
     * adapter and shows the data or the no-data view depending on its count. It then scrolls to
     * the row before the newly appended page and stores the new count.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                refresh_layout.setRefreshing(false);
                if (providerType.equalsIgnoreCase("0")) {
                    list_province.setAdapter(providerAdapter0);
                    providerAdapter0.notifyDataSetChanged();
                    //滑动到适当位置
                    if (providerAdapter0.getCount() > 0) {
                        ll_all_data.setVisibility(View.VISIBLE);
                        ll_no_data.setVisibility(View.INVISIBLE);
                        // Scroll happens before lastCount0 is updated, so it targets the old last
                        // row; e.g. growing from 10 to 20 selects index 9.
                        list_province.setSelection((lastCount0 - 1) > 0 ? (lastCount0 - 1) : 0);
                        lastCount0 = providerAdapter0.getCount();
                    } else {
                        ll_all_data.setVisibility(View.INVISIBLE);
                        ll_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    list_province.setAdapter(providerAdapter1);
                    providerAdapter1.notifyDataSetChanged();
                    if (providerAdapter1.getCount() > 0) {
                        ll_all_data.setVisibility(View.VISIBLE);
                        ll_no_data.setVisibility(View.INVISIBLE);
                        list_province.setSelection((lastCount1 - 1) > 0 ? (lastCount1 - 1) : 0);
                        lastCount1 = providerAdapter1.getCount();
                    } else {
                        ll_all_data.setVisibility(View.INVISIBLE);
                        ll_no_data.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

}
