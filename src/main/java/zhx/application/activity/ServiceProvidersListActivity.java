/*
 * Shows a paged list of service providers fetched from a server, with sort tabs, a filter popup of
 * checkboxes, a name search, a province/city picker and two channel tabs. Each of these (checkbox
 * taps inside the popup excepted) resets the paging window and the list, then calls searchHttp.
 * searchHttp copies the activity's filter and sort fields into one reused ServiceListRequest,
 * posts it as JSON with a DeviceToken header and appends the returned rows to mProviderList. The
 * callbacks post message 0 to MyHandler, which pushes the list into the adapter and switches
 * between the data view and the empty view. Load-more moves the begin/end window forward by
 * PAGE_SIZE and a failed request moves it back, while filters are held as strings where null means
 * no filter, with multi-select groups kept as lists joined by commas.
 */
package zhx.application.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.adapter.ProviderAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.serviceproviders.ServiceListRequest;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.bean.serviceproviders.ServiceResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SensorsUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.swiperefreshandload.SwipeRefreshLayout;

/**
 * Description：服务商展示
 */
public class ServiceProvidersListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, CompoundButton.OnCheckedChangeListener {

    //刷新Layout
    private SwipeRefreshLayout refresh_layout = null;
    /**
     * Displayed list; onCreate attaches its adapter over mProviderList, and only after initView
     * has assigned this field.
     */
    private ListView list_province;
    private ProviderAdapter mProviderAdapter;
    /**
     * Every page loaded since the last fresh search, in arrival order. defaultSearch and
     * clickSearch clear it, onResponse appends to it, and MyHandler hands it to the adapter.
     */
    private List<ServiceResponse> mProviderList;
    /**
     * MyHandler swaps ll_no_data and ll_all_data, and the empty view is visible only while the
     * adapter reports zero rows.
     */
    private LinearLayout ll_no_data;
    private LinearLayout ll_all_data;
    //排序、筛选按钮图片
    private ImageView sort_default_image;
    private ImageView sort_evaluate_image;
    private ImageView sort_volume_image;
    private ImageView filter_image;
    /**
     * Anchor for the filter popup; showPopUp also subtracts one and a half times its height from
     * the popup's height.
     */
    private LinearLayout bottomLayout;
    /**
     * The width and height of this container size the filter popup, so it must already be laid out
     * when the popup is first opened.
     */
    private LinearLayout llProviderResult;
    private EditText et_search_product;
    private TextView tv_type_1, tv_type_2;
    /**
     * Tab codes passed to resetBottomButton; only their being distinct matters to the code.
     */
    private static final int DEFAULT = 201;
    private static final int EVALUATE = 202;
    private static final int VOLUME = 203;
    private static final int FILTER = 204;
    /**
     * Rows requested per page; a response with fewer rows is taken as the last page and disables
     * the refresh layout.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Constructed together with the activity, so the handler is bound to that thread's looper and
     * message 0 is handled there.
     */
    private MyHandler handler = new MyHandler();
    /**
     * Window sent as beginNum and endNum. It starts at 0..20, onLoad moves it to 21..40 and then
     * 41..60, and every fresh search puts it back to 0..PAGE_SIZE.
     */
    private int mBeginNumber = 0, mEndNumber = PAGE_SIZE;
    /**
     * Direction flags for the three sort tabs. A tap flips the tapped tab's flag and clears the
     * other two, so the first tap on a newly chosen tab always sends "0".
     */
    private boolean mIsSortDefault, mIsSortEvaluate, mIsSortVolume;
    //弹出框
    private PopupWindow popupWindow;
    //弹出view
    private View showView = null;
    //类型、营业时间、VIP服务、互售、升级支持(默认:全部)
    private String mType, mBusinessHours, mVipService, mMutualSell, mUpgradeSupport;
    //票类型、客户类型、付款类型、发票类型、收据类型(默认:全部)
    private String mTicketType, mCustomerType, mPaymentType, mBillType, mReceiptType;
    //省份、城市、默认排序、评分、销量
    private String mProvince, mCity, mDefaultSort, mEvaluationSort, mSaleSort;
    /**
     * One request object reused for every call; searchHttp overwrites each field it sets before
     * serialising, so stale values of those fields never carry over.
     */
    private ServiceListRequest mServiceListRequest;
    //判断查询类型：false-精选渠道；true：全部渠道
    private boolean isAllData = false;
    //ticket类型(多选)
    private List<String> mTicketTypeList = new ArrayList<>();
    //客户类型(多选)
    private List<String> mCustomerTypeList = new ArrayList<>();
    //付款类型(多选)
    private List<String> mPaymentTypeList = new ArrayList<>();
    //发票类型(多选)
    private List<String> mBillTypeList = new ArrayList<>();
    //收据类型(多选)
    private List<String> mReceiptTypeList = new ArrayList<>();
    //类型、VIP服务、互售、升级支持、营业时间
    private CheckBox checkbox_selling,
            checkbox_agent,
            checkbox_support,
            checkbox_not_support,
            checkbox_mutual_sale,
            checkbox_direct_sale,
            checkbox_all_channel,
            checkbox_only_institution,
            checkbox_all_day,
            checkbox_not_all_day;
    //票类型、客户类型、付款类型、发票类型、收据类型
    private CheckBox checkbox_in,
            checkbox_out,
            checkbox_tourist,
            checkbox_protocol,
            checkbox_team,
            checkbox_official_card,
            checkbox_public_transfer,
            checkbox_cheque,
            checkbox_cash,
            checkbox_after_payment,
            checkbox_express,
            checkbox_delivery,
            checkbox_access;
    /**
     * These two filter sections are visible only while checkbox_selling is checked.
     */
    private LinearLayout upgrade_layout, mutual_sale_layout;


    /**
     * Layout resource for this screen; every id looked up in initView must exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_providers_list;
    }

    /**
     * Order matters here: the request object must exist and initView must assign list_province
     * before the adapter is attached and resetBottomButton(DEFAULT) sends the first query.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mServiceListRequest = new ServiceListRequest();
        initView();
        mProviderList = new ArrayList<>();
        mProviderAdapter = new ProviderAdapter(ServiceProvidersListActivity.this, mProviderList);
        list_province.setAdapter(mProviderAdapter);
        // Starts the first load. mIsSortDefault is initially false, so this call sets it to true
        // and sends mDefaultSort "0".
        resetBottomButton(DEFAULT);
    }

    /**
     * Looks up the fixed views and wires their listeners. The sort tabs, filter, back, city and
     * search views go through onClick, while the two channel tabs use their own lambdas.
     */
    private void initView() {

        refresh_layout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        //刷新圈圈的颜色
        refresh_layout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        //设置第一个item的index
        refresh_layout.setFirstIndex(0);
        //下拉刷新的监听器
        refresh_layout.setOnRefreshListener(this);
        list_province = (ListView) findViewById(R.id.list_province);

        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        ll_all_data = (LinearLayout) findViewById(R.id.ll_all_data);
        sort_default_image = (ImageView) findViewById(R.id.sort_default_image);
        sort_evaluate_image = (ImageView) findViewById(R.id.sort_evaluate_image);
        sort_volume_image = (ImageView) findViewById(R.id.sort_volume_image);
        filter_image = (ImageView) findViewById(R.id.filter_image);
        tv_type_1 = (TextView) findViewById(R.id.tv_type_1);
        tv_type_2 = (TextView) findViewById(R.id.tv_type_2);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        et_search_product = (EditText) findViewById(R.id.et_search_product);
        llProviderResult = (LinearLayout) findViewById(R.id.ll_service_provider_result);

        LinearLayout sort_default_layout = (LinearLayout) findViewById(R.id.sort_default_layout);
        LinearLayout sort_evaluate_layout = (LinearLayout) findViewById(R.id.sort_evaluate_layout);
        LinearLayout sort_volume_layout = (LinearLayout) findViewById(R.id.sort_volume_layout);
        LinearLayout filter_layout = (LinearLayout) findViewById(R.id.filter_layout);
        ImageView im_title_back = (ImageView) findViewById(R.id.im_title_back);
        ImageView im_title_myHome = (ImageView) findViewById(R.id.im_title_myHome);
        TextView choose_city_text = (TextView) findViewById(R.id.choose_city_text);
        // The title bar shows the city chooser in place of the home icon.
        im_title_myHome.setVisibility(View.GONE);
        choose_city_text.setVisibility(View.VISIBLE);
        choose_city_text.setOnClickListener(this);//选择城市
        im_title_back.setOnClickListener(this);
        sort_default_layout.setOnClickListener(this);
        sort_evaluate_layout.setOnClickListener(this);
        sort_volume_layout.setOnClickListener(this);
        filter_layout.setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        // Channel tab 1 sends isAllData false and reloads from the first page. resetView runs
        // first so that only this tab ends up highlighted.
        tv_type_1.setOnClickListener(v -> {
            resetView();
            tv_type_1.setBackgroundResource(R.drawable.bg_item_service_provider_type_1_selected);
            tv_type_1.setTextColor(Color.parseColor("#ffffff"));
            isAllData = false;
            defaultSearch();
        });
        // Mirrors tab 1 but sends isAllData true.
        tv_type_2.setOnClickListener(v -> {
            resetView();
            tv_type_2.setBackgroundResource(R.drawable.bg_item_service_provider_type_2_selected);
            tv_type_2.setTextColor(Color.parseColor("#ffffff"));
            isAllData = true;
            defaultSearch();
        });
    }

    /**
     * Restores both channel tabs to their unselected background and grey text; each caller then
     * highlights the tab it selects.
     */
    public void resetView() {
        tv_type_1.setBackgroundResource(R.drawable.bg_item_service_provider_type_1_normal);
        tv_type_1.setTextColor(Color.parseColor("#999999"));
        tv_type_2.setBackgroundResource(R.drawable.bg_item_service_provider_type_2_normal);
        tv_type_2.setTextColor(Color.parseColor("#999999"));
    }


    /**
     * Shared by the activity's own views and by the popup's clear and complete buttons, which
     * initPopView registers. Those two ids can only arrive after showPopUp has created
     * popupWindow.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtv_clear://弹框清除
                popupWindow.dismiss();
                clearFilter();
                break;
            case R.id.im_title_back://返回
                finish();
                break;
            case R.id.choose_city_text://选择城市
                startActivityForResult(new Intent(this, SelectProvinceActivity.class), 1);
                break;
            case R.id.txtv_complete://弹框完成
                popupWindow.dismiss();
                // Nothing is read from the checkboxes here; onCheckedChanged has already stored
                // each choice in the fields, so completing just reruns the query with them.
                defaultSearch();
                break;
            case R.id.sort_default_layout://默认排序
                resetBottomButton(DEFAULT);
                break;
            case R.id.sort_evaluate_layout://评分排序
                resetBottomButton(EVALUATE);
                break;
            case R.id.sort_volume_layout://成交量排序
                resetBottomButton(VOLUME);
                break;
            case R.id.filter_layout://筛选
                resetBottomButton(FILTER);
                break;
            case R.id.tv_search:
                clickSearch();
                break;
        }
    }

    /**
     * Unlike defaultSearch, this posts message 0 before the request so the list shows empty right
     * away. It also disables the refresh layout until a callback re-enables it.
     */
    private void clickSearch() {
        mBeginNumber = 0;
        mEndNumber = PAGE_SIZE;
        mProviderList.clear();
        handler.sendEmptyMessage(0);
        refresh_layout.setEnabled(false);
        searchHttp();
    }

    /**
     * For the three sort codes it nulls the other two sort keys, highlights this tab, flips its
     * flag, clears the other flags and then reloads from page one. Example: taps on default,
     * default, volume, default send mDefaultSort "0", then "1", then mSaleSort "0" with
     * mDefaultSort null, then mDefaultSort "0" again, because the volume tap cleared
     * mIsSortDefault.
     */
    private void resetBottomButton(int type) {
        if (DEFAULT == type) {
            mEvaluationSort = null;
            mSaleSort = null;
            sort_default_image.setImageResource(R.drawable.service_sort_default_selected);
            sort_evaluate_image.setImageResource(R.drawable.service_sort_evaluate_normal);
            sort_volume_image.setImageResource(R.drawable.service_sort_volume_normal);
            filter_image.setImageResource(R.drawable.service_filter_normal);
            if (mIsSortDefault) {
                mIsSortDefault = false;
                mDefaultSort = "1";
            } else {
                mIsSortDefault = true;
                mDefaultSort = "0";
            }
            mIsSortEvaluate = false;
            mIsSortVolume = false;
        } else if (EVALUATE == type) {
            mDefaultSort = null;
            mSaleSort = null;
            sort_default_image.setImageResource(R.drawable.service_sort_default_normal);
            sort_evaluate_image.setImageResource(R.drawable.service_sort_evaluate_selected);
            sort_volume_image.setImageResource(R.drawable.service_sort_volume_normal);
            filter_image.setImageResource(R.drawable.service_filter_normal);
            if (mIsSortEvaluate) {
                mIsSortEvaluate = false;
                mEvaluationSort = "1";
            } else {
                mIsSortEvaluate = true;
                mEvaluationSort = "0";
            }
            mIsSortDefault = false;
            mIsSortVolume = false;
        } else if (VOLUME == type) {
            mDefaultSort = null;
            mEvaluationSort = null;
            sort_default_image.setImageResource(R.drawable.service_sort_default_normal);
            sort_evaluate_image.setImageResource(R.drawable.service_sort_evaluate_normal);
            sort_volume_image.setImageResource(R.drawable.service_sort_volume_selected);
            filter_image.setImageResource(R.drawable.service_filter_normal);
            if (mIsSortVolume) {
                mIsSortVolume = false;
                mSaleSort = "1";
            } else {
                mIsSortVolume = true;
                mSaleSort = "0";
            }
            mIsSortDefault = false;
            mIsSortEvaluate = false;
        } else if (FILTER == type) {
            // The filter code only changes icons and opens the popup; the early return skips the
            // reload, and the current sort keys stay as they were.
            sort_default_image.setImageResource(R.drawable.service_sort_default_normal);
            sort_evaluate_image.setImageResource(R.drawable.service_sort_evaluate_normal);
            sort_volume_image.setImageResource(R.drawable.service_sort_volume_normal);
            filter_image.setImageResource(R.drawable.service_filter_selected);
            showPopUp(bottomLayout);
            return;
        }
        defaultSearch();
    }

    /**
     * The request code is not checked: any OK result with data replaces province and city, and
     * searchHttp later turns a "全部" value into null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            mProvince = data.getStringExtra("province");
            mCity = data.getStringExtra("city");
            defaultSearch();
        }
    }

    /**
     * Fresh query from page one; the list on screen is redrawn only when a callback posts message
     * 0.
     */
    private void defaultSearch() {
        try {
            mProviderList.clear();
            mBeginNumber = 0;
            mEndNumber = PAGE_SIZE;
            searchHttp();
        } catch (Exception e) {

        }
    }

    @Override
    public void onRefresh(int index) {
        //下拉刷新时从第一页重新查询
        defaultSearch();
    }

    /**
     * Moves the window forward without clearing mProviderList, so the new rows are appended.
     * Example: 0..20 becomes 21..40, then 41..60.
     */
    @Override
    public void onLoad(int index) {
        try {
            mBeginNumber = mEndNumber + 1;
            mEndNumber = mEndNumber + PAGE_SIZE;
            searchHttp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs one request for the current window. It reads the search text and a DeviceToken from
     * shared preferences, copies every filter and sort field into mServiceListRequest, serialises
     * it with Gson and posts it behind a cancelable loading dialog. The callbacks re-enable the
     * refresh layout, redraw through the handler and, on error, roll the window back.
     */
    private void searchHttp() {
        String name = et_search_product.getText().toString();//查询内容
        final String requestUrl = GlobalConstants.SERVICE_PROVIDER();
        String DeviceToken = SharedPrefUtils.getString(ServiceProvidersListActivity.this, "DeviceToken", "");
        // Only a 32-character token is accepted. Without one, nothing is requested, no dialog is
        // shown and no handler message is posted.
        if (DeviceToken == null || DeviceToken.length() != 32)
            return;

        mServiceListRequest.setBeginNum(String.valueOf(mBeginNumber));
        mServiceListRequest.setEndNum(String.valueOf(mEndNumber));
        mServiceListRequest.setBillType(mBillType);
        mServiceListRequest.setBusinessHours(mBusinessHours);
        // "全部" from the picker means no filter; writing null back into the fields makes later
        // requests send null as well.
        mProvince = "全部".equals(mProvince) ? null : mProvince;
        mCity = "全部".equals(mCity) ? null : mCity;
        mServiceListRequest.setProvince(mProvince);
        mServiceListRequest.setCity(mCity);
        mServiceListRequest.setCustomerType(mCustomerType);
        mServiceListRequest.setDefaultSort(mDefaultSort);
        mServiceListRequest.setEvaluationSort(mEvaluationSort);
        mServiceListRequest.setMutualSell(mMutualSell);
        mServiceListRequest.setPaymentType(mPaymentType);
        mServiceListRequest.setReceiptType(mReceiptType);
        mServiceListRequest.setSaleSort(mSaleSort);
        mServiceListRequest.setTicketType(mTicketType);
        mServiceListRequest.setType(mType);
        mServiceListRequest.setUpgradeSupport(mUpgradeSupport);
        mServiceListRequest.setVipService(mVipService);
        mServiceListRequest.setName(name);
        // Sent as the string "true" or "false".
        mServiceListRequest.setIsAllData(String.valueOf(isAllData));
        Gson gson = new Gson();
        String content = gson.toJson(mServiceListRequest);
        // The dialog call and the OkHttp tag both use the same URL string.
        showCancelLoading(requestUrl);
        OkHttpUtils
                .postString()
                .url(requestUrl)
                .addHeader("DeviceToken", DeviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(content)
                .tag(requestUrl)
                .build()
                .execute(new BeanCallBack<List<ServiceResponse>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        try {
                            dismissLoadingDialog();
                            refresh_layout.setEnabled(true);
                            // Only a load-more (begin above 0) is rolled back. Example: a failed
                            // 21..40 gives end 20 and begin 0, since 20 is not above PAGE_SIZE; a
                            // failed 41..60 gives end 40 and begin 21.
                            if (mBeginNumber > 0) {
                                mEndNumber = mBeginNumber - 1;
                                mBeginNumber = mEndNumber > PAGE_SIZE ? mEndNumber - PAGE_SIZE + 1 : 0;
                            }
                            handler.sendEmptyMessage(0);
                            String result = e.getMessage();
                            // The exception message is parsed as a JSON ErrorMessage. Text that is
                            // not JSON throws, and the catch below shows the same toast.
                            final ErrorMessage errorMessage = new Gson().fromJson(result, ErrorMessage.class);
                            if (errorMessage != null) {
                                if ("500071".equalsIgnoreCase(errorMessage.getCode())) {
                                    ToastUtil.showShort(ServiceProvidersListActivity.this, "服务商分页查询失败，请重试");
                                }
                            }
                        } catch (Exception error) {
                            ToastUtil.showShort(ServiceProvidersListActivity.this, "服务商分页查询失败，请重试");
                        }
                    }

                    @Override
                    public void onResponse(List<ServiceResponse> response, int id) {
                        dismissLoadingDialog();
                        // Re-enabled on every response, before the page-size check, so a fresh
                        // search after a short last page makes loading possible again. Example: a
                        // 7-row page disables the layout, and the response to a later sort tap
                        // enables it here.
                        refresh_layout.setEnabled(true);
                        if (response != null) {
                            mProviderList.addAll(response);
                            handler.sendEmptyMessage(0);
                            //判断数据是否加载结束,如果结束了,则停止上拉加载
                            if (response.size() < PAGE_SIZE)
                                refresh_layout.setEnabled(false);
                        } else {
                            handler.sendEmptyMessage(0);
                            return;
                        }
                    }
                });
    }

    /**
     * Builds the popup once and then reuses it, so checkbox states survive between openings. Its
     * height is the container height minus one and a half bottom bars plus 5: a 1200-pixel
     * container with a 100-pixel bar gives 1200 - 150 + 5 = 1055. Being focusable,
     * outside-touchable and given a background lets a touch outside dismiss it.
     */
    private void showPopUp(View view) {
        if (null == showView) {
            LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            showView = mInflater.inflate(R.layout.pop_service_filter, null);
            popupWindow = new PopupWindow(showView, llProviderResult.getWidth(), llProviderResult.getHeight() - (int) (bottomLayout.getHeight() * 1.5) + 5);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            initPopView();
        }
        popupWindow.showAtLocation(view, Gravity.TOP, 0, 0);
    }

    //初始化popupWindow布局
    private void initPopView() {
        // Must run before clearFilter or onCheckedChanged touch the checkbox fields, which stay
        // null until then. Every checkbox reports to onCheckedChanged, and both buttons report to
        // onClick.
        TextView clear = (TextView) showView.findViewById(R.id.txtv_clear);
        TextView complete = (TextView) showView.findViewById(R.id.txtv_complete);

        checkbox_selling = (CheckBox) showView.findViewById(R.id.checkbox_selling);
        checkbox_agent = (CheckBox) showView.findViewById(R.id.checkbox_agent);
        checkbox_all_day = (CheckBox) showView.findViewById(R.id.checkbox_all_day);
        checkbox_not_all_day = (CheckBox) showView.findViewById(R.id.checkbox_not_all_day);
        checkbox_support = (CheckBox) showView.findViewById(R.id.checkbox_support);
        checkbox_not_support = (CheckBox) showView.findViewById(R.id.checkbox_not_support);
        checkbox_mutual_sale = (CheckBox) showView.findViewById(R.id.checkbox_mutual_sale);
        checkbox_direct_sale = (CheckBox) showView.findViewById(R.id.checkbox_direct_sale);
        checkbox_all_channel = (CheckBox) showView.findViewById(R.id.checkbox_all_channel);
        checkbox_only_institution = (CheckBox) showView.findViewById(R.id.checkbox_only_institution);
        upgrade_layout = (LinearLayout) showView.findViewById(R.id.upgrade_layout);
        mutual_sale_layout = (LinearLayout) showView.findViewById(R.id.mutual_sale_layout);

        checkbox_in = (CheckBox) showView.findViewById(R.id.checkbox_in);
        checkbox_out = (CheckBox) showView.findViewById(R.id.checkbox_out);
        checkbox_tourist = (CheckBox) showView.findViewById(R.id.checkbox_tourist);
        checkbox_protocol = (CheckBox) showView.findViewById(R.id.checkbox_protocol);
        checkbox_team = (CheckBox) showView.findViewById(R.id.checkbox_team);
        checkbox_official_card = (CheckBox) showView.findViewById(R.id.checkbox_official_card);
        checkbox_public_transfer = (CheckBox) showView.findViewById(R.id.checkbox_public_transfer);
        checkbox_cheque = (CheckBox) showView.findViewById(R.id.checkbox_cheque);
        checkbox_cash = (CheckBox) showView.findViewById(R.id.checkbox_cash);
        checkbox_after_payment = (CheckBox) showView.findViewById(R.id.checkbox_after_payment);
        checkbox_express = (CheckBox) showView.findViewById(R.id.checkbox_express);
        checkbox_delivery = (CheckBox) showView.findViewById(R.id.checkbox_delivery);
        checkbox_access = (CheckBox) showView.findViewById(R.id.checkbox_access);

        clear.setOnClickListener(this);
        complete.setOnClickListener(this);
        checkbox_selling.setOnCheckedChangeListener(this);
        checkbox_agent.setOnCheckedChangeListener(this);
        checkbox_all_day.setOnCheckedChangeListener(this);
        checkbox_not_all_day.setOnCheckedChangeListener(this);
        checkbox_support.setOnCheckedChangeListener(this);
        checkbox_not_support.setOnCheckedChangeListener(this);
        checkbox_mutual_sale.setOnCheckedChangeListener(this);
        checkbox_direct_sale.setOnCheckedChangeListener(this);
        checkbox_all_channel.setOnCheckedChangeListener(this);
        checkbox_only_institution.setOnCheckedChangeListener(this);
        checkbox_in.setOnCheckedChangeListener(this);
        checkbox_out.setOnCheckedChangeListener(this);
        checkbox_tourist.setOnCheckedChangeListener(this);
        checkbox_protocol.setOnCheckedChangeListener(this);
        checkbox_team.setOnCheckedChangeListener(this);
        checkbox_official_card.setOnCheckedChangeListener(this);
        checkbox_public_transfer.setOnCheckedChangeListener(this);
        checkbox_cheque.setOnCheckedChangeListener(this);
        checkbox_cash.setOnCheckedChangeListener(this);
        checkbox_after_payment.setOnCheckedChangeListener(this);
        checkbox_express.setOnCheckedChangeListener(this);
        checkbox_delivery.setOnCheckedChangeListener(this);
        checkbox_access.setOnCheckedChangeListener(this);
    }

    //单选组互斥，多选组切换选中值
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Paired boxes act as radio pairs. Checking one first unchecks its partner, whose callback
        // sets the shared field to null, and only then assigns the new value; reversing these two
        // steps would let the partner's callback erase the value just set.
        switch (buttonView.getId()) {
            case R.id.checkbox_selling:
                if (isChecked) {
                    checkbox_agent.setChecked(false);
                    mType = "1";
                    upgrade_layout.setVisibility(View.VISIBLE);
                    mutual_sale_layout.setVisibility(View.VISIBLE);
                } else {
                    mType = null;
                    upgrade_layout.setVisibility(View.GONE);
                    mutual_sale_layout.setVisibility(View.GONE);
                    checkbox_mutual_sale.setChecked(false);
                    checkbox_direct_sale.setChecked(false);
                    checkbox_all_channel.setChecked(false);
                    checkbox_only_institution.setChecked(false);
                }
                break;
            case R.id.checkbox_agent:
                if (isChecked) {
                    checkbox_selling.setChecked(false);
                    mType = "0";
                } else {
                    mType = null;
                }
                break;
            case R.id.checkbox_all_day:
                if (isChecked) {
                    checkbox_not_all_day.setChecked(false);
                    mBusinessHours = "1";
                } else {
                    mBusinessHours = null;
                }
                break;
            case R.id.checkbox_not_all_day:
                if (isChecked) {
                    checkbox_all_day.setChecked(false);
                    mBusinessHours = "0";
                } else {
                    mBusinessHours = null;
                }
                break;
            case R.id.checkbox_support:
                if (isChecked) {
                    checkbox_not_support.setChecked(false);
                    mVipService = "1";
                } else {
                    mVipService = null;
                }
                break;
            case R.id.checkbox_not_support:
                if (isChecked) {
                    checkbox_support.setChecked(false);
                    mVipService = "0";
                } else {
                    mVipService = null;
                }
                break;
            case R.id.checkbox_mutual_sale:
                if (isChecked) {
                    checkbox_direct_sale.setChecked(false);
                    mMutualSell = "1";
                } else {
                    mMutualSell = null;
                }
                break;
            case R.id.checkbox_direct_sale:
                if (isChecked) {
                    checkbox_mutual_sale.setChecked(false);
                    mMutualSell = "0";
                } else {
                    mMutualSell = null;
                }
                break;
            case R.id.checkbox_all_channel:
                if (isChecked) {
                    checkbox_only_institution.setChecked(false);
                    mUpgradeSupport = "1";
                } else {
                    mUpgradeSupport = null;
                }
                break;
            case R.id.checkbox_only_institution:
                if (isChecked) {
                    checkbox_all_channel.setChecked(false);
                    mUpgradeSupport = "0";
                } else {
                    mUpgradeSupport = null;
                }
                break;
            // Multi-select boxes ignore isChecked: each change toggles the code's membership in
            // its list and rebuilds the joined string.
            case R.id.checkbox_in:
                resetTicketType("0");
                break;
            case R.id.checkbox_out:
                resetTicketType("1");
                break;
            case R.id.checkbox_tourist:
                resetCustomerType("0");
                break;
            case R.id.checkbox_protocol:
                resetCustomerType("1");
                break;
            case R.id.checkbox_team:
                resetCustomerType("2");
                break;
            case R.id.checkbox_official_card:
                resetPaymentType("0");
                break;
            case R.id.checkbox_public_transfer:
                resetPaymentType("1");
                break;
            case R.id.checkbox_cheque:
                resetPaymentType("2");
                break;
            case R.id.checkbox_cash:
                resetBillType("0");
                break;
            case R.id.checkbox_after_payment:
                resetBillType("1");
                break;
            case R.id.checkbox_express:
                resetReceiptTypeType("0");
                break;
            case R.id.checkbox_delivery:
                resetReceiptTypeType("1");
                break;
            case R.id.checkbox_access:
                resetReceiptTypeType("2");
                break;
        }
    }

    /**
     * Unchecks every box; callbacks fire only for boxes that were checked. It then clears all
     * lists and nulls every filter field directly, so the state ends up empty whatever the
     * callbacks did, and reloads. Sort keys, province, city, search text and the channel tab are
     * kept.
     */
    private void clearFilter() {
        checkbox_selling.setChecked(false);
        checkbox_agent.setChecked(false);
        checkbox_support.setChecked(false);
        checkbox_not_support.setChecked(false);
        checkbox_mutual_sale.setChecked(false);
        checkbox_direct_sale.setChecked(false);
        checkbox_all_channel.setChecked(false);
        checkbox_only_institution.setChecked(false);
        checkbox_all_day.setChecked(false);
        checkbox_not_all_day.setChecked(false);
        checkbox_in.setChecked(false);
        checkbox_out.setChecked(false);
        checkbox_tourist.setChecked(false);
        checkbox_protocol.setChecked(false);
        checkbox_team.setChecked(false);
        checkbox_official_card.setChecked(false);
        checkbox_public_transfer.setChecked(false);
        checkbox_cheque.setChecked(false);
        checkbox_cash.setChecked(false);
        checkbox_after_payment.setChecked(false);
        checkbox_express.setChecked(false);
        checkbox_delivery.setChecked(false);
        checkbox_access.setChecked(false);

        mTicketTypeList.clear();
        mCustomerTypeList.clear();
        mPaymentTypeList.clear();
        mBillTypeList.clear();
        mReceiptTypeList.clear();

        mType = null;
        mBusinessHours = null;
        mVipService = null;
        mMutualSell = null;
        mUpgradeSupport = null;
        mBillType = null;
        mCustomerType = null;
        mPaymentType = null;
        mReceiptType = null;
        mTicketType = null;

        defaultSearch();

    }

    /**
     * Toggles the code in the list and rebuilds a comma-joined string in list order. Example:
     * tapping "1" then "0" gives "1,0", tapping "1" again gives "0", and tapping "0" leaves an
     * empty list and null. The add branch always has at least one entry, so its trailing comma can
     * be cut without an empty check.
     */
    private void resetTicketType(String ticketType) {
        if (!mTicketTypeList.contains(ticketType)) {
            mTicketTypeList.add(ticketType);
            mTicketType = "";
            for (String s : mTicketTypeList) {
                mTicketType += s + ",";
            }
            mTicketType = mTicketType.substring(0, mTicketType.length() - 1);
        } else {
            mTicketTypeList.remove(ticketType);
            mTicketType = "";
            for (String s : mTicketTypeList) {
                mTicketType += s + ",";
            }
            if (TextUtils.isEmpty(mTicketType)) {
                mTicketType = null;
            } else {
                mTicketType = mTicketType.substring(0, mTicketType.length() - 1);
            }
        }
    }

    /**
     * Same toggle-and-join scheme as resetTicketType, applied to customer type codes and their
     * list.
     */
    private void resetCustomerType(String customerType) {
        if (!mCustomerTypeList.contains(customerType)) {
            mCustomerTypeList.add(customerType);
            mCustomerType = "";
            for (String s : mCustomerTypeList) {
                mCustomerType += s + ",";
            }
            mCustomerType = mCustomerType.substring(0, mCustomerType.length() - 1);
        } else {
            mCustomerTypeList.remove(customerType);
            mCustomerType = "";
            for (String s : mCustomerTypeList) {
                mCustomerType += s + ",";
            }
            if (TextUtils.isEmpty(mCustomerType)) {
                mCustomerType = null;
            } else {
                mCustomerType = mCustomerType.substring(0, mCustomerType.length() - 1);
            }
        }
    }

    /**
     * Same toggle-and-join scheme, applied to payment type codes and their list.
     */
    private void resetPaymentType(String paymentType) {
        if (!mPaymentTypeList.contains(paymentType)) {
            mPaymentTypeList.add(paymentType);
            mPaymentType = "";
            for (String s : mPaymentTypeList) {
                mPaymentType += s + ",";
            }
            mPaymentType = mPaymentType.substring(0, mPaymentType.length() - 1);
        } else {
            mPaymentTypeList.remove(paymentType);
            mPaymentType = "";
            for (String s : mPaymentTypeList) {
                mPaymentType += s + ",";
            }
            if (TextUtils.isEmpty(mPaymentType)) {
                mPaymentType = null;
            } else {
                mPaymentType = mPaymentType.substring(0, mPaymentType.length() - 1);
            }
        }
    }

    /**
     * Same toggle-and-join scheme, applied to bill type codes and their list.
     */
    private void resetBillType(String billType) {
        if (!mBillTypeList.contains(billType)) {
            mBillTypeList.add(billType);
            mBillType = "";
            for (String s : mBillTypeList) {
                mBillType += s + ",";
            }
            mBillType = mBillType.substring(0, mBillType.length() - 1);
        } else {
            mBillTypeList.remove(billType);
            mBillType = "";
            for (String s : mBillTypeList) {
                mBillType += s + ",";
            }
            if (TextUtils.isEmpty(mBillType)) {
                mBillType = null;
            } else {
                mBillType = mBillType.substring(0, mBillType.length() - 1);
            }
        }
    }

    /**
     * Same toggle-and-join scheme, applied to receipt type codes and their list.
     */
    private void resetReceiptTypeType(String receiptType) {
        if (!mReceiptTypeList.contains(receiptType)) {
            mReceiptTypeList.add(receiptType);
            mReceiptType = "";
            for (String s : mReceiptTypeList) {
                mReceiptType += s + ",";
            }
            mReceiptType = mReceiptType.substring(0, mReceiptType.length() - 1);
        } else {
            mReceiptTypeList.remove(receiptType);
            mReceiptType = "";
            for (String s : mReceiptTypeList) {
                mReceiptType += s + ",";
            }
            if (TextUtils.isEmpty(mReceiptType)) {
                mReceiptType = null;
            } else {
                mReceiptType = mReceiptType.substring(0, mReceiptType.length() - 1);
            }
        }
    }

    /**
     * Each time the screen resumes, if a username is stored or the fast-login flag is set, the
     * adapter is asked to dismiss its dialog. Any exception is printed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (!TextUtils.isEmpty(SharedPrefUtils.getString(this, "username", null)) || ServiceLoginResponse.getInstance().isFastLogin()) {
                mProviderAdapter.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus gain, so the page-view event can be recorded more than once while
        // the screen stays open.
        if (hasFocus) {
            SensorsUtils.setPageViewEvent("服务商查询");
        }
    }

    /**
     * Inner handler that reads the activity's fields. Only message 0 does anything; clickSearch
     * and both request callbacks post it.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //回调方法，做最后的数据加载，和关闭刷新
                    refresh_layout.setRefreshing(false);
                    // The adapter receives the list object itself along with the current channel
                    // flag.
                    mProviderAdapter.updateList(mProviderList, isAllData);
                    // The empty-view decision uses the adapter's count after the update.
                    if (mProviderAdapter.getCount() > 0) {
                        ll_all_data.setVisibility(View.VISIBLE);
                        ll_no_data.setVisibility(View.INVISIBLE);
                    } else {
                        ll_all_data.setVisibility(View.INVISIBLE);
                        ll_no_data.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }


}
