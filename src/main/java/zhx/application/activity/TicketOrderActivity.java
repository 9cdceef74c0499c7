/*
 * Shows the order form for one priced flight itinerary and submits it as a booking request.
 * onCreate reads a serialized PriceResponse and extras from the launching Intent, may show a
 * price-change or notice dialog, and builds the trip, price, notice, mailing and insurance
 * sections in initView. The user's choices come back from picker screens through onActivityResult,
 * keyed by request code. They are kept in fields (passengers, defaultContac, defaultAddr,
 * americaBean, mInsuranceProId, mPremium) that check() validates and requestJson() turns into a
 * PlanReverseRequestBean for submitOrder. The shown total in mTxtvTotalPrice is recomputed from
 * the per-person price whenever passengers or insurance change. An airline-service request runs at
 * start-up, and its list reaches the views through mHandler.
 */
package zhx.application.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.R;
import zhx.application.adapter.EditPassengerAdapter;
import zhx.application.bean.AmericaBean;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.OrderReusltResponse;
import zhx.application.bean.PlanReverseRequestBean;
import zhx.application.bean.PostAddre;
import zhx.application.bean.TextRulesBean;
import zhx.application.bean.TransitTipsBean;
import zhx.application.bean.flight.PriceResponse;
import zhx.application.bean.passenger.Passenger;
import zhx.application.bean.passenger.TravelerFfp;
import zhx.application.bean.passenger.TravelerIdCard;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.A2bigA;
import zhx.application.util.AppUtil;
import zhx.application.util.AutoFitTextView;
import zhx.application.util.DateUtil;
import zhx.application.util.HtmlUtil;
import zhx.application.util.JsonUtil;
import zhx.application.util.ListUtils;
import zhx.application.util.PopDialogUtil;
import zhx.application.util.SensorsUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.SpanUtils;
import zhx.application.util.StringUtil;
import zhx.application.util.TicketUtil;
import zhx.application.util.ToastUtil;
import zhx.application.view.NoScrollListView;
import zhx.application.view.TransitTipsView;

/**
 * One activity listens for every tappable view wired in initView (one onClick switch on view id)
 * and for both checkboxes (onCheckedChanged), so new clickable views need a case added to the
 * matching switch.
 */
public class TicketOrderActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private ImageView mIvBack;
    private ImageView mIvHome;
    private TextView mTxtvTitle;

    /**
     * Sole source of itinerary, prices, post options, insurance products and contacts. It is read
     * once from the "data" extra and dereferenced without null checks everywhere, so the activity
     * cannot work without it.
     */
    private PriceResponse priceResponse;
    /**
     * Compared only with "DC" in initInsuranceView. That value multiplies the premium by the
     * flight count of segment 0 alone, and any other value adds up the flight counts of segments 0
     * and 1.
     */
    private String segType;
    private CheckBox chb_certificate_mailing;//邮寄行程单
    private CheckBox mChbAgreement;//是否同意国际机票预定协议
    private RelativeLayout rlPost;
    private TextView txtv_condition;
    /**
     * Taken from the "conditionStr" extra and copied unchanged into the request by requestJson.
     */
    private String mConditionStr;
    private RelativeLayout rl_airtickets_order;
    private TextView mOrderDetailText;
    private LinearLayout ll_post_certificate;
    private RadioGroup rg_post_way;
    private TextView txtv_select_passenger;
    private EditText et_input_select_contact;
    private EditText et_input_select_phone;
    private ImageView iv_select_passenger;
    private ImageView iv_select_contact;
    private NoScrollListView lv_passenger_edit;
    private EditPassengerAdapter mEditAdapter;
    /**
     * Null until the first SELECT_PASSENGER_CODE result arrives. requestJson iterates it, and
     * check() only lets submission through once mEditAdapter holds at least one passenger.
     */
    private List<Passenger> passengers;
    private RelativeLayout rl_select_address;
    private TextView txtv_select_post_address;
    private TextView txtv_order_submit;
    private RadioButton mRbFreeGetExpress;
    private RadioButton mRbCashOnDelivery;
    private TextView iv_towards;
    private ImageView iv_trip1_detail;
    private ImageView iv_trip2_detail;
    private TextView mTxtvTotalPrice;//机票总价
    /**
     * Request codes for startActivityForResult. onActivityResult switches on them to decide which
     * field the returned extra updates.
     */
    private final int SELECT_CONTACT_CODE = 1000;
    private final int SELECT_PASSENGER_CODE = 1001;
    private final int SELECT_ADDRE_CODE = 1002;
    private final int SELECT_AMERICA_STATE_CODE = 1003;
    /**
     * Index into the itinerary's segments list: 0 is the outbound segment and 1 is the return
     * segment. The same values go to the detail dialogs as their flag.
     */
    private final int TOWARDS_TRIP = 0;
    private final int RETURN_TRIP = 1;
    private LinearLayout ll_towards_layout;
    private LinearLayout ll_return_layout;
    private TextView txtv_towards_date;
    private TextView txtv_return_date;
    private TextView txtv_towards_week;
    private TextView txtv_return_week;
    private TextView txtv_towards_time;
    private TextView txtv_return_time;
    private TextView txtv_towards_trip;
    private TextView txtv_return_trip;
    private TextView txtv_call;
    private LinearLayout insuranceView;
    private LinearLayout redImageList;
    private RadioGroup insuranceRadio;
    private LinearLayout none_insurance_lay;
    private ImageView none_insurance;
    /**
     * Id of the chosen insurance product. A product click sets it, the "no insurance" option sets
     * it to "". The price code treats an empty value as no insurance, and it is sent as
     * insuranceProductId.
     */
    private String mInsuranceProId;
    /**
     * Premium per person for the chosen product, already multiplied by the number of flights.
     * Example: a premium of 30 on a round trip with 2 outbound and 1 return flight gives 30 * 3 =
     * 90.
     */
    private int mPremium;
    private String mProductName;

    /**
     * US state picked in SelectAmericaCityActivity. check() requires it when the itinerary is
     * US-bound, and requestJson sends its code as the passenger's state.
     */
    private AmericaBean americaBean;
    private LinearLayout live_america;
    private TextView txtv_state;
    private EditText et_city;
    private EditText et_street;
    private EditText et_postcode;
    private LinearLayout ll_rules;
    private View view_line;
    private LinearLayout ll_airline_support;
    private TextView tv_support_title;

    private LinearLayout ll_towards_add_trips;
    private LinearLayout ll_return_add_trips;
    private LinearLayout ll_transit_tips;

    /**
     * Mailing address used by requestJson. It starts as the server default (set only when that
     * default has a province) and is replaced by whatever the address picker returns.
     */
    private PriceResponse.PostInfoBean.DefaultAddrBean defaultAddr;
    /**
     * Saved contact, from the server's latest contact or from the contact picker. requestJson
     * compares it with the typed name and phone to decide whether the saved ids go with the order.
     */
    private PriceResponse.LatestContactBean defaultContac;
    /**
     * Raw address returned by the picker. Its fields are copied into defaultAddr, and requestJson
     * only checks it for null.
     */
    private PostAddre selectAddre;
    private ImageView insurance_tip;
    private TextView insuranceDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the matching unregister in onDestroy. EventBus also requires at least one
        // @Subscribe method, provided here by onEventMainThread.
        EventBus.getDefault().register(this);
        // Read before checkDialog and initView because both dereference it immediately.
        priceResponse = (PriceResponse) getIntent().getSerializableExtra("data");
        segType = getIntent().getStringExtra("segType");
        mConditionStr = getIntent().getStringExtra("conditionStr");
        // Runs before the views are built, so a price-change or notice dialog appears over the
        // screen while it fills in.
        checkDialog();
        initView();
        // Started after initView because the response is drawn into tv_support_title and
        // ll_airline_support, which initView looks up.
        getAirlineSupport();
    }


    /**
     * 初始化控件
     */
    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.im_title_back);
        mIvHome = (ImageView) findViewById(R.id.im_title_myHome);
        mTxtvTitle = (TextView) findViewById(R.id.txtv_supplier_title);
        // The screen title comes from the caller's "title" extra.
        String title = getIntent().getStringExtra("title");
        mTxtvTitle.setText(title);
        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);
        rlPost = (RelativeLayout) findViewById(R.id.rlPost);
        txtv_condition = (TextView) findViewById(R.id.txtv_condition);
        rl_airtickets_order = (RelativeLayout) findViewById(R.id.rl_airtickets_order);
        mOrderDetailText = (TextView) findViewById(R.id.order_detail_text);
        ll_post_certificate = (LinearLayout) findViewById(R.id.ll_post_certificate);
        rg_post_way = (RadioGroup) findViewById(R.id.rg_post_way);
        //显示邮寄Layout
        chb_certificate_mailing = (CheckBox) findViewById(R.id.chb_certificate_mailing);
        mChbAgreement = (CheckBox) findViewById(R.id.chb_agreement);//同意国际机票预定协议
        txtv_select_passenger = (TextView) findViewById(R.id.txtv_select_passenger);
        et_input_select_contact = (EditText) findViewById(R.id.et_input_select_contact);
        et_input_select_phone = (EditText) findViewById(R.id.et_input_select_phone);
        iv_select_passenger = (ImageView) findViewById(R.id.iv_select_passenger);
        iv_select_contact = (ImageView) findViewById(R.id.iv_select_contact);
        live_america = findViewById(R.id.live_america);
        lv_passenger_edit = (NoScrollListView) findViewById(R.id.lv_passenger_edit);
        rl_select_address = (RelativeLayout) findViewById(R.id.rl_select_address);
        txtv_select_post_address = (TextView) findViewById(R.id.txtv_select_post_address);
        txtv_order_submit = (TextView) findViewById(R.id.txtv_order_submit);
        mRbFreeGetExpress = (RadioButton) findViewById(R.id.rb_free_get_express);
        mRbCashOnDelivery = (RadioButton) findViewById(R.id.rb_cash_on_delivery);
        iv_towards = (TextView) findViewById(R.id.iv_towards);
        iv_trip1_detail = (ImageView) findViewById(R.id.iv_trip1_detail);
        iv_trip2_detail = (ImageView) findViewById(R.id.iv_trip2_detail);
        ll_towards_add_trips = (LinearLayout) findViewById(R.id.ll_towards_add_trips);
        ll_return_add_trips = (LinearLayout) findViewById(R.id.ll_return_add_trips);
        ll_transit_tips = (LinearLayout) findViewById(R.id.ll_transit_tips);
        txtv_state = (TextView) findViewById(R.id.txtv_state);
        //美国州需要填写的数据
        et_city = (EditText) findViewById(R.id.et_city);
        et_street = (EditText) findViewById(R.id.et_street);
        et_postcode = (EditText) findViewById(R.id.et_postcode);

        // City and street get this transformation, postcode does not. requestJson uppercases city
        // and street again when it builds the US address.
        et_city.setTransformationMethod(new A2bigA());
        et_street.setTransformationMethod(new A2bigA());
        //价格变化
        mTxtvTotalPrice = (TextView) findViewById(R.id.txtv_ticket_total_price);
        ll_towards_layout = (LinearLayout) findViewById(R.id.ll_towards_layout);
        ll_return_layout = (LinearLayout) findViewById(R.id.ll_return_layout);
        txtv_towards_date = (TextView) findViewById(R.id.txtv_towards_date);
        txtv_return_date = (TextView) findViewById(R.id.txtv_return_date);
        txtv_towards_week = (TextView) findViewById(R.id.txtv_towards_week);
        txtv_return_week = (TextView) findViewById(R.id.txtv_return_week);
        txtv_towards_time = (TextView) findViewById(R.id.txtv_towards_time);
        txtv_return_time = (TextView) findViewById(R.id.txtv_return_time);
        txtv_towards_trip = (TextView) findViewById(R.id.txtv_towards_trip);
        txtv_return_trip = (TextView) findViewById(R.id.txtv_return_trip);
        txtv_call = (TextView) findViewById(R.id.txtv_call);
        insuranceView = (LinearLayout) findViewById(R.id.insurance_list);
        redImageList = (LinearLayout) findViewById(R.id.redImage_list);
        insuranceRadio = (RadioGroup) findViewById(R.id.insurance_radio);
        none_insurance = (ImageView) findViewById(R.id.none_insurance);
        none_insurance_lay = (LinearLayout) findViewById(R.id.none_insurance_lay);
        insurance_tip = (ImageView) findViewById(R.id.insurance_tip);
        insuranceDesc = findViewById(R.id.insurance_desc);
        // A round trip is assumed to have segment 0 as the outbound trip and segment 1 as the
        // return trip, so both indexes are read without a size check.
        if (!priceResponse.getTravelPlan().isSingle()) {//往返程
            // Only the exact string "1" counts as transit. Any other transMark value takes the
            // direct-flight branch below, which shows just the first flight of the segment.
            boolean isTransit = priceResponse.getTravelPlan().getSegments().get(0).getTransMark().equals("1");
            boolean isTransitReturn = priceResponse.getTravelPlan().getSegments().get(1).getTransMark().equals("1");
            String towardsDepDate = priceResponse.getTravelPlan().getSegments().get(0).getDepDate();
            String returnDepDate = priceResponse.getTravelPlan().getSegments().get(1).getDepDate();
            String towardsDepTime = priceResponse.getTravelPlan().getSegments().get(0).getDepTime();
            String returnDepTime = priceResponse.getTravelPlan().getSegments().get(1).getDepTime();
            String depCity = priceResponse.getTravelPlan().getSegments().get(0).getDepCity();
            String arrCity = priceResponse.getTravelPlan().getSegments().get(0).getArrCity();
            String towardsDepTerminal = priceResponse.getTravelPlan().getSegments().get(0).getDepTerminal();
            String towardsArrTerminal = priceResponse.getTravelPlan().getSegments().get(0).getArrTerminal();
            String returnDepTerminal = priceResponse.getTravelPlan().getSegments().get(1).getDepTerminal();
            String arrReturnTerminal = priceResponse.getTravelPlan().getSegments().get(1).getArrTerminal();
            String retrunDepCity = priceResponse.getTravelPlan().getSegments().get(1).getDepCity();
            String returnArrCity = priceResponse.getTravelPlan().getSegments().get(1).getArrCity();
            List<PriceResponse.TravelPlanBean.SegmentsBean.FlightVOSBean> flightVOSBeans = priceResponse.getTravelPlan().getSegments().get(TOWARDS_TRIP).getFlightVOs();
            List<PriceResponse.TravelPlanBean.SegmentsBean.FlightVOSBean> retrunFlightVOSBeens = priceResponse.getTravelPlan().getSegments().get(RETURN_TRIP).getFlightVOs();

            // One row per flight leg, labelled by position. A segment with two flights gives rows
            // "第1段" and "第2段", each with its own refund-rules button.
            if (isTransit) {//去程中转
                for (int i = 0; i < flightVOSBeans.size(); i++) {
                    final PriceResponse.TravelPlanBean.SegmentsBean.FlightVOSBean bean = flightVOSBeans.get(i);
                    View mTripView = LayoutInflater.from(this).inflate(R.layout.item_trip_show, null);
                    ((TextView) mTripView.findViewById(R.id.txtv_trip)).setText("第" + (i + 1) + "段");
                    ((TextView) mTripView.findViewById(R.id.txtv_trip_place)).setText(AppUtil.replaceCity(bean.getDepCity()) + bean.getDepTerminal() + " - " + AppUtil.replaceCity(bean.getArrCity()) + bean.getArrTerminal());
                    // Copied into a final local so the click listener can use it. The listener
                    // looks up the leg's refund text in priceResponse at click time, not when the
                    // row is built.
                    final int finalI = i;
                    mTripView.findViewById(R.id.iv_trip_rules).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showRulesDialog("退改签规则", priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs().get(finalI).getCabin().getRefundInfo());
                        }
                    });
                    ll_towards_add_trips.addView(mTripView);
                }
            } else {//去程直飞
                // A direct segment shows a single row built from its first flight. Its rules
                // button reads flight 0's refund info.
                PriceResponse.TravelPlanBean.SegmentsBean.FlightVOSBean bean = flightVOSBeans.get(0);
                View mTripView = LayoutInflater.from(this).inflate(R.layout.item_trip_show, null);
                ((TextView) mTripView.findViewById(R.id.txtv_trip)).setText("直飞");
                ((TextView) mTripView.findViewById(R.id.txtv_trip_place)).setText(AppUtil.replaceCity(bean.getDepCity()) + bean.getDepTerminal() + " - " + AppUtil.replaceCity(bean.getArrCity()) + bean.getArrTerminal());
                mTripView.findViewById(R.id.iv_trip_rules).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showRulesDialog("退改签规则", priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs().get(0).getCabin().getRefundInfo());
                    }
                });
                ll_towards_add_trips.addView(mTripView);

            }

            if (isTransitReturn) {//返程中转
                for (int i = 0; i < retrunFlightVOSBeens.size(); i++) {
                    final PriceResponse.TravelPlanBean.SegmentsBean.FlightVOSBean bean = retrunFlightVOSBeens.get(i);
                    View mTripView = LayoutInflater.from(this).inflate(R.layout.item_trip_show, null);
                    ((TextView) mTripView.findViewById(R.id.txtv_trip)).setText("第" + (i + 1) + "段");
                    ((TextView) mTripView.findViewById(R.id.txtv_trip_place)).setText(AppUtil.replaceCity(bean.getDepCity()) + bean.getDepTerminal() + " - " + AppUtil.replaceCity(bean.getArrCity()) + bean.getArrTerminal());
                    final int finalI = i;
                    mTripView.findViewById(R.id.iv_trip_rules).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showRulesDialog("退改签规则", priceResponse.getTravelPlan().getSegments().get(1).getFlightVOs().get(finalI).getCabin().getRefundInfo());
                        }
                    });
                    ll_return_add_trips.addView(mTripView);
                }
            } else {//返程直飞
                PriceResponse.TravelPlanBean.SegmentsBean.FlightVOSBean bean = retrunFlightVOSBeens.get(0);
                View mTripView = LayoutInflater.from(this).inflate(R.layout.item_trip_show, null);
                ((TextView) mTripView.findViewById(R.id.txtv_trip)).setText("直飞");
                ((TextView) mTripView.findViewById(R.id.txtv_trip_place)).setText(AppUtil.replaceCity(bean.getDepCity()) + bean.getDepTerminal() + " - " + AppUtil.replaceCity(bean.getArrCity()) + bean.getArrTerminal());
                mTripView.findViewById(R.id.iv_trip_rules).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showRulesDialog("退改签规则", priceResponse.getTravelPlan().getSegments().get(1).getFlightVOs().get(0).getCabin().getRefundInfo());
                    }
                });
                ll_return_add_trips.addView(mTripView);
            }

            // Covers date parsing and all header text. A bad date skips the header and the transit
            // tips, but the leg rows added above stay.
            try {
                String towardsWeek = DateUtil.getWeek2(DateUtil.stringToDate(towardsDepDate, "yyyy-MM-dd"));
                String returnWeek = DateUtil.getWeek2(DateUtil.stringToDate(returnDepDate, "yyyy-MM-dd"));
                // For a value shaped yyyy-MM-dd, characters 5 to 9 are the MM-dd part. A shorter
                // string throws and lands in the catch below.
                txtv_towards_date.setText(towardsDepDate.substring(5, 10));
                txtv_towards_week.setText(towardsWeek);
                txtv_towards_time.setText(towardsDepTime);
                String towards_place = AppUtil.replaceCity(depCity) + towardsDepTerminal + " - " + AppUtil.replaceCity(arrCity) + towardsArrTerminal;
                txtv_towards_trip.setText(towards_place);
                txtv_return_date.setText(returnDepDate.substring(5, 10));
                txtv_return_week.setText(returnWeek);
                txtv_return_time.setText(returnDepTime);
                String return_place = AppUtil.replaceCity(retrunDepCity) + returnDepTerminal + " - " + AppUtil.replaceCity(returnArrCity) + arrReturnTerminal;
                txtv_return_trip.setText(return_place);
                // The tips view gets type "3" when both trips connect, "1" for outbound only and
                // "2" for return only. Only the first transit info of each segment is shown.
                if (isTransit && isTransitReturn) {//双程中转
                    PriceResponse.TravelPlanBean.SegmentsBean.TransInfosBean bean = priceResponse.getTravelPlan().getSegments().get(0).getTransInfos().get(0);
                    PriceResponse.TravelPlanBean.SegmentsBean.TransInfosBean returnBean = priceResponse.getTravelPlan().getSegments().get(1).getTransInfos().get(0);
                    TransitTipsView.bindView(this, ll_transit_tips, new TransitTipsBean(bean.getTransCity(), bean.getTransTime(), returnBean.getTransCity(), returnBean.getTransTime(), "3"));
                } else if (isTransit) {//去程中转
                    // Nested try so that a missing transit-info list only drops the tip and keeps
                    // the dates already set.
                    try {
                        PriceResponse.TravelPlanBean.SegmentsBean.TransInfosBean bean = priceResponse.getTravelPlan().getSegments().get(0).getTransInfos().get(0);
                        TransitTipsView.bindView(this, ll_transit_tips, new TransitTipsBean(bean.getTransCity(), bean.getTransTime(), "1"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (isTransitReturn) {//返程中转
                    try {
                        PriceResponse.TravelPlanBean.SegmentsBean.TransInfosBean bean = priceResponse.getTravelPlan().getSegments().get(1).getTransInfos().get(0);
                        TransitTipsView.bindView(this, ll_transit_tips, new TransitTipsBean(bean.getTransCity(), bean.getTransTime(), "2"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {//单程
            // A one-way trip hides the return row, and only segment 0 is read.
            ll_return_layout.setVisibility(View.GONE);
            String depDate = priceResponse.getTravelPlan().getSegments().get(0).getDepDate();
            String depTime = priceResponse.getTravelPlan().getSegments().get(0).getDepTime();
            String depCity = priceResponse.getTravelPlan().getSegments().get(0).getDepCity();
            String arrCity = priceResponse.getTravelPlan().getSegments().get(0).getArrCity();
            String depTerminal = priceResponse.getTravelPlan().getSegments().get(0).getDepTerminal();
            String arrTerminal = priceResponse.getTravelPlan().getSegments().get(0).getArrTerminal();
            try {
                String towardsWeek = DateUtil.getWeek2(DateUtil.stringToDate(depDate, "yyyy-MM-dd"));
                txtv_towards_date.setText(depDate.substring(5, 10));
                txtv_towards_week.setText(towardsWeek);
                txtv_towards_time.setText(depTime);
                txtv_towards_trip.setText(AppUtil.replaceCity(depCity) + depTerminal + " - " + AppUtil.replaceCity(arrCity) + arrTerminal);
                // Evaluated after the date parsing inside the same try. If the date fails to
                // parse, neither the leg rows nor the transit tip are added for a one-way trip.
                boolean isTransit = priceResponse.getTravelPlan().getSegments().get(0).getTransMark().equals("1");
                List<PriceResponse.TravelPlanBean.SegmentsBean.FlightVOSBean> flightVOSBeens = priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs();
                if (isTransit) {//中转
                    for (int i = 0; i < flightVOSBeens.size(); i++) {
                        PriceResponse.TravelPlanBean.SegmentsBean.FlightVOSBean bean = flightVOSBeens.get(i);
                        View mTripView = LayoutInflater.from(this).inflate(R.layout.item_trip_show, null);
                        ((TextView) mTripView.findViewById(R.id.txtv_trip)).setText("第" + (i + 1) + "段");
                        ((TextView) mTripView.findViewById(R.id.txtv_trip_place)).setText(AppUtil.replaceCity(bean.getDepCity()) + bean.getDepTerminal() + " - " + AppUtil.replaceCity(bean.getArrCity()) + bean.getArrTerminal());
                        final int finalI = i;
                        mTripView.findViewById(R.id.iv_trip_rules).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showRulesDialog("退改签规则", priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs().get(finalI).getCabin().getRefundInfo());
                            }
                        });
                        ll_towards_add_trips.addView(mTripView);
                    }
                    // One-way transit shows only the first connection, using type "1".
                    PriceResponse.TravelPlanBean.SegmentsBean.TransInfosBean transBean = priceResponse.getTravelPlan().getSegments().get(0).getTransInfos().get(0);
                    TransitTipsView.bindView(this, ll_transit_tips, new TransitTipsBean(transBean.getTransCity(), transBean.getTransTime(), "1"));
                } else {//直飞
                    PriceResponse.TravelPlanBean.SegmentsBean.FlightVOSBean bean = flightVOSBeens.get(0);
                    View mTripView = LayoutInflater.from(this).inflate(R.layout.item_trip_show, null);
                    ((TextView) mTripView.findViewById(R.id.txtv_trip)).setText("直飞");
                    ((TextView) mTripView.findViewById(R.id.txtv_trip_place)).setText(AppUtil.replaceCity(bean.getDepCity()) + bean.getDepTerminal() + " - " + AppUtil.replaceCity(bean.getArrCity()) + bean.getArrTerminal());
                    mTripView.findViewById(R.id.iv_trip_rules).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showRulesDialog("退改签规则", priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs().get(0).getCabin().getRefundInfo());
                        }
                    });
                    ll_towards_add_trips.addView(mTripView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Before any passenger is chosen the total is one person's price with no insurance. The
        // insurance and passenger handlers later overwrite this text.
        String priceTotal = priceResponse.getTravelPlan().getPriceDetail().getTotalPrice() + "";
        priceTotal = "¥" + priceTotal;
        mTxtvTotalPrice.setText(priceTotal);

        //选择默认邮寄信息
        if (priceResponse.getPostInfo().getDefaultAddr() != null && priceResponse.getPostInfo().getDefaultAddr().getProvince() != null) {
            defaultAddr = priceResponse.getPostInfo().getDefaultAddr();
            String address = defaultAddr.getName() + " " + StringUtil.getString(defaultAddr.getProvince()) + StringUtil.getString(defaultAddr.getCity()) + StringUtil.getString(defaultAddr.getArea()) + StringUtil.getString(defaultAddr.getAddress());
            txtv_select_post_address.setText(address);
        } else {
            txtv_select_post_address.setHint(getString(R.string.txtv_str_select_address));
        }
        //选择默认联系人
        if (priceResponse.getLatestContact() != null) {
            defaultContac = priceResponse.getLatestContact();
            et_input_select_contact.setText(defaultContac.getName());
            et_input_select_phone.setText(defaultContac.getTelePhone());
        }

        // Built after the base total is shown, because its click handlers replace that text.
        initInsuranceView();

        chb_certificate_mailing.setOnCheckedChangeListener(this);
        mChbAgreement.setOnCheckedChangeListener(this);
        mOrderDetailText.setOnClickListener(this);
        txtv_select_passenger.setOnClickListener(this);
        iv_select_passenger.setOnClickListener(this);
        iv_select_contact.setOnClickListener(this);
        txtv_order_submit.setOnClickListener(this);
        rl_select_address.setOnClickListener(this);
        txtv_state.setOnClickListener(this);
        iv_trip1_detail.setOnClickListener(this);
        iv_trip2_detail.setOnClickListener(this);
        txtv_call.setOnClickListener(this);
        // Must be found before the post-pay switch below. In case "4", setChecked(true) fires
        // onCheckedChanged, which changes view_line's visibility.
        view_line = findViewById(R.id.view_line);
        ll_rules = (LinearLayout) findViewById(R.id.ll_rules);
        tv_support_title = (TextView) findViewById(R.id.tv_support_title);
        ll_airline_support = (LinearLayout) findViewById(R.id.ll_airline_support);

        //设置机票政策信息
        if (priceResponse.getTravelPlan().getPsgNotices() != null && priceResponse.getTravelPlan().getPsgNotices().size() > 0) {

            // All notice titles are joined into one TextView, and each title's character range
            // gets its own ClickableSpan.
            TextView mTextView = new TextView(this);
            StringBuilder mBuilder = new StringBuilder();
            List<TextRulesBean> al = new ArrayList<>();
            for (PriceResponse.TravelPlanBean.PsgNoticesBean mBean : priceResponse.getTravelPlan().getPsgNotices()) {
                // Records where each title starts and ends. Titles "AB" and "CDE" give ranges
                // [0,2) and [2,5).
                int startL = mBuilder.length();
                int endL = mBuilder.length() + mBean.getNoticeTitle().length();
                TextRulesBean mRulesBean = new TextRulesBean(startL, endL);
                mBuilder.append(mBean.getNoticeTitle());
                al.add(mRulesBean);
            }
            String str = mBuilder.toString();
            SpannableString spannableString = new SpannableString(str);
            // al.get(i) pairs with notice i because both loops walk the same notice list in the
            // same order.
            for (int i = 0; i < priceResponse.getTravelPlan().getPsgNotices().size(); i++) {
                final PriceResponse.TravelPlanBean.PsgNoticesBean mBean = priceResponse.getTravelPlan().getPsgNotices().get(i);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // Opens the notice page with its title and URL, then logs an analytics
                        // event. The event carries the airline name of the first flight of the
                        // first segment, or "" when there are no segments or flights.
                        Intent intent = new Intent(TicketOrderActivity.this, ShowNoticeRulesActivity.class);
                        intent.putExtra("ruleTitle", mBean.getNoticeTitle());
                        intent.putExtra("noticeUrl", mBean.getNotice());
                        startActivity(intent);
                        String airlineName = "";
                        if (priceResponse.getTravelPlan().getSegments() != null && priceResponse.getTravelPlan().getSegments().size() > 0) {
                            priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs();
                            if (priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs() != null && priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs().size() > 0) {
                                airlineName = priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs().get(0).getAirlineName();
                            }
                        }
                        SensorsUtils.setTicketInformationEvent(airlineName, mBean.getNoticeTitle());
                    }

                    // Left empty so the default link styling (link colour and underline) is not
                    // applied. The text colour comes from setTextColor below instead.
                    @Override
                    public void updateDrawState(TextPaint ds) {

                    }
                }, al.get(i).getStartL(), al.get(i).getEndL(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTextView.setText(spannableString);
            mTextView.setTextColor(getResources().getColor(R.color.light_blue));
            mTextView.setLineSpacing(5, new Float(1.2));
            //设置可点击
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
            ll_rules.addView(mTextView);
        }

        //如果是美国的就显示
        if (priceResponse.getTravelPlan().isIs2USA()) {
            live_america.setVisibility(View.VISIBLE);
        } else {
            live_america.setVisibility(View.GONE);
        }
        //验证是否显示票据邮寄
        if (TextUtils.isEmpty(priceResponse.getPostInfo().getPostPay())) {
            chb_certificate_mailing.setVisibility(View.GONE);

        } else {
            //1：免费邮寄 2 货到付款 3 快递自提 4 挂号信
            String pays[] = priceResponse.getPostInfo().getPostPay().split(",");
            if (pays != null) {
                //将邮寄方式文字显示状况
                for (int i = 0; i < pays.length; i++) {
                    switch (pays[i]) {
                        case "1":
                            findViewById(R.id.view_free_get_express).setVisibility(View.VISIBLE);
                            mRbFreeGetExpress.setVisibility(View.VISIBLE);
                            mRbFreeGetExpress.setTag("1");
                            break;
                        case "2":
                            findViewById(R.id.view_cash_on_delivery).setVisibility(View.VISIBLE);
                            mRbCashOnDelivery.setVisibility(View.VISIBLE);
                            mRbCashOnDelivery.setTag("2");
                            break;
                        case "3":
                            findViewById(R.id.view_cash_on_delivery).setVisibility(View.VISIBLE);
                            mRbCashOnDelivery.setVisibility(View.VISIBLE);
                            mRbCashOnDelivery.setTag("3");
                            break;
                        case "4":
                            // Code "4" forces mailing on, locks and hides the checkbox, hides the
                            // condition text, and reuses the free-express button with tag "1" and
                            // its own label. setChecked fires onCheckedChanged before that button
                            // is made visible here.
                            chb_certificate_mailing.setChecked(true);
                            chb_certificate_mailing.setEnabled(false);
                            findViewById(R.id.view_cash_on_delivery).setVisibility(View.VISIBLE);
                            mRbFreeGetExpress.setVisibility(View.VISIBLE);
                            // With more than one code, the free-express button is checked
                            // explicitly so a mailing method is already chosen.
                            if (pays.length > 1) {
                                rg_post_way.check(mRbFreeGetExpress.getId());
                            }
                            txtv_condition.setVisibility(View.GONE);
                            chb_certificate_mailing.setVisibility(View.GONE);
                            mRbFreeGetExpress.setTag("1");
                            mRbFreeGetExpress.setText("免费邮寄(挂号信)");
                            break;
                    }
                }
            }
        }

    }

    private void initInsuranceView() {
        List<PriceResponse.InsuranceBean> insuranceBeanList = priceResponse.getInsuranceProducts();
        // With no products nothing is built and the "no insurance" and notes listeners are never
        // attached, so mInsuranceProId stays null.
        if (insuranceBeanList.size() > 0) {
            // The first product's description is a JSON array, and its length sets how many
            // cha_icon images are added.
            List list = JsonUtil.deserialize(insuranceBeanList.get(0).getProductDesc(), List.class);
            int desCount = list.size();

            for (int i = 0; i < desCount; i++) {
                ImageView mImageView = new ImageView(mContext);
                mImageView.setImageResource(R.drawable.cha_icon);
                redImageList.addView(mImageView);
            }

            // Ids are assigned so click handlers can find views by index. Product i's container
            // gets id i, its radio image 5 + i, and its clickable row 10 + i. The second product
            // gets 1, 6 and 11.
            int id1 = 5;
            int id2 = 10;
            int tmp = 0;
            /**
             * 遍历产品列表
             */

            for (final PriceResponse.InsuranceBean bean : insuranceBeanList) {
                View insuranceView = LayoutInflater.from(this).inflate(R.layout.item_insurance, null);
                insuranceView.setId(tmp++);
                TextView prodctName = (TextView) insuranceView.findViewById(R.id.prodctName);
                TextView premium = (TextView) insuranceView.findViewById(R.id.premium);
                TextView productDesc = (TextView) insuranceView.findViewById(R.id.productDesc);
                LinearLayout radioinsurance = (LinearLayout) insuranceView.findViewById(R.id.radioinsurance);
                final ImageView radioBtn = (ImageView) insuranceView.findViewById(R.id.radiobtn);
                ImageView wfFlag = (ImageView) insuranceView.findViewById(R.id.wf_flag);

                radioBtn.setId(id1++);
                radioinsurance.setId(id2++);
                prodctName.setText(bean.getProdctName());
                //单程：国内/国际
                int finalSeg = 0;
                // "DC" multiplies by segment 0's flight count, which is at least 1. Otherwise both
                // segments are counted: 2 + 1 flights give "¥30/人*3" for a premium of 30.
                if (TextUtils.equals(segType, "DC")) {
                    wfFlag.setVisibility(View.GONE);
                    if (priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs().size() > 1) {
                        finalSeg = priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs().size();
                        premium.setText("¥" + bean.getPremium() + "/人" + "*" + priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs().size());
                    } else {
                        premium.setText("¥" + bean.getPremium() + "/人");
                        finalSeg = 1;
                    }
                } else {
                    wfFlag.setVisibility(View.VISIBLE);
                    int totalTrip = priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs().size() + priceResponse.getTravelPlan().getSegments().get(1).getFlightVOs().size();
                    finalSeg = totalTrip;
                    premium.setText("¥" + bean.getPremium() + "/人" + "*" + totalTrip);
                }
                // Builds HTML from the description maps. Each itemValue is written in green and
                // followed by a line break, other keys except seqNo are followed by a space, and
                // keys come in the deserialized map's iteration order.
                List priceItems = JsonUtil.deserialize(bean.getProductDesc(), List.class);
                StringBuffer sb = new StringBuffer();
                for (Object tmpItem : priceItems) {
                    for (Object key : ((Map) tmpItem).keySet()) {
                        Object value = ((Map) tmpItem).get(key);
                        String str = value.toString();
                        if (TextUtils.equals(key.toString(), "itemValue")) {
                            sb.append("<font color=\"#41C400\">" + str + "</font>" + "<br/>");
                        } else {
                            if (!TextUtils.equals(key.toString(), "seqNo")) {
                                sb.append(str + " ");
                            }
                        }
                    }
                }
                // Drops the last five characters, the length of "<br/>".
                if (sb.length() > 0) {
                    sb = sb.delete(sb.length() - 5, sb.length());
                }
                productDesc.setText(HtmlUtil.fromHtml(sb.toString()));
                // Final copy so the click listener below can use the multiplier computed for this
                // product.
                final int finalSeg1 = finalSeg;
                radioinsurance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        none_insurance.setBackgroundResource(R.drawable.danxuan_nor_icon);
                        none_insurance_lay.setBackgroundResource(R.drawable.bg_insurance_uncheck);
                        mInsuranceProId = bean.getId() + "";
                        // Stores premium times flight count, so price code elsewhere only
                        // multiplies by the passenger count.
                        mPremium = Integer.valueOf(bean.getPremium()) * finalSeg1;
                        mProductName = bean.getProdctName();
                        // The row's parent is compared with each product index below to decide
                        // which entry is drawn as selected.
                        LinearLayout ll = (LinearLayout) view.getParent();
                        if (mEditAdapter != null && mEditAdapter.getCount() > 0) {
                            // With passengers chosen, the total is (per-person price + mPremium) *
                            // passengers. Price 1000, mPremium 90 and 2 passengers give 2180; with
                            // no passengers it is 1000 + 90 = 1090.
                            String price2 = ((priceResponse.getTravelPlan().getPriceDetail().getTotalPrice() + mPremium) * mEditAdapter.getCount()) + "";
                            price2 = "¥" + price2;
                            mTxtvTotalPrice.setText(price2);
                        } else {
                            String price2 = (priceResponse.getTravelPlan().getPriceDetail().getTotalPrice() + mPremium) + "";
                            price2 = "¥" + price2;
                            mTxtvTotalPrice.setText(price2);
                        }
                        insurance_tip.setImageDrawable(getResources().getDrawable(R.drawable.baoxian_green));
                        // Redraws every product: the matching index gets the checked backgrounds
                        // and the rest are reset, using the 5 + i and 10 + i ids given at build
                        // time.
                        for (int i = 0; i < insuranceBeanList.size(); i++) {
                            if (ll.getId() == i) {
                                ((ImageView) findViewById(i + 5)).setBackgroundResource(R.drawable.danxuan_sel_icon);
                                ((LinearLayout) findViewById(i + 10)).setBackgroundResource(R.drawable.bg_insurance_checked);
                            } else {
                                LinearLayout ll2 = (LinearLayout) findViewById(i + 10);
                                ((ImageView) findViewById(i + 5)).setBackgroundResource(R.drawable.danxuan_nor_icon);
                                ll2.setBackgroundResource(R.drawable.bg_insurance_uncheck);
                            }
                        }
                    }
                });
                this.insuranceView.addView(insuranceView);
            }
            // "No insurance" clears the id to "" and restores price times passengers (or one price
            // with none chosen). It then resets every product row to unchecked.
            none_insurance_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    none_insurance.setBackgroundResource(R.drawable.danxuan_sel_icon);
                    none_insurance_lay.setBackgroundResource(R.drawable.bg_insurance_checked);
                    mInsuranceProId = "";
                    if (mEditAdapter != null && mEditAdapter.getCount() > 0) {
                        String price = priceResponse.getTravelPlan().getPriceDetail().getTotalPrice() * mEditAdapter.getCount() + "";
                        price = "¥" + price;
                        mTxtvTotalPrice.setText(price);
                    } else {
                        String price = priceResponse.getTravelPlan().getPriceDetail().getTotalPrice() + "";
                        price = "¥" + price;
                        mTxtvTotalPrice.setText(price);
                    }
                    insurance_tip.setImageDrawable(getResources().getDrawable(R.drawable.baoxian_red));
                    for (int i = 0; i < insuranceBeanList.size(); i++) {
                        LinearLayout lay = (LinearLayout) findViewById(i + 10);
                        lay.setBackgroundResource(R.drawable.bg_insurance_uncheck);
                        ((ImageView) findViewById(i + 5)).setBackgroundResource(R.drawable.danxuan_nor_icon);
                    }
                }
            });
            // Opens the insurance notes page, whose URL comes from GlobalConstants.
            insuranceDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(TicketOrderActivity.this, ShowNoticeRulesActivity.class);
                    intent.putExtra("ruleTitle", "购保须知");
                    intent.putExtra("noticeUrl", GlobalConstants.INSURANCE_DESC());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 判断弹框
     */
    private void checkDialog() {
        // String.valueOf lets a numeric or string 1 both match. The price-change dialog takes
        // priority, and its confirm button shows the tip afterwards, so the two never open
        // together.
        if ("1".equals(String.valueOf(priceResponse.getPriceChange()))) {
            showPriceChangeDialog();
        } else if (priceResponse.getTipResult() != null) {
            PopDialogUtil.showInfoDialog(this, priceResponse.getTipResult());
        }

    }

    /**
     * 弹出价格变化弹框
     */
    private void showPriceChangeDialog() {

        // The layout is wrapped in a full-width LinearLayout with 30 px side padding, which sets
        // the dialog's width.
        final Dialog dialog = new Dialog(this, R.style.Theme_dialog);
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_price_change, null);
        LinearLayout ll = new LinearLayout(this);
        ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ll.setPadding(30, 0, 30, 0);
        ll.addView(mView);
        dialog.setContentView(ll);
        dialog.setCanceledOnTouchOutside(true);
        Button mBtnRetrun = (Button) mView.findViewById(R.id.dialog_return);
        mBtnRetrun.setClickable(true);
        mBtnRetrun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Return dismisses the dialog and opens MainActivity without finishing this
                // activity.
                dialog.dismiss();
                startActivity(new Intent(TicketOrderActivity.this, MainActivity.class));
            }
        });
        Button mBtnConfrim = (Button) mView.findViewById(R.id.dialog_confirm);
        mBtnConfrim.setClickable(true);
        mBtnConfrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (priceResponse.getTipResult() != null) {
                    PopDialogUtil.showInfoDialog(TicketOrderActivity.this, priceResponse.getTipResult());
                }
            }
        });
        dialog.show();

    }

    /**
     * 展示退改签规则
     */
    private void showRulesDialog(String title, String msg) {
        // Rules are shown on their own screen, with the title and message passed as extras.
        Intent intent = new Intent(this, ShowRulesActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("message", msg);
        startActivity(intent);
    }

    /**
     * 展示中转行程详情
     */
    private void showTransitTripDialog(PriceResponse.TravelPlanBean.SegmentsBean bean, int flag) {
        // Used for transit segments. It reads flights 0 and 1 and the first transit info without
        // size checks, so it shows exactly two legs.
        Dialog dialog = new Dialog(this, R.style.Theme_dialog);
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_transit_trip, null);
        dialog.setContentView(mView);
        dialog.setCanceledOnTouchOutside(true);
        //设置弹框点后的弹框的显示位置
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(20, 0, 20, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        TextView dep_trip_time = (TextView) mView.findViewById(R.id.depTripTime);
        TextView dep_time = (TextView) mView.findViewById(R.id.depTime);
        TextView dep_city = (TextView) mView.findViewById(R.id.depCity);
        TextView arr_trip_time = (TextView) mView.findViewById(R.id.arrTripTime);
        TextView arr_time = (TextView) mView.findViewById(R.id.arrTime);
        TextView arr_city = (TextView) mView.findViewById(R.id.arrCity);
        TextView transit_place = (TextView) mView.findViewById(R.id.transitPlace);
        TextView stop_num = (TextView) mView.findViewById(R.id.stopNum);
        TextView transit_place_c = (TextView) mView.findViewById(R.id.transitPlacec);

        ImageView companyLogoTrip1 = (ImageView) mView.findViewById(R.id.companyLogoTrip1);
        TextView companyTrip1 = (TextView) mView.findViewById(R.id.companyTrip1);
        TextView airplaneModelTrip1 = (TextView) mView.findViewById(R.id.airplaneModelTrip1);
        TextView linePositionTrip1 = (TextView) mView.findViewById(R.id.linePositionTrip1);
        TextView depDinnerTrip1 = (TextView) mView.findViewById(R.id.depDinnerTrip1);
        TextView depStartTimeTrip1 = (TextView) mView.findViewById(R.id.depStartTimeTrip1);
        TextView arrTransitTimeTrip1 = (TextView) mView.findViewById(R.id.arrTransitTimeTrip1);
        AutoFitTextView startCityTrip1 = (AutoFitTextView) mView.findViewById(R.id.startCityTrip1);
        AutoFitTextView arriveCityTrip1 = (AutoFitTextView) mView.findViewById(R.id.arriveCityTrip1);

        ImageView companyLogoTrip2 = (ImageView) mView.findViewById(R.id.companyLogoTrip2);
        TextView companyTrip2 = (TextView) mView.findViewById(R.id.companyTrip2);
        TextView airplaneModelTrip2 = (TextView) mView.findViewById(R.id.airplaneModelTrip2);
        TextView linePositionTrip2 = (TextView) mView.findViewById(R.id.linePositionTrip2);
        TextView depDinnerTrip2 = (TextView) mView.findViewById(R.id.depDinnerTrip2);
        TextView depStartTimeTrip2 = (TextView) mView.findViewById(R.id.depStartTimeTrip2);
        TextView arrTransitTimeTrip2 = (TextView) mView.findViewById(R.id.arrTransitTimeTrip2);
        AutoFitTextView startCityTrip2 = (AutoFitTextView) mView.findViewById(R.id.startCityTrip2);
        AutoFitTextView arriveCityTrip2 = (AutoFitTextView) mView.findViewById(R.id.arriveCityTrip2);
        TextView tv_route = mView.findViewById(R.id.route_text);
        // Only 0 and 1 set a route label; any other flag leaves it blank.
        if (flag == 0) {//去程
            tv_route.setText(getString(R.string.flight_go));
        } else if (flag == 1) {//返程
            tv_route.setText(getString(R.string.flight_back));
        }

        String depDate = bean.getDepDate();
        String depTimes = bean.getDepTime();
        String arrDates = bean.getArrDate();
        String arrTimes = bean.getArrTime();
        // The departure terminal comes from the first flight and the arrival terminal from the
        // second, matching the two legs shown.
        String depCitys = AppUtil.replaceCity(bean.getDepCity()) + bean.getFlightVOs().get(0).getDepTerminal();
        String arrCitys = AppUtil.replaceCity(bean.getArrCity()) + bean.getFlightVOs().get(1).getArrTerminal();
        String airlineCodes = bean.getFlightVOs().get(0).getAirlineCode();
        String airlineCodes1 = bean.getFlightVOs().get(1).getAirlineCode();

        // If parsing a date or reading a field fails, the remaining fields stay empty, but the
        // dialog is still shown.
        try {

            String depWeekTrip1 = DateUtil.getWeek2(DateUtil.stringToDate(depDate, "yyyy-MM-dd"));
            String arrWeekTrip2 = DateUtil.getWeek2(DateUtil.stringToDate(arrDates, "yyyy-MM-dd"));
            dep_city.setText(depCitys);
            arr_city.setText(arrCitys);
            dep_trip_time.setText(depDate + "  " + depWeekTrip1);
            dep_time.setText(depTimes);
            arr_trip_time.setText(arrDates + "  " + arrWeekTrip2);
            arr_time.setText(arrTimes);
            String transtriFlag = bean.getTransMark().equals("0") ? "直飞" : "中转";
            stop_num.setText(transtriFlag);
            transit_place_c.setText(bean.getTransInfos().get(0).getTransCity() + "    停留" + bean.getTransInfos().get(0).getTransTime());
            startCityTrip1.setText(AppUtil.replaceCity(bean.getFlightVOs().get(0).getDepCity()) + "  " + bean.getFlightVOs().get(0).getDepTerminal());
            startCityTrip2.setText(AppUtil.replaceCity(bean.getFlightVOs().get(1).getDepCity()) + "  " + bean.getFlightVOs().get(1).getDepTerminal());//拼接航站楼
            arriveCityTrip1.setText(bean.getFlightVOs().get(0).getArrCity() + "  " + bean.getFlightVOs().get(0).getArrTerminal());
            arriveCityTrip2.setText(bean.getFlightVOs().get(1).getArrCity() + "  " + bean.getFlightVOs().get(1).getArrTerminal());
            companyTrip1.setText(bean.getFlightVOs().get(0).getAirlineName() + bean.getFlightVOs().get(0).getFlightNumber());
            companyTrip2.setText(bean.getFlightVOs().get(1).getAirlineName() + bean.getFlightVOs().get(1).getFlightNumber());
            depStartTimeTrip1.setText(bean.getFlightVOs().get(0).getDepDate() + "  " + bean.getFlightVOs().get(0).getDepTime());
            arrTransitTimeTrip1.setText(bean.getFlightVOs().get(0).getArrDate() + "  " + bean.getFlightVOs().get(0).getArrTime());
            depStartTimeTrip2.setText(bean.getFlightVOs().get(1).getDepDate() + "  " + bean.getFlightVOs().get(1).getDepTime());
            arrTransitTimeTrip2.setText(bean.getFlightVOs().get(1).getArrDate() + "  " + bean.getFlightVOs().get(1).getArrTime());
            transit_place.setText(bean.getTransInfos().get(0).getTransCity());

            SpanUtils.Builder builder = SpanUtils.getBuilder("flight_type").setResourceId(R.drawable.service_icon2, true).append(" ").append(bean.getFlightVOs().get(0).getCraf());
            airplaneModelTrip1.setText(builder.create());

            SpanUtils.Builder builder2 = SpanUtils.getBuilder("flight_type").setResourceId(R.drawable.service_icon2, true).append(" ").append(bean.getFlightVOs().get(1).getCraf());
            airplaneModelTrip2.setText(builder2.create());

            depDinnerTrip1.setText(TicketUtil.getFood(bean.getFlightVOs().get(0).getMeal(), true));
            depDinnerTrip2.setText(TicketUtil.getFood(bean.getFlightVOs().get(1).getMeal(), true));
            linePositionTrip1.setText(bean.getFlightVOs().get(0).getCabin().getServiceLevel() + "舱" + bean.getFlightVOs().get(0).getCabin().getSeatCode() + "舱");
            linePositionTrip2.setText(bean.getFlightVOs().get(1).getCabin().getServiceLevel() + "舱" + bean.getFlightVOs().get(1).getCabin().getSeatCode() + "舱");

            // Inner try so that an unknown airline code only loses the logo, not the text already
            // set.
            try {
                if (airlineCodes != null) {
                    companyLogoTrip1.setImageResource(AppUtil.getFlightIcon(airlineCodes));
                }
                if (airlineCodes1 != null) {
                    companyLogoTrip2.setImageResource(AppUtil.getFlightIcon(airlineCodes1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    /**
     * 展示直飞行程
     */
    private void showTripDialog(final PriceResponse.TravelPlanBean.SegmentsBean bean, int flag) {
        // Used for direct segments. Everything comes from the segment and its first flight, and
        // the airline, aircraft, meal and cabin are joined into one spanned line.
        final Dialog dialog = new Dialog(this, R.style.Theme_dialog);
        LinearLayout mLayout = new LinearLayout(this);
        // With attachToRoot true, inflate returns mLayout itself, so the lookups below search the
        // inflated children through it.
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_show_trip, mLayout, true);
        mLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(mLayout);
        dialog.setCanceledOnTouchOutside(true);

        TextView dep_trip_time = (TextView) mView.findViewById(R.id.tripDate);
        TextView dep_trip_time2 = (TextView) mView.findViewById(R.id.depTripTime);
        TextView arr_trip_time2 = (TextView) mView.findViewById(R.id.arrTripTime);
        TextView dep_time = (TextView) mView.findViewById(R.id.depTime);
        TextView fly_time = (TextView) mView.findViewById(R.id.flyTime);
        TextView arr_time = (TextView) mView.findViewById(R.id.arrTime);
        TextView stop_num = (TextView) mView.findViewById(R.id.stopNum);
        TextView dep_city = (TextView) mView.findViewById(R.id.depCity);
        TextView arr_city = (TextView) mView.findViewById(R.id.arrCity);
        TextView tv_flight_info = mView.findViewById(R.id.tv_flight_info);
        String tripDate = bean.getDepDate();
        String arrTripDate = bean.getArrDate();
        String depTimes = bean.getDepTime();
        String arrTimes = bean.getArrTime();
        String depCitys = AppUtil.replaceCity(bean.getDepCity()) + bean.getDepTerminal();
        String arrCitys = AppUtil.replaceCity(bean.getArrCity()) + bean.getArrTerminal();
        String airlineCodes = bean.getFlightVOs().get(0).getAirlineCode();
        SpanUtils.Builder builder = SpanUtils.getBuilder("");
        try {
            // The airline icon is added first only when a code is present, and its own try keeps
            // an unknown code from stopping the rest of the text.
            if (airlineCodes != null) {
                try {
                    builder.append("image").setResourceId(AppUtil.getFlightIcon(airlineCodes), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            dep_trip_time2.setText(tripDate + " " + DateUtil.getWeek2(DateUtil.stringToDate(tripDate, "yyyy-MM-dd")));
            arr_trip_time2.setText(arrTripDate + " " + DateUtil.getWeek2(DateUtil.stringToDate(arrTripDate, "yyyy-MM-dd")));
            dep_time.setText(depTimes);
            arr_time.setText(arrTimes);
            String transtriFlag = bean.getTransMark().equals("0") ? "直飞" : "中转";
            stop_num.setText(transtriFlag);
            dep_city.setText(depCitys);
            arr_city.setText(arrCitys);
            builder.append(" ");
            builder.append(bean.getFlightVOs().get(0).getAirlineName() + bean.getFlightVOs().get(0).getFlightNumber());
            builder.append(" ");
            builder.append("flight_type").setResourceId(R.drawable.service_icon2, true);
            builder.append(" ");
            builder.append(bean.getFlightVOs().get(0).getCraf());
            builder.append(" ");
            builder.append(TicketUtil.getFood(bean.getFlightVOs().get(0).getMeal(), true));
            builder.append(" ");
            builder.append(bean.getFlightVOs().get(0).getCabin().getServiceLevel() + "舱" + bean.getFlightVOs().get(0).getCabin().getSeatCode() + "舱");
            tv_flight_info.setText(builder.create());
            // Lets any clickable spans in the flight-info text respond to taps.
            tv_flight_info.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_title_back://返回
                finish();
                break;
            case R.id.im_title_myHome://我的Home页面
                startActivity(new Intent(TicketOrderActivity.this, MainActivity.class));
                break;
            case R.id.txtv_call://客服
                customerService();
                break;
            case R.id.txtv_order_submit://提交订单
                submitOrder();
                break;
            case R.id.txtv_state://选择州
                startActivityForResult(new Intent(TicketOrderActivity.this, SelectAmericaCityActivity.class), SELECT_AMERICA_STATE_CODE);
                break;
            case R.id.iv_trip1_detail://去程详情
                // The outbound detail button picks the transit or direct dialog from the segment's
                // transMark, using the same "1" rule as initView.
                PriceResponse.TravelPlanBean.SegmentsBean segmentsBeans = priceResponse.getTravelPlan().getSegments().get(TOWARDS_TRIP);
                //    1 为中转
                boolean isTransMarkTowards = "1".equals(segmentsBeans.getTransMark());
                if (isTransMarkTowards) {
                    showTransitTripDialog(segmentsBeans, TOWARDS_TRIP);
                } else {
                    showTripDialog(segmentsBeans, TOWARDS_TRIP);
                }
                break;
            case R.id.iv_trip2_detail://返程详情
                // The return button reads segment 1. initView hides the return row for one-way
                // trips, so this case only runs on round trips.
                PriceResponse.TravelPlanBean.SegmentsBean segmentsBeans1 = priceResponse.getTravelPlan().getSegments().get(RETURN_TRIP);
                //    1 为中转
                boolean isTransMarkReturn = "1".equals(segmentsBeans1.getTransMark());
                if (isTransMarkReturn) {
                    showTransitTripDialog(segmentsBeans1, RETURN_TRIP);
                } else {
                    showTripDialog(segmentsBeans1, RETURN_TRIP);
                }
                break;
            case R.id.order_detail_text:
                // Tapping the detail text toggles the price-breakdown popup, which showPopUp
                // rebuilds from the current state each time it opens.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    showPopUp();
                }
                break;
            case R.id.txtv_select_passenger:
                goSelectPassenger();
                break;
            case R.id.iv_select_passenger:
                goSelectPassenger();
                // Only the "+" icon sends an analytics event; tapping the text opens the same
                // picker without one.
                SensorsUtils.setButtonClickEvent("常用乘机人页面", "常用乘机人", "+");
                break;
            case R.id.iv_select_contact://选择联系人
                goSelectContact();
                break;
            case R.id.rl_select_address://选择邮寄地址
                startActivityForResult(new Intent(TicketOrderActivity.this, SelectAddressActivity.class), SELECT_ADDRE_CODE);
                break;
        }
    }

    private void goSelectPassenger() {
        Intent intent = new Intent(TicketOrderActivity.this, SelectPassengerActivity.class);
        // The passenger picker gets the whole PriceResponse, and its result comes back under
        // SELECT_PASSENGER_CODE.
        intent.putExtra("data", priceResponse);
        startActivityForResult(intent, SELECT_PASSENGER_CODE);
    }

    private void goSelectContact() {
        Intent intent = new Intent(TicketOrderActivity.this, SelectContactActivity.class);
        // Contacts are handed over as a JSON string under the picker's own key, and the picked
        // contact returns as a serializable bean.
        intent.putExtra(SelectContactActivity.CONTACT_KEY, new Gson().toJson(priceResponse.getContactInfos()));
        startActivityForResult(intent, SELECT_CONTACT_CODE);
    }

    /**
     * 接受eventBus事件类乘机人展示
     */
    @Subscribe
    public void onEventMainThread(Passenger passenger) {
        // Recomputes the total when a passenger event arrives. It reads mEditAdapter, which exists
        // once a passenger result has arrived, and falls back to one person's price when the list
        // is empty.
        int priceTotal = mEditAdapter.getCount() * priceResponse.getTravelPlan().getPriceDetail().getTotalPrice();
        if (!TextUtils.isEmpty(mInsuranceProId)) {
            priceTotal += mPremium;
        }
        String totalPrice = "¥" + priceTotal;
        mTxtvTotalPrice.setText(totalPrice);
        if (mEditAdapter.getCount() == 0) {
            priceTotal = priceResponse.getTravelPlan().getPriceDetail().getTotalPrice();
            if (!TextUtils.isEmpty(mInsuranceProId)) {
                priceTotal = priceResponse.getTravelPlan().getPriceDetail().getTotalPrice() + mPremium;
            }
            totalPrice = "¥" + priceTotal;
            mTxtvTotalPrice.setText(totalPrice);
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only the mailing checkbox is handled. The agreement checkbox also reports here but has
        // no case, and check() reads its state directly.
        switch (compoundButton.getId()) {
            case R.id.chb_certificate_mailing://邮寄
                if (b) {//为邮寄的时候显示邮寄明细
                    ll_post_certificate.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                    // When only one method is visible it is checked automatically, so the user
                    // does not have to tap the single choice.
                    if (mRbFreeGetExpress.getVisibility() == View.VISIBLE
                            && mRbCashOnDelivery.getVisibility() == View.GONE) {
                        mRbFreeGetExpress.setChecked(true);
                    } else if (mRbCashOnDelivery.getVisibility() == View.VISIBLE
                            && mRbFreeGetExpress.getVisibility() == View.GONE) {
                        mRbCashOnDelivery.setChecked(true);
                    }
                } else {
                    ll_post_certificate.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                    // Clearing the radio group makes getCheckedRadioButtonId return -1, so
                    // requestJson falls back to postType "2".
                    rg_post_way.clearCheck();//清空单选
                }
                // The group's selected flag records whether mailing is on. check() reads it to
                // decide whether a method and address are required.
                rg_post_way.setSelected(b);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 0 is RESULT_CANCELED. Returning here skips every handler and the super call, so a
        // cancelled picker leaves all fields as they were.
        if (resultCode == 0) {
            return;
        }
        switch (requestCode) {
            case SELECT_CONTACT_CODE:
                // The picked contact is copied into a LatestContactBean so requestJson can compare
                // it with the edit texts, just as it does with the server's latest contact.
                PriceResponse.ContactInfosBean mBean = (PriceResponse.ContactInfosBean) data.getSerializableExtra(SelectContactActivity.CONTACT_KEY);
                et_input_select_contact.setText(mBean.getName());
                et_input_select_phone.setText(mBean.getTelePhone());
                defaultContac = new PriceResponse.LatestContactBean();
                defaultContac.setName(mBean.getName());
                defaultContac.setId(mBean.getId());
                defaultContac.setRowCount(mBean.getRowCount());
                defaultContac.setTelePhone(mBean.getTelePhone());
                defaultContac.setEmail(mBean.getEmail());
                defaultContac.setOp_id(mBean.getOp_id());
                defaultContac.setPageNumber(mBean.getPageNumber());
                defaultContac.setPageSize(mBean.getPageSize());
                defaultContac.setPhone_one(mBean.getPhone_one());
                defaultContac.setPhone_two(mBean.getPhone_two());
                defaultContac.setPhone_thr(mBean.getPhone_thr());
                defaultContac.setIsDelete(mBean.getIsDelete());
                defaultContac.setIsUpdate(mBean.getIsUpdate());
                defaultContac.setLastUpdateTime(mBean.getLastUpdateTime());
                break;
            case SELECT_PASSENGER_CODE:
                // Each result replaces the list and adapter, not adds to them. The total is count
                // * price plus count * mPremium when insured: 2 passengers at 1000 with mPremium
                // 90 give 2180.
                if (data != null) {
                    passengers = (List<Passenger>) data.getSerializableExtra("passenger");
                    mEditAdapter = new EditPassengerAdapter(this, passengers);
                    lv_passenger_edit.setAdapter(mEditAdapter);
                    if (passengers.size() > 0) {
                        int priceTotal = mEditAdapter.getCount() * priceResponse.getTravelPlan().getPriceDetail().getTotalPrice();
                        if (!TextUtils.isEmpty(mInsuranceProId)) {
                            priceTotal += mEditAdapter.getCount() * mPremium;
                        }
                        String totalPrice = "¥" + priceTotal;
                        mTxtvTotalPrice.setText(totalPrice);
                        if (mEditAdapter.getCount() == 0) {
                            if (!TextUtils.isEmpty(mInsuranceProId)) {
                                mTxtvTotalPrice.setText("¥" + (priceResponse.getTravelPlan().getPriceDetail().getTotalPrice() + mPremium));
                            } else {
                                mTxtvTotalPrice.setText("¥" + priceResponse.getTravelPlan().getPriceDetail().getTotalPrice());
                            }
                        }
                        // Clears the prompt text once passengers are listed.
                        txtv_select_passenger.setText("");
                    }
                } else {
                    // A result without data puts the prompt back.
                    txtv_select_passenger.setText("请选择乘机人");
                }
                break;
            case SELECT_ADDRE_CODE://选择邮寄地址
                // The returned address is copied field by field into defaultAddr, which
                // requestJson reads for the mailing details.
                selectAddre = (PostAddre) data.getSerializableExtra("address");
                defaultAddr = new PriceResponse.PostInfoBean.DefaultAddrBean();
                defaultAddr.setId(selectAddre.getId());
                defaultAddr.setUser_id(selectAddre.getUer_id());
                defaultAddr.setEmail(selectAddre.getEmail());
                defaultAddr.setName(selectAddre.getName());
                defaultAddr.setMobile(selectAddre.getMobile());
                defaultAddr.setProvince(selectAddre.getProvince());
                defaultAddr.setCity(selectAddre.getCity());
                defaultAddr.setArea(selectAddre.getArea());
                defaultAddr.setProvinceCode(selectAddre.getProvinceCode());
                defaultAddr.setCityCode(selectAddre.getCityCode());
                defaultAddr.setAreaCode(selectAddre.getAreaCode());
                defaultAddr.setAddress(selectAddre.getAddress());
                defaultAddr.setPostCode(selectAddre.getPostCode());
                defaultAddr.setUpdateDate(selectAddre.getIsUpdate());
                defaultAddr.setIsUpdate(selectAddre.getIsUpdate());
                defaultAddr.setIsDelete(selectAddre.getIsDelete());
                // Missing parts become "" so the shown address does not contain the text "null".
                String province = TextUtils.isEmpty(selectAddre.getProvince()) ? "" : selectAddre.getProvince();
                String city = TextUtils.isEmpty(selectAddre.getCity()) ? "" : selectAddre.getCity();
                String area = TextUtils.isEmpty(selectAddre.getArea()) ? "" : selectAddre.getArea();
                String addre = TextUtils.isEmpty(selectAddre.getAddress()) ? "" : selectAddre.getAddress();
                String address = selectAddre.getName() + " " + province + city + area + addre;
                txtv_select_post_address.setText(address);
                break;
            case SELECT_AMERICA_STATE_CODE:
                // Keeps the bean for its code in requestJson and shows its name.
                AmericaBean americaBeans = (AmericaBean) data.getSerializableExtra(SelectAmericaCityActivity.SELECT_AMERICA_KEY);
                americaBean = americaBeans;
                txtv_state.setText(americaBeans.getName());
                break;
        }
        // Called only after a non-cancelled result, because the early return above skips it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Stops at the first failed rule with a toast, so no request is built or sent.
        if (!check()) return;
        String url = GlobalConstants.COMMIT_FLIGHT();
        PlanReverseRequestBean data = requestJson();
        // Uses the adapter below so that null strings in the request go out as "" instead of null
        // or being left out.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(
                new NullStringToEmptyAdapterFactory<String>()).create();
        String json = gson.toJson(data);
        Log.e("提交订单", json);
        // Both tokens default to "" when missing and go out as request headers.
        String DeviceToken = SharedPrefUtils.getString(TicketOrderActivity.this, "DeviceToken", "");
        String AccessToken = SharedPrefUtils.getString(TicketOrderActivity.this, "AccessToken", "");
        // Both callbacks dismiss this loading dialog first.
        showNewLoading();
        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("DeviceToken", DeviceToken)
                .addHeader("AccessToken", AccessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new BeanCallBack<OrderReusltResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        // The error message is parsed as an ErrorMessage JSON. A null result or a
                        // parse failure falls back to a generic network-failure toast.
                        try {
                            String singInError = e.getMessage();
                            Gson gson = new Gson();
                            ErrorMessage error = gson.fromJson(singInError, ErrorMessage.class);

                            if (error != null) {
                                ToastUtil.showShort(TicketOrderActivity.this, error.getMessage());
                            } else {
                                ToastUtil.showShort(TicketOrderActivity.this, "网络连接失败");
                            }
                        } catch (Exception e1) {
                            ToastUtil.showShort(TicketOrderActivity.this, "网络连接失败");
                        }

                    }

                    @Override
                    public void onResponse(OrderReusltResponse response, int id) {
                        dismissLoadingDialog();
                        // On success the submit button is disabled before leaving, so a second tap
                        // cannot post the order again. The result screen gets the local order
                        // number, the outbound segment's cities and the one-way flag, and this
                        // screen finishes.
                        if (response.getSuccess()) {
                            txtv_order_submit.setEnabled(false);//不可以连续提交订单要阻止提交按钮的点击事件
                            String departureSite = priceResponse.getTravelPlan().getSegments().get(TOWARDS_TRIP).getDepCity();
                            String destination = priceResponse.getTravelPlan().getSegments().get(TOWARDS_TRIP).getArrCity();
                            Intent intent = new Intent(TicketOrderActivity.this, SubmitOrderResultActivity.class);
                            intent.putExtra("GP_orderNum", response.getOrderNoLocal());
                            intent.putExtra("departureSite", departureSite);//始发城市
                            intent.putExtra("destination", destination);//目的城市
                            intent.putExtra("isOneWay", priceResponse.getTravelPlan().isSingle());//是否为单次票标记
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.showShort(TicketOrderActivity.this, response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * 判空，检测带切格式等等
     */
    private boolean check() {
        // Rules are checked in order: agreement, passengers, contact name, contact phone, mailing
        // method and address when mailing is on, then the US state, city, street and postcode.
        if (!mChbAgreement.isChecked()) {
            ToastUtil.showShort(this, "请先阅读理解后再提交订单");
            return false;
        }
        if (mEditAdapter == null || mEditAdapter.getCount() == 0) {
            ToastUtil.showShort(this, "请选择乘机人");
            return false;
        }
        if (TextUtils.isEmpty(et_input_select_contact.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入或选择联系人");
            return false;
        }
        if (TextUtils.isEmpty(et_input_select_phone.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入或选择联系人联系方式");
            return false;
        }
        // Only enforced when onCheckedChanged marked the group selected, that is when the mailing
        // checkbox is on.
        if (rg_post_way.isSelected()) {
            if (-1 == rg_post_way.getCheckedRadioButtonId()) {
                ToastUtil.showShort(this, "请选择邮寄方式");
                return false;
            }
            // Passes when the server default has a province or the user has picked an address.
            if ((priceResponse.getPostInfo().getDefaultAddr() == null || priceResponse.getPostInfo().getDefaultAddr().getProvince() == null) && defaultAddr == null) {
                ToastUtil.showShort(this, "请选择邮寄地址");
                return false;
            }
        }
        if (priceResponse.getTravelPlan().isIs2USA()) {
            if (americaBean == null) {
                ToastUtil.showShort(this, "请选择州");
                return false;
            } else {
                //美国特殊地址
                if (TextUtils.isEmpty(et_city.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请填写城市");
                    return false;
                }
                if (TextUtils.isEmpty(et_street.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请填写街道");
                    return false;
                }
                if (TextUtils.isEmpty(et_postcode.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请填写邮编");
                    return false;
                }
                // Only length is checked, after trimming: "1234" fails and "12345" passes.
                if (et_postcode.getText().toString().trim().length() < 5) {
                    ToastUtil.showShort(this, "邮编输入有误，请重新输入");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 使用PlanReverse封装PriceResponse
     */
    private PlanReverseRequestBean requestJson() {
        //ConntactInfo
        PlanReverseRequestBean PlanReverse = new PlanReverseRequestBean();
        // Each part of the request is built on its own and attached to the bean at the end.
        PlanReverseRequestBean.PostInfo postInfo = new PlanReverseRequestBean.PostInfo();
        PlanReverseRequestBean.ContactInfo contactInfo = new PlanReverseRequestBean.ContactInfo();
        List<PlanReverseRequestBean.PsgInfos> PsgInfos = new ArrayList<>();
        // Saved ids, extra phones and email go out only when both the typed name and the typed
        // phone still equal the saved contact. Otherwise the typed values are sent with blank
        // extras and the saved op_id, or 0 when there is no saved contact.
        if (defaultContac != null) {
            if (!TextUtils.isEmpty(defaultContac.getName())) {
                if (defaultContac.getName().equals(et_input_select_contact.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(defaultContac.getTelePhone())) {
                        if (defaultContac.getTelePhone().equals(et_input_select_phone.getText().toString().trim())) {
                            contactInfo.setName(defaultContac.getName());
                            contactInfo.setTelePhone(defaultContac.getTelePhone());
                            contactInfo.setOp_id(defaultContac.getOp_id());
                            contactInfo.setId(defaultContac.getId());
                            // Every branch sends page number 1.
                            contactInfo.setPageNumber(1);
                            contactInfo.setPhone_one(defaultContac.getPhone_one() + "");
                            contactInfo.setPhone_two(defaultContac.getPhone_two() + "");
                            contactInfo.setPhone_thr(defaultContac.getPhone_thr() + "");
                            contactInfo.setEmail(defaultContac.getEmail());
                        } else {
                            contactInfo.setName(et_input_select_contact.getText().toString().trim());
                            contactInfo.setTelePhone(et_input_select_phone.getText().toString().trim());
                            contactInfo.setOp_id(defaultContac.getOp_id());
                            contactInfo.setPageNumber(1);
                            contactInfo.setPhone_one("");
                            contactInfo.setPhone_two("");
                            contactInfo.setPhone_thr("");
                            contactInfo.setEmail("");
                        }
                    } else {
                        contactInfo.setName(et_input_select_contact.getText().toString().trim());
                        contactInfo.setTelePhone(et_input_select_phone.getText().toString().trim());
                        contactInfo.setOp_id(defaultContac.getOp_id());
                        contactInfo.setPageNumber(1);
                        contactInfo.setPhone_one("");
                        contactInfo.setPhone_two("");
                        contactInfo.setPhone_thr("");
                        contactInfo.setEmail("");
                    }
                } else {
                    contactInfo.setName(et_input_select_contact.getText().toString().trim());
                    contactInfo.setTelePhone(et_input_select_phone.getText().toString().trim());
                    contactInfo.setOp_id(defaultContac.getOp_id());
                    contactInfo.setPageNumber(1);
                    contactInfo.setPhone_one("");
                    contactInfo.setPhone_two("");
                    contactInfo.setPhone_thr("");
                    contactInfo.setEmail("");
                }
            } else {
                contactInfo.setName(et_input_select_contact.getText().toString().trim());
                contactInfo.setTelePhone(et_input_select_phone.getText().toString().trim());
                contactInfo.setOp_id(defaultContac.getOp_id());
                contactInfo.setPageNumber(1);
                contactInfo.setPhone_one("");
                contactInfo.setPhone_two("");
                contactInfo.setPhone_thr("");
                contactInfo.setEmail("");
            }
        } else {
            contactInfo.setName(et_input_select_contact.getText().toString().trim());
            contactInfo.setTelePhone(et_input_select_phone.getText().toString().trim());
            contactInfo.setOp_id(0);
            contactInfo.setPageNumber(1);
            contactInfo.setPhone_one("");
            contactInfo.setPhone_two("");
            contactInfo.setPhone_thr("");
            contactInfo.setEmail("");
        }
        // Post info is filled only when some address exists. Mailing details need the checkbox on,
        // a method chosen and a non-empty postPay; any other state sends postType "2".
        if (defaultAddr != null || selectAddre != null) {
            if (chb_certificate_mailing.isChecked() && -1 != rg_post_way.getCheckedRadioButtonId()
                    && !TextUtils.isEmpty(priceResponse.getPostInfo().getPostPay())) {
                if (mRbFreeGetExpress.getId() == rg_post_way.getCheckedRadioButtonId()) {
                    // The tag set in initView becomes postPay, so with the shared cash button the
                    // last code handled there decides what is sent.
                    postInfo.setPostPay((String) mRbFreeGetExpress.getTag());//付款方式 1：免费邮寄 2 货到付款 3 快递自提
                    postInfo.setPostType("1");//票据邮寄 1 寄送 2不寄送
                } else if (mRbCashOnDelivery.getId() == rg_post_way.getCheckedRadioButtonId()) {
                    postInfo.setPostPay((String) mRbCashOnDelivery.getTag());
                    postInfo.setPostType("1");
                }
                postInfo.setPostTel(String.valueOf(defaultAddr.getMobile()));//邮寄电话
                postInfo.setPostMan(String.valueOf(defaultAddr.getName()));
                postInfo.setAddressDetail(defaultAddr.getAddress());//详细地址
                postInfo.setProvince(defaultAddr.getProvince());//省
                postInfo.setCity(defaultAddr.getCity());//市
                postInfo.setArea(defaultAddr.getArea());//区
                String address = StringUtil.getString(defaultAddr.getProvince()) + StringUtil.getString(defaultAddr.getCity()) + StringUtil.getString(defaultAddr.getArea()) + StringUtil.getString(defaultAddr.getAddress());
                postInfo.setAddress(address);
                postInfo.setPostCode(String.valueOf(defaultAddr.getPostCode()));
            } else {
                postInfo.setPostType("2");//票据邮寄 1 寄送 2不寄送
            }
        }
        //Passenger
        if (passengers.size() > 0) {
            for (Passenger passenger : passengers) {
                PlanReverseRequestBean.PsgInfos psgInfos = new PlanReverseRequestBean.PsgInfos();
                // With several ID cards the fields are overwritten in turn, so the last card's
                // values are sent. Frequent-flyer fields are only set inside this branch.
                if (passenger.getTravelerIdCards() != null && passenger.getTravelerIdCards().size() > 0) {
                    for (TravelerIdCard card : passenger.getTravelerIdCards()) {
                        psgInfos.setIdtypeO(card.getIdCardType());
                        psgInfos.setPpid(card.getIdCardNo());
                        psgInfos.setExpirydate(card.getExpiryDate());//乘机人证件有效期
                        psgInfos.setIssure(card.getIssue());//乘机人签发地
                        psgInfos.setUsastate("");
                        psgInfos.setUsapostcode("");
                        psgInfos.setUsacity("");
                        psgInfos.setUsastreet("");
                    }
                    // A frequent-flyer card counts only when its code equals the airline's code
                    // from priceResponse. Each card overwrites the fields, so the last card
                    // decides the result.
                    if (passenger.getTravelerFfps() != null && passenger.getTravelerFfps().size() > 0) {
                        for (TravelerFfp ffp : passenger.getTravelerFfps()) {
                            if (!TextUtils.isEmpty(ffp.getFfpCode())) {
                                if (priceResponse.getAirlineFfpInfo() != null) {
                                    if (ffp.getFfpCode().equals(priceResponse.getAirlineFfpInfo().getFfpCode())) {
                                        psgInfos.setCardtype(ffp.getFfpCode());//与该乘机人的证件关联的常旅客代码
                                        psgInfos.setFfpid(ffp.getFfpNumber());//常旅客卡号
                                    } else {
                                        psgInfos.setCardtype("");
                                        psgInfos.setFfpid("");
                                    }
                                } else {
                                    psgInfos.setCardtype("");
                                    psgInfos.setFfpid("");
                                }
                            } else {
                                psgInfos.setCardtype("");
                                psgInfos.setFfpid("");
                            }
                        }
                    } else {
                        psgInfos.setCardtype("");
                        psgInfos.setFfpid("");
                    }
                }

                // 1 maps to "M" and 0 to "F"; any other value leaves the gender unset.
                if (passenger.getGender() == 1) {
                    psgInfos.setGender("M");
                } else if (passenger.getGender() == 0) {
                    psgInfos.setGender("F");
                }
                //hz的没有英文名乘机人
                if (TextUtils.equals(passenger.getIdType(), "hz")) {
                    psgInfos.setSurname_EN(passenger.getSurnameZh());
                    psgInfos.setGivenname_EN(passenger.getGivennameZh());
                    psgInfos.setSurname_ZH(passenger.getSurnameZh());
                    psgInfos.setGivenname_ZH(passenger.getGivennameZh());
                } else {
                    psgInfos.setSurname_EN(passenger.getSurnameEn());
                    psgInfos.setSurname_ZH(passenger.getSurnameZh());
                    psgInfos.setGivenname_EN(passenger.getGivennameEn());
                    psgInfos.setGivenname_ZH(passenger.getGivennameZh());
                }
                psgInfos.setPsgMobile(passenger.getContact());//乘机人手机号
                psgInfos.setBankCode(passenger.getBankCode());
                psgInfos.setIdtype(passenger.getIdType());
                psgInfos.setIdNum(passenger.getIdNumber());
                psgInfos.setBirthday(passenger.getBirthday());
                psgInfos.setNationality(passenger.getNationality());

                // US fields are trimmed and city and street uppercased. Any other case sends empty
                // strings, which replace the ones the card loop wrote.
                if (priceResponse.getTravelPlan().isIs2USA() && americaBean != null) {//是美国的
                    psgInfos.setUsastate(americaBean.getCode());//州
                    psgInfos.setUsacity(et_city.getText().toString().trim().toUpperCase());//城市
                    psgInfos.setUsastreet(et_street.getText().toString().trim().toUpperCase());//街道
                    psgInfos.setUsapostcode(et_postcode.getText().toString().trim());//邮编
                } else {
                    psgInfos.setUsastate("");
                    psgInfos.setUsacity("");
                    psgInfos.setUsastreet("");
                    psgInfos.setUsapostcode("");
                }

                PsgInfos.add(psgInfos);
            }
        }

        // Insurance id may be null (no products), "" (none chosen) or a product id; the Gson
        // adapter writes both null and "" as "".
        PlanReverse.setContactInfo(contactInfo);
        PlanReverse.setPsgInfos(PsgInfos);
        PlanReverse.setPostInfo(postInfo);
        PlanReverse.setConditionStr(mConditionStr);
        PlanReverse.setInsuranceProductId(mInsuranceProId);
        return PlanReverse;
    }

    private PopupWindow popupWindow;

    /**
     * Builds a full-screen price popup: base fare, taxCN, taxYQ and other taxes each times the
     * passenger count, plus an insurance row only when a product is chosen.
     */
    private void showPopUp() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popView = mLayoutInflater.inflate(R.layout.pop_order_price, null);
        // 0 until passengers have been selected, so each row reads "*0人".
        int psgCount = 0;
        if (mEditAdapter != null && passengers != null && passengers.size() > 0) {
            psgCount = mEditAdapter.getCount();
        }
        String ticketPrice = "¥" + priceResponse.getTravelPlan().getPriceDetail().getBaseFare();
        TextView txtv_pop_total_price = (TextView) popView.findViewById(R.id.txtv_popTotalPrice);
        TextView order_detail = (TextView) popView.findViewById(R.id.order_detail_text);
        // Copies the main label so the popup shows the same total as the page.
        txtv_pop_total_price.setText(mTxtvTotalPrice.getText().toString().trim());
        TextView txtv_ticket_price = (TextView) popView.findViewById(R.id.txtv_ticket_price);
        TextView txtv_ticket_persons = (TextView) popView.findViewById(R.id.txtv_ticket_persons);
        txtv_ticket_price.setText(ticketPrice);
        txtv_ticket_persons.setText("*" + psgCount + "人");
        TextView txtv_development_fund = (TextView) popView.findViewById(R.id.txtv_development_fund);
        TextView txtv_development_persons = (TextView) popView.findViewById(R.id.txtv_development_persons);
        String developmentFund = "¥" + priceResponse.getTravelPlan().getPriceDetail().getTaxCN();
        txtv_development_fund.setText(developmentFund);
        txtv_development_persons.setText("*" + psgCount + "人");
        TextView txtv_fuel_charge = (TextView) popView.findViewById(R.id.txtv_fuel_charge);
        TextView txtv_fuel_persons = (TextView) popView.findViewById(R.id.txtv_fuel_persons);
        String fuelCharge = "¥" + priceResponse.getTravelPlan().getPriceDetail().getTaxYQ();
        txtv_fuel_charge.setText(fuelCharge);
        txtv_fuel_persons.setText("*" + psgCount + "人");
        TextView txtv_other_tax = (TextView) popView.findViewById(R.id.txtv_other_tax);
        TextView txtv_other_tax_persons = (TextView) popView.findViewById(R.id.txtv_other_tax_persons);
        String otherTax = "¥" + priceResponse.getTravelPlan().getPriceDetail().getTaxOther();
        txtv_other_tax.setText(otherTax);
        txtv_other_tax_persons.setText("*" + psgCount + "人");
        //保险费用
        RelativeLayout insuranceLayout = (RelativeLayout) popView.findViewById(R.id.insurance_layout);
        TextView insuranceName = (TextView) popView.findViewById(R.id.insurance_name);
        TextView premium = (TextView) popView.findViewById(R.id.premium);
        TextView insurancePersons = (TextView) popView.findViewById(R.id.insurance_persons);

        if (TextUtils.isEmpty(mInsuranceProId)) {
            insuranceLayout.setVisibility(View.GONE);
        } else {
            insuranceLayout.setVisibility(View.VISIBLE);
            insuranceName.setText(mProductName);
            premium.setText("¥" + mPremium);
            insurancePersons.setText("*" + psgCount + "人");

        }

        //初始化连接弹出框，并设置弹出框样式
        WindowManager mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int width = mWindowManager.getDefaultDisplay().getWidth();
        int height = mWindowManager.getDefaultDisplay().getHeight();

        //弹出窗体布局
        LinearLayout ll_root = (LinearLayout) popView.findViewById(R.id.rl_root_layout);
        // Tapping the popup's background or its own detail text closes it.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        order_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(popView, width, height);

        //使其聚集
        popupWindow.setFocusable(true);
        //设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Anchored to the order layout's window at the bottom centre; with MATCH_PARENT size it
        // fills the screen.
        popupWindow.showAtLocation(rl_airtickets_order, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 序列化时把 null 字符串输出为空字符串
     */
    public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<T> rawType = (Class<T>) type.getRawType();
            if (rawType == String.class) {
                return (TypeAdapter<T>) new StringNullAdapter();
            }
            return null;
        }
    }

    // 自定义的适配器
    public class StringNullAdapter extends TypeAdapter<String> {

        @Override
        public String read(JsonReader reader) throws IOException {
            // A JSON null is read as "" instead of null.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            // Both a null and an empty value are written as "", and any other string is written as
            // is.
            if (value == null) {
                writer.value("");
                return;
            } else if (value.equals("")) {
                writer.value("");
            } else {
                writer.value(value);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus does not keep this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Created during construction on the main thread, so messages are handled there. Messages that
     * arrive after the activity starts finishing are dropped.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case AIRLINE_SUPPORT:
                    reflushAirLineSupport((List<String>) msg.obj);
                    break;
            }
        }
    };

    /**
     * The only message type, sent by getAirlineSupport with the list of service strings as obj.
     */
    private final static int AIRLINE_SUPPORT = 0x001;

    /**
     * 获取航空服务内容
     */
    private void getAirlineSupport() {
        // Posts the airline code with international "I". A response whose "code" is "1" ends the
        // work. A missing code or invalid JSON is caught and the body is still tried as a list.
        // Errors are ignored, so the section stays hidden.
        try {
            String code = priceResponse.getTravelPlan().getAirline();
            String url = GlobalConstants.URL_AIRLINE_SUPPORT();
            Map<String, String> params = new HashMap<>();
            params.put("airlineCode", code);
            params.put("international", "I");
            RequestUtils.requestPost(url, JsonUtil.serialize(params), new BeanCallBack<String>() {
                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.get("code").equals("1")) {
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only a non-empty list is forwarded. Views are updated through mHandler, not
                    // inside the callback.
                    List<String> list = JsonUtil.getList(response);
                    if (ListUtils.listHaveData(list)) {
                        mHandler.obtainMessage(AIRLINE_SUPPORT, list).sendToTarget();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新航空服务
     *
     * @param ls
     */
    private void reflushAirLineSupport(List<String> ls) {
        // Sets the title with the airline name, adds one row per string, then shows both views. An
        // exception midway leaves them hidden with the rows added so far.
        try {
            String airlineName = priceResponse.getTravelPlan().getAirlineName();
            tv_support_title.setText(getString(R.string.string_airline_support, airlineName));
            for (String item : ls) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_airline_support, ll_airline_support, false);
                TextView textView = (TextView) view.findViewById(R.id.tv_airline_info);
                textView.setText(item);
                ll_airline_support.addView(view);
            }
            tv_support_title.setVisibility(View.VISIBLE);
            ll_airline_support.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 客服电话
     */
    private void customerService() {
        String serPhoneNum = "400-000-0000";
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + serPhoneNum));
        startActivity(phoneIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_order;
    }

}
