/*
 * Shows the signed-in user's evaluations as a paged list that can be filtered by a set of star
 * chips. onCreate binds the views and sends the first query. Chip taps rebuild the star filter
 * string and restart from page one through defaultSearch. A pull-down re-runs that query, and a
 * pull-up asks for the next range. searchEvaluaList posts the filter and range as JSON, appends
 * results to mEvaluateResponseList and then sends message 0 to MyHandler, which pushes the
 * accumulated list into the adapter and swaps between the list and the empty-data view.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.adapter.MyEvaluateAdapter;
import zhx.application.bean.serviceproviders.EvaluateListRequest;
import zhx.application.bean.serviceproviders.EvaluateListResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.view.swiperefreshandload.SwipeRefreshLayout;
import zhx.application.view.swiperefreshandload.SwipeRefreshLayoutDirection;

/**
 * 评价
 */

public class MyEvalueteActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;
    @BindView(R.id.evaluate_count_text)
    TextView evaluateCountText;
    @BindView(R.id.checke_all)
    TextView checkeAll;
    @BindView(R.id.checke_star1)
    TextView checkeStar1;
    @BindView(R.id.checke_star2)
    TextView checkeStar2;
    @BindView(R.id.checke_star3)
    TextView checkeStar3;
    @BindView(R.id.checke_star4)
    TextView checkeStar4;
    @BindView(R.id.checke_star5)
    TextView checkeStar5;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.evaluate_list)
    ListView evaluateList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * The range fields move in steps of this size: the first query asks for 0 to 20, and each
     * load-more adds 20 to the end value.
     */
    private static final int PAGE_SIZE = 20;  //初始页面大小
    private int mBeginNumber = 0;  //开始请求数，默认为 0
    private int mEndNumber = PAGE_SIZE;    //查询数据的结束标签值，默认为 20
    /**
     * Nothing shown assigns this, so it stays false. It is sent as the string "false" in the
     * request and handed to the adapter on every update.
     */
    private boolean isAllData;

    /**
     * This is the star filter sent to the server. It is "0" while the all chip is selected, a
     * comma-joined list of chip codes such as "2,6" once star chips are picked, and "" when
     * nothing is selected.
     */
    private String mStarScore = "0";
    /**
     * Pages are appended here. Only defaultSearch clears it, so load-more pages build on the
     * earlier ones.
     */
    private List<EvaluateListResponse> mEvaluateResponseList = new ArrayList<>();
    private MyEvaluateAdapter mMyEvaluateAdapter;

    /**
     * The network callbacks route list updates through this handler instead of touching the
     * adapter directly. It is built during activity construction, so it uses that thread's looper.
     */
    private MyHandler handler = new MyHandler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_evaluate;
    }

    /**
     * Reacts only to what == 0. It redraws from the whole accumulated list, so one message covers
     * the first page, later pages and errors alike.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // This passes the full list, not just the newest page, so the adapter always shows
                // everything loaded so far.
                mMyEvaluateAdapter.updateList(mEvaluateResponseList, isAllData);

                refreshLayout.setRefreshing(false);
                // The check uses the adapter's count after the update. An error or an empty first
                // page leaves it at 0 and shows llNoData in place of the refresh layout.
                if (mMyEvaluateAdapter.getCount() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    evaluateList.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    evaluateList.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // initView must run first, because the request's callbacks reach mMyEvaluateAdapter and
        // refreshLayout through the handler.
        searchEvaluaList();
    }

    /**
     * 初始化View
     */
    private void initView() {
        //下拉刷新的颜色
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);  //设置刷新控件颜色
        refreshLayout.setFirstIndex(0);
        refreshLayout.setOnRefreshListener(this);

        // The adapter starts with a null list. Rows arrive only through updateList in MyHandler.
        mMyEvaluateAdapter = new MyEvaluateAdapter(this, null);
        evaluateList.setAdapter(mMyEvaluateAdapter);

        imTitleBack.setOnClickListener(this);
        imTitleMyHome.setOnClickListener(this);
        checkeAll.setOnClickListener(this);
        checkeStar1.setOnClickListener(this);
        checkeStar2.setOnClickListener(this);
        checkeStar3.setOnClickListener(this);
        checkeStar4.setOnClickListener(this);
        checkeStar5.setOnClickListener(this);
    }

    /**
     * These flags track each chip's highlighted state. Only "all" starts selected, which matches
     * the initial mStarScore of "0".
     */
    private boolean mIsAllChecked = true;
    private boolean mIsStar1Checked;
    private boolean mIsStar2Checked;
    private boolean mIsStar3Checked;
    private boolean mIsStar4Checked;
    private boolean mIsStar5Checked;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.checke_all:
                // Tapping "all" when it is off resets every star flag, sets the score to "0",
                // clears the chosen codes and paints only "all" as selected.
                if (!mIsAllChecked) {
                    //选中状态
                    mIsAllChecked = true;

                    mIsStar1Checked = false;
                    mIsStar2Checked = false;
                    mIsStar3Checked = false;
                    mIsStar4Checked = false;
                    mIsStar5Checked = false;
                    mStarScore = "0";  //赋值为 0
                    mStarCheckedList.clear();

                    checkeAll.setTextColor(getResources().getColor(R.color.color_FFBD00));
                    checkeStar1.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar2.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar3.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar4.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar5.setTextColor(getResources().getColor(R.color.color_999999));

                    checkeAll.setBackgroundResource(R.drawable.service_shape_star_selected);
                    checkeStar1.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar2.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar3.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar4.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar5.setBackgroundResource(R.drawable.service_shape_filter_normal);
                } else {
                    // Tapping "all" when it is already on turns it off and sends an empty score.
                    // The star flags and chip colours are left as they were.
                    mIsAllChecked = false;
                    mStarScore = "";  //赋值为空
                    mStarCheckedList.clear();
                    checkeAll.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);
                }
                defaultSearch();
                break;
            case R.id.checke_star1:
                // Selecting a star chip always turns off the "all" flag and highlight. Deselecting
                // it only resets this chip's own look.
                if (!mIsStar1Checked) {
                    mIsStar1Checked = true;
                    mIsAllChecked = false;

                    checkeAll.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar1.setTextColor(getResources().getColor(R.color.color_FFBD00));

                    checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar1.setBackgroundResource(R.drawable.service_shape_star_selected);

                } else {
                    mIsStar1Checked = false;
                    checkeStar1.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar1.setBackgroundResource(R.drawable.service_shape_filter_normal);
                }

                // This toggles this chip's code in mStarCheckedList whichever way the flag went.
                // The list and the flag change together, so they stay in step.
                resetStarCheckType("2");
                defaultSearch();
                break;
            case R.id.checke_star2:
                if (!mIsStar2Checked) {
                    mIsStar2Checked = true;
                    mIsAllChecked = false;

                    checkeAll.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar2.setTextColor(getResources().getColor(R.color.color_FFBD00));

                    checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar2.setBackgroundResource(R.drawable.service_shape_star_selected);
                } else {
                    mIsStar2Checked = false;
                    checkeStar2.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar2.setBackgroundResource(R.drawable.service_shape_filter_normal);
                }

                resetStarCheckType("4");
                defaultSearch();
                break;
            case R.id.checke_star3:
                if (!mIsStar3Checked) {
                    mIsStar3Checked = true;
                    mIsAllChecked = false;

                    checkeAll.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar3.setTextColor(getResources().getColor(R.color.color_FFBD00));

                    checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar3.setBackgroundResource(R.drawable.service_shape_star_selected);
                } else {
                    mIsStar3Checked = false;
                    checkeStar3.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar3.setBackgroundResource(R.drawable.service_shape_filter_normal);
                }

                resetStarCheckType("6");
                defaultSearch();
                break;
            case R.id.checke_star4:
                if (!mIsStar4Checked) {
                    mIsStar4Checked = true;
                    mIsAllChecked = false;

                    checkeAll.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar4.setTextColor(getResources().getColor(R.color.color_FFBD00));

                    checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar4.setBackgroundResource(R.drawable.service_shape_star_selected);
                } else {
                    mIsStar4Checked = false;
                    checkeStar4.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar4.setBackgroundResource(R.drawable.service_shape_filter_normal);
                }

                resetStarCheckType("8");
                defaultSearch();
                break;
            case R.id.checke_star5:
                if (!mIsStar5Checked) {
                    mIsStar5Checked = true;
                    mIsAllChecked = false;

                    checkeAll.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar5.setTextColor(getResources().getColor(R.color.color_FFBD00));

                    checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar5.setBackgroundResource(R.drawable.service_shape_star_selected);
                } else {
                    mIsStar5Checked = false;
                    checkeStar5.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar5.setBackgroundResource(R.drawable.service_shape_filter_normal);
                }

                resetStarCheckType("10");
                defaultSearch();
                break;
        }
    }

    /**
     * The index argument is not used. A pull-down simply restarts from the first range with the
     * current filter.
     */
    @Override
    public void onRefresh(int index) {
        //下拉刷新
        defaultSearch();
    }

    @Override
    public void onLoad(int index) {
        //上拉加载
        try {
            // Each step moves to the next window. After 0–20 it becomes begin 21 and end 40, then
            // 41 and 60. onError steps these back if the request fails.
            mBeginNumber = mEndNumber + 1;
            mEndNumber = mEndNumber + PAGE_SIZE;
            searchEvaluaList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the loaded rows and resets the range to 0–20, so the next response replaces the list
     * instead of adding to it.
     */
    private void defaultSearch() {
        try {
            //再次查询默认指定从第0页加载显示，所以直接将之前加载好的结果清空，再去访问后台
            mEvaluateResponseList.clear();
            mBeginNumber = 0;
            mEndNumber = PAGE_SIZE;
            // Load-more is re-enabled here. onResponse narrows the direction back to TOP once a
            // page comes back short or empty.
            refreshLayout.setDirection(SwipeRefreshLayoutDirection.BOTH);
            searchEvaluaList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the codes of the selected star chips in the order they were tapped. mStarScore is
     * rebuilt from it on every toggle.
     */
    private List<String> mStarCheckedList = new ArrayList<>();

    /**
     * Adds the code if it is missing or removes it if present, then joins the list with commas and
     * drops the trailing comma. For example, adding "6" to ["2"] gives "2,6,", which is trimmed to
     * "2,6".
     */
    private void resetStarCheckType(String type) {
        if (!mStarCheckedList.contains(type)) {
            mStarCheckedList.add(type);
            //重新赋值
            mStarScore = "";
            for (String str : mStarCheckedList) {
                mStarScore += str + ",";
            }
            // The add branch always leaves at least one code, so the string is never empty before
            // this trim.
            mStarScore = mStarScore.substring(0, mStarScore.length() - 1);
        } else {
            mStarCheckedList.remove(type);
            //重新赋值
            mStarScore = "";
            for (String str : mStarCheckedList) {
                mStarScore += str + ",";
            }
            // After removing the last code the loop builds nothing. This branch keeps the score at
            // "" instead of calling substring on an empty string.
            if (TextUtils.isEmpty(mStarScore)) {
                mStarScore = "";
            } else {
                mStarScore = mStarScore.substring(0, mStarScore.length() - 1);
            }
        }
    }

    /**
     * 查询评价列表
     */
    public void searchEvaluaList() {
        // The request is sent only when a 32-character DeviceToken is stored. Otherwise the method
        // returns without a request, a loading dialog or a handler message.
        String url = GlobalConstants.SERVICE_QUERY_EVALUATION_DETAIL();
        //请求头
        String DeviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        if (null != DeviceToken && DeviceToken.length() == 32) {
            EvaluateListRequest evaluateListRequest = new EvaluateListRequest();
            // The body carries the current range, the star filter and the stored username. All of
            // its values are sent as strings.
            evaluateListRequest.setIsAllData(String.valueOf(isAllData));
            evaluateListRequest.setQueryType("0");
            evaluateListRequest.setBeginNum(String.valueOf(mBeginNumber));
            evaluateListRequest.setEndNum(String.valueOf(mEndNumber));
            evaluateListRequest.setStarScore(mStarScore);
            evaluateListRequest.setUserName(SharedPrefUtils.getString(this, "username", null));

            String jsonString = new Gson().toJson(evaluateListRequest);

            // The loading dialog and the request share url as their tag, which ties the request to
            // that dialog.
            showCancelLoading(url);

            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("DeviceToken", DeviceToken)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(jsonString)
                    .tag(url)
                    .build()
                    .execute(new BeanCallBack<List<EvaluateListResponse>>() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissLoadingDialog();
                            refreshLayout.setEnabled(true);
                            // Rolls the range back one page so a retried load-more asks for the
                            // same window. Begin 41 gives end 40 and begin 21; begin 21 gives end
                            // 20 and, since 20 is not above PAGE_SIZE, begin 0.
                            if (mBeginNumber > 0) {
                                mEndNumber = mBeginNumber - 1;
                                mBeginNumber = mEndNumber > PAGE_SIZE ? mEndNumber - PAGE_SIZE + 1 : 0;
                            }
                            // Even on failure the adapter is refreshed from the rows already held,
                            // which also hides the spinner. The count text is then forced to 0.
                            handler.sendEmptyMessage(0);

                            evaluateCountText.setText(String.format(getString(R.string.evaluate_count), "0"));
                        }

                        @Override
                        public void onResponse(List<EvaluateListResponse> response, int id) {
                            dismissLoadingDialog();
                            refreshLayout.setEnabled(true);
                            // A null or empty page turns off load-more, leaving only pull-down
                            // refresh. The rows loaded so far stay in the list.
                            if (null == response || response.isEmpty()) {
                                //列表数据为空的情况下
                                refreshLayout.setDirection(SwipeRefreshLayoutDirection.TOP);
                                evaluateCountText.setText(String.format(getString(R.string.evaluate_count), "0"));
                                handler.sendEmptyMessage(0);
                            } else {
                                // The total shown in the header comes from the first item of the
                                // page, not from the size of the list.
                                String totalNum = response.get(0).getTotalNum();
                                //评价总记录数
                                evaluateCountText.setText(String.format(getString(R.string.evaluate_count), totalNum));
                                mEvaluateResponseList.addAll(response);
                                handler.sendEmptyMessage(0);
                                // A page shorter than PAGE_SIZE is taken as the last one, so
                                // load-more is switched off until defaultSearch turns it back on.
                                if (response.size() < PAGE_SIZE) {
                                    refreshLayout.setDirection(SwipeRefreshLayoutDirection.TOP);
                                }
                            }
                        }
                    });
        }
    }
}
