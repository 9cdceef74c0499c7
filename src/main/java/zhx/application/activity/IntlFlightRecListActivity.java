/*
 * Shows recommended international flights for a one-way trip or the first leg of a round trip,
 * and, when opened with a nonzero trip index, lists the return options of an already chosen
 * first-leg segment. initData reads the Intent extras, sets the title and which header bars are
 * visible, and for trip index 0 builds a FlightRecRequest with one (OW) or two (RT) trip
 * conditions before starting a search. Every search first posts for a uuid, stores it under
 * "limit_key" in shared preferences, and only then posts the serialized request and fills the
 * adapter. The date scroller, the previous/next buttons and the calendar result all update
 * mDepDate, refresh the date label, rewrite the first trip condition and search again. The
 * nonzero-index path takes its data from DataHolder and makes no network call; a FinishRecList
 * event closes the screen.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evneto.libdatescroller.DateScroller;
import com.evneto.libdatescroller.DateScrollerData;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zhx.application.R;
import zhx.application.adapter.IntlFlightRecAdapter;
import zhx.application.adapter.IntlFlightRecBackAdaper;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.flight.SelectedDateRangeBean;
import zhx.application.bean.intlflight.FirstSegmentsEntity;
import zhx.application.bean.intlflight.FlightRecRequest;
import zhx.application.bean.intlflight.FlightsEntity;
import zhx.application.bean.intlflight.RecListResp;
import zhx.application.bean.intlflight.TripCondition;
import zhx.application.eventbus.FinishRecList;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.DataHolder;
import zhx.application.util.DateUtil;
import zhx.application.util.JsonUtil;
import zhx.application.util.ScreenUtil;
import zhx.application.util.SensorsUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.DividerItemDecoration;

/**
 * mDepDate is the single departure date that every date control reads and writes, and
 * flightRecRequest is built once and then changed in place, so all searches share that state.
 */
public class IntlFlightRecListActivity extends BaseActivity {
    @BindView(R.id.tv_flight_price_title)
    TextView tvTitle;
    @BindView(R.id.tvPre)
    TextView tvPre;
    @BindView(R.id.tvCurrent)
    TextView tvCurrent;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.choose_date_layout)
    LinearLayout chooseDateLayout;
    @BindView(R.id.more_date_layout)
    LinearLayout moreDateLayout;
    @BindView(R.id.dateScroller)
    DateScroller dateScroller;
    @BindView(R.id.rvRecFlight)
    RecyclerView rvRecFlight;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.empty_text)
    TextView empty_text;
    @BindView(R.id.ll_choose_date)
    LinearLayout ll_choose_date;
    @BindView(R.id.ll_order_query_error)
    LinearLayout ll_order_query_error;
    @BindView(R.id.ll_trip)
    RelativeLayout ll_trip;
    @BindView(R.id.tvTripDetail)
    TextView tvTripDetail;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvReChoose)
    TextView tvReChoose;
    /**
     * Created only on the trip-index-0 path of initData; successful search responses are pushed
     * into it, so it must exist before any search returns.
     */
    IntlFlightRecAdapter mAdapter;
    /**
     * Compared with mDepDate in pre() to decide whether stepping back a day is allowed.
     */
    private String today;
    /**
     * The same list instance is handed to the adapter each time; it is cleared and refilled on
     * every non-empty response rather than replaced.
     */
    private List<FirstSegmentsEntity> firstSegments = new ArrayList<>();
    /**
     * Only the first trip condition's departure date and the limit key change after initData
     * builds this request.
     */
    FlightRecRequest flightRecRequest = new FlightRecRequest();

    /**
     * Request code used to start CalendarActivity; onActivityResult ignores results carrying any
     * other code.
     */
    private static final int REQUEST_CODE_ONE_WAY_DEPARTURE_DATE = 2;
    /**
     * Held as yyyy-MM-dd text, the pattern every parse of it here uses.
     */
    private String mDepDate;
    /**
     * Stays null for one-way trips; only round trips read arrDate from the Intent.
     */
    private String mArrDate;
    /**
     * Built on demand by getSelectedDateRangeBean, so callers that need it check for null first.
     */
    private SelectedDateRangeBean mSelectedDateRangeBean;
    /**
     * Both set only by refreshCurrentDate, from mDepDate.
     */
    private String curDate;
    private String curWeek;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intl_flight_rec_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before initData so a FinishRecList posted while this screen is alive closes
        // it; onDestroy removes the registration.
        EventBus.getDefault().register(this);
        initData();
        initDateChoose();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onCloseRecList(final FinishRecList event) {
        if (event.isClose()) {
            finish();
        }
    }

    private void initDateChoose() {
        dateScroller.setOnItemClickListener(new DateScroller.OnItemClickListener() {
            @Override
            public void onItemClick(DateScrollerData dateScrollerData) {

                // The scroller's month is 1-based while Calendar.MONTH is 0-based, so a scroller
                // month of 3 becomes 2. The current time of day stays in the Calendar, but only
                // the date part is formatted below.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, dateScrollerData.getYear());
                cal.set(Calendar.MONTH, dateScrollerData.getMonth() - 1);
                cal.set(Calendar.DATE, dateScrollerData.getDayOfMonth());
                //将选中的DateScrollerData转换为日期
                if (mSelectedDateRangeBean == null) {
                    getSelectedDateRangeBean();
                }
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // The "E" pattern with Locale.CHINA yields the weekday name in Chinese; it is
                // applied to the date reparsed from dateStr so the weekday matches the stored text
                // exactly.
                SimpleDateFormat sdf1 = new SimpleDateFormat("E", Locale.CHINA);
                try {
                    String dateStr = sdf.format(cal.getTime());
                    mSelectedDateRangeBean.setFirstDate(dateStr);
                    mSelectedDateRangeBean.setDepartureDate(dateStr);
                    String dateStr1 = sdf1.format(sdf.parse(dateStr));
                    mSelectedDateRangeBean.setDepartureWeek(dateStr1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                mDepDate = mSelectedDateRangeBean.getDepartureDate();

                //保存首选时间
                SharedPrefUtils.putString(mContext, "firstDate", mSelectedDateRangeBean.getFirstDate());
                //保存出发时间
                SharedPrefUtils.putString(mContext, "departureDate", mSelectedDateRangeBean.getDepartureDate());
                //保存出发星期
                SharedPrefUtils.putString(mContext, "departureWeek", mSelectedDateRangeBean.getDepartureWeek());
                // The label is refreshed and the request's first condition rewritten before the
                // search, so the request carries the tapped date.
                refreshCurrentDate();
                switchDepDate();
                searchFlight(true);
            }

        });
    }

    /**
     * Fills the title, visibility and request from the Intent extras; must run after the views are
     * bound, because it writes into them directly.
     */
    private void initData() {
        today = DateUtil.getToday();
        // A missing extra is treated as one-way.
        boolean isOneWay = getIntent().getBooleanExtra("isOneWay", true);
        String departureSite = getIntent().getStringExtra("departureSite");
        String destination = getIntent().getStringExtra("destination");
        String depCityCode = getIntent().getStringExtra("depCityCode");
        String arrCityCode = getIntent().getStringExtra("arrCityCode");
        int tripIndex = 0;
        mDepDate = getIntent().getStringExtra("depDate");
        mArrDate = null;
        if (!isOneWay) {
            mArrDate = getIntent().getStringExtra("arrDate");
            tripIndex = getIntent().getIntExtra("trip_index", 0);
            // Trip index 0 shows the Intent's cities in their given order; any other index swaps
            // them for the return direction.
            if (tripIndex == 0) {
                tvTitle.setText("去程 " + departureSite + " - " + destination);
            } else {
                tvTitle.setText("回程 " + destination + " - " + departureSite);
            }
        } else {
            tvTitle.setText("单程 " + departureSite + " - " + destination);
        }
        // Called with no flight first; on the nonzero-index path it is called again below with the
        // chosen first-leg flight to fill the trip summary.
        switchVisible(isOneWay, tripIndex, null);
        try {
            if (tripIndex == 0) {
                //去程
                dateScroller.setmPreSelectedDate(mDepDate);
                refreshCurrentDate();
                List<TripCondition> tripConditions = new ArrayList<>();
                if (isOneWay) {
                    flightRecRequest.setFlightType("OW");
                    TripCondition tripCondition = new TripCondition();
                    tripCondition.setArrcity(arrCityCode);
                    tripCondition.setDepcity(depCityCode);
                    tripCondition.setDepDate(mDepDate);
                    tripConditions.add(tripCondition);
                } else {
                    // A round trip sends two conditions: the second swaps the cities and departs
                    // on mArrDate, and it keeps that date when the user later changes mDepDate.
                    flightRecRequest.setFlightType("RT");
                    TripCondition tripCondition = new TripCondition();
                    tripCondition.setArrcity(arrCityCode);
                    tripCondition.setDepcity(depCityCode);
                    tripCondition.setDepDate(mDepDate);

                    TripCondition tripCondition2 = new TripCondition();
                    tripCondition2.setArrcity(depCityCode);
                    tripCondition2.setDepcity(arrCityCode);
                    tripCondition2.setDepDate(mArrDate);

                    tripConditions.add(tripCondition);
                    tripConditions.add(tripCondition2);
                }
                mAdapter = new IntlFlightRecAdapter(mContext);
                mAdapter.setOneWay(isOneWay);
                // initRv adds a new divider decoration on every call, so it runs once on each
                // path.
                initRv();
                rvRecFlight.setAdapter(mAdapter);
                // The conditions are attached before the first search serializes the request.
                flightRecRequest.setTripConditions(tripConditions);
                searchFlight(true);
            } else {
                // Reads the segment handed over under "intl_rec_list"; an object of another type
                // would fail the cast and be swallowed by the catch below.
                FirstSegmentsEntity firstSegmentsEntity = (FirstSegmentsEntity) DataHolder.getInstance().getData("intl_rec_list");
                if (firstSegmentsEntity != null) {
                    if (null != firstSegmentsEntity.getFirstSegment() && firstSegmentsEntity.getFirstSegment().getFlights() != null) {
                        // Uses the first flight of the first segment for the summary; an empty
                        // flights list would throw here and skip the rest of this branch through
                        // the catch.
                        switchVisible(false, 1, firstSegmentsEntity.getFirstSegment().getFlights().get(0));
                    }
                    if (null != firstSegmentsEntity.getTravels() && !firstSegmentsEntity.getTravels().isEmpty()) {
                        initRv();
                        IntlFlightRecBackAdaper backAdaper = new IntlFlightRecBackAdaper(mContext);
                        backAdaper.setDatas(firstSegmentsEntity.getTravels());
                        rvRecFlight.setAdapter(backAdaper);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Gives the list a vertical layout and a divider with a 10dp value converted to pixels for the
     * current screen.
     */
    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rvRecFlight.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(0, 0, ScreenUtil.dip2px(mContext, 10), 0, 0);
        rvRecFlight.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Every search runs in two steps: getUUID fetches a fresh key, and its success callback starts
     * searchRecFlight with the same loading flag.
     */
    private void searchFlight(final boolean needLoading) {

        getUUID(needLoading);
    }

    /**
     * Posts the serialized request with the device and access tokens as headers. The limit key
     * saved by getUUID is copied into the request just before serializing, so this must run only
     * after that save.
     */
    private void searchRecFlight(final boolean needLoading) {
        final String url = GlobalConstants.INTL_FLIGHT_REC_URL();

        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        String limitKey = SharedPrefUtils.getString(mContext, "limit_key", "");
        flightRecRequest.setLimitKey(limitKey);
        final String param = JsonUtil.serialize(flightRecRequest);
        if (needLoading) {
            // Any dialog already on screen is dismissed first so only the new cancellable loading
            // dialog shows.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            showCancelLoading(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // The request is tagged with its own URL, so cancelling by that tag stops the
                    // in-flight search; the error layout is then shown with a blank image and
                    // text.
                    OkHttpUtils.getInstance().cancelTag(url);
                    ll_order_query_error.setVisibility(View.VISIBLE);
                    rvRecFlight.setVisibility(View.GONE);
                    ivNoData.setImageDrawable(null);
                    empty_text.setText("");
                }
            });
        }
        // Read again from the Intent only for the analytics event sent after each response.
        final String depatureSite = getIntent().getStringExtra("departureSite");
        final String destination = getIntent().getStringExtra("destination");
        final boolean isOneWay = getIntent().getBooleanExtra("isOneWay", true);
        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(param)
                .tag(url)
                .build()
                .execute(new BeanCallBack<RecListResp>() {

                    @Override
                    public void onError(Call call, Exception e, int arg2) {
                        // An error whose message contains "重复请求" only closes the loading dialog;
                        // any other error hides the list and shows the blank error layout.
                        dismissLoadingDialog();
                        try {
                            String errorBody = e.getMessage();
                            if (!TextUtils.isEmpty(errorBody) && errorBody.contains("重复请求")) {
                                return;
                            } else {
                                ll_order_query_error.setVisibility(View.VISIBLE);
                                rvRecFlight.setVisibility(View.GONE);
                                ivNoData.setImageDrawable(null);
                                empty_text.setText("");
                            }
                        } catch (Exception e1) {
                            dismissLoadingDialog();
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onResponse(RecListResp response, int arg1) {
                        dismissLoadingDialog();
                        boolean status = false;
                        if (response.getCode() == 0) {
                            if (null != response.getiTravelsRecommend()) {
                                List<FirstSegmentsEntity> firstSegmentsEntities = response.getiTravelsRecommend().getFirstSegments();
                                if (firstSegmentsEntities != null && firstSegmentsEntities.size() > 0) {
                                    status = true;
                                    firstSegments.clear();
                                    firstSegments.addAll(firstSegmentsEntities);
                                    mAdapter.setDatas(firstSegments);
                                    ll_order_query_error.setVisibility(View.GONE);
                                    rvRecFlight.setVisibility(View.VISIBLE);
                                } else {
                                    ll_order_query_error.setVisibility(View.VISIBLE);
                                    rvRecFlight.setVisibility(View.GONE);
                                    showEmptyData(true);
                                }
                            }
                        } else {
                            // A nonzero code shows the server's message as a toast and then the
                            // no-data state.
                            ToastUtil.showShort(mContext, response.getMsg());
                            ll_order_query_error.setVisibility(View.VISIBLE);
                            rvRecFlight.setVisibility(View.GONE);
                            showEmptyData(true);
                        }
                        SensorsUtils.setInternationalFlightListPageEvent(
                                depatureSite,
                                destination,
                                mDepDate,
                                isOneWay,
                                "",
                                status
                        );
                    }

                });
    }

    /**
     * true selects the no-data image and text, false the error image and text; every call in this
     * screen passes true.
     */
    private void showEmptyData(boolean isNoData) {

        if (isNoData) {
            ivNoData.setImageResource(R.drawable.flight_no_data);
            empty_text.setText(getString(R.string.flight_no_data));
        } else {
            ivNoData.setImageResource(R.drawable.flight_no_error);
            empty_text.setText(getString(R.string.flight_no_error));
        }
    }

    /**
     * Posts with the same token headers and no body. A response containing "uuid" is stored as
     * "limit_key" and starts the real search; any other response just closes the loading dialog,
     * so no search happens.
     */
    private void getUUID(final boolean needLoading) {
        final String url = GlobalConstants.GET_UUID_URL();
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");

        OkHttpUtils.post().url(url)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken)
                .tag(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        try {
                            String  errorBody = e.getMessage();
                            // The message is tried as ErrorMessage JSON. Codes "1", "2" or
                            // "qk_03", or the message "非法访问", send the user to log in again with
                            // request code 111; text that is not JSON throws into the catch below.
                            Log.d("TAG", errorBody);
                            if (!TextUtils.isEmpty(errorBody) && errorBody.contains("重复请求")) {
                                return;
                            } else {
                                ErrorMessage errorMessage = new Gson().fromJson(errorBody, ErrorMessage.class);
                                if (errorMessage != null && ("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode()) || "qk_03".equals(errorMessage.getCode()) || (!TextUtils.isEmpty(errorMessage.getMessage()) &&
                                        "非法访问".equals(errorMessage.getMessage())))) {
                                    reLogin2(mContext, 111);
                                }
                            }
                        } catch (Exception e1) {
                            dismissLoadingDialog();
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("TAG", response);
                        // The raw-text check skips deserializing responses that cannot hold the
                        // key; the map lookup then confirms it is a top-level field.
                        if (response.contains("uuid")) {
                            Map<String, String> resultMap = JsonUtil.deserialize(response, HashMap.class);
                            if (resultMap.containsKey("uuid")) {
                                SharedPrefUtils.putString(mContext, "limit_key", resultMap.get("uuid"));
                                searchRecFlight(needLoading);
                            }
                        } else {
                            dismissLoadingDialog();
                        }
                    }
                });
    }

    private void refreshCurrentDate() {
        try {
            // mDepDate is parsed as yyyy-MM-dd; the label reads as the reformatted date followed
            // by the weekday in brackets. A parse failure leaves the label unchanged.
            curWeek = DateUtil.getWeek2(DateUtil.stringToDate(mDepDate, "yyyy-MM-dd"));
            curDate = mDepDate;
            String dateText = DateUtil.strToStr(curDate);
            tvCurrent.setText(dateText + " (" + curWeek + ")");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * One-way shows only the date bar with previous/next. A round trip hides both date bars and
     * shows the trip summary: index 0 gives "行程" with both dates and weekdays, and any other index
     * gives "回程" with the re-choose button and, when a flight is given, its airline, number and
     * departure time.
     */
    private void switchVisible(boolean isOneWay, int index, FlightsEntity flightsEntity) {
        if (isOneWay) {
            ll_choose_date.setVisibility(View.GONE);
            ll_trip.setVisibility(View.GONE);
            chooseDateLayout.setVisibility(View.VISIBLE);
        } else {
            ll_choose_date.setVisibility(View.GONE);
            chooseDateLayout.setVisibility(View.GONE);
            ll_trip.setVisibility(View.VISIBLE);
            if (index == 0) {//去程
                tvReChoose.setVisibility(View.GONE);
                tvTip.setText("行程");
                String depweek = DateUtil.getWeek2(DateUtil.strToDate(mDepDate, "yyyy-MM-dd"));
                // Only reached for round trips, where mArrDate was read from the Intent.
                String arrweek = DateUtil.getWeek2(DateUtil.strToDate(mArrDate, "yyyy-MM-dd"));
                tvTripDetail.setText(mDepDate + " " + depweek + "——" + mArrDate + " " + arrweek);
            } else {//回程
                tvTip.setText("回程");
                tvReChoose.setVisibility(View.VISIBLE);
                if (null != flightsEntity) {
                    String airname = flightsEntity.getAirlineName();
                    String flightname = flightsEntity.getFlightNumber();
                    String departtime = flightsEntity.getDepTime();
                    tvTripDetail.setText("已选去程 " + airname + flightname + " " + departtime);
                    tvReChoose.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    @OnClick(R.id.tvReChoose)
    public void reChoose() {
        finish();
    }

    @OnClick(R.id.tvBack)
    public void back() {
        finish();
    }

    @OnClick(R.id.tvHome)
    public void home() {
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        finish();
    }


    @OnClick(R.id.tvPre)
    public void pre() {
        if (DateUtil.isFitDate(mDepDate, today)) {
            ToastUtil.showShort(mContext, getString(R.string.intl_selected_date_error));
        } else {
            if (mSelectedDateRangeBean == null) {
                getSelectedDateRangeBean();
            }
            mDepDate = DateUtil.getPreDay(mDepDate);
            mSelectedDateRangeBean.setDepartureDate(mDepDate);
            SharedPrefUtils.putString(mContext, "departureDate", mDepDate);
            refreshCurrentDate();
            switchDepDate();
            searchFlight(true);
        }
    }

    @OnClick(R.id.tvNext)
    public void next() {
        if (mSelectedDateRangeBean == null) {
            getSelectedDateRangeBean();
        }
        mDepDate = DateUtil.getNextDay(mDepDate);
        mSelectedDateRangeBean.setDepartureDate(mDepDate);
        SharedPrefUtils.putString(mContext, "departureDate", mDepDate);
        refreshCurrentDate();
        switchDepDate();
        searchFlight(true);
    }


    /**
     * Only the first trip condition follows mDepDate; for RT the return condition keeps its
     * original date.
     */
    private void switchDepDate() {
        if (null != flightRecRequest && null != flightRecRequest.getTripConditions()) {
            flightRecRequest.getTripConditions().get(0).setDepDate(mDepDate);
        }
    }

    @OnClick({R.id.tvCurrent, R.id.dateChoose})
    public void current() {
        Intent intent = new Intent(mContext, CalendarActivity.class);
        intent.putExtra("isDepartureDateForOneWay", "0");
        Bundle bundle = new Bundle();
        getSelectedDateRangeBean();
        mSelectedDateRangeBean.setFirstDate(mSelectedDateRangeBean.getFirstDate().replaceAll("-", "."));
        bundle.putSerializable("selectedDateRangeBean", mSelectedDateRangeBean);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_ONE_WAY_DEPARTURE_DATE);
    }

    /**
     * Despite the name, this always replaces the field with a new bean, with the first and
     * departure dates set to mDepDate, the last and return dates set to mArrDate and an empty
     * month.
     */
    private void getSelectedDateRangeBean() {
        mSelectedDateRangeBean = new SelectedDateRangeBean();
        mSelectedDateRangeBean.setFirstDate(mDepDate);
        mSelectedDateRangeBean.setDepartureDate(mDepDate);
        mSelectedDateRangeBean.setLastDate(mArrDate);
        mSelectedDateRangeBean.setReturnDate(mArrDate);
        mSelectedDateRangeBean.setMonth("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ONE_WAY_DEPARTURE_DATE) {
            if (resultCode == RESULT_OK) {
                SelectedDateRangeBean bean = (SelectedDateRangeBean) data.getSerializableExtra("selectedDateRangeBean");
                mSelectedDateRangeBean.setFirstDate(bean.getFirstDate());
                mSelectedDateRangeBean.setDepartureDate(bean.getDepartureDate());
                mSelectedDateRangeBean.setDepartureWeek(bean.getDepartureWeek());
                mSelectedDateRangeBean.setType(bean.getType());
                mSelectedDateRangeBean.setMonth(bean.getMonth());

                mDepDate = bean.getDepartureDate();
                refreshCurrentDate();
                dateScroller.setmPreSelectedDate(mDepDate);
                switchDepDate();
                searchFlight(true);
            }
        }
    }
}
