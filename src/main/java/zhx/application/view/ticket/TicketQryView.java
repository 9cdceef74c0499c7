/*
 * Drives a flight-search form embedded in a host activity, with one-way or round-trip mode,
 * departure and arrival places, dates, an airline filter and a history list. The host must call
 * initData before any interaction: it sets mActivity, restores the last choices from
 * SharedPrefUtils with fallbacks, and creates mFlightSearchRequest. Place and airline pickers are
 * started on the host's parent activity, and their results come back through the public setResult
 * methods. Calendar dialogs call setResultDepartDate and setResultReturnDate directly. Each setter
 * updates the fields, the view tags and the stored prefs, then sends a pre-search request. The
 * query button checks the form and opens a flight list or reservation screen.
 */
package zhx.application.view.ticket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.AirlinesActivity;
import zhx.application.activity.CityActivity;
import zhx.application.activity.FlightListActivity;
import zhx.application.activity.FlightsTowardReservationAcitivity;
import zhx.application.adapter.ticket.TicketHisAdapter;
import zhx.application.bean.airtickets.TicketQryModel;
import zhx.application.bean.calendar.CalendarOneWayModel;
import zhx.application.bean.calendar.DefaultMonthModel;
import zhx.application.bean.flight.SelectedDateRangeBean;
import zhx.application.bean.flight.TicketHisModel;
import zhx.application.bean.flightsearch.FlightSearchRequest;
import zhx.application.bean.flightsearch.FlightSearchResultBean;
import zhx.application.dialogfragment.calendar.DefaultRangeCalendarFragment;
import zhx.application.dialogfragment.calendar.OneCalendarFragment;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.manager.UserManager;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.DateUtil;
import zhx.application.util.DateUtils;
import zhx.application.util.HtmlUtil;
import zhx.application.util.ListUtils;
import zhx.application.util.MutiClickInUtil;
import zhx.application.util.SensorsUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.CustomDialog;

/**
 * Listens both to the one-way/round-trip radio group and to clicks on history rows, so one
 * instance serves as the listener for both.
 */
public class TicketQryView extends LinearLayout implements RadioGroup.OnCheckedChangeListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.btn_one_way)
    RadioButton btn_one_way;
    @BindView(R.id.btn_go_and_back)
    RadioButton btn_go_and_back;
    @BindView(R.id.rg_go_and_back)
    RadioGroup rg_go_and_back;
    @BindView(R.id.iv_exchange)
    ImageView iv_exchange;
    @BindView(R.id.tv_departure_site)
    TextView tv_departure_site;
    @BindView(R.id.tv_destination)
    TextView tv_destination;
    @BindView(R.id.tv_departure_date)
    TextView tv_departure_date;
    @BindView(R.id.tv_return_date)
    TextView tv_return_date;
    @BindView(R.id.tv_airline_company)
    TextView tv_airline_company;
    @BindView(R.id.btn_query_flight)
    TextView btn_query_flight;
    @BindView(R.id.recycleview_history)
    RecyclerView recycleview_history;
    /**
     * Request codes for the picker activities; the host routes their results to
     * setResultDepartCity, setResultArriveCity or setResultCompany.
     */
    public static final int REQUEST_CODE_DEPARTURE_SITE = 0;//选择出发地
    public static final int REQUEST_CODE_DESTINATION = 1;//选择到达地
    public static final int REQUEST_CODE_AIRLINES = 5;//选择航空公司
    /**
     * Starts with an empty list; qryHistoryTicket fills it later from the server.
     */
    private TicketHisAdapter mTicketHisAdapter;//历史航班
    /**
     * Cached form values, kept in step with the view tags and SharedPrefUtils keys by initData and
     * the setResult methods.
     */
    private String mDepartureDate, mDepartureSite, mDepartureSiteCode, mDestinationCode, mDestination, mReturnDate, mAirlineName;
    /**
     * Country strings of the two places, compared with "China" to decide domestic ("d") or
     * international ("i") in getConType.
     */
    private String mDepartureCon, mDestinationCon;
    /**
     * Holds departure and return dates in two forms: dashed (departureDate/returnDate) and dotted
     * (firstDate/lastDate).
     */
    private SelectedDateRangeBean mSelectedDateRangeBean;
    private AppCompatActivity mActivity;
    /**
     * Cutoff passed to DateUtil.compareDate in the NAY checks of clickQueryFlight.
     */
    private String timePot = "2019-09-30";//维护节点
    /**
     * Login request codes, one per action that needs a logged-in user; the matching startLogin
     * call passes it as the request code.
     */
    public static final int REQUEST_DEP_SITE = 6;//出发地城市
    public static final int REQUEST_DEP_DATE = 7;//出发地日期
    public static final int REQUEST_ARR_SITE = 8;//到达地城市
    public static final int REQUEST_ARR_DATE = 9;//到达地日期
    public static final int REQUEST_QRY = 10;//查询按钮
    public static final int REQUEST_COMPANY = 12;//航空公司
    /**
     * Body of the pre-search POST; each setter changes one field and then resends it. It is
     * created in initData, so clicks before initData would find it null.
     */
    private FlightSearchRequest mFlightSearchRequest;
    /**
     * Tracks the mode for clickQueryFlight and the dialogs. It is changed only by
     * clickSingleButton, clickBackButton and the confirm button of showConfirmBookDialog2, not by
     * onCheckedChanged.
     */
    private boolean isOneWay = true;//默认单程
    /**
     * Month span given to DefaultMonthModel.simpleMonth: 0 months back and 12 ahead of the current
     * date.
     */
    private static final int AFTERMONTH = 12;
    private static final int BEFOREMONTH = 0;
    /**
     * Empty string when no airline has been chosen; sent as the airlineCode extra to the flight
     * list.
     */
    private String mAirlineCode = "";

    public TicketQryView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates and binds the layout. It is the one Android uses when the
     * view is inflated from XML.
     */
    public TicketQryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TicketQryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the layout and returns this view, so the bind
        // call fills this object's @BindView fields and wires onClick.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_ticket_qry, this);
        ButterKnife.bind(contentView);
        rg_go_and_back.setOnCheckedChangeListener(this);
        //初始化查询历史
        mTicketHisAdapter = new TicketHisAdapter(new ArrayList<>());
        recycleview_history.setAdapter(mTicketHisAdapter);
        mTicketHisAdapter.setOnItemClickListener(this);
    }

    /**
     * One handler for every form control; the radio buttons are handled here too, because
     * onCheckedChanged only restyles them.
     */
    @OnClick({R.id.tv_departure_site, R.id.tv_destination, R.id.iv_exchange, R.id.tv_departure_date, R.id.tv_return_date,
            R.id.btn_query_flight, R.id.btn_go_and_back, R.id.btn_one_way, R.id.tv_airline_company})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_departure_site://选择出发地
                clickDepSite();
                break;
            case R.id.tv_destination://选择到达地
                clickArrSite();
                break;
            case R.id.iv_exchange://交换
                // Concatenation copies each country string before the swap, so the two fields
                // exchange values.
                String tempCon = "" + mDepartureCon;
                String desCon = "" + mDestinationCon;
                mDepartureCon = desCon;
                mDestinationCon = tempCon;
                // Names and codes are read from the view tags rather than the fields. The tags are
                // written alongside the fields by initData and the setResult methods.
                mDepartureSite = (String) tv_destination.getTag(R.id.des);
                mDestination = (String) tv_departure_site.getTag(R.id.dep);
                mDepartureSiteCode = (String) tv_destination.getTag(R.id.des_code);
                mDestinationCode = (String) tv_departure_site.getTag(R.id.dep_code);
                tv_departure_site.setText(mDepartureSite);
                tv_departure_site.setTag(R.id.dep, mDepartureSite);
                tv_departure_site.setTag(R.id.dep_code, mDepartureSiteCode);
                tv_destination.setText(mDestination);
                tv_destination.setTag(R.id.des, mDestination);
                tv_destination.setTag(R.id.des_code, mDestinationCode);
                // Storing the swapped values makes the next initData restore the exchanged route.
                SharedPrefUtils.putString("departureSite", mDepartureSite);
                SharedPrefUtils.putString("destination", mDestination);
                SharedPrefUtils.putString("departureSiteCode", mDepartureSiteCode);
                SharedPrefUtils.putString("destinationCode", mDestinationCode);
                SharedPrefUtils.putString("mDestinationCon", mDestinationCon);
                SharedPrefUtils.putString("mDepartureCon", mDepartureCon);
                break;
            case R.id.tv_departure_date://选择出发
                clickDepDate();
                break;
            case R.id.tv_return_date://选择返程
                clickArrDate();
                break;
            case R.id.btn_query_flight://查询
                clickQueryFlight();
                break;
            case R.id.btn_one_way://单程
                clickSingleButton();
                break;
            case R.id.btn_go_and_back://往返
                clickBackButton();
                break;
            case R.id.tv_airline_company://航空公司
                clickCompany();
                break;
            default:
                break;
        }
    }

    /**
     * The target must be launched through mActivity.getParent(), so the host has to be embedded in
     * a parent activity. The request code returns there once login finishes.
     */
    private void startLogin(int requestCode) {
        Intent loginIntent = new Intent();
        loginIntent.setClass(getContext(), LoginActivity.class);
        loginIntent.putExtra("targetActivity", 99);
        mActivity.getParent().startActivityForResult(loginIntent, requestCode);
    }

    /*选择航空公司*/
    public void clickCompany() {
        if (UserManager.isLogin()) {
            Intent searchTicketIntent = new Intent();
            // getConType gives "d" when both places are in "China", otherwise "i". The airline
            // list receives this type.
            searchTicketIntent.putExtra("conType", getConType());
            searchTicketIntent.setClass(getContext(), AirlinesActivity.class);
            mActivity.getParent().startActivityForResult(searchTicketIntent, REQUEST_CODE_AIRLINES);
        } else {
            startLogin(REQUEST_COMPANY);
        }
    }

    /*选择出发地城市*/
    public void clickDepSite() {
        if (UserManager.isLogin()) {
            Intent departureIntent = new Intent();
            // CITY_TYPE "2" is used for the departure picker and "0" for the arrival picker; the
            // picker's result reaches setResultDepartCity or setResultArriveCity.
            departureIntent.putExtra(CityActivity.CITY_TYPE, "2");
            departureIntent.setClass(getContext(), CityActivity.class);
            mActivity.getParent().startActivityForResult(departureIntent, REQUEST_CODE_DEPARTURE_SITE);
        } else {
            startLogin(REQUEST_DEP_SITE);
        }
    }

    /*选择到达地城市*/
    public void clickArrSite() {
        if (UserManager.isLogin()) {
            Intent destinationIntent = new Intent();
            destinationIntent.putExtra(CityActivity.CITY_TYPE, "0");
            destinationIntent.setClass(getContext(), CityActivity.class);
            mActivity.getParent().startActivityForResult(destinationIntent, REQUEST_CODE_DESTINATION);
        } else {
            startLogin(REQUEST_ARR_SITE);
        }
    }

    /*查询*/
    public void clickQueryFlight() {
        // Checks run in order: fast-click guard, same-place check, login, country support, then
        // booking. A rejected tap stores nothing.
        if (MutiClickInUtil.isFastClick()) return;
        //出发地和目的地一样
        if (!TextUtils.isEmpty(mDepartureSiteCode) && mDepartureSiteCode.equalsIgnoreCase(mDestinationCode)) {
            ToastUtil.showLong(getContext(), getContext().getString(R.string.selected_city_error));
            return;
        }
        if (!UserManager.isLogin()) {//未登录
            startLogin(REQUEST_QRY);
            return;
        }
        // At least one side must be "China"; routes with both places abroad are refused before
        // anything is stored.
        if (!mDepartureCon.equals("China") && !mDestinationCon.equals("China")) {
            ToastUtil.showLong(getContext(), "暂不支持");
            return;
        }
        SharedPrefUtils.putString("departureSite", mDepartureSite);
        SharedPrefUtils.putString("destination", mDestination);
        SharedPrefUtils.putString("departureSiteCode", mDepartureSiteCode);
        SharedPrefUtils.putString("destinationCode", mDestinationCode);
        SharedPrefUtils.putString("departureDate", mSelectedDateRangeBean.getDepartureDate());
        SharedPrefUtils.putString("firstDate", mSelectedDateRangeBean.getFirstDate());
        // Return dates are stored only when the round-trip button is checked, so a one-way query
        // keeps the previously stored return date.
        if (rg_go_and_back.getCheckedRadioButtonId() == R.id.btn_go_and_back) {
            SharedPrefUtils.putString("lastDate", mSelectedDateRangeBean.getLastDate());
            SharedPrefUtils.putString("returnDate", mSelectedDateRangeBean.getReturnDate());
        }
        // The route follows isOneWay, while the return-date saving above follows the radio group;
        // the two normally agree because the radio clicks set isOneWay.
        if (isOneWay) {//单程
            if (getConType().equals("d")) {//国内
                // When either place is NAY and compareDate(timePot, departure date) is true, a
                // dialog asks before booking; otherwise the flight list opens directly.
                if ((mDepartureSiteCode.equals("NAY") || mDestinationCode.equals("NAY")) && DateUtil.compareDate(timePot, mSelectedDateRangeBean.getDepartureDate())) {
                    showConfirmBookDialog(getContext().getString(R.string.flight_book_nay_checke_dialog1));
                } else {
                    jumpOneWayTo(mDepartureSiteCode, mDestinationCode, mDepartureSite, mDestination);//单程
                }
            } else {//国际
                // International routes open the reservation screen with queryType "S" and send no
                // place or date extras.
                Intent international = new Intent();
                international.putExtra("queryType", "S");
                international.setClass(getContext(), FlightsTowardReservationAcitivity.class);
                mActivity.startActivity(international);
            }
        } else {//往返
            // Round trips first require DateUtil.isFitDate to accept the departure and return
            // pair.
            if (!DateUtil.isFitDate(mSelectedDateRangeBean.getDepartureDate(), mSelectedDateRangeBean.getReturnDate())) {
                ToastUtil.showLong(getContext(), getContext().getString(R.string.selected_date_error));
                return;
            }
            if (getConType().equals("d")) {
                // NAY case one: both dates pass compareDate against timePot, so the whole trip is
                // offered with PKX instead.
                if ((mDepartureSiteCode.equals("NAY") || mDestinationCode.equals("NAY")) && DateUtil.compareDate(timePot, mSelectedDateRangeBean.getDepartureDate())
                        && DateUtil.compareDate(timePot, mSelectedDateRangeBean.getReturnDate())) {//去程和返程都经维护节点比较
                    showConfirmBookDialog(getContext().getString(R.string.flight_book_nay_checke_dialog1));
                } else if ((mDepartureSiteCode.equals("NAY") || mDestinationCode.equals("NAY")) && !DateUtil.compareDate(timePot, mSelectedDateRangeBean.getDepartureDate())
                        && DateUtil.compareDate(timePot, mSelectedDateRangeBean.getReturnDate())) {//仅返程经维护节点比较
                    showConfirmBookDialog2(getContext().getString(R.string.flight_book_nay_checke_dialog2));
                } else {
                    jumpRoundTo(mDepartureSiteCode, mDestinationCode, mDepartureSite, mDestination);//往返
                }
            } else {//国际
                Intent international = new Intent();
                // Same as the one-way international branch but with queryType "R".
                international.putExtra("queryType", "R");
                international.setClass(getContext(), FlightsTowardReservationAcitivity.class);
                mActivity.startActivity(international);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.btn_one_way) {//单程
            btn_one_way.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            btn_go_and_back.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {//往返
            btn_one_way.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            btn_go_and_back.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /*出发日期---单程---不是返程的时候*/
    public void clickDepDate() {
        // In round-trip mode the departure field opens the range calendar instead. clickArrDate
        // sends the opposite case back here, and the two tests exclude each other, so they cannot
        // loop.
        if (rg_go_and_back.getCheckedRadioButtonId() == R.id.btn_go_and_back) {
            clickArrDate();
            return;
        }
        if (!UserManager.isLogin()) {//未登录
            startLogin(REQUEST_DEP_DATE);
            return;
        }
        // The status bar is set up before the calendar dialog opens.
        ImmersionBar.with(mActivity).titleBar(R.id.toolbar, false).transparentStatusBar().navigationBarColor(R.color.home_bg).init();
        // The month model is centred on the current departure date and limited to
        // BEFOREMONTH..AFTERMONTH months from today.
        DefaultMonthModel df = DefaultMonthModel.simpleMonth(mSelectedDateRangeBean.getDepartureDate(), DateUtils.getCurrentDate(), BEFOREMONTH, AFTERMONTH);
        CalendarOneWayModel oneWayModel = new CalendarOneWayModel(mDepartureSiteCode, mDestinationCode);
        OneCalendarFragment.newInstance(mActivity, df, oneWayModel, new OneCalendarFragment.DefaultDateCallBack() {
            @Override
            public void onSelectDate(String date) {
                TicketHisModel mTicketHisModel = new TicketHisModel();
                mTicketHisModel.setDeptDate(date);
                // A one-off TicketHisModel carries the chosen date so the same setter used for
                // history rows can apply it; it also resets the return date to two days later.
                setResultDepartDate(mTicketHisModel);
            }
        });
    }

    /*往返日期*/
    public void clickArrDate() {
        if (rg_go_and_back.getCheckedRadioButtonId() != R.id.btn_go_and_back) {
            clickDepDate();
            return;
        }
        if (!UserManager.isLogin()) {//未登录
            startLogin(REQUEST_ARR_DATE);
            return;
        }
        ImmersionBar.with(mActivity).titleBar(R.id.toolbar, false).transparentStatusBar().navigationBarColor(R.color.home_bg).init();
        DefaultMonthModel df = DefaultMonthModel.simpleMonth(mSelectedDateRangeBean.getDepartureDate(), mSelectedDateRangeBean.getReturnDate(), DateUtils.getCurrentDate(), BEFOREMONTH, AFTERMONTH);
        // The two airport codes go to the range calendar's model along with two flags set to true.
        TicketQryModel ticketQryModel = new TicketQryModel(mDepartureSiteCode, mDestinationCode, true, true);
        DefaultRangeCalendarFragment.newInstance(mActivity, df, ticketQryModel, new DefaultRangeCalendarFragment.DefaultRangeDateCallBack() {
            @Override
            public void onSelectDate(String firstDate, String lastDate) {
                TicketHisModel mTicketHisModel = new TicketHisModel();
                // setResultDepartDate must run first: it overwrites the return date with departure
                // plus two days, and setResultReturnDate then writes the chosen return date over
                // that default.
                mTicketHisModel.setDeptDate(firstDate);
                mTicketHisModel.setRtnDate(lastDate);
                setResultDepartDate(mTicketHisModel);
                setResultReturnDate(mTicketHisModel);
            }
        });
    }

    /**
     * Must be called before any click handler, since it sets mActivity and mFlightSearchRequest
     * and fills mSelectedDateRangeBean.
     */
    public void initData(AppCompatActivity mActivity) {
        this.mActivity = mActivity;
        String departureSiteCode = SharedPrefUtils.getString("departureSiteCode", "");
        String destinationCode = SharedPrefUtils.getString("destinationCode", "");
        String departureSite = SharedPrefUtils.getString("departureSite", "");
        String destination = SharedPrefUtils.getString("destination", "");
        String departureDate = SharedPrefUtils.getString("departureDate", "");
        String mDestinationCons = SharedPrefUtils.getString("mDestinationCon", "");
        String mDepartureCons = SharedPrefUtils.getString("mDepartureCon", "");
        String returnDate = SharedPrefUtils.getString("returnDate", "");
        String airlineCode = SharedPrefUtils.getString("airlineCode", "");
        String airlineName = SharedPrefUtils.getString("airlineName", "");
        Calendar calendar = Calendar.getInstance();
        // The default departure is tomorrow. The second add below moves the same calendar two more
        // days, so the default return is three days from today.
        calendar.add(Calendar.DATE, 1);// 日期加1(即第二天)
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // A missing stored country falls back to "China", so a fresh install is treated as
        // domestic.
        if (TextUtils.isEmpty(mDestinationCons)) {
            mDestinationCon = "China";
        } else {
            mDestinationCon = mDestinationCons;
        }
        if (TextUtils.isEmpty(mDepartureCons)) {
            mDepartureCon = "China";
        } else {
            mDepartureCon = mDepartureCons;
        }

        // With no stored route, PEK to SHA and their display names are used.
        if (!TextUtils.isEmpty(departureSiteCode)) {
            mDepartureSiteCode = departureSiteCode;
        } else {
            mDepartureSiteCode = "PEK";
        }
        if (!TextUtils.isEmpty(destinationCode)) {
            mDestinationCode = destinationCode;
        } else {
            mDestinationCode = "SHA";
        }
        if (!TextUtils.isEmpty(departureSite)) {
            mDepartureSite = departureSite;
        } else {
            mDepartureSite = "北京首都";
        }
        if (!TextUtils.isEmpty(destination)) {
            mDestination = destination;
        } else {
            mDestination = "上海虹桥";
        }
        if (!TextUtils.isEmpty(departureDate)) {
            String mDepartureDateTemp = DateUtil.formatDate(departureDate);
            // A stored date is kept when compareDate(today, stored) is true; otherwise today is
            // used instead.
            boolean tempDeparture = DateUtil.compareDate(DateUtil.getToday(), mDepartureDateTemp);//出发日期与今天比较
            if (tempDeparture) {
                mDepartureDate = mDepartureDateTemp;
            } else {
                mDepartureDate = DateUtil.getToday();
            }
        } else {
            mDepartureDate = sdf.format(calendar.getTime());
        }
        calendar.add(Calendar.DATE, 2);//日期加2
        if (!TextUtils.isEmpty(returnDate)) {
            String mReturnDateTemp = DateUtil.formatDate(returnDate);
            boolean tempReturn = DateUtil.compareDate(DateUtil.getToday(), mReturnDateTemp);//返程日期与今天比较
            if (tempReturn) {
                mReturnDate = mReturnDateTemp;
            } else {
                mReturnDate = DateUtil.getToday();
            }
        } else {
            mReturnDate = sdf.format(calendar.getTime());
        }
        // An empty stored code stays empty, and the display name falls back to the all-airlines
        // label.
        if (!TextUtils.isEmpty(airlineCode)) {
            mAirlineCode = airlineCode;
        } else {
            mAirlineCode = "";
        }
        if (!TextUtils.isEmpty(airlineName)) {
            mAirlineName = airlineName;
        } else {
            mAirlineName = "全部航空公司";
        }
        // Writing the resolved values back means the fallbacks are stored as if chosen, and later
        // readers of these keys see them.
        SharedPrefUtils.putString("departureSite", mDepartureSite);
        SharedPrefUtils.putString("destination", mDestination);
        SharedPrefUtils.putString("departureSiteCode", mDepartureSiteCode);
        SharedPrefUtils.putString("destinationCode", mDestinationCode);
        SharedPrefUtils.putString("mDestinationCon", mDestinationCon);
        SharedPrefUtils.putString("mDepartureCon", mDepartureCon);
        // A fresh bean holds only departure and return dates; firstDate and lastDate stay unset
        // until a date is picked.
        mSelectedDateRangeBean = new SelectedDateRangeBean();
        mSelectedDateRangeBean.setDepartureDate(mDepartureDate);
        mSelectedDateRangeBean.setReturnDate(mReturnDate);
        mSelectedDateRangeBean.setMonth("");
        tv_departure_site.setText(mDepartureSite);
        tv_destination.setText(mDestination);
        tv_departure_site.setTag(R.id.dep, mDepartureSite);
        tv_destination.setTag(R.id.des, mDestination);
        tv_departure_site.setTag(R.id.dep_code, mDepartureSiteCode);
        tv_destination.setTag(R.id.des_code, mDestinationCode);
        tv_departure_date.setText(HtmlUtil.fromHtml(getContext().getString(R.string.string_b_small, mSelectedDateRangeBean.getDepartureDate(), mSelectedDateRangeBean.getDepartureWeek(true))));
        // The return text is formatted now even in one-way mode; setReturnDate stores it in the
        // tag and shows it only when round trip is checked.
        setReturnDate(getContext().getString(R.string.string_b_small, mSelectedDateRangeBean.getReturnDate(), mSelectedDateRangeBean.getReturnWeek(true)));
        tv_airline_company.setText(mAirlineName);
        mFlightSearchRequest = new FlightSearchRequest();
        // The request starts as one-way ("S"); the radio handlers switch it to "R" and back.
        mFlightSearchRequest.setSegtype("S");
    }

    private String getConType(){
        // "d" needs both countries equal to "China"; one place abroad gives "i".
        return mDepartureCon.equals("China") && mDestinationCon.equals("China") ? "d" : "i";
    }

    /**
     * The tag caches the formatted return text, so switching to round trip can show it without
     * rebuilding it.
     */
    private void setReturnDate(String returnDate) {
        tv_return_date.setTag(returnDate);
        if (rg_go_and_back.getCheckedRadioButtonId() == R.id.btn_go_and_back) {//显示返程
            tv_return_date.setText(HtmlUtil.fromHtml(returnDate));
        }
    }

    /**
     * Restores the text cached by setReturnDate when round trip is selected.
     */
    private void setReturnDateView() {
        if (rg_go_and_back.getCheckedRadioButtonId() == R.id.btn_go_and_back) {//显示返程
            tv_return_date.setText(HtmlUtil.fromHtml((String) tv_return_date.getTag()));
        }
    }

    private void clickSingleButton() {
        // Clears only the visible text; the tag and the stored return date stay, so switching back
        // shows them again.
        tv_return_date.setText("");
        isOneWay = true;
        mFlightSearchRequest.setSegtype("S");
        preSearchFlight();
    }

    /*点击往返按钮*/
    private void clickBackButton() {
        setReturnDateView();
        isOneWay = false;
        mFlightSearchRequest.setSegtype("R");
        preSearchFlight();
    }

    /**
     * Called after every change of place, date, airline or mode, so each change sends one POST.
     */
    private void preSearchFlight() {
        String url = GlobalConstants.PRE_SEARCH_FLIGHT();
        String token = SharedPrefUtils.getString("DeviceToken", "");
        String accessToken = SharedPrefUtils.getString("AccessToken", "");
        // The stored dates are rewritten in place through DateUtil.formatDate before serialising.
        mFlightSearchRequest.setDepDate(DateUtil.formatDate(mFlightSearchRequest.getDepDate()));
        mFlightSearchRequest.setArrDate(DateUtil.formatDate(mFlightSearchRequest.getArrDate()));
        Gson gson = new Gson();
        String jsonError = gson.toJson(mFlightSearchRequest);
        // The JSON is posted with DeviceToken and AccessToken headers read from SharedPrefUtils.
        // Both callbacks are empty, so the reply does not change this view.
        OkHttpUtils.postString().url(url).addHeader("DeviceToken", token)
                .addHeader("AccessToken", accessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(jsonError).build().execute(new BeanCallBack<FlightSearchResultBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(FlightSearchResultBean response, int id) {

            }
        });
    }

    /*历史城市查询*/
    public void qryHistoryTicket() {
        // Posts an empty body. On error the list is hidden; on success it is shown even when the
        // server returns no entries.
        RequestUtils.requestPost(GlobalConstants.URL_QUERY_HISTORY(), "", new BeanCallBack<List<TicketHisModel>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                recycleview_history.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(List<TicketHisModel> response, int id) {
                // Non-empty replies go through ListUtils.listNoRepeatData and then get one blank
                // TicketHisModel appended after the real entries.
                if (ListUtils.listHaveData(response)) {
                    ListUtils.listNoRepeatData(response);
                    response.add(new TicketHisModel());
                }
                mTicketHisAdapter.replaceData(response);
                recycleview_history.setVisibility(View.VISIBLE);
            }
        });
    }

    /*历史城市删除*/
    private void deleteHistoryTicket() {
        // On a reply whose JSON "result" is true the list is hidden. optBoolean yields false when
        // the key is missing, and unparseable replies are ignored.
        RequestUtils.requestPost(GlobalConstants.URL_DELETE_HISTORY(), "", new BeanCallBack<String>() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean mResult = jsonObject.optBoolean("result");
                    if (mResult) {//删除成功
                        recycleview_history.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * The confirm button rebooks with PKX and its display name in place of the NAY side. Cancel
     * only closes the dialog.
     */
    private void showConfirmBookDialog(String msg) {
        final CustomDialog customDialog = new CustomDialog(getContext());
        customDialog.setTitle("温馨提示");
        customDialog.setMessage(msg);
        customDialog.setLeftOnclickListener("确定", new CustomDialog.onLeftOnclickListener() {
            @Override
            public void onLeftClick() {
                if (isOneWay) {//单程
                    // For one-way, a departure other than NAY implies the destination is NAY,
                    // since this dialog only opens when one side matches.
                    if (mDepartureSiteCode.equals("NAY")) {
                        jumpOneWayTo("PKX", mDestinationCode, "北京大兴", mDestination);//单程
                    } else {
                        jumpOneWayTo(mDepartureSiteCode, "PKX", mDepartureSite, "北京大兴");//单程
                    }
                } else {//往返
                    // Round trips test both sides explicitly; if neither is NAY, the confirm
                    // button only closes the dialog.
                    if (mDepartureSiteCode.equals("NAY")) {//出发地
                        jumpRoundTo("PKX", mDestinationCode, "北京大兴", mDestination);//往返
                    } else if (mDestinationCode.equals("NAY")) {//到达地
                        jumpRoundTo(mDepartureSiteCode, "PKX", mDepartureSite, "北京大兴");//往返
                    }
                }
                customDialog.dismiss();
            }
        });
        customDialog.setRightOnclickListener("取消", new CustomDialog.onRightOnclickListener() {
            @Override
            public void onRightClick() {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    private void showConfirmBookDialog2(String msg) {
        // Built with the extra constructor arguments and given only a confirm button.
        final CustomDialog customDialog = new CustomDialog(getContext(), 0, 8);
        customDialog.setTitle("温馨提示");
        customDialog.setMessage(msg);
        customDialog.setLeftOnclickListener("确定", new CustomDialog.onLeftOnclickListener() {
            @Override
            public void onLeftClick() {
                // Confirming switches the state to one-way (text, flag, segtype, pre-search) but
                // leaves the radio group and does not open a flight list; the user queries again.
                tv_return_date.setText("");
                isOneWay = true;
                mFlightSearchRequest.setSegtype("S");
                preSearchFlight();
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    //单程
    private void jumpOneWayTo(String departureCode, String arrCode, String departureSite, String arrSite) {
        // Storing the places passed in, which may be the PKX substitutes, makes initData restore
        // them next time; the fields and view tags are not changed here.
        SharedPrefUtils.putString("destination", arrSite);
        SharedPrefUtils.putString("destinationCode", arrCode);
        SharedPrefUtils.putString("departureSite", departureSite);
        SharedPrefUtils.putString("departureSiteCode", departureCode);
        Intent international = new Intent();
        international.setClass(getContext(), FlightListActivity.class);
        // The flight list receives the mode, names, codes, departure date, airline code and
        // trip_index 0.
        international.putExtra("isOneWay", true);
        international.putExtra("departureSite", departureSite);
        international.putExtra("destination", arrSite);
        international.putExtra("depCityCode", departureCode);
        international.putExtra("arrCityCode", arrCode);
        international.putExtra("depDate", mSelectedDateRangeBean.getDepartureDate());
        international.putExtra("airlineCode", mAirlineCode);
        international.putExtra("trip_index", 0);
        mActivity.startActivity(international);
    }

    //往返
    private void jumpRoundTo(String departureCode, String arrCode, String departureSite, String arrSite) {
        SharedPrefUtils.putString("destination", arrSite);
        SharedPrefUtils.putString("destinationCode", arrCode);
        SharedPrefUtils.putString("departureSite", departureSite);
        SharedPrefUtils.putString("departureSiteCode", departureCode);
        Intent international = new Intent();
        international.setClass(getContext(), FlightListActivity.class);
        international.putExtra("isOneWay", false);
        international.putExtra("departureSite", departureSite);
        international.putExtra("destination", arrSite);
        international.putExtra("depCityCode", departureCode);
        international.putExtra("arrCityCode", arrCode);
        international.putExtra("depDate", mSelectedDateRangeBean.getDepartureDate());
        international.putExtra("arrDate", mSelectedDateRangeBean.getReturnDate());
        international.putExtra("airlineCode", mAirlineCode);
        international.putExtra("trip_index", 0);
        mActivity.startActivity(international);
    }

    //到达地城市
    public void setResultArriveCity(Intent data, TicketHisModel mTicketHisModel) {
        // Picker results carry cityName, cityCode and cityCon extras; a null intent means a
        // history row supplies the arrival fields instead.
        if (data != null) {
            mDestination = data.getStringExtra("cityName");
            mDestinationCode = data.getStringExtra("cityCode");
            mDestinationCon = data.getStringExtra("cityCon");
        } else {
            mDestination = mTicketHisModel.getArri();
            mDestinationCode = mTicketHisModel.getArriCodes();
            mDestinationCon = mTicketHisModel.getArriType();
        }
        tv_destination.setText(mDestination);
        tv_destination.setTag(R.id.des, mDestination);
        tv_destination.setTag(R.id.des_code, mDestinationCode);
        SharedPrefUtils.putString("destination", mDestination);
        SharedPrefUtils.putString("destinationCode", mDestinationCode);
        SharedPrefUtils.putString("mDestinationCon", mDestinationCon);
        mFlightSearchRequest.setArrCityCode(mDestinationCode);
        preSearchFlight();
    }

    public void setResultCompany(Intent data) {
        // Expects a non-null intent from the airline picker. The code is stored and also set as
        // the pre-search airline filter.
        mAirlineCode = data.getStringExtra("airlineCode");
        mAirlineName = data.getStringExtra("airlineName");
        tv_airline_company.setText(mAirlineName);
        SharedPrefUtils.putString("airlineCode", mAirlineCode);
        SharedPrefUtils.putString("airlineName", mAirlineName);
        mFlightSearchRequest.setAirline(mAirlineCode);
        preSearchFlight();
    }

    /*返程时间*/
    public void setResultReturnDate(TicketHisModel mTicketHisModel) {
        // The temporary bean converts the dashed date to the dotted lastDate, for example
        // yyyy-MM-dd to yyyy.MM.dd, before its values are copied into the shared bean.
        SelectedDateRangeBean selectedDateRangeBean = new SelectedDateRangeBean();
        selectedDateRangeBean.setReturnDate(mTicketHisModel.getRtnDate());
        // In a replacement string the backslash makes the dot literal, so each dash becomes one
        // dot.
        selectedDateRangeBean.setLastDate(mTicketHisModel.getRtnDate().replaceAll("-", "\\."));
        selectedDateRangeBean.setMonth("");
        selectedDateRangeBean.setType(0);
        mSelectedDateRangeBean.setLastDate(selectedDateRangeBean.getLastDate());
        mSelectedDateRangeBean.setReturnDate(selectedDateRangeBean.getReturnDate());
        mSelectedDateRangeBean.setType(selectedDateRangeBean.getType());
        mSelectedDateRangeBean.setMonth(selectedDateRangeBean.getMonth());
        // Goes through setReturnDate, so in one-way mode only the cached tag is updated.
        setReturnDate(getContext().getString(R.string.string_b_small, mSelectedDateRangeBean.getReturnDate(), mSelectedDateRangeBean.getReturnWeek(true)));
        SharedPrefUtils.putString("lastDate", mSelectedDateRangeBean.getLastDate());
        SharedPrefUtils.putString("returnDate", mSelectedDateRangeBean.getReturnDate());
        mFlightSearchRequest.setArrDate(mSelectedDateRangeBean.getReturnDate());
        preSearchFlight();
    }

    /*出发时间*/
    public void setResultDepartDate(TicketHisModel mTicketHisModel) {
        SelectedDateRangeBean selectedDateRangeBean = new SelectedDateRangeBean();
        // The dotted form is what selectSdf parses below; both forms are kept in the bean and in
        // prefs.
        selectedDateRangeBean.setFirstDate(mTicketHisModel.getDeptDate().replaceAll("-", "\\."));
        selectedDateRangeBean.setDepartureDate(mTicketHisModel.getDeptDate());
        selectedDateRangeBean.setMonth("");
        selectedDateRangeBean.setType(0);
        mSelectedDateRangeBean.setFirstDate(selectedDateRangeBean.getFirstDate());
        mSelectedDateRangeBean.setDepartureDate(selectedDateRangeBean.getDepartureDate());
        tv_departure_date.setText(HtmlUtil.fromHtml(getContext().getString(R.string.string_b_small, mSelectedDateRangeBean.getDepartureDate(), mSelectedDateRangeBean.getDepartureWeek(true))));
        SharedPrefUtils.putString("firstDate", mSelectedDateRangeBean.getFirstDate());
        SharedPrefUtils.putString("departureDate", mSelectedDateRangeBean.getDepartureDate());
        SimpleDateFormat selectSdf = new SimpleDateFormat("yyyy.MM.dd");
        SimpleDateFormat selectSdfReturnDate = new SimpleDateFormat("yyyy-MM-dd");
        // Locale.CHINA fixes the weekday text shown with the derived return date.
        SimpleDateFormat weekSdf = new SimpleDateFormat("E", Locale.CHINA);
        // The return date is always reset to the departure plus two days here, for example a
        // departure on the 10th gives a return on the 12th. Callers that have a real return date
        // set it afterwards.
        try {
            Date date = selectSdf.parse(selectedDateRangeBean.getFirstDate());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, 2);//日期加2
            String lastDate = selectSdf.format(calendar.getTime());
            String lastDateReturn = selectSdfReturnDate.format(calendar.getTime());
            String returnWeek = weekSdf.format(calendar.getTime());
            mSelectedDateRangeBean.setLastDate(lastDate);
            mSelectedDateRangeBean.setReturnDate(lastDateReturn);
            SharedPrefUtils.putString("lastDate", lastDate);
            SharedPrefUtils.putString("returnDate", lastDateReturn);
            mSelectedDateRangeBean.setSelectedDateRange(selectedDateRangeBean.getFirstDate() + "\n" +
                    lastDate);
            setReturnDate(getContext().getString(R.string.string_b_small, lastDateReturn, returnWeek));
        } catch (ParseException e) {
        }
        mSelectedDateRangeBean.setType(selectedDateRangeBean.getType());
        mSelectedDateRangeBean.setMonth(selectedDateRangeBean.getMonth());
        // Only the departure date is sent; the derived return date is not copied into the request
        // here.
        mFlightSearchRequest.setDepDate(mSelectedDateRangeBean.getDepartureDate());
        preSearchFlight();
    }

    /*出发地城市*/
    public void setResultDepartCity(Intent data, TicketHisModel mTicketHisModel) {
        // Mirrors setResultArriveCity for the departure side: intent extras when present,
        // otherwise the history row's fields.
        if (data != null) {
            mDepartureSite = data.getStringExtra("cityName");
            mDepartureSiteCode = data.getStringExtra("cityCode");
            mDepartureCon = data.getStringExtra("cityCon");
        } else {
            mDepartureSite = mTicketHisModel.getDept();
            mDepartureSiteCode = mTicketHisModel.getDeptCodes();
            mDepartureCon = mTicketHisModel.getDeptType();
        }
        tv_departure_site.setText(mDepartureSite);
        tv_departure_site.setTag(R.id.dep, mDepartureSite);
        tv_departure_site.setTag(R.id.dep_code, mDepartureSiteCode);
        SharedPrefUtils.putString("departureSite", mDepartureSite);
        SharedPrefUtils.putString("departureSiteCode", mDepartureSiteCode);
        SharedPrefUtils.putString("mDepartureCon", mDepartureCon);
        // The pre-search request gets the new departure code before it is resent.
        mFlightSearchRequest.setDepCityCode(mDepartureSiteCode);
        preSearchFlight();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked row view must be an AppCompatTextView, or the cast fails; its text is logged
        // with the analytics event.
        AppCompatTextView appCompatTextView = (AppCompatTextView) view;
        SensorsUtils.setButtonClickEvent("首页", "历史航班", appCompatTextView.getText().toString());
        TicketHisModel mTicketHisModel = (TicketHisModel) adapter.getItem(position);
        // A row flagged by isDeleteHis clears the history; any other row refills the form.
        if (mTicketHisModel.isDeleteHis()) {//删除历史航班
            deleteHistoryTicket();
        } else {//点击查询航班
            // A null intent makes each setter read from the history row. Every setter sends its
            // own pre-search, so one tap sends four requests for one-way and five for round trip.
            setResultDepartCity(null, mTicketHisModel);//出发地城市
            setResultArriveCity(null, mTicketHisModel);//到达地城市
            // The departure date is applied before the return date, because setResultDepartDate
            // resets the return to departure plus two days.
            setResultDepartDate(mTicketHisModel);//出发时间
            if (mTicketHisModel.getGoBackLine()) {//往返
                setResultReturnDate(mTicketHisModel);//返程
                // check() only restyles through onCheckedChanged, so clickBackButton is called to
                // set isOneWay, segtype and the return text.
                rg_go_and_back.check(R.id.btn_go_and_back);
                clickBackButton();
            } else {//单程
                rg_go_and_back.check(R.id.btn_one_way);
                clickSingleButton();
            }
        }
    }
}
