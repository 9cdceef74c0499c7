/*
 * Shows the outcome of a placed flight order from two serializable extras and a one-way flag. It
 * fills one or two flight rows, shows the total price and starts a payment countdown toward the
 * order's ticketing deadline. initData must run before initView, because initView reads the extras
 * it stores. The countdown Runnable reschedules itself on a main-thread Handler each second and is
 * removed in onDestroy. Taps open order details, a price popup, the official-card form or the home
 * screen, or place a phone call.
 */
package zhx.application.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import zhx.application.R;
import zhx.application.bean.OrderReusltResponse;
import zhx.application.bean.OrderRsultBean;
import zhx.application.util.AppUtil;

public class ReserveTicketResultActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private ImageView mIvHome;
    private TextView mTxtvTitle;
    private RelativeLayout rl_order_detail_result;
    private TextView txtv_order_detail;
    private TextView mTxtvTicketDetail;
    private EditText et_offical_card;
    private TextView txtv_timer_count_down;
    private TextView mTotalPrice;
    private TextView txtv_toward_dep_city;
    private TextView txtv_toward_arr_city;
    private TextView txtv_toward_airline_name;
    private TextView txtv_toward_airline_model;
    private TextView txtv_toward_airline_date;
    private TextView txtv_return_dep_city;
    private TextView txtv_return_arr_city;
    private TextView txtv_return_airline_name;
    private TextView txtv_return_airline_model;
    private TextView txtv_return_airline_date;
    private TextView txtv_order_num;
    private TextView txtv_call;
    private LinearLayout ll_return_travel_view;
    private LinearLayout ll_towards_travel_view;
    private PopupWindow popupWindow;
    private boolean isSingelTrip = false;
    private OrderReusltResponse result;
    private OrderRsultBean ticketInfo;
    /**
     * Milliseconds left until the payment deadline, set in getTimeDuring and reduced by the
     * Runnable each tick.
     */
    private long countdownTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads result, ticketInfo and isSingelTrip, so the extras must be loaded first.
        initData();
        initView();
    }

    private void initData() {
        result = (OrderReusltResponse) getIntent().getSerializableExtra("orderResult");
        ticketInfo = (OrderRsultBean) getIntent().getSerializableExtra("ticketInfo");
        // When the flag is missing it defaults to false, so the round-trip branch runs and needs a
        // second flight result at index 1.
        isSingelTrip = getIntent().getBooleanExtra("isSingle", false);
    }

    private void initView() {
        // title
        mIvBack = (ImageView) findViewById(R.id.im_title_back);
        mIvHome = (ImageView) findViewById(R.id.im_title_myHome);
        mTxtvTitle = (TextView) findViewById(R.id.txtv_supplier_title);

        // 订单信息详情
        rl_order_detail_result = (RelativeLayout) findViewById(R.id.rl_order_detail_result);
        // 订单详情
        txtv_order_detail = (TextView) findViewById(R.id.txtv_order_detail);
        // 机票行程预览popwindow
        mTxtvTicketDetail = (TextView) findViewById(R.id.txtv_order_result_detail);
        // 填写公务卡单位信息
        et_offical_card = (EditText) findViewById(R.id.et_offical_card);
        // 支付剩余时间
        txtv_timer_count_down = (TextView) findViewById(R.id.txtv_timer_count_down);
        // 商品总价
        mTotalPrice = (TextView) findViewById(R.id.txtv_order_result_price);
        // 行程View
        ll_towards_travel_view = (LinearLayout) findViewById(R.id.ll_towards_travel_view);
        ll_return_travel_view = (LinearLayout) findViewById(R.id.ll_return_travel_view);
        // The one-way branch takes the airline name from ticketInfo and shows the first result's
        // total pay string unchanged; the round-trip branch takes the outbound airline from
        // result.getAirline().
        if (isSingelTrip) {
            // 如果是单程
            ll_return_travel_view.setVisibility(View.GONE);
            txtv_toward_dep_city = (TextView) findViewById(R.id.txtv_toward_dep_city);
            txtv_toward_arr_city = (TextView) findViewById(R.id.txtv_toward_arr_city);
            txtv_toward_airline_name = (TextView) findViewById(R.id.txtv_toward_airline_name);
            txtv_toward_airline_model = (TextView) findViewById(R.id.txtv_toward_airline_model);
            txtv_toward_airline_date = (TextView) findViewById(R.id.txtv_toward_airline_date);
            String flightNumber = result.getFlightOrderResults().get(0).getFlightNo();
            txtv_toward_dep_city.setText(ticketInfo.getDepTowardsTrip());
            txtv_toward_arr_city.setText(ticketInfo.getArrTowardsTrip());
            txtv_toward_airline_name.setText(ticketInfo.getTowardsAirPlanName());
            txtv_toward_airline_date.setText(ticketInfo.getTowardsDate());
            txtv_toward_airline_model.setText(flightNumber);
            mTotalPrice.setText("¥" + result.getFlightOrderResults().get(0).getTotalPay());
        } else {
            // 行程
            txtv_toward_dep_city = (TextView) findViewById(R.id.txtv_toward_dep_city);
            txtv_toward_arr_city = (TextView) findViewById(R.id.txtv_toward_arr_city);
            txtv_toward_airline_name = (TextView) findViewById(R.id.txtv_toward_airline_name);
            txtv_toward_airline_model = (TextView) findViewById(R.id.txtv_toward_airline_model);
            txtv_toward_airline_date = (TextView) findViewById(R.id.txtv_toward_airline_date);
            String flightNumber = result.getFlightOrderResults().get(0).getFlightNo();
            txtv_toward_dep_city.setText(ticketInfo.getDepTowardsTrip());
            txtv_toward_arr_city.setText(ticketInfo.getArrTowardsTrip());
            txtv_toward_airline_name.setText(result.getAirline());
            txtv_toward_airline_date.setText(ticketInfo.getTowardsDate());
            txtv_toward_airline_model.setText(flightNumber);

            // RETURN
            txtv_return_dep_city = (TextView) findViewById(R.id.txtv_return_dep_city);
            txtv_return_arr_city = (TextView) findViewById(R.id.txtv_return_arr_city);
            txtv_return_airline_name = (TextView) findViewById(R.id.txtv_return_airline_name);
            txtv_return_airline_model = (TextView) findViewById(R.id.txtv_return_airline_model);
            txtv_return_airline_date = (TextView) findViewById(R.id.txtv_return_airline_date);
            String returnFlightNumber = result.getFlightOrderResults().get(1).getFlightNo();
            txtv_return_dep_city.setText(ticketInfo.getDepReturnTrip());
            txtv_return_arr_city.setText(ticketInfo.getArrReturnTrip());
            txtv_return_airline_name.setText(ticketInfo.getReturnAirPlanName());
            txtv_return_airline_model.setText(returnFlightNumber);
            txtv_return_airline_date.setText(ticketInfo.getReturnDate());
            // The two totals are added before being shown after "¥".
            mTotalPrice.setText("¥" + (AppUtil.stringToInt(result.getFlightOrderResults().get(0).getTotalPay()) + AppUtil.stringToInt(result.getFlightOrderResults().get(1).getTotalPay())));

        }


        // 订单流水号
        txtv_order_num = (TextView) findViewById(R.id.txtv_order_num);
        // call
        txtv_call = (TextView) findViewById(R.id.txtv_call);
        mIvBack.setOnClickListener(this);

        mIvHome.setOnClickListener(this);
        mTxtvTicketDetail.setOnClickListener(this);
        txtv_order_detail.setOnClickListener(this);
        et_offical_card.setOnClickListener(this);
        txtv_call.setOnClickListener(this);

        // If the deadline string fails to parse, no countdown is scheduled and the timer text
        // keeps its layout value.
        getTimeDuring(result.getTicketTimeLimit());

        txtv_order_num.setText(result.getOrderNoLocal());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtv_order_detail: // 订单详情
                Intent intent = new Intent(this, OrderDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.txtv_order_result_detail: // 价格详情
                // 展示popwindow
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    showPopUp(mTxtvTicketDetail);
                }
                break;
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome: //首页
                Intent intent1 = new Intent(this, MainActivity.class);
                startActivity(intent1);
                break;
            case R.id.et_offical_card: //填写公务卡使用单位信息
                Intent i = new Intent(this, OfficialCardActivity.class);
                startActivity(i);
                break;

            case R.id.txtv_call: // 联系 电话
                // ACTION_CALL places the call directly, unlike ACTION_DIAL, which only opens the
                // dialer.
                Intent iii = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:400-000-0000");
                iii.setData(data);
                startActivity(iii);
                break;

        }
    }

    // 展示popwindow
    private void showPopUp(View view) {
        View popView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))  // 获取layout_inflater服务
                .inflate(R.layout.pop_order_price, null);
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        // The popup takes the full display width and the display height minus the anchor's height,
        // e.g. a 1920 px display and a 120 px anchor give 1800 px, drawn from the window's
        // top-start corner.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        LinearLayout rl_root = (LinearLayout) popView.findViewById(R.id.rl_root_layout);
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the popup's root layout closes it.
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(popView, width, height - view.getHeight());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // PopupWindow needs a background drawable for outside touches to dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());


        popupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, 0, 0);
    }


    Handler handler = new Handler();
    /**
     * Ticks once per second, counting down by 1000 ms and rescheduling itself until it reaches
     * zero; it is removed when the activity is destroyed.
     */
    Runnable runnable = new Runnable() {
        public void run() {

            // Each tick subtracts before showing, so the first value shown is already one second
            // below the remaining time at scheduling.
            countdownTime -= 1000;
            if (countdownTime < 0) {
                countdownTime = 0;
            }
            //计算剩余的分和秒
            SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
            // Only minutes and seconds are formatted, so hours drop out, e.g. 125,000 ms shows
            // 02分05秒 and 3,725,000 ms shows the same.
            String countdownTimes = formatter.format(countdownTime);   //转换成 *分*秒 的格式

            countdownTimes = countdownTimes.replace(":", "分");

            countdownTimes += "秒";

            txtv_timer_count_down.setText(countdownTimes);
            txtv_timer_count_down.setTextSize(22);
            // At zero the text shows 00分00秒 and the loop stops rescheduling itself.
            if (countdownTime > 0) {
                handler.postDelayed(this, 1000);
            }

        }
    };

    /**
     * 固定时间与当前时间作差，计算支付倒计时
     */
    private void getTimeDuring(String time) {

        // The deadline is read in the device's default time zone, as is the current Date it is
        // compared with.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = null;
        try {
            // time is the order's payment deadline.
            date1 = simpleDateFormat.parse(time);
            Date date2 = new Date();
            // Remaining time runs from now to the deadline; once it has passed it turns negative.
            countdownTime = date1.getTime() - date2.getTime();
            // The first tick runs one second later; a deadline already passed gives a negative
            // value, which that tick clamps to zero, shows as 00分00秒, and then stops.
            handler.postDelayed(runnable, 1000);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_reserve_ticket_result;
    }

    @Override
    protected void onDestroy() {
        // Removing the pending Runnable stops ticks from updating views after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }


}
