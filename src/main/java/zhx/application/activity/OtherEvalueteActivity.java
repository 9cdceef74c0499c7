/*
 * Shows the reviews of one place passed in through the launching intent, with a star filter and
 * pull-to-refresh paging. onCreate fills the header from the intent extras and runs the first
 * search. The filter buttons and pull-down both go through defaultSearch, which clears the
 * accumulated list and resets the index window; pull-up only moves the window forward.
 * searchEvaluaList posts the window and star filter as JSON and appends the rows it gets back to
 * mEvaluateResponseList. MyHandler then pushes that list to the adapter and chooses between the
 * list and the empty view. When a load fails, the window is moved back so the next pull-up asks
 * for the same page again.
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
import zhx.application.adapter.OtherEvaluateAdapter;
import zhx.application.bean.serviceproviders.EvaluateListRequest;
import zhx.application.bean.serviceproviders.EvaluateListResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.view.StarRatingView;
import zhx.application.view.swiperefreshandload.SwipeRefreshLayout;
import zhx.application.view.swiperefreshandload.SwipeRefreshLayoutDirection;

/**
 * Acts as the click listener for the header and filter buttons and as the refresh listener, whose
 * onRefresh and onLoad drive paging.
 */
public class OtherEvalueteActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Rows per page: the amount onLoad adds to the window end, and the page size below which
     * pull-up is switched off.
     */
    private final static int PAGE_SIZE = 20;
    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;
    @BindView(R.id.tv_place_name)
    TextView tvPlaceName;
    @BindView(R.id.agent_text)
    TextView agentText;
    @BindView(R.id.selling_text)
    TextView sellingText;
    @BindView(R.id.starBar)
    StarRatingView starBar;
    @BindView(R.id.point_text)
    TextView pointText;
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
    @BindView(R.id.evaluate_list)
    ListView evaluateList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.evaluate_count_text)
    TextView evaluateCountText;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Read from the intent in initView and sent unchanged in every request; isAllData goes out as
     * the text "true" or "false".
     */
    private String mGpCode;
    private boolean isAllData;
    /**
     * Begin and end are sent as request indexes and restarted at 0 and PAGE_SIZE by
     * defaultSearch.
     */
    private int mBeginNumber = 0;   //开始页
    /**
     * onLoad moves this window forward one page, and onError moves both ends back one page when a
     * load fails.
     */
    private int mEndNumber = PAGE_SIZE;   //终止页

    /**
     * Filter sent as starScore: "0" while the all button is on, "" when nothing is selected,
     * otherwise the codes from mStarCheckedList joined by commas, for example "2,6".
     */
    private String mStarScore = "0";    //星级 "0"代表全部
    private OtherEvaluateAdapter mOtherEvaluateAdapter;
    /**
     * Holds every page received since the last defaultSearch; the handler hands this same list to
     * the adapter each time.
     */
    private List<EvaluateListResponse> mEvaluateResponseList = new ArrayList<>();
    /**
     * Built with the activity, so its messages run on the thread that created the activity and may
     * update views.
     */
    private MyHandler handler = new MyHandler();
    /**
     * Each flag records whether its button is currently highlighted; a click flips the flag before
     * the colours are redrawn.
     */
    private boolean mIsAllChecked = true;       //默认全部星级
    private boolean mIsStar1Checked;
    private boolean mIsStar2Checked;
    private boolean mIsStar3Checked;
    private boolean mIsStar4Checked;
    private boolean mIsStar5Checked;
    /**
     * Codes of the selected star buttons in click order, which fixes their order in mStarScore.
     */
    private List<String> mStarCheckedList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Header and listeners are set up before the first search, which uses the all-stars filter
        // and the window 0 to PAGE_SIZE.
        initView();
        searchEvaluaList();
    }

    private void initView() {
        mGpCode = getIntent().getStringExtra("gpCode");
        isAllData = getIntent().getBooleanExtra("isAllData", false);
        String name = getIntent().getStringExtra("name");
        String general = getIntent().getStringExtra("general");
        String isSell = getIntent().getStringExtra("type");
        tvPlaceName.setText(name);
        // The average score is shown only when present; Float.valueOf throws NumberFormatException
        // on text that is not a number, while "4.5" sets the bar to 4.5.
        if (!TextUtils.isEmpty(general)) {
            pointText.setText(mContext.getString(R.string.string_total_number, general));
            starBar.setRate(Float.valueOf(general));
        }
        // Only the type "0" shows the agent label; any other value, including a missing extra,
        // shows the selling label.
        if ("0".equals(isSell)) {
            agentText.setVisibility(View.VISIBLE);
            sellingText.setVisibility(View.GONE);
        } else {
            agentText.setVisibility(View.GONE);
            sellingText.setVisibility(View.VISIBLE);
        }

        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary,
                R.color.colorPrimaryDark);
        refreshLayout.setFirstIndex(0);
        refreshLayout.setOnRefreshListener(this);
        // The adapter starts with no list; rows appear once MyHandler calls updateList.
        mOtherEvaluateAdapter = new OtherEvaluateAdapter(this, null);
        evaluateList.setAdapter(mOtherEvaluateAdapter);
        //title init
        imTitleBack.setOnClickListener(this);
        imTitleMyHome.setOnClickListener(this);
        checkeAll.setOnClickListener(this);
        checkeStar1.setOnClickListener(this);
        checkeStar2.setOnClickListener(this);
        checkeStar3.setOnClickListener(this);
        checkeStar4.setOnClickListener(this);
        checkeStar5.setOnClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_evaluate;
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
            // Turning all on clears every star selection and sends "0". Turning it off leaves no
            // filter selected, so mStarScore becomes "" and the next search sends an empty score.
            case R.id.checke_all:
                mIsAllChecked = !mIsAllChecked;
                if (mIsAllChecked) {  //选中
                    mIsAllChecked = true;
                    mIsStar1Checked = false;
                    mIsStar2Checked = false;
                    mIsStar3Checked = false;
                    mIsStar4Checked = false;
                    mIsStar5Checked = false;
                    mStarScore = "0";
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
                    mIsAllChecked = false;
                    mStarScore = "";
                    mStarCheckedList.clear();
                    checkeAll.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);

                }
                defaultSearch();
                break;
            // Each star button flips its own highlight and then toggles its code in
            // mStarCheckedList. Selecting any star turns the all button off, but deselecting the
            // last star does not turn it back on.
            case R.id.checke_star1:
                mIsStar1Checked = !mIsStar1Checked;
                if (mIsStar1Checked) {  //选中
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
                // Star buttons 1 to 5 pass the codes "2", "4", "6", "8" and "10"; every filter
                // change restarts the search from the first page.
                resetStarCheckType("2");
                defaultSearch();
                break;
            case R.id.checke_star2:
                mIsStar2Checked = !mIsStar2Checked;
                if (mIsStar2Checked) {  //选中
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
                mIsStar3Checked = !mIsStar3Checked;
                if (mIsStar3Checked) {  //选中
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
                mIsStar4Checked = !mIsStar4Checked;
                if (mIsStar4Checked) {  //选中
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
                mIsStar5Checked = !mIsStar5Checked;
                if (mIsStar5Checked) {  //选中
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
     * Adds the code if it is absent and removes it otherwise, then rebuilds mStarScore from the
     * whole list. For example, codes "2" then "6" give "2,6"; clicking the first star again
     * removes "2" and leaves "6".
     */
    private void resetStarCheckType(String type) {
        if (!mStarCheckedList.contains(type)) {
            mStarCheckedList.add(type);
            mStarScore = "";
            for (String item : mStarCheckedList) {
                mStarScore += item + ",";
            }
            // The list has just gained an item, so the string ends in a comma and dropping one
            // character is always possible.
            mStarScore = mStarScore.substring(0, mStarScore.length() - 1);
        } else {
            mStarCheckedList.remove(type);
            mStarScore = "";
            for (String item : mStarCheckedList) {
                mStarScore += item + ",";
            }
            // After the last code is removed the loop appends nothing, so the string stays empty
            // and must not be trimmed.
            if (TextUtils.isEmpty(mStarScore)) {
                mStarScore = "";
            } else {
                mStarScore = mStarScore.substring(0, mStarScore.length() - 1);
            }

        }
    }
    /**
     * 下拉刷新
     *
     * @param requestCode
     */
    @Override
    public void onRefresh(int requestCode) {
        // Pull-down restarts from the first page with the current star filter.
        defaultSearch();
    }

    /**
     * 上拉加载
     *
     * @param requestCode
     */
    @Override
    public void onLoad(int requestCode) {
        try {
            // Moves the window one page forward: 0..20 becomes 21..40, then 41..60.
            int mTotalNum = mEndNumber;
            mBeginNumber = (mTotalNum + 1);
            mEndNumber = mTotalNum + PAGE_SIZE;
            searchEvaluaList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 默认查询
     */
    private void defaultSearch() {
        try {
            // The list is cleared before the request, so the new first page replaces the shown
            // rows instead of extending them.
            mEvaluateResponseList.clear();
            mBeginNumber = 0;   //开始页
            mEndNumber = PAGE_SIZE;   //终止页
            // Re-enables pull-up, which an earlier short or empty page may have switched off.
            refreshLayout.setDirection(SwipeRefreshLayoutDirection.BOTH);
            searchEvaluaList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询评价列表
     */
    public void searchEvaluaList() {
        String url = GlobalConstants.SERVICE_QUERY_EVALUATION_DETAIL();
        // Without a stored 32-character token the method returns before the loading dialog is
        // shown, so no request, callback or list update happens.
        String token = SharedPrefUtils.getString(this, "DeviceToken", "");
        if (token == null || token.length() != 32)
            return;
        EvaluateListRequest request = new EvaluateListRequest();
        request.setGpCode(mGpCode);
        request.setIsAllData(String.valueOf(isAllData));
        request.setQueryType("1");
        request.setBeginNum(String.valueOf(mBeginNumber));
        request.setEndNum(String.valueOf(mEndNumber));
        request.setStarScore(mStarScore);
        String json = new Gson().toJson(request);
        // The loading dialog is keyed by the url, which is also used as the request tag.
        showCancelLoading(url);
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", token)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .tag(url)
                .build()
                .execute(new BeanCallBack<List<EvaluateListResponse>>() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dismissLoadingDialog();
                        refreshLayout.setEnabled(true);
                        // Undoes the onLoad step so the failed page is requested again next time.
                        // A failed 41..60 rolls back to 21..40, and a failed 21..40 rolls back to
                        // 0..20.
                        if (mBeginNumber > 0) {
                            mEndNumber = mBeginNumber - 1;
                            mBeginNumber = mEndNumber > PAGE_SIZE ? mEndNumber - PAGE_SIZE + 1 : 0;
                        }
                        // Rows that are already loaded stay in the list, but the count line is set
                        // to 0.
                        handler.sendEmptyMessage(0);
                        evaluateCountText.setText(String.format(getString(R.string.evaluate_count), "0"));
                    }

                    @Override
                    public void onResponse(List<EvaluateListResponse> response, int id) {
                        dismissLoadingDialog();
                        refreshLayout.setEnabled(true);
                        if (response != null && !response.isEmpty()) {
                            // The total count is read from the first row of the page.
                            String totalNum = response.get(0).getTotalNum();
                            evaluateCountText.setText(String.format(getString(R.string.evaluate_count), totalNum));
                            mEvaluateResponseList.addAll(response);
                            handler.sendEmptyMessage(0);
                            //数据小于一页数据时，禁止上拉加载
                            if (response.size() < PAGE_SIZE) {
                                refreshLayout.setDirection(SwipeRefreshLayoutDirection.TOP);
                            }
                        } else {
                            // An empty page also ends paging, so pull-up stays off until the next
                            // defaultSearch.
                            refreshLayout.setDirection(SwipeRefreshLayoutDirection.TOP);
                            evaluateCountText.setText(String.format(getString(R.string.evaluate_count), "0"));
                            handler.sendEmptyMessage(0);
                        }
                    }
                });
    }
    /**
     * Handles only message 0. It pushes the accumulated list to the adapter, stops the refresh
     * spinner, and shows either the list or the no-data view according to the adapter's count.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mOtherEvaluateAdapter.updateList(mEvaluateResponseList);
                    refreshLayout.setRefreshing(false);
                    if (mOtherEvaluateAdapter.getCount() > 0) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        evaluateList.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                    } else {
                        refreshLayout.setVisibility(View.GONE);
                        evaluateList.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                    break;
            }

        }
    }
}
