/*
 * Lists flight search results for one leg of a trip and lets the user change the date, sort the
 * rows and filter them. For the first leg (trip_index 0) it builds a FlightSearchRequest from
 * Intent extras and posts it as JSON. It re-posts it after a delay the server supplies, up to a
 * count the server supplies, and replaces the list whenever an answer matches the chosen departure
 * date. For a later leg it reads the result stored in DataHolder under "flight_result" and starts
 * filtered to the airline of the flight already chosen in MyApplication. Sorting reorders
 * mCurrentShowFlightList in place; popup filters are kept as comma-joined strings that
 * resetFlightList turns into fit flags on each FlightInfoBean. Any click, a pause or a cancel sets
 * mIsUserCancel, which stops the polling chain at its next step.
 */
package zhx.application.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evneto.libdatescroller.DateScroller;
import com.evneto.libdatescroller.DateScrollerData;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.activity.ticket.OneLowerCalendarActivity;
import zhx.application.activity.ticket.TicketLowerCalendarActivity;
import zhx.application.adapter.FlightResultListAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.airtickets.TicketCalendarBModel;
import zhx.application.bean.airtickets.TicketLowerCalendarModel;
import zhx.application.bean.calendar.DefaultMonthModel;
import zhx.application.bean.flight.DepartureFlightResponse;
import zhx.application.bean.flight.SelectedDateRangeBean;
import zhx.application.bean.flightsearch.ClassInfoBean;
import zhx.application.bean.flightsearch.FlightInfoBean;
import zhx.application.bean.flightsearch.FlightSearchRequest;
import zhx.application.bean.flightsearch.FlightSearchResultBean;
import zhx.application.bean.flightsearch.TripsBean;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.global.MyApplication;
import zhx.application.util.AppUtil;
import zhx.application.util.DataHolder;
import zhx.application.util.DateUtil;
import zhx.application.util.DateUtils;
import zhx.application.util.ListUtils;
import zhx.application.util.SensorsUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.StringUtil;
import zhx.application.util.ToastUtil;
import zhx.application.util.UnitUtil;
import zhx.application.view.CustomDialog;

/**
 * Acts as its own listener for clicks, date-scroller picks, the filter tab group and the fixed
 * time and class checkboxes, so each callback below dispatches on the view id.
 */
public class FlightListActivity extends BaseActivity implements View.OnClickListener, DateScroller.OnItemClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Public values. showFlight defaults to 1, the same value as FLIGHT_SINGLE_CONNECT, and is
     * passed unchanged to getAllFlights and to the adapter.
     */
    public static final int FLIGHT_SINGLE_CONNECT = 1;
    public static final int FLIGHT_SINGLE = 2;
    public static final int FLIGHT_CONNECT = 3;

    @BindView(R.id.im_title_back)
    ImageView mIvBack;
    @BindView(R.id.im_title_myHome)
    ImageView mIvHome;
    @BindView(R.id.dateScroller)
    DateScroller dateScroller;
    @BindView(R.id.more_date_layout)
    LinearLayout moreDateLayout;
    @BindView(R.id.go_flight_date)
    TextView goFlightDate;
    @BindView(R.id.back_flight_date)
    TextView backFlightDate;
    @BindView(R.id.flight_list)
    ExpandableListView flightList;
    /**
     * Created in initView. On the first leg it starts with a null result and receives data later
     * through updateSearchResult and updateList.
     */
    private FlightResultListAdapter mFlightResultListAdapter;
    /**
     * Latest search answer. Every filter pass and the popup's option lists are read from
     * getTrips().get(mTripIndex) of this bean, so it must hold an entry at that index.
     */
    private FlightSearchResultBean mFlightSearchResultBean;
    private FlightSearchRequest mFlightSearchRequest = new FlightSearchRequest();
    /**
     * The list the adapter currently shows. Sorts reorder it in place, and resetFlightList
     * replaces it with a filtered copy or with the leg's full list.
     */
    private List<FlightInfoBean> mCurrentShowFlightList;
    /**
     * Leg index from the "trip_index" extra. With 0 the screen runs its own search, a higher value
     * reuses a stored result, and -1 (extra missing) leaves the screen without data.
     */
    private int mTripIndex;
    @BindView(R.id.tv_flight_price_title)
    TextView mTvFlightPriceTitle;
    private SelectedDateRangeBean mSelectedDateRangeBean = new SelectedDateRangeBean();
    @BindView(R.id.flight_list_layout)
    RelativeLayout flightListLayout;
    @BindView(R.id.ll_order_query_error)
    LinearLayout llOrderQueryError;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.sort_time_text)
    TextView sortTimeText;
    @BindView(R.id.sort_price_text)
    TextView sortPriceText;
    @BindView(R.id.ll_flight_price)
    LinearLayout llFlightPrice;
    @BindView(R.id.filter_text)
    TextView filterText;
    @BindView(R.id.choose_date_layout)
    LinearLayout chooseDateLayout;
    /**
     * Group position of the one expanded row, or -1 when every group is collapsed;
     * showSearchResult resets it because positions change with new data.
     */
    private int mSign = -1;
    /**
     * Direction toggles for the two sort labels. When true, the next tap on that label sorts
     * descending; tapping the other label sets it back to false.
     */
    private boolean mIsSortTime = true;
    private boolean mIsSortPrice;
    private PopupWindow popupWindow;
    private TextView txtv_clear;
    private TextView txtv_complete;
    private LinearLayout ll_fly_time_frame;
    private LinearLayout ll_airway;
    private LinearLayout ll_freight_space;
    private RadioButton rb_main_fly_time;
    private RadioButton rb_main_fly_company;
    private RadioButton rb_main_space;
    private CheckBox chb_time_frame_none;
    private CheckBox chb_time_6_12;
    private CheckBox chb_time_12_14;
    private CheckBox chb_time_14_18;
    private CheckBox chb_time_18_24;
    private CheckBox chb_time_25;
    private CheckBox chb_freight_space_none;
    private CheckBox chb_freight_space_first;
    private CheckBox chb_freight_space_business;
    private CheckBox chb_freight_space_premium_economy;
    private CheckBox chb_freight_space_economy;
    /**
     * Popup content, inflated only on the first showPopUp; while it is non-null, initPopView never
     * runs again.
     */
    private View showView = null;
    /**
     * Polling state. mCurrentCount counts follow-up requests, mDurationTime is the delay in
     * milliseconds before each one, and mRequestCount caps their number. The server's "time" and
     * "count" fields overwrite the last two.
     */
    private int mCurrentCount = 0;
    private int mDurationTime = 2000;
    private int mRequestCount = 4;
    /**
     * Cut-off date string that dateCheck compares with trip dates for routes that have the PKX or
     * NAY code at either end.
     */
    private String timePot = "2019-09-30";
    private int showFlight = 1;
    /**
     * When true, a scheduled follow-up request does nothing, which ends the polling chain. It is
     * cleared only when a fresh search starts from the refresh link, a date pick or a calendar
     * result.
     */
    private boolean mIsUserCancel;
    /**
     * True from a calendar result until the next searchFlight call. A date-scroller callback in
     * that window updates the dates but starts no second search.
     */
    private boolean mActivityResultSearch;
    private RadioGroup rg_main;
    /**
     * Filter state per category: each list holds the selected tokens, and the matching string
     * holds them joined by commas, with "all" meaning no filter on that category.
     */
    private List<String> mTimeSlotList = new ArrayList<>();
    private List<String> mAirLinecodeList = new ArrayList<>();
    private List<String> mClassTypeList = new ArrayList<>();
    private String mTimeSlot = "all";
    private String mAirlineCode = "all";
    private String mClassType = "all";
    /**
     * Airport and plane filters are strings in which every selected value is followed by a comma,
     * so an empty string means nothing is selected.
     */
    private String mFilterDepAirport = "";
    private String mFilterArrAirport = "";
    private String mFilterPlane = "";
    @BindView(R.id.wf_layout)
    LinearLayout wfLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    private LinearLayout ll_filter_airport;
    private LinearLayout ll_filter_plane_type;
    /**
     * Set by the hide-shared checkbox. When true, resetFlightList drops flights whose codeShare is
     * "Y" or "true".
     */
    private boolean isHideShared = false;
    private CheckBox cb_hide_shared;
    /**
     * Names the filter panel shown in the popup; setFilterView makes exactly the matching layout
     * visible.
     */
    enum FilterType {
        TIME,AIRWAY,SPACE,AIRPORT,PLANETYPE
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flight_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 1 when the caller sends no "showFlight" extra. The value goes to the adapter
        // and to every getAllFlights call in this class.
        showFlight = getIntent().getIntExtra("showFlight", 1);
        initView();
        initRefreshView();
    }

    /**
     * Turns part of the empty-result message into a tappable, coloured link that restarts the
     * search from the first poll.
     */
    private void initRefreshView() {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        String srcText = getString(R.string.flight_null_refresh);
        spanBuilder.append(srcText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Resetting the count and the cancel flag first lets the new chain run its full
                // number of follow-ups.
                mCurrentCount = 0;
                mIsUserCancel = false;
                searchFlight(true);
            }
        };
        // The span starts where the refresh string appears inside the message and covers the two
        // characters from there.
        int specialTextStart = srcText.indexOf(getString(R.string.refresh));
        int specialTextEnd = specialTextStart + 2;
        spanBuilder.setSpan(clickableSpan, specialTextStart, specialTextEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The same range gets the reservation colour so the tappable part stands out from the rest
        // of the message.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.flight_reservation_color));
        spanBuilder.setSpan(foregroundColorSpan, specialTextStart, specialTextEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        emptyText.setMovementMethod(LinkMovementMethod.getInstance());
        emptyText.setText(spanBuilder);

    }

    @Override
    public void onClick(View v) {
        // Every click handled here sets the cancel flag, including sort and filter taps. A
        // follow-up request that is already scheduled is therefore skipped when it fires.
        mIsUserCancel = true;
        switch (v.getId()) {
            case R.id.im_title_myHome:
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.im_title_back:
                finish();
                break;
            case R.id.more_date_layout:
                clickMoreCalendar();
                SensorsUtils.setButtonClickEvent("航班列表页","低价日历","低价日历");
                break;
            case R.id.sort_time_text:
                // The first tap sorts descending because mIsSortTime starts true, and each sort
                // method flips the flag, so taps alternate. The price label and flag are reset so
                // the next price tap starts ascending.
                if (mIsSortTime) {
                    sortTimeText.setText(getString(R.string.sort_time_desc));
                    sortDescTime();
                } else {
                    sortTimeText.setText(getString(R.string.sort_time_asc));
                    sortAscTime();
                }
                SensorsUtils.setTimeSortEvent(sortTimeText.getText().toString());
                sortPriceText.setText(getString(R.string.sort_price));
                mIsSortPrice = false;
                break;
            case R.id.sort_price_text:
                // Mirrors the time sort. mIsSortPrice starts false, so the first tap sorts
                // ascending, and the time label and flag are reset.
                if (mIsSortPrice) {
                    sortPriceText.setText(getString(R.string.sort_price_desc));
                    sortDescPrice();
                } else {
                    sortPriceText.setText(getString(R.string.sort_price_asc));
                    sortAscPrice();
                }
                SensorsUtils.setPriceSortEvent(sortPriceText.getText().toString());
                sortTimeText.setText(getString(R.string.sort_time));
                mIsSortTime = false;
                break;
            case R.id.filter_text:
                showPopUp();
                break;
            // The widgets are cleared before resetFlightList so their change callbacks have
            // already pruned the filter strings. The analytics call then reads the cleared
            // checkboxes, and the popup closes last.
            case R.id.txtv_clear:
                clearFilterView();
                resetFlightList();
                FlightFilterSensors();
                popupWindow.dismiss();
                break;
            case R.id.txtv_complete:
                // Applies whatever the popup listeners have already written into the filter
                // fields; nothing is read from the widgets here.
                resetFlightList();
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Opens the single-date calendar for one-way trips or the two-date calendar for round trips.
     * The pick comes back through onActivityResult under REQUEST_ONE_WAY or REQUEST_GO_BACK.
     */
    private void clickMoreCalendar() {
        // The range bean stores the first date with dots instead of dashes, and the dashed form as
        // departure date.
        mSelectedDateRangeBean.setFirstDate(mDepDate.replaceAll("-", "."));
        mSelectedDateRangeBean.setDepartureDate(mDepDate);
        mSelectedDateRangeBean.setLastDate(mArrDate);
        mSelectedDateRangeBean.setReturnDate(mArrDate);
        mSelectedDateRangeBean.setMonth("");

        boolean isOneWay = getIntent().getBooleanExtra("isOneWay", true);
        String depCityCode = getIntent().getStringExtra("depCityCode");
        String arrCityCode = getIntent().getStringExtra("arrCityCode");
        // Both calendars get the departure and arrival city codes. Only the one-way call gets a
        // month model built from the current date, and only the round trip passes mArrDate.
        if (isOneWay) {
            OneLowerCalendarActivity.startOneLowerCalendar(this, REQUEST_ONE_WAY,
                    DefaultMonthModel.simpleMonth(mDepDate, DateUtils.getCurrentDate(), 0, 12),
                    new TicketCalendarBModel(depCityCode,arrCityCode, mDepDate, ""));
        } else {
            TicketLowerCalendarActivity.startTicketLowerCalendar(this, REQUEST_GO_BACK,
                    new TicketCalendarBModel(depCityCode,arrCityCode, mDepDate, mArrDate));
        }
    }
    /**
     * Unchecking boxes fires onCheckedChanged, which toggles checked slots and classes out of
     * their lists. The lists and strings are then reset here anyway, so the end state is "all".
     * Airline choices are reset only on the first leg, where the airline tab is visible.
     */
    private void clearFilterView(){
        chb_time_frame_none.setChecked(false);
        chb_time_6_12.setChecked(false);
        chb_time_12_14.setChecked(false);
        chb_time_14_18.setChecked(false);
        chb_time_18_24.setChecked(false);
        chb_time_25.setChecked(false);
        chb_freight_space_none.setChecked(false);
        chb_freight_space_first.setChecked(false);
        chb_freight_space_business.setChecked(false);
        chb_freight_space_premium_economy.setChecked(false);
        chb_freight_space_economy.setChecked(false);
        cb_hide_shared.setChecked(false);
        // Airport checkbox listeners also run on changes made in code, so unchecking them removes
        // each airport from mFilterDepAirport and mFilterArrAirport.
        clearFilterAirport();
        clearFilterPlaneType();
        mTimeSlotList.clear();
        mClassTypeList.clear();
        mTimeSlot = "all";
        mClassType = "all";
        // Plane-type listeners ignore changes that are not user presses, so mFilterPlane has to be
        // emptied here directly.
        mFilterPlane = "";
        if (mTripIndex==0){
            mAirlineCode = "all";
            mAirLinecodeList.clear();
            for (int i = 0; i <ll_airway.getChildCount() ; i++) {
                CheckBox childAt = (CheckBox) ll_airway.getChildAt(i);
                childAt.setChecked(false);
            }
        }
        // Returns the popup to the time panel; the radio group callback switches the visible
        // layout.
        rb_main_fly_time.setChecked(true);
    }

    /**
     * Each row is an inflated include whose checkbox has the id cb_airport_item, so the box is
     * looked up inside the row.
     */
    private void clearFilterPlaneType() {
        for (int i = 0; i < ll_filter_plane_type.getChildCount(); i++) {
            CheckBox cb_airport_item = ll_filter_plane_type.getChildAt(i).findViewById(R.id.cb_airport_item);
            cb_airport_item.setChecked(false);
        }
    }

    private void clearFilterAirport() {
        for (int i = 0; i < ll_filter_airport.getChildCount(); i++) {
             CheckBox cb_airport_item = ll_filter_airport.getChildAt(i).findViewById(R.id.cb_airport_item);
             cb_airport_item.setChecked(false);
        }
    }

    /**
     * Sets up the title and listeners, then either starts a live search (first leg) or shows a
     * stored result (later legs).
     */
    private void initView() {
        boolean isOneWay = getIntent().getBooleanExtra("isOneWay", true);
        // City names come from shared preferences, not from the Intent. The PKX/NAY dialogs
        // rewrite those keys, which changes the titles built from them afterwards.
        String departureSite = SharedPrefUtils.getString(this, "departureSite", null);
        String destination = SharedPrefUtils.getString(this, "destination", null);
        if (isOneWay){
            mTvFlightPriceTitle.setText("单程 "+departureSite+" - "+destination);
        }else{
            mTvFlightPriceTitle.setText("往返 "+departureSite+" - "+destination);
        }
        fitFlightList();

        dateScroller.setOnItemClickListener(this);
        moreDateLayout.setOnClickListener(this);

        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);
        sortTimeText.setOnClickListener(this);
        sortPriceText.setOnClickListener(this);
        filterText.setOnClickListener(this);

        mTripIndex = getIntent().getIntExtra("trip_index", -1);
        if (mTripIndex == 0) {
            // Clears the previously chosen flight and cabin so this leg starts without one.
            // setWfFlightInfo reads the flight chosen here on later legs.
            MyApplication.getInstance().setmPreSelectedFlight(null);
            MyApplication.getInstance().setmPreSelectedClass(null);

            // On the first leg both dates come from the Intent; mArrDate holds the return date, or
            // whatever the caller sent for one-way trips.
            mDepDate = getIntent().getStringExtra("depDate");
            mArrDate = getIntent().getStringExtra("arrDate");
            String airlineCode = getIntent().getStringExtra("airlineCode");
            String depCityCode = getIntent().getStringExtra("depCityCode");
            String arrCityCode = getIntent().getStringExtra("arrCityCode");
            // Moves the date scroller to the departure date before the first search.
            dateScroller.setmPreSelectedDate(mDepDate);

            mFlightSearchRequest = new FlightSearchRequest();
            mFlightSearchRequest.setDepDate(mDepDate);
            mFlightSearchRequest.setArrDate(mArrDate);
            mFlightSearchRequest.setAirline(airlineCode);
            mFlightSearchRequest.setDepCityCode(depCityCode);
            mFlightSearchRequest.setArrCityCode(arrCityCode);
            // Segment type "S" for one-way and "R" for round trip goes to the server in the
            // request body.
            if (isOneWay){
                mFlightSearchRequest.setSegtype("S");
            }else{
                mFlightSearchRequest.setSegtype("R");
            }
            // mFlightSearchResultBean is still null at this point; data arrives later through
            // updateSearchResult.
            mFlightResultListAdapter = new FlightResultListAdapter(mFlightSearchResultBean, mTripIndex, showFlight);
            // The footer holds a phone link that opens the dialer through customerService.
            View footerView = LayoutInflater.from(mContext).inflate(R.layout.view_footer_service, null);
            flightList.addFooterView(footerView);
            TextView phoneServices = (TextView) footerView.findViewById(R.id.phone_txt);
            phoneServices.setOnClickListener(view -> {
                customerService();
            });

            flightList.setAdapter(mFlightResultListAdapter);
            // The first search shows a cancelable loading dialog and starts the polling chain.
            searchFlight(true);

            // The first leg shows the date picker row and hides the header that describes an
            // earlier leg.
            chooseDateLayout.setVisibility(View.VISIBLE);
            wfLayout.setVisibility(View.GONE);

        } else {
            // mTripIndex is never 0 inside this branch, so only a missing "trip_index" extra (-1)
            // returns early, leaving the list empty.
            if (mTripIndex == 0 || mTripIndex == -1) {
                return;
            }
            chooseDateLayout.setVisibility(View.GONE);
            wfLayout.setVisibility(View.VISIBLE);
            // The stored result holds every leg, and mTripIndex selects the one shown here.
            mFlightSearchResultBean = (FlightSearchResultBean) DataHolder.getInstance().getData("flight_result");
            try {
                // With no stored result or no legs, the error view replaces the list.
                if (mFlightSearchResultBean != null && mFlightSearchResultBean.getTrips() != null && !mFlightSearchResultBean.getTrips().isEmpty()) {
                    flightListLayout.setVisibility(View.VISIBLE);
                    llOrderQueryError.setVisibility(View.GONE);

                    mFlightResultListAdapter = new FlightResultListAdapter(mFlightSearchResultBean, mTripIndex, showFlight);
                    flightList.setAdapter(mFlightResultListAdapter);

                    mCurrentShowFlightList = mFlightSearchResultBean.getTrips().get(mTripIndex).getAllFlights(showFlight);
                    // mArrDate is taken from this leg's first flight, so the header's second line
                    // and later date checks use this leg's own date. An empty leg throws here, and
                    // the catch below absorbs it.
                    mArrDate = mFlightSearchResultBean.getTrips().get(mTripIndex).getAllFlights(showFlight).get(0).getSingleOrConnectDepDate();
                    setWfFlightInfo();
                } else {
                    flightListLayout.setVisibility(View.GONE);
                    llOrderQueryError.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs a flight chosen on an earlier leg in MyApplication. Its date, time, airports and
     * terminals fill the top header, and mArrDate fills the second line.
     */
    private void setWfFlightInfo() {
        FlightInfoBean flightInfoBean = MyApplication.getInstance().getmPreSelectedFlight();
        String dateAndWeek = DateUtil.getDateAndWeek(flightInfoBean.getSingleOrConnectDepDate());
        StringBuffer sb=new StringBuffer();
        sb.append(dateAndWeek).append(" ").append(flightInfoBean.getDeptime()).append(" ")
                .append(flightInfoBean.getDepPortZhName()).append(StringUtil.dealNullStr(flightInfoBean.getDeptTerm()))
                .append("-").append(flightInfoBean.getArrPortZhName()).append(StringUtil.dealNullStr(flightInfoBean.getArriTerm()));

        goFlightDate.setText(sb.toString());

        String backFlightDateStr = DateUtil.getDateAndWeek(mArrDate);
        backFlightDate.setText(backFlightDateStr);
        // 设置默认查询
        mAirlineCode = flightInfoBean.getSingleOrConnectFlightNo().substring(0,2);
        mAirLinecodeList.add(mAirlineCode);
        resetFlightList();
    }

    /**
     * Keeps at most one group expanded and scrolls a newly opened group toward the top.
     */
    private void fitFlightList() {
        flightList.setGroupIndicator(null);
        flightList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                mIsUserCancel = true;
                // The height of the first visible child is used by scroll as its offset.
                View view = flightList.getChildAt(0);
                // Three cases: with nothing open, the tapped group opens; tapping the open group
                // closes it; tapping another group closes the old one and opens the new one.
                if (mSign == -1) {
                    flightList.expandGroup(groupPosition);
                    scroll(flightList, groupPosition, view);
                    mSign = groupPosition;
                } else if (mSign == groupPosition) {
                    flightList.collapseGroup(mSign);
                    mSign = -1;
                } else {
                    flightList.collapseGroup(mSign);
                    flightList.expandGroup(groupPosition);
                    scroll(flightList, groupPosition, view);
                    mSign = groupPosition;
                }
                // Returning true consumes the click so the list does not also run its own expand
                // or collapse toggle.
                return true;
            }
        });

    }

    /**
     * Posted to the main thread's queue so it runs after the expand has been laid out. It aims at
     * two positions above the tapped group, moved up by one row height, over 300 ms. For position
     * 5 it scrolls to 3 with offset -height; position 0 uses offset 0.
     */
    public static void scroll(final ExpandableListView result_list, final int position, final View view) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    int offet = (position == 0 ? 0 : -view.getHeight());
                    result_list.smoothScrollToPositionFromTop(position - 2, offet, 300);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Posts the current request as JSON with the stored device and access tokens. isFirst marks
     * the start of a polling chain, which sends times "0" and shows a cancelable loading dialog;
     * follow-ups send their count as times.
     */
    private void searchFlight(boolean isFirst) {
        String url = GlobalConstants.SEARCH_FLIGHT();
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        // Both dates pass through DateUtil.formatDate before every send, follow-ups included.
        mFlightSearchRequest.setDepDate(DateUtil.formatDate(mFlightSearchRequest.getDepDate()));
        mFlightSearchRequest.setArrDate(DateUtil.formatDate(mFlightSearchRequest.getArrDate()));
        if (isFirst) {
            mFlightSearchRequest.setTimes("0");
            showCancelLoading(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIsUserCancel = true;
                    dialog.dismiss();

                    // Each request is tagged with its URL, so cancelling by that tag stops any
                    // search in flight, and mIsUserCancel stops the next scheduled one.
                    OkHttpUtils.getInstance().cancelTag(url);
                }
            });
        }

        // Serialised after the date and times fields are set, so the body carries them.
        String jsonBodyStr = new Gson().toJson(mFlightSearchRequest);

        // Cleared here so later date-scroller picks start searches again.
        mActivityResultSearch = false;
        String depSite = SharedPrefUtils.getString(this, "departureSite", null);
        String destination = SharedPrefUtils.getString(this, "destination", null);
        String listNum= SharedPrefUtils.getString("conType","");
        String listAirline = SharedPrefUtils.getString("airlineName","");

        // Analytics event recording the route, dates, segment type and two stored preference
        // values.
        SensorsUtils.setQueryFlightEvent(depSite,destination,mFlightSearchRequest.getDepDate(),mFlightSearchRequest.getArrDate(),mFlightSearchRequest.getSegtype(),listNum,listAirline);
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(jsonBodyStr)
                .tag(url)
                .build()
                .execute(new BeanCallBack<FlightSearchResultBean>() {

                    // Closes the loading dialog and shows the error view. A message containing
                    // "重复请求" returns early and leaves the screen as it was.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        try {
                            String error_string = e.getMessage();
                            if (!TextUtils.isEmpty(error_string) && error_string.contains("重复请求")) {
                                return;
                            }

                            // The error message is parsed as JSON. Codes "1" or "2", or the
                            // message "非法访问", send the user to log in again with request code 111.
                            // A message that is not JSON falls into the catch and then reaches the
                            // error view.
                            ErrorMessage error = new Gson().fromJson(error_string, ErrorMessage.class);
                            if (error != null && ("1".equals(error.getCode()) || "2".equals(error.getCode()) || (!TextUtils.isEmpty(error.getMessage()) && "非法访问".equals(error.getMessage())))) {
                                reLogin2(FlightListActivity.this, 111);
                            }
                        } catch (Exception e1) {
                            dismissLoadingDialog();
                            e1.printStackTrace();
                        }

                        flightListLayout.setVisibility(View.GONE);
                        llOrderQueryError.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(FlightSearchResultBean response, int id) {

                        // If the rows on screen belong to a departure date other than mDepDate,
                        // they are cleared first so results for an old date do not stay visible.
                        if (mCurrentShowFlightList != null && mCurrentShowFlightList.size() > 0 && !mDepDate.equals(mCurrentShowFlightList.get(0).getSingleOrConnectDepDate())) {
                            if (mCurrentShowFlightList != null) {
                                mCurrentShowFlightList.clear();
                                mFlightResultListAdapter.updateList(mCurrentShowFlightList);
                            }
                        }

                        // The server can change both the delay between follow-ups and their
                        // number; each value is parsed with Integer.valueOf.
                        String duration = response.getTime();
                        String countMax = response.getCount();
                        if (!TextUtils.isEmpty(duration)) {
                            mDurationTime = Integer.valueOf(duration);
                        }
                        if (!TextUtils.isEmpty(countMax)) {
                            mRequestCount = Integer.valueOf(countMax);
                        }

                        boolean isOK = false;
                        // isOK is true only when the answer has at least one leg; an answer with
                        // an empty leg still counts as OK here.
                        if (response != null && response.getTrips() != null && !response.getTrips().isEmpty()) {
                            isOK = true;
                        }

                        // With mRequestCount 4 the chain sends times 0, 1, 2, 3 and 4. Each of the
                        // first four answers increments the count and schedules the next request;
                        // the fifth sees 4 < 4 false and takes the final branch below.
                        if (mCurrentCount < mRequestCount) {
                            mCurrentCount++;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The flag is checked when the delay ends, so a click, pause
                                    // or cancel during the wait ends the chain.
                                    if (!mIsUserCancel) {
                                        mFlightSearchRequest.setTimes(mCurrentCount + "");
                                        searchFlight(false);
                                    }
                                }
                            }, mDurationTime);
                            // An empty intermediate answer keeps the loading dialog up and waits
                            // for the next poll.
                            if (!isOK) {
                                return;
                            }

                            // An answer whose first flight departs on a date other than mDepDate
                            // belongs to an earlier date choice. The list is cleared and the
                            // answer is not shown.
                            if (response.getTrips().get(mTripIndex).getAllFlights(showFlight).size() > 0 && !mDepDate.equals(response.getTrips().get(mTripIndex).getAllFlights(showFlight).get(0).getSingleOrConnectDepDate())) {
                                if (mCurrentShowFlightList != null) {
                                    mCurrentShowFlightList.clear();
                                    mFlightResultListAdapter.updateList(mCurrentShowFlightList);
                                }
                                dismissLoadingDialog();
                                return;
                            }

                            // Intermediate answers that match are shown at once, so the list fills
                            // in while later polls may still add flights.
                            showSearchResult(response);
                            dismissLoadingDialog();
                        } else {
                            // Last answer: an empty one shows the error view. A non-empty one is
                            // shown only if its leg is empty or starts on mDepDate.
                            if (!isOK) {
                                if (mCurrentShowFlightList != null) {
                                    mCurrentShowFlightList.clear();
                                    mFlightResultListAdapter.updateList(mCurrentShowFlightList);
                                }
                                flightListLayout.setVisibility(View.GONE);
                                llOrderQueryError.setVisibility(View.VISIBLE);
                            } else if (response.getTrips().get(mTripIndex).getAllFlights(showFlight).isEmpty() || mDepDate.equals(response.getTrips().get(mTripIndex).getAllFlights(showFlight).get(0).getSingleOrConnectDepDate())) {
                                showSearchResult(response);
                            }
                            dismissLoadingDialog();

                            // Records that the list page finished loading, with the request's date
                            // and segment type.
                            SensorsUtils.setFlightListPageEvent(mFlightSearchRequest.getDepDate(),mFlightSearchRequest.getSegtype(),listNum,true);

                        }
                    }
                });
    }

    /** Shows a search answer as the current list. */
    private void showSearchResult(FlightSearchResultBean response) {
        // The leg's full list is shown without reapplying popup filters or the chosen sort. Every
        // group is then collapsed and mSign reset so no expanded position carries over to the new
        // rows.
        mFlightSearchResultBean = response;
        mFlightResultListAdapter.updateSearchResult(mFlightSearchResultBean,showFlight);
        mCurrentShowFlightList = mFlightSearchResultBean.getTrips().get(mTripIndex).getAllFlights(showFlight);
        for (int i = 0; i < mFlightResultListAdapter.getGroupCount(); i++) {
            flightList.collapseGroup(i);
        }
        mSign = -1;
        flightListLayout.setVisibility(View.VISIBLE);
        llOrderQueryError.setVisibility(View.GONE);
    }

    /**
     * Departure times are compared as strings, which orders zero-padded "HH:mm" values correctly,
     * for example "07:05" before "13:40".
     */
    private void sortAscTime() {
        try {
            if (mCurrentShowFlightList == null || mCurrentShowFlightList.isEmpty()) {
                return;
            }
            Collections.sort(mCurrentShowFlightList, new Comparator<FlightInfoBean>() {

                @Override
                public int compare(FlightInfoBean o1, FlightInfoBean o2) {
                    return o1.getSingleOrConnectDeptime().compareTo(o2.getSingleOrConnectDeptime());
                }
            });

            if (mFlightResultListAdapter != null) {
                mFlightResultListAdapter.updateList(mCurrentShowFlightList);
            }
            // Setting the flag makes the next tap on the time label sort descending.
            mIsSortTime = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same string comparison with the operands swapped; the flag is then set so the next tap sorts
     * ascending.
     */
    private void sortDescTime() {
        try {
            if (mCurrentShowFlightList == null || mCurrentShowFlightList.isEmpty()) {
                return;
            }
            Collections.sort(mCurrentShowFlightList, new Comparator<FlightInfoBean>() {

                @Override
                public int compare(FlightInfoBean o1, FlightInfoBean o2) {
                    return o2.getSingleOrConnectDeptime().compareTo(o1.getSingleOrConnectDeptime());
                }
            });

            if (mFlightResultListAdapter != null) {
                mFlightResultListAdapter.updateList(mCurrentShowFlightList);
            }
            mIsSortTime = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Orders by the adult price of each flight's first cabin, parsed as a double. A non-numeric
     * price throws NumberFormatException, which is caught before the adapter update and flag
     * change.
     */
    private void sortAscPrice() {
        try {
            if (mCurrentShowFlightList == null || mCurrentShowFlightList.isEmpty()) {
                return;
            }
            Collections.sort(mCurrentShowFlightList, new Comparator<FlightInfoBean>() {

                @Override
                public int compare(FlightInfoBean o1, FlightInfoBean o2) {
                    ClassInfoBean cabin1 = o1.getAllCabins().get(0);
                    ClassInfoBean cabin2 = o2.getAllCabins().get(0);
                    Double price1 = Double.valueOf(cabin1.getAdultprice());
                    Double price2 = Double.valueOf(cabin2.getAdultprice());
                    return price1.compareTo(price2);
                }
            });

            if (mFlightResultListAdapter != null) {
                mFlightResultListAdapter.updateList(mCurrentShowFlightList);
            }
            mIsSortPrice = true;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as sortAscPrice with the comparison reversed; afterwards the next tap sorts ascending
     * again.
     */
    private void sortDescPrice() {
        try {
            if (mCurrentShowFlightList == null || mCurrentShowFlightList.isEmpty()) {
                return;
            }
            Collections.sort(mCurrentShowFlightList, new Comparator<FlightInfoBean>() {

                @Override
                public int compare(FlightInfoBean o1, FlightInfoBean o2) {
                    ClassInfoBean cabin1 = o1.getAllCabins().get(0);
                    ClassInfoBean cabin2 = o2.getAllCabins().get(0);
                    Double price1 = Double.valueOf(cabin1.getAdultprice());
                    Double price2 = Double.valueOf(cabin2.getAdultprice());
                    return price2.compareTo(price1);
                }
            });
            if (mFlightResultListAdapter != null) {
                mFlightResultListAdapter.updateList(mCurrentShowFlightList);
            }
            mIsSortPrice = false;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Request codes passed to the two calendar activities and matched in onActivityResult.
     */
    private static final int REQUEST_ONE_WAY = 2;
    private static final int REQUEST_GO_BACK = 3;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled calendar leaves the dates and the list untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_ONE_WAY) {
            String selectDate = data.getStringExtra("selectDate");
            // The single-date calendar returns "selectDate". The first date is stored with each
            // dash turned into a dot, because the replacement "\\." produces a literal dot.
            mSelectedDateRangeBean.setFirstDate(selectDate.replaceAll("-", "\\."));
            mSelectedDateRangeBean.setDepartureDate(selectDate);

            // Set before the scroller moves, so a scroller callback caused by the move does not
            // start its own search.
            mActivityResultSearch = true;
            mDepDate = selectDate;
            mFlightSearchRequest.setDepDate(selectDate);
            dateScroller.setmPreSelectedDate(selectDate);

            SharedPrefUtils.putString(this, "firstDate", mSelectedDateRangeBean.getFirstDate());
            SharedPrefUtils.putString(this, "departureDate", mSelectedDateRangeBean.getDepartureDate());
            SharedPrefUtils.putString(this, "departureWeek", mSelectedDateRangeBean.getDepartureWeek());
            // Resetting the count and the cancel flag lets dateCheck start a full new polling
            // chain.
            mCurrentCount = 0;
            mIsUserCancel = false;

            dateCheck(mDepDate);
        } else if (requestCode == REQUEST_GO_BACK) {
            // The round-trip calendar returns both dates in a TicketLowerCalendarModel under
            // "lowerPriceInfo"; both go into the request before dateCheck.
            TicketLowerCalendarModel calendarInfoBean = (TicketLowerCalendarModel) data.getSerializableExtra("lowerPriceInfo");
            mDepDate = calendarInfoBean.go;
            mArrDate = calendarInfoBean.back;

            mSelectedDateRangeBean.setFirstDate(mDepDate.replaceAll("-", "\\."));
            mSelectedDateRangeBean.setDepartureDate(mDepDate);
            mSelectedDateRangeBean.setLastDate(mArrDate);
            mSelectedDateRangeBean.setReturnDate(mArrDate);

            mActivityResultSearch = true;
            mFlightSearchRequest.setDepDate(mDepDate);
            mFlightSearchRequest.setArrDate(mArrDate);
            dateScroller.setmPreSelectedDate(mDepDate);

            SharedPrefUtils.putString(this, "firstDate", mSelectedDateRangeBean.getFirstDate());
            SharedPrefUtils.putString(this, "departureDate", mSelectedDateRangeBean.getDepartureDate());
            SharedPrefUtils.putString(this, "departureWeek", mSelectedDateRangeBean.getDepartureWeek());
            mCurrentCount = 0;
            mIsUserCancel = false;
            dateCheck(mDepDate);
        }
    }

    /**
     * Dates as "yyyy-MM-dd" strings. On the first leg mArrDate is the return date; on later legs
     * it is the date of this leg's first flight.
     */
    private String mDepDate;
    private String mArrDate;

    /**
     * Builds a dashed date from the scroller item. If DateUtil.compareDate rejects it against a
     * non-empty mArrDate, the scroller goes back to mDepDate, a toast is shown and no search runs.
     */
    @Override
    public void onItemClick(DateScrollerData data) {
        try {
            String date = data.getYear() + "-" + data.getMonthString() + "-" + data.getDayOfMonthString();
            if (!TextUtils.isEmpty(mArrDate) && !DateUtil.compareDate(date, mArrDate)) {
                dateScroller.setmPreSelectedPosition(mDepDate);
                ToastUtil.showShort(FlightListActivity.this, getString(R.string.selected_date_error));
                return;
            }

            if (mSelectedDateRangeBean != null) {
                mSelectedDateRangeBean.setFirstDate(date);
                mSelectedDateRangeBean.setDepartureDate(date);

                SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
                // The weekday is formatted with Locale.CHINA; a parse failure only leaves the week
                // unset.
                SimpleDateFormat weekFormat = new SimpleDateFormat("E", Locale.CHINA);
                Date parseDate;
                try {
                    parseDate = dataFormat.parse(date);
                    String week = weekFormat.format(parseDate);
                    mSelectedDateRangeBean.setDepartureWeek(week);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                SharedPrefUtils.putString(this, "firstDate", mSelectedDateRangeBean.getFirstDate());
                SharedPrefUtils.putString(this, "departureDate", mSelectedDateRangeBean.getDepartureDate());
                SharedPrefUtils.putString(this, "departureWeek", mSelectedDateRangeBean.getDepartureWeek(true));
            }
            mDepDate = date;
            mFlightSearchRequest.setDepDate(date);

            // Skipped while a calendar result is being applied. Otherwise the old rows are
            // cleared, and the list layout rather than the error view stays visible while the new
            // search runs.
            if (!mActivityResultSearch) {
                mCurrentCount = 0;
                mIsUserCancel = false;
                if (mCurrentShowFlightList != null) {
                    mCurrentShowFlightList.clear();
                    mFlightResultListAdapter.updateList(mCurrentShowFlightList);
                }
                flightListLayout.setVisibility(View.VISIBLE);
                llOrderQueryError.setVisibility(View.GONE);
                dateCheck(mDepDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * For routes with PKX or NAY at either end, compares the trip date (on round trips also the
     * return date) with timePot and may show a dialog instead of searching. Otherwise it starts a
     * new polling chain.
     */
    private void dateCheck(String tripDate) {
        boolean isOneWay = getIntent().getBooleanExtra("isOneWay", true);

        if (isOneWay) {
            // One-way route with PKX where compareDate(timePot, date) is false: the dialog offers
            // to switch that end to NAY.
            if ((mFlightSearchRequest.getArrCityCode().equals("PKX") || mFlightSearchRequest.getDepCityCode().equals("PKX")) && !DateUtil.compareDate(timePot, tripDate)) {
                showConfirmBookDialog3(getString(R.string.flight_book_nay_checke_dialog3));
                return;
            }

            // One-way route with NAY where compareDate(timePot, date) is true: the dialog offers
            // to switch that end to PKX.
            if ((mFlightSearchRequest.getArrCityCode().equals("NAY") || mFlightSearchRequest.getDepCityCode().equals("NAY")) && DateUtil.compareDate(timePot, tripDate)) {
                showConfirmBookDialog(getString(R.string.flight_book_nay_checke_dialog1));
                return;
            }

            searchFlight(true);
        } else {
            // Round trip with NAY where both dates pass compareDate against timePot: the dialog
            // offers to switch to PKX.
            if ((mFlightSearchRequest.getArrCityCode().equals("NAY") || mFlightSearchRequest.getDepCityCode().equals("NAY")) && DateUtil.compareDate(timePot, tripDate) && DateUtil.compareDate(timePot, mArrDate)) {
                showConfirmBookDialog(getString(R.string.flight_book_nay_checke_dialog1));
                return;
            }

            // Round trip with PKX where only the return date passes: this dialog can only close
            // the screen.
            if ((mFlightSearchRequest.getArrCityCode().equals("PKX") || mFlightSearchRequest.getDepCityCode().equals("PKX")) && !DateUtil.compareDate(timePot, tripDate) && DateUtil.compareDate(timePot, mArrDate)) {
                showConfirmBookDialog2(getString(R.string.flight_book_nay_checke_dialog2));
                return;
            }

            searchFlight(true);
        }
    }

    /**
     * One-button dialog whose OK finishes the activity; no search is started.
     */
    private void showConfirmBookDialog2(String str) {
        String message = str;
        CustomDialog mCD = new CustomDialog(FlightListActivity.this, 0, 8);
        mCD.setTitle("温馨提示");
        mCD.setMessage(message);
        String left = "确定";
        mCD.setLeftOnclickListener(left, new CustomDialog.onLeftOnclickListener() {

            @Override
            public void onLeftClick() {
                FlightListActivity.this.finish();
                mCD.dismiss();
            }
        });
        mCD.show();
    }

    /**
     * OK rewrites whichever end is PKX to NAY in the request, saves the new name and code to
     * shared preferences, updates the title and searches. Cancel only dismisses, so no search runs
     * and the old list stays.
     */
    private void showConfirmBookDialog3(String str) {
        String message = str;
        CustomDialog mCD = new CustomDialog(FlightListActivity.this);
        mCD.setTitle("温馨提示");
        mCD.setMessage(message);

        String left = "确定";
        mCD.setLeftOnclickListener(left, new CustomDialog.onLeftOnclickListener() {

            @Override
            public void onLeftClick() {

                boolean isOneWay = getIntent().getBooleanExtra("isOneWay", true);
                String departureSite = SharedPrefUtils.getString(FlightListActivity.this, "departureSite", null);
                String destination = SharedPrefUtils.getString(FlightListActivity.this, "destination", null);
                if (isOneWay){
                    // The departure code is checked first; if it is not PKX, the arrival end is
                    // the one rewritten.
                    if (mFlightSearchRequest.getDepCityCode().equals("PKX")) {
                        mFlightSearchRequest.setDepCityCode("NAY");//出发城市北京大兴转换为北京南苑
                        SharedPrefUtils.putString(FlightListActivity.this, "departureSite", "北京南苑");
                        //出发城市三字码
                        SharedPrefUtils.putString(FlightListActivity.this, "departureSiteCode", mFlightSearchRequest.getDepCityCode());
                        mTvFlightPriceTitle.setText("单程 北京南苑 - "+destination);
                    } else {
                        mFlightSearchRequest.setArrCityCode("NAY");//把目的地 北京大兴转换为北京南苑
                        SharedPrefUtils.putString(FlightListActivity.this, "destination", "北京南苑");
                        //目的地城市三字码
                        SharedPrefUtils.putString(FlightListActivity.this, "destinationCode", mFlightSearchRequest.getArrCityCode());
                        mTvFlightPriceTitle.setText("单程 "+departureSite+" - 北京南苑");
                    }
                }else{
                    if (mFlightSearchRequest.getDepCityCode().equals("PKX")) {
                        mFlightSearchRequest.setDepCityCode("NAY");//出发城市北京大兴转换为北京南苑
                        SharedPrefUtils.putString(FlightListActivity.this, "departureSite", "北京南苑");
                        //出发城市三字码
                        SharedPrefUtils.putString(FlightListActivity.this, "departureSiteCode", mFlightSearchRequest.getDepCityCode());
                        mTvFlightPriceTitle.setText("往返 北京南苑 - "+destination);
                    } else {
                        mFlightSearchRequest.setArrCityCode("NAY");//把目的地 北京大兴转换为北京南苑
                        SharedPrefUtils.putString(FlightListActivity.this, "destination", "北京南苑");
                        //目的地城市三字码
                        SharedPrefUtils.putString(FlightListActivity.this, "destinationCode", mFlightSearchRequest.getArrCityCode());
                        mTvFlightPriceTitle.setText("往返 "+departureSite+" - 北京南苑");
                    }
                }
                searchFlight(true);
                mCD.dismiss();
            }
        });
        String right = "取消";
        mCD.setRightOnclickListener(right, new CustomDialog.onRightOnclickListener() {

            @Override
            public void onRightClick() {
                mCD.dismiss();
            }
        });
        mCD.show();
    }

    /**
     * Mirror of showConfirmBookDialog3: OK turns the NAY end into PKX, stores the new name and
     * code, updates the title and searches; Cancel only dismisses.
     */
    private void showConfirmBookDialog(String str) {
        String message = str;
        CustomDialog mCD = new CustomDialog(FlightListActivity.this);
        mCD.setTitle("温馨提示");
        mCD.setMessage(message);

        String left = "确定";
        mCD.setLeftOnclickListener(left, new CustomDialog.onLeftOnclickListener() {

            @Override
            public void onLeftClick() {
                boolean isOneWay = getIntent().getBooleanExtra("isOneWay", true);
                String departureSite = SharedPrefUtils.getString(FlightListActivity.this, "departureSite", null);
                String destination = SharedPrefUtils.getString(FlightListActivity.this, "destination", null);
                if (isOneWay){
                    // Here the arrival code is checked first; if it is not NAY, the departure end
                    // is rewritten.
                    if (mFlightSearchRequest.getArrCityCode().equals("NAY")) {
                        mFlightSearchRequest.setArrCityCode("PKX");//把目的地 北京南苑转换为北京大兴
                        SharedPrefUtils.putString(FlightListActivity.this, "destination", "北京大兴");
                        //目的地三字码
                        SharedPrefUtils.putString(FlightListActivity.this, "destinationCode", mFlightSearchRequest.getArrCityCode());
                        mTvFlightPriceTitle.setText("单程 "+departureSite+" - 北京大兴");
                    } else {
                        mFlightSearchRequest.setDepCityCode("PKX");//出发城市北京南苑转换为北京大兴
                        SharedPrefUtils.putString(FlightListActivity.this, "departureSite", "北京大兴");
                        //出发城市三字码
                        SharedPrefUtils.putString(FlightListActivity.this, "departureSiteCode", mFlightSearchRequest.getDepCityCode());
                        mTvFlightPriceTitle.setText("单程 北京大兴 - "+destination);
                    }
                }else{
                    if (mFlightSearchRequest.getArrCityCode().equals("NAY")) {
                        mFlightSearchRequest.setArrCityCode("PKX");//把目的地 北京南苑转换为北京大兴
                        SharedPrefUtils.putString(FlightListActivity.this, "destination", "北京大兴");
                        //目的地三字码
                        SharedPrefUtils.putString(FlightListActivity.this, "destinationCode", mFlightSearchRequest.getArrCityCode());
                        mTvFlightPriceTitle.setText("往返 "+departureSite+" - 北京大兴");
                    } else {
                        mFlightSearchRequest.setDepCityCode("PKX");//出发城市北京南苑转换为北京大兴
                        SharedPrefUtils.putString(FlightListActivity.this, "departureSite", "北京大兴");
                        //出发城市三字码
                        SharedPrefUtils.putString(FlightListActivity.this, "departureSiteCode", mFlightSearchRequest.getDepCityCode());
                        mTvFlightPriceTitle.setText("往返 北京大兴 - "+destination);
                    }
                }
                searchFlight(true);
                mCD.dismiss();
            }
        });
        String right = "取消";
        mCD.setRightOnclickListener(right, new CustomDialog.onRightOnclickListener() {

            @Override
            public void onRightClick() {
                mCD.dismiss();
            }
        });
        mCD.show();
    }

    /**
     * The popup is built once and then reused, so its airline, airport and plane options come from
     * the result held at the first opening.
     */
    private void showPopUp() {
        if (showView == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            showView = mLayoutInflater.inflate(R.layout.pop_airticket, null);
            popupWindow = new PopupWindow(showView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // A background drawable lets outside touches dismiss the window on older platform
            // versions.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            initPopView();
        }
        // Covers the whole window from the top-left corner; bottomLayout only supplies the window
        // token.
        popupWindow.showAtLocation(bottomLayout, Gravity.NO_GRAVITY, 0, 0);
    }

    private void initPopView() {
        // Finds every popup widget, shows the code-share and plane-type sections, fills the option
        // panels from the current result and registers the listeners.
        showView.findViewById(R.id.ll_share_info).setVisibility(View.VISIBLE);
        showView.findViewById(R.id.rb_plane_type).setVisibility(View.VISIBLE);
        txtv_clear = (TextView) showView.findViewById(R.id.txtv_clear);
        txtv_complete = (TextView) showView.findViewById(R.id.txtv_complete);
        rg_main = (RadioGroup) showView.findViewById(R.id.rg_main);
        ll_fly_time_frame = (LinearLayout) showView.findViewById(R.id.ll_fly_time_frame);
        ll_airway = (LinearLayout) showView.findViewById(R.id.ll_airway);
        ll_freight_space = (LinearLayout) showView.findViewById(R.id.ll_freight_space);
        rb_main_fly_time = (RadioButton) showView.findViewById(R.id.rb_main_fly_time);
        rb_main_fly_company = (RadioButton) showView.findViewById(R.id.rb_main_fly_company);
        ll_filter_airport = (LinearLayout) showView.findViewById(R.id.ll_filter_airport);
        ll_filter_plane_type = (LinearLayout) showView.findViewById(R.id.ll_filter_plane_type);
        rb_main_space = (RadioButton) showView.findViewById(R.id.rb_main_space);
        chb_time_frame_none = (CheckBox) showView.findViewById(R.id.chb_time_frame_none);
        chb_time_6_12 = (CheckBox) showView.findViewById(R.id.chb_time_6_12);
        chb_time_12_14 = (CheckBox) showView.findViewById(R.id.chb_time_12_14);
        chb_time_14_18 = (CheckBox) showView.findViewById(R.id.chb_time_14_18);
        chb_time_18_24 = (CheckBox) showView.findViewById(R.id.chb_time_18_24);
        cb_hide_shared = (CheckBox)showView.findViewById(R.id.cb_hide_shared);
        chb_time_25 = (CheckBox) showView.findViewById(R.id.chb_time_25);
        chb_freight_space_none = (CheckBox) showView.findViewById(R.id.chb_freight_space_none);
        chb_freight_space_first = (CheckBox) showView.findViewById(R.id.chb_freight_space_first);
        chb_freight_space_business = (CheckBox) showView.findViewById(R.id.chb_freight_space_business);
        chb_freight_space_premium_economy = (CheckBox) showView.findViewById(R.id.chb_freight_space_premium_economy);
        chb_freight_space_economy = (CheckBox) showView.findViewById(R.id.chb_freight_space_economy);
        View bgView = showView.findViewById(R.id.bg_view);
        int tripIndex = this.mTripIndex;
        // The airline tab stays visible only on the first leg or without a leg index; later legs
        // keep the airline fixed by setWfFlightInfo.
        if (tripIndex == 0 || tripIndex == -1) {
        }else{
            rb_main_fly_company.setVisibility(View.GONE);
        }
        // Without a result the option panels and the hide-shared listener are not set up. The
        // popup is never rebuilt, so they stay that way for this screen.
        if (mFlightSearchResultBean != null) {
            cb_hide_shared.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    isHideShared = isChecked;
                }
            });
            Map<String, Object> filters = getFilterList();
            List<DepartureFlightResponse.AirlineFilterBean> airlineList = (List<DepartureFlightResponse.AirlineFilterBean>) filters.get("airlineList");
            List<String> airPortListDep = (List<String>) filters.get("airportDepList");
            List<String> airPortListArr = (List<String>) filters.get("airportArrList");

            // The first airline box has the tag "all", which checkBoxLiestener treats as "no
            // airline filter".
            CheckBox item = getCheckBox();
            item.setText("不限");
            item.setTag("all");
            item.setOnClickListener(checkBoxLiestener);
            ll_airway.addView(item);
            if (ListUtils.listHaveData(airlineList)) {
                for (int i = 0; i < airlineList.size(); i++) {
                    CheckBox item2 = getCheckBox();
                    item2.setText(airlineList.get(i).getAirlineName());
                    item2.setTag(airlineList.get(i).getAirlineCode());
                    item2.setOnClickListener(checkBoxLiestener);
                    ll_airway.addView(item2);
                }
            }

            // Departure and arrival airports share one panel but write separate strings. Checking
            // A then B gives "A,B,", and unchecking A leaves "B,".
            if (ListUtils.listHaveData(airPortListDep)){
                for (int i = 0; i < airPortListDep.size(); i++) {
                    View item2 = LayoutInflater.from(this).inflate(R.layout.include_filter_info,ll_filter_airport,false);
                    CheckBox cb_airport_item = item2.findViewById(R.id.cb_airport_item);
                    final String airport = airPortListDep.get(i);
                    cb_airport_item.setText(airport);
                    cb_airport_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked){
                                mFilterDepAirport += airport+",";
                            }else{
                                mFilterDepAirport = mFilterDepAirport.replace(airport+",","");
                            }
                        }
                    });
                    ll_filter_airport.addView(item2);
                }
            }
            if (ListUtils.listHaveData(airPortListArr)) {
                for (int i = 0; i < airPortListArr.size(); i++) {
                    View item2 = LayoutInflater.from(this).inflate(R.layout.include_filter_info,ll_filter_airport,false);
                    CheckBox cb_airport_item = item2.findViewById(R.id.cb_airport_item);
                    final String airport = airPortListArr.get(i);
                    cb_airport_item.setText(airport);
                    cb_airport_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked){
                                mFilterArrAirport += airport+",";
                            }else{
                                mFilterArrAirport = mFilterArrAirport.replace(airport+",","");
                            }
                        }
                    });
                    ll_filter_airport.addView(item2);
                }
            }
            // The label without "机" is the token matched against each flight's plane name, for
            // example "大型" from "大型机".
            final String[] planeTypes = {"不限","大型机","中型机","小型机"};
            for (int i = 0; i < 4; i++) {
                View item2 = LayoutInflater.from(this).inflate(R.layout.include_filter_info,ll_filter_plane_type,false);
                CheckBox cb_airport_item = item2.findViewById(R.id.cb_airport_item);
                cb_airport_item.setText(planeTypes[i]);
                String replace = planeTypes[i].replace("机", "");
                final String plane = replace;
                cb_airport_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Changes not caused by a press are ignored, so the unchecks made below
                        // and by clearFilterPlaneType never edit mFilterPlane.
                        if (!buttonView.isPressed()){
                            return;
                        }
                        if (isChecked){
                            // Choosing "不限" unchecks every size box (children from index 1) and
                            // empties the string. Choosing a size unchecks "不限" at index 0 and
                            // appends the size token.
                            if ("不限".equals(plane)){
                                for (int j = 1; j < ll_filter_plane_type.getChildCount(); j++) {
                                    CheckBox mCheckBox = ll_filter_plane_type.getChildAt(j).findViewById(R.id.cb_airport_item);
                                    mCheckBox.setChecked(false);
                                }
                                mFilterPlane = "";
                            }else {
                                CheckBox mCheckBox = ll_filter_plane_type.getChildAt(0).findViewById(R.id.cb_airport_item);
                                mCheckBox.setChecked(false);
                                mFilterPlane += plane+",";
                            }
                        }else {
                            mFilterPlane = mFilterPlane.replace(plane+",","");
                        }
                    }
                });
                ll_filter_plane_type.addView(item2);
            }
        }
        // Tapping the dimmed area outside the panel closes the popup without applying the filters.
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Clear and Complete go to onClick, the tab group to the RadioGroup callback, and the
        // fixed time and class boxes to the CompoundButton callback.
        txtv_clear.setOnClickListener(this);
        txtv_complete.setOnClickListener(this);
        rg_main.setOnCheckedChangeListener(this);
        ll_fly_time_frame.setOnClickListener(this);
        ll_airway.setOnClickListener(this);
        ll_freight_space.setOnClickListener(this);
        chb_time_frame_none.setOnCheckedChangeListener(this);
        chb_freight_space_none.setOnCheckedChangeListener(this);
        chb_time_6_12.setOnCheckedChangeListener(this);
        chb_time_12_14.setOnCheckedChangeListener(this);
        chb_time_14_18.setOnCheckedChangeListener(this);
        chb_time_18_24.setOnCheckedChangeListener(this);
        chb_time_25.setOnCheckedChangeListener(this);
        chb_freight_space_first.setOnCheckedChangeListener(this);
        chb_freight_space_business.setOnCheckedChangeListener(this);
        chb_freight_space_premium_economy.setOnCheckedChangeListener(this);
        chb_freight_space_economy.setOnCheckedChangeListener(this);
    }

    /**
     * Reacts to clicks rather than checked changes, so the unchecks it makes in code do not call
     * it again. The "all" box empties the airline list and unchecks every box with other text; any
     * other box toggles its code through resetAirLines.
     */
    private View.OnClickListener checkBoxLiestener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CheckBox checkBox = (CheckBox) v;
            String code = (String) checkBox.getTag();
            if (code.equals("all")) {// 不限
                mAirlineCode = "all";
                mAirLinecodeList.clear();
                for (int i = 0; i < ll_airway.getChildCount(); i++) {
                    CheckBox cb = (CheckBox) ll_airway.getChildAt(i);
                    if (!cb.getText().equals(checkBox.getText())) {
                        cb.setChecked(false);//close other selections
                    }
                }
            } else {
                resetAirLines(code);
            }
        }
    };

    /**
     * Builds the popup's option lists from the current leg: one departure and one arrival airport
     * name per flight, and airline codes from each segment of connecting flights or from the
     * flight itself. The code set drops duplicates, and ListUtils.listNoRepeatData handles the
     * airport lists. A missing leg yields three empty lists.
     */
    private Map<String,Object> getFilterList(){
        List<DepartureFlightResponse.AirlineFilterBean> airlinefilter = new ArrayList<>();
        List<String> airportDepfilter = new ArrayList<>();
        List<String> airportArrfilter = new ArrayList<>();
        Set<String> airlineName = new HashSet<>();
        List<FlightInfoBean> flights = null;

        try {
            TripsBean tripsBean = mFlightSearchResultBean.getTrips().get(mTripIndex);
            flights = tripsBean.getAllFlights(showFlight);
        } catch (Exception e) {
        }

        if (ListUtils.listHaveData(flights)) {
            for (int i = 0; i < flights.size(); i++) {
                FlightInfoBean flightInfoBean = flights.get(i);
                String singleOrConnectDepportName = flightInfoBean.getSingleOrConnectDepportName();
                String singleOrConnectArrportName = flightInfoBean.getSingleOrConnectArrportName();
                airportDepfilter.add(singleOrConnectDepportName);
                airportArrfilter.add(singleOrConnectArrportName);
                //添加航司列表
                if (flightInfoBean.isConnectFlight()) {
                    for (FlightInfoBean connectFlightInfoBean : flightInfoBean.getFlights()) {
                        if (StringUtil.isNotEmpty(connectFlightInfoBean.getFlightAirLineCode())) {
                            airlineName.add(connectFlightInfoBean.getFlightAirLineCode());
                        }
                    }
                } else {
                    if (StringUtil.isNotEmpty(flightInfoBean.getFlightAirLineCode())) {
                        airlineName.add(flightInfoBean.getFlightAirLineCode());
                    }
                }
            }
            for (String code : airlineName) {
                DepartureFlightResponse.AirlineFilterBean filter = new DepartureFlightResponse.AirlineFilterBean();
                // Display names come from AppUtil.getFlightName; the code itself becomes the box
                // tag used for filtering.
                String flightName = AppUtil.getFlightName(code);
                filter.setAirlineCode(code);
                filter.setAirlineName(flightName);
                airlinefilter.add(filter);
            }
            ListUtils.listNoRepeatData(airportDepfilter);
            ListUtils.listNoRepeatData(airportArrfilter);
        }

        Map<String,Object> result = new HashMap<>();
        result.put("airlineList",airlinefilter);
        result.put("airportDepList",airportDepfilter);
        result.put("airportArrList",airportArrfilter);
        return result;
    }

    /**
     * Text-only checkbox: the default button is removed, and the check state is drawn by
     * filter_check_bg on the right.
     */
    private CheckBox getCheckBox() {
        CheckBox item = new CheckBox(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        item.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        item.setLayoutParams(lp);
        item.setButtonDrawable(null);
        item.setPadding(UnitUtil.dp2px(this,20),UnitUtil.dp2px(this,10),UnitUtil.dp2px(this,20),UnitUtil.dp2px(this,10));
        item.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filter_check_bg, 0);
        item.setTextColor(getResources().getColor(R.color.color_333333));
        item.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.pop_checkbox_text_common_size));
        return item;
    }

    /**
     * Handles only the popup's main tab group; each tab shows its own filter panel.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == R.id.rg_main) {
            int checkGroupId = rg_main.getCheckedRadioButtonId();
            switch (checkGroupId) {
                case R.id.rb_main_fly_time:
                    setFilterView(FilterType.TIME);
                    break;
                case R.id.rb_main_fly_company:
                    setFilterView(FilterType.AIRWAY);
                    break;
                case R.id.rb_main_space:
                    setFilterView(FilterType.SPACE);
                    break;
                case R.id.rb_airport:
                    setFilterView(FilterType.AIRPORT);
                    break;
                case R.id.rb_plane_type:
                    setFilterView(FilterType.PLANETYPE);
                    break;
            }
        }
    }

    private void setFilterView(FilterType type){
        ll_fly_time_frame.setVisibility(type==FilterType.TIME?View.VISIBLE:View.GONE);
        ll_airway.setVisibility(type==FilterType.AIRWAY?View.VISIBLE:View.GONE);
        ll_freight_space.setVisibility(type==FilterType.SPACE?View.VISIBLE:View.GONE);
        ll_filter_airport.setVisibility(type==FilterType.AIRPORT?View.VISIBLE:View.GONE);
        ll_filter_plane_type.setVisibility(type==FilterType.PLANETYPE?View.VISIBLE:View.GONE);
    }

    /**
     * A "none" box unchecks the other boxes in its group, and each of those unchecks comes back
     * through this callback and toggles its token out of the list. Any other box unchecks "none"
     * when it becomes checked, then toggles its own token, so each state change adds or removes
     * that token once.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (button.getId()) {
            case R.id.chb_time_frame_none:
                // Acts only when the box has become checked; unchecking "none" by itself changes
                // no filter.
                if (chb_time_frame_none.isChecked()) {
                    chb_time_6_12.setChecked(false);
                    chb_time_12_14.setChecked(false);
                    chb_time_14_18.setChecked(false);
                    chb_time_18_24.setChecked(false);
                    chb_time_25.setChecked(false);
                    //reset
                    mTimeSlot = "all";
                    mTimeSlotList.clear();
                }
                break;
            case R.id.chb_time_6_12:// 6-12
                if (chb_time_6_12.isChecked()) {
                    chb_time_frame_none.setChecked(false);
                }
                resetTimeSort(MORNING);
                break;
            case R.id.chb_time_12_14:// 12-14
                if (chb_time_12_14.isChecked()) {
                    chb_time_frame_none.setChecked(false);
                }
                resetTimeSort(NOON);
                break;
            case R.id.chb_time_14_18:// 14-18
                if (chb_time_14_18.isChecked()) {
                    chb_time_frame_none.setChecked(false);
                }
                resetTimeSort(AFTER);
                break;
            case R.id.chb_time_18_24:// 18-24
                if (chb_time_18_24.isChecked()) {
                    chb_time_frame_none.setChecked(false);
                }
                resetTimeSort(EVENING);
                break;
            case R.id.chb_time_25:// 0-6
                if (chb_time_25.isChecked()) {
                    chb_time_frame_none.setChecked(false);
                }
                resetTimeSort(DAYBREAK);
                break;
            case R.id.chb_freight_space_none:
                if (chb_freight_space_none.isChecked()) {
                    chb_freight_space_first.setChecked(false);
                    chb_freight_space_business.setChecked(false);
                    chb_freight_space_premium_economy.setChecked(false);
                    chb_freight_space_economy.setChecked(false);
                    //reset
                    mClassType = "all";
                }
                break;
            case R.id.chb_freight_space_first:
                if (chb_freight_space_first.isChecked()) {
                    chb_freight_space_none.setChecked(false);
                }
                resetClassTypeFilter(FIRST);

                break;
            case R.id.chb_freight_space_business:
                if (chb_freight_space_business.isChecked()) {
                    chb_freight_space_none.setChecked(false);
                }
                resetClassTypeFilter(BUSINESS);
                break;
            case R.id.chb_freight_space_premium_economy:
                if (chb_freight_space_premium_economy.isChecked()) {
                    chb_freight_space_none.setChecked(false);
                }
                resetClassTypeFilter(PREMIUM_ECONOMY);
                break;
            case R.id.chb_freight_space_economy:
                if (chb_freight_space_economy.isChecked()) {
                    chb_freight_space_none.setChecked(false);
                }
                resetClassTypeFilter(ECONOMY);

                break;
        }
    }

    /**
     * Toggles a code in the airline list and rebuilds mAirlineCode. With "CA" selected, clicking
     * "HU" gives "CA,HU"; clicking "CA" again gives "HU"; removing the last code sets "all".
     */
    public void resetAirLines(String code){
        mAirLinecodeList.remove("all");
        if (!mAirLinecodeList.contains(code)){
            mAirLinecodeList.add(code);
            mAirlineCode = "";
            for (String aCode:mAirLinecodeList){
                mAirlineCode+=aCode+",";
            }
            mAirlineCode = mAirlineCode.substring(0,mAirlineCode.length()-1);
        }else{
            mAirLinecodeList.remove(code);
            mAirlineCode = "";
            for (String aCode:mAirLinecodeList){
                mAirlineCode+=aCode+",";
            }
            if (mAirlineCode==""){
                mAirlineCode = "all";
            }else {
                mAirlineCode = mAirlineCode.substring(0,mAirlineCode.length()-1);
            }
        }
    }

    /**
     * Same toggle for time-slot tokens: selecting MORNING then NOON gives "MORNING,NOON", and
     * removing both gives "all".
     */
    public void resetTimeSort(String timeSort) {
        mTimeSlotList.remove("all");
        if (!mTimeSlotList.contains(timeSort)){
            mTimeSlotList.add(timeSort);
            mTimeSlot = "";
            for (String timeSlot:mTimeSlotList){
                mTimeSlot+=timeSlot+",";
            }
            mTimeSlot = mTimeSlot.substring(0,mTimeSlot.length()-1);
        }else{
            mTimeSlotList.remove(timeSort);
            mTimeSlot = "";
            for (String timeSlot:mTimeSlotList){
                mTimeSlot+=timeSlot+",";
            }
            if (mTimeSlot==""){
                mTimeSlot = "all";
            }else{
                mTimeSlot = mTimeSlot.substring(0,mTimeSlot.length()-1);
            }
        }

    }

    /**
     * Same toggle for cabin-class tokens, joined into mClassType.
     */
    public void resetClassTypeFilter(String classType){
        mClassTypeList.remove("all");
        if (!mClassTypeList.contains(classType)){
            mClassTypeList.add(classType);
            mClassType = "";
            for (String classTypeBean:mClassTypeList){
                mClassType+=classTypeBean+",";
            }
            mClassType = mClassType.substring(0,mClassType.length()-1);
        }else{
            mClassTypeList.remove(classType);
            mClassType = "";
            for (String classTypeBean:mClassTypeList){
                mClassType+=classTypeBean+",";
            }
            if (mClassType==""){
                mClassType = "all";
            }else{
                mClassType = mClassType.substring(0,mClassType.length()-1);
            }
        }
    }

    /**
     * Tokens stored in mTimeSlot; getSortTimeSpace maps each one to its time window.
     */
    private static final String DAYBREAK = "DAYBREAK";
    private static final String MORNING = "MORNING";
    private static final String NOON = "NOON";
    private static final String AFTER = "AFTER";
    private static final String EVENING = "EVENING";

    /**
     * Tokens stored in mClassType; getClassTypeName maps each one to the cabin label it matches.
     */
    private static final String FIRST = "FIRST";
    private static final String BUSINESS = "BUSINESS";
    private static final String PREMIUM_ECONOMY = "PREMIUM_ECONOMY";
    private static final String ECONOMY = "ECONOMY";

    /**
     * Rebuilds the shown list from the leg's full flight list. A flight is shown only if it passes
     * the time, airline, class, airport, plane-type and code-share checks; with no filter set, the
     * full list is shown directly. Any exception is swallowed, leaving the previous list on
     * screen.
     */
    private void resetFlightList() {
        try {
            TripsBean tripsBean = mFlightSearchResultBean.getTrips().get(mTripIndex);
            List<FlightInfoBean> flights = tripsBean.getAllFlights(showFlight);
            // Flags are cleared first because each category below only ever sets them to true.
            for (int i = 0; i < flights.size(); i++) {
                flights.get(i).setFitTime(false);
                flights.get(i).setFitCode(false);
                flights.get(i).setFitClassType(false);
            }
            // Plane and airport strings count as empty once their commas are removed.
            if (!isHideShared&&"all".equalsIgnoreCase(mTimeSlot)&&"all".equalsIgnoreCase(mAirlineCode)&&"all".equalsIgnoreCase(mClassType)&&
                    TextUtils.isEmpty(mFilterPlane.replace(",",""))&&TextUtils.isEmpty(mFilterDepAirport.replace(",",""))&&TextUtils.isEmpty(mFilterArrAirport.replace(",",""))){
                mCurrentShowFlightList = flights;
                if (mFlightResultListAdapter!=null) {
                    mFlightResultListAdapter.updateList(flights);
                }
            }else{
                List<FlightInfoBean> currentShowFlightList = new ArrayList<>();
                if ("all".equalsIgnoreCase(mTimeSlot)) {
                    for (int i = 0; i < flights.size(); i++) {
                        flights.get(i).setFitTime(true);
                    }
                } else {
                    // A flight fits if its departure time falls in any selected window, start
                    // included and end excluded, so 12:00 counts as NOON, not MORNING. "24:00"
                    // parses leniently as the next day's midnight, so 23:59 still falls inside
                    // EVENING.
                    String[] timeSlots = mTimeSlot.split(",");
                    for (int i = 0; i < timeSlots.length; i++) {
                        String[] space = getSortTimeSpace(timeSlots[i]);
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        for (int j = 0; j < flights.size(); j++) {
                            String singleOrConnectDeptime = flights.get(j).getSingleOrConnectDeptime();
                            try {
                                long depTime = sdf.parse(singleOrConnectDeptime).getTime();
                                long startTime = sdf.parse(space[0]).getTime();
                                long endTime = sdf.parse(space[1]).getTime();
                                if (depTime >= startTime && depTime < endTime) {
                                    flights.get(j).setFitTime(true);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                if ("all".equals(mAirlineCode)) {
                    for (int i = 0; i < flights.size(); i++) {
                        flights.get(i).setFitCode(true);
                    }
                } else {
                    // Matching uses contains on the flight number, so the code "CA" matches
                    // "CA1234".
                    String[] codes = mAirlineCode.split(",");
                    for (int i = 0; i < codes.length; i++) {
                        for (int j = 0; j < flights.size(); j++) {
                            if (flights.get(j).getSingleOrConnectFlightNo().contains(codes[i])) {
                                flights.get(j).setFitCode(true);
                            }
                        }
                    }
                }

                if ("all".equals(mClassType)) {
                    for (int i = 0; i < flights.size(); i++) {
                        flights.get(i).setFitClassType(true);
                    }
                } else {
                    String[] classTypes = mClassType.split(",");
                    for (int i = 0; i < classTypes.length; i++) {
                        for (int j = 0; j < flights.size(); j++) {
                            boolean isSuitable = false;
                            for (int k = 0; k < flights.get(j).getAllCabins().size(); k++) {
                                String label = flights.get(j).getAllCabins().get(k).getLabel();
                                // Premium-economy labels longer than two characters match by
                                // containment in the combined name string; every other label must
                                // equal the mapped name. The cabin loop stops at the first match.
                                if (PREMIUM_ECONOMY.equalsIgnoreCase(classTypes[i])&&label.length()>2) {
                                    isSuitable = getClassTypeName(classTypes[i]).contains(label);
                                } else {
                                    isSuitable = label.equals(getClassTypeName(classTypes[i]));
                                }
                                if (isSuitable) {
                                    break;
                                }
                            }
                            if (isSuitable) {
                                flights.get(j).setFitClassType(true);
                            }
                        }
                    }
                }
                // With nothing selected, "".split(",") yields one empty token, and every name
                // contains "", so all flights pass. A trailing comma adds no extra token.
                String[] splitDep = mFilterDepAirport.split(",");
                String[] splitArr = mFilterArrAirport.split(",");
                String[] splitPlaneType = mFilterPlane.split(",");
                for (int i = 0; i < flights.size(); i++) {
                    FlightInfoBean flightInfoBean = flights.get(i);
                    boolean isPlaneSuitable;
                    String planezhname = flightInfoBean.getPlanezhname();
                    String depPortZhName = flightInfoBean.getDepPortZhName();
                    String arrPortZhName = flightInfoBean.getArrPortZhName();
                    boolean isArrSuitable = false;
                    boolean isDepSuitable = false;
                    if (splitDep.length >= 1) {
                        for (int j = 0; j < splitDep.length; j++) {
                            isDepSuitable = depPortZhName.contains(splitDep[j]);
                            if (isDepSuitable) {
                                break;
                            }
                        }
                    }else {
                        isDepSuitable = true;
                    }
                    if (splitArr.length >= 1) {
                        for (int j = 0; j < splitArr.length; j++) {
                            isArrSuitable = arrPortZhName.contains(splitArr[j]);
                            if (isArrSuitable) {
                                break;
                            }
                        }
                    }else{
                        isArrSuitable = true;
                    }
                    // A flight passes the airport filter only when both its departure and arrival
                    // airports match.
                    isDepSuitable = isArrSuitable && isDepSuitable;
                    if (splitPlaneType.length >= 1) {
                        isPlaneSuitable = false;
                        for (int j = 0; j < splitPlaneType.length; j++) {
                            if (planezhname.contains(splitPlaneType[j])) {
                                isPlaneSuitable = true;
                                break;
                            }
                        }
                    }else {
                        isPlaneSuitable = false;
                    }
                    flightInfoBean.setFitPlaneType(isPlaneSuitable);
                    flightInfoBean.setFitAirport(isDepSuitable);
                }
                for (int i = 0; i < flights.size(); i++) {
                    FlightInfoBean flightInfoBean = flights.get(i);
                    // isShared is true unless hiding is on and the flight's codeShare is "Y" or
                    // "true".
                    boolean isShared = !isHideShared||!("Y".equalsIgnoreCase(flightInfoBean.getCodeShare())||"true".equalsIgnoreCase(flightInfoBean.getCodeShare()));
                    if (isShared && flightInfoBean.isFitTime() && flightInfoBean.isFitCode() && flightInfoBean.isFitClassType() && flightInfoBean.isFitAirport() && flightInfoBean.isFitPlaneType()) {
                        currentShowFlightList.add(flightInfoBean);
                    }
                }
                mCurrentShowFlightList = currentShowFlightList;
                if (mFlightResultListAdapter!=null) {
                    // When the caller passed LAST_START_END_PAR, only flights whose departure and
                    // arrival airport codes, joined by "&&", equal it are kept, for example
                    // "AAA&&BBB". This narrowing applies only when some filter is active.
                    String depSite_arrSite = getIntent().getStringExtra(LAST_START_END_PAR);
                    if (!TextUtils.isEmpty(depSite_arrSite)){
                        Iterator<FlightInfoBean> iterator = currentShowFlightList.iterator();
                        while(iterator.hasNext()){
                            FlightInfoBean flightInfoBean = iterator.next();
                            if (!TextUtils.equals(depSite_arrSite,flightInfoBean.getSingleOrConnectDepport()+"&&"+flightInfoBean.getSingleOrConnectArrport())){
                                iterator.remove();
                            }
                        }
                    }
                    mFlightResultListAdapter.updateList(currentShowFlightList);
                }
            }
        } catch (Exception e) {
        }
    }
    /**
     * Intent key for a fixed departure and arrival airport pair that resetFlightList uses to
     * narrow the filtered list.
     */
    public static final String LAST_START_END_PAR = "last_start_end_par";

    /**
     * Turns the popup's current choices into readable lists for analytics: time windows from the
     * checkboxes, names for the airline codes CA, SC, HU and FU, cabin labels, airport names, and
     * plane types with "机" added back.
     */
    private void FlightFilterSensors(){
        ArrayList<String> times = new ArrayList<>();
        if (chb_time_frame_none.isChecked()) {
           times.add("不限");
        } else {
            if (chb_time_6_12.isChecked()) {
                times.add("上午(06:00-12:00)");
            }
            if (chb_time_12_14.isChecked()) {
                times.add("中午(12:00-14:00)");
            }
            if (chb_time_14_18.isChecked()) {
                times.add("下午(14:00-18:00)");
            }
            if (chb_time_18_24.isChecked()) {
                times.add("晚上(18:00-24:00)");
            }
            if (chb_time_25.isChecked()) {
                times.add("深夜(00:00-06:00)");
            }
        }
        ArrayList<String> airlines = new ArrayList<>();
        String[] split = mAirlineCode.split(",");
        if (split.length>0){
            for (String airlineName:split){
                if (airlineName.equals("CA")){
                    airlines.add("中国国航");
                }else if (airlineName.equals("SC")){
                    airlines.add("山东航空");
                }if (airlineName.equals("HU")){
                    airlines.add("海南航空");
                }if (airlineName.equals("FU")){
                    airlines.add("福州航空");
                }
            }
        }else{
            airlines.add("不限");
        }
        ArrayList<String> spaces = new ArrayList<>();
        if (chb_freight_space_none.isChecked()){
            spaces.add("不限");
        }else{
            if (chb_freight_space_first.isChecked()){
                spaces.add("经济舱");
            }
            if (chb_freight_space_business.isChecked()){
                spaces.add("高端经济舱");
            }if (chb_freight_space_premium_economy.isChecked()){
                spaces.add("商务舱");
            }if (chb_freight_space_economy.isChecked()){
                spaces.add("头等舱");
            }
        }
        ArrayList<String> airports = new ArrayList<>();
        if (!TextUtils.isEmpty(mFilterDepAirport)){
            String[] splitDep = mFilterDepAirport.split(",");
            if (splitDep.length>0){
                for (String airportNames:splitDep){
                    airports.add(airportNames);
                }
            }
        }
        if (!TextUtils.isEmpty(mFilterArrAirport)) {
            String[] splitArr = mFilterArrAirport.split(",");
            if (splitArr.length>0){
                for (String airportNames:splitArr){
                    airports.add(airportNames);
                }
            }
        }
        ArrayList<String> planeTypes = new ArrayList<>();
        if (!TextUtils.isEmpty(mFilterPlane)){
            String[] splitPlaneType = mFilterPlane.split(",");
            if (splitPlaneType.length>0){
                for (String planeNames:splitPlaneType){
                    planeTypes.add(planeNames+"机");
                }
            }else {
                planeTypes.add("不限");
            }
        }
        SensorsUtils.setFlightScreeningEvent(times,airlines,spaces,airports,planeTypes,isHideShared);
    }

    /**
     * Returns the start and end of a window as "HH:mm" strings; an unknown token leaves both
     * entries null.
     */
    private String[] getSortTimeSpace(String timeSlot) {
        String[] result = new String[2];
        if (MORNING.equalsIgnoreCase(timeSlot)) {
            result[0] = "06:00";
            result[1] = "12:00";
        } else if (NOON.equalsIgnoreCase(timeSlot)) {
            result[0] = "12:00";
            result[1] = "14:00";
        } else if (AFTER.equalsIgnoreCase(timeSlot)) {
            result[0] = "14:00";
            result[1] = "18:00";
        } else if (EVENING.equalsIgnoreCase(timeSlot)) {
            result[0] = "18:00";
            result[1] = "24:00";
        } else if (DAYBREAK.equalsIgnoreCase(timeSlot)) {
            result[0] = "00:00";
            result[1] = "06:00";
        }
        return result;
    }

    /**
     * An unknown token yields "默认". The premium-economy entry lists several labels so
     * resetFlightList can test containment.
     */
    private String getClassTypeName(String classType) {
        String result = "默认";
        if (FIRST.equalsIgnoreCase(classType)) {
            result = "头等";
        } else if (BUSINESS.equalsIgnoreCase(classType)) {
            result = "公务";
        } else if (PREMIUM_ECONOMY.equalsIgnoreCase(classType)) {
            result = "明珠经济、超级经济、舒适经济";
        } else if (ECONOMY.equalsIgnoreCase(classType)) {
            result = "经济";
        }
        return result;
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    private void customerService() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "400-000-0000");
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Clears the chosen flight and cabin so a later flow does not pick them up.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().setmPreSelectedFlight(null);
        MyApplication.getInstance().setmPreSelectedClass(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the polling chain when the screen leaves the foreground; returning to it does not
        // resume polling.
        mIsUserCancel = true;
    }
}
