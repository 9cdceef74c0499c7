/*
 * Builds the one-way calendar from the DefaultMonthModel in the intent. DefaultMonthHelpr holds
 * the date range, the chosen day and, later, the fares, and CalendarAdapter draws model.month
 * through it. onCreate wires the helper's change listener before the list is shown, then scrolls
 * to the chosen month and checks the calendar tab. Only after that does it ask the server for
 * fares. A fare reply is handed to the helper and the list is redrawn; choosing a day closes the
 * screen with that day as the result.
 */
package zhx.application.activity.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.activity.BaseActivity;
import zhx.application.bean.airtickets.TicketCalendarBModel;
import zhx.application.bean.calendar.CalendarModel;
import zhx.application.bean.calendar.DefaultMonthModel;
import zhx.application.common.calendar.indicator.CalendarAdapter;
import zhx.application.common.calendar.indicator.CalendarUtils;
import zhx.application.common.calendar.indicator.DefaultMonthHelpr;
import zhx.application.common.calendar.indicator.MonthDecoration;
import zhx.application.common.calendar.indicator.WeekView;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.DateUtil;
import zhx.application.util.JsonUtil;
import zhx.application.util.TextUtils;

/**
 * One-way low-fare calendar, opened from the flight list: the months of the "model" argument with
 * the lowest fare of each day on the route of "ticketCalendarBModel", the current date marked.
 * The "低价日历" tab shows the calendar, the "价格趋势" tab the price chart. A tap on a day that can
 * be chosen returns it as "selectDate" (yyyy-MM-dd).
 */
public class OneLowerCalendarActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Intent keys read back by onCreate and requestLowerPrice; startOneLowerCalendar is what puts
     * both of them in.
     */
    public static final String KEY_MODEL = "model";
    public static final String KEY_TICKET_CALENDAR = "ticketCalendarBModel";

    WeekView tv_week_view;
    TextView tv_date_current;
    RadioGroup rg_lower_calendar;
    RadioButton rb_lower_calendar;
    RadioButton rb_price_trend;
    BarChart view_bar_chart;
    RecyclerView recyler_view_calendar;

    private DefaultMonthHelpr helpr;
    private CalendarAdapter mCalendarAdapter;

    public static void startOneLowerCalendar(Activity activity, int requestCode, DefaultMonthModel model, TicketCalendarBModel ticketCalendarBModel) {
        Intent intent = new Intent(activity, OneLowerCalendarActivity.class);
        intent.putExtra(KEY_MODEL, model);
        intent.putExtra(KEY_TICKET_CALENDAR, ticketCalendarBModel);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_lower_calendar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DefaultMonthModel model = (DefaultMonthModel) getIntent().getSerializableExtra(KEY_MODEL);
        // The constructor takes max before min. The adapter and the fare reply share this one
        // helper, so both see the same selection and prices.
        helpr = new DefaultMonthHelpr(this, model.max, model.min);
        CalendarModel selected = CalendarUtils.getCalendarDate(model.selectDate);
        helpr.setSelectCalendar(selected);
        showCurrentDate(model.selectDate);
        mCalendarAdapter = new CalendarAdapter(model.month, helpr);
        // The helper calls this whenever the chosen day changes. The list is redrawn first; a
        // non-null day is then returned through toPrice() with RESULT_OK and the screen closes,
        // while a null day only redraws.
        helpr.setOnSelectDateChangedListeners(new DefaultMonthHelpr.OnSelectDateChangedListeners() {
            @Override
            public void onSelectDateChanged(CalendarModel selectDate) {
                mCalendarAdapter.notifyDataSetChanged();
                if (selectDate != null) {
                    Intent data = new Intent();
                    data.putExtra("selectDate", selectDate.toPrice());
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        recyler_view_calendar.addItemDecoration(new MonthDecoration(this, model.month));
        recyler_view_calendar.setAdapter(mCalendarAdapter);
        // Each entry of model.month is read as {year, month}. The list scrolls to the first entry
        // matching the chosen day's year and month, and stays at the top when nothing matches or
        // no day is chosen.
        if (selected != null) {
            for (int i = 0; i < model.month.size(); i++) {
                if (model.month.get(i)[0] == selected.getYear() && model.month.get(i)[1] == selected.getMonth()) {
                    recyler_view_calendar.scrollToPosition(i);
                    break;
                }
            }
        }
        // The listener is set before the calendar tab is checked, so onCheckedChanged runs once
        // now and puts the calendar, not the chart, on screen.
        rg_lower_calendar.setOnCheckedChangeListener(this);
        rb_lower_calendar.setChecked(true);
        requestLowerPrice();
    }

    private void showCurrentDate(String date) {
        // A null or empty date clears the label instead of showing the prefix with no date.
        if (TextUtils.isEmpty(date)) {
            tv_date_current.setText("");
        } else {
            tv_date_current.setText("当前日期：" + date + " " + DateUtil.getWhatDayWeek(date));
        }
    }

    /** Low fares of the route; without both city codes nothing is asked, and errors leave no prices. */
    private void requestLowerPrice() {
        TicketCalendarBModel route = (TicketCalendarBModel) getIntent().getSerializableExtra(KEY_TICKET_CALENDAR);
        if (route == null || TextUtils.isEmpty(route.depCity) || TextUtils.isEmpty(route.arrCity)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("depCity", route.depCity);
        map.put("arrCity", route.arrCity);
        RequestUtils.requestPost(GlobalConstants.UEL_ONE_CALENDAR(), JsonUtil.serialize(map), new BeanCallBack<Map<String, Object>>() {
            @Override
            public void onResponse(Map<String, Object> response, int id) {
                // The reply can arrive after the screen has started closing; it is then dropped so
                // the helper and list are not touched.
                if (isFinishing()) {
                    return;
                }
                helpr.setLowerPriceInfo(response);
                mCalendarAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the calendar tab counts as the trend tab: the calendar list and week
        // header hide and the bar chart shows.
        boolean calendar = checkedId == R.id.rb_lower_calendar;
        recyler_view_calendar.setVisibility(calendar ? View.VISIBLE : View.GONE);
        tv_week_view.setVisibility(calendar ? View.VISIBLE : View.GONE);
        view_bar_chart.setVisibility(calendar ? View.GONE : View.VISIBLE);
    }

    public void onClick(View view) {
        // Only the back arrow is handled here.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
