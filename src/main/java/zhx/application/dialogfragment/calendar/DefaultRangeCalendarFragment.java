/*
 * Shows a dialog calendar for picking a go date and a back date, shaded with prices fetched from
 * the server. initEventAndData reads the month model from the arguments, builds the range helper
 * and adapter, scrolls to the month of the first selected date and sends the first price request.
 * Each range change goes through the helper listener. Picking a start date stores it and requests
 * new prices; picking an end date reports both dates to the optional callback and closes the
 * dialog. getTwoRtTCalendarSuccess hands the price response to the helper and then refreshes the
 * adapter.
 */
package zhx.application.dialogfragment.calendar;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.R;
import zhx.application.bean.airtickets.TicketQryModel;
import zhx.application.bean.calendar.CalendarModel;
import zhx.application.bean.calendar.DefaultMonthModel;
import zhx.application.common.calendar.indicator.BaseRangeHelper;
import zhx.application.common.calendar.indicator.CalendarUtils;
import zhx.application.common.calendar.indicator.MonthDecoration;
import zhx.application.common.calendar.indicator.RangeCalendarAdapter;
import zhx.application.common.utils.toolbar.ToolbarUtils;
import zhx.application.fragment.basic.BaseDialogFragment;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.JsonUtil;
import zhx.application.util.TextUtils;

public class DefaultRangeCalendarFragment extends BaseDialogFragment {
    @BindView(R.id.recyler_view_calendar)
    public RecyclerView recyler_view_calendar;
    private RangeCalendarAdapter mCalendarAdapter;
    private BaseRangeHelper helpr;
    public static final String KEY_TICKET_QRY_MODEL = "ticketQryModel";
    /**
     * These are the go and back dates sent in the price request. Both start as the dates in the
     * month model; the go date is replaced when a start is picked, and the back date when an end
     * is picked.
     */
    private String selectStartDate;
    private String selectBackDate;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_range_calendar;
    }

    /**
     * Posts the two city codes and the current go and back dates as a JSON body, then passes the
     * map read from the response's "RT" string to getTwoRtTCalendarSuccess. If either city code is
     * empty, no request is sent and the prices stay as they are.
     */
    private void initRequestData() {
        TicketQryModel ticketQryModel = (TicketQryModel) getArguments().getSerializable(KEY_TICKET_QRY_MODEL);

        if (TextUtils.isEmpty(ticketQryModel.getDepartCityCode()) || TextUtils.isEmpty(ticketQryModel.getArriveCityCode()))
            return;

        Map<String, Object> map = new HashMap<>();
        map.put("depCity", ticketQryModel.getDepartCityCode());
        map.put("arrCity", ticketQryModel.getArriveCityCode());
        map.put("goDate", selectStartDate);
        map.put("backDate", selectBackDate);
        RequestUtils.requestPost(GlobalConstants.UEL_GOBACK_CALENDAR(), JsonUtil.serialize(map), new BeanCallBack<String>() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Map<String, Object> rt = JsonUtil.map(jsonObject.optString("RT"));
                    getTwoRtTCalendarSuccess(rt);
                } catch (JSONException e) {

                }
            }

            @Override
            public void onError(Call call, Exception error, int id) {

            }
        });
    }

    @Override
    protected void initEventAndData() {
        animStyleId = R.style.DialogBaseAnimation;
        ToolbarUtils.setToolBar(mActivity, this, getString(R.string.date_selection));

        // The month model and the ticket query model come from the bundle built by getArgs, under
        // "model" and KEY_TICKET_QRY_MODEL.
        DefaultMonthModel monthModel = (DefaultMonthModel) getArguments().getSerializable("model");
        helpr = new BaseRangeHelper(getActivity(), monthModel.max, monthModel.min, true);
        mCalendarAdapter = new RangeCalendarAdapter(monthModel.month, helpr);

        helpr.setRangeStartCalendar(CalendarModel.getInstance(monthModel.selectDate));
        helpr.setRangeEndCalendar(CalendarModel.getInstance(monthModel.selectBackDate));
        // Range Calendar 高亮显示
        helpr.setOnRangeDateChangedListeners(new BaseRangeHelper.OnRangeDateChangedListeners() {
            @Override
            public void onRangeDatesChanged(CalendarModel startCalendarModel, CalendarModel endCalendarModel) {
                mCalendarAdapter.notifyDataSetChanged();
            }
        });


        CalendarModel calendarDate = CalendarUtils.getCalendarDate(monthModel.selectDate);
        helpr.setOnRangeDateChangedListeners(new BaseRangeHelper.OnRangeDateChangedListeners() {
            @Override
            public void onRangeDatesChanged(CalendarModel startCalendarModel, CalendarModel endCalendarModel) {
                // A non-null end date means the range is complete; a null one means only a new
                // start date has been picked.
                if (endCalendarModel != null) {
                    // 开始默认日期回调选中
                    selectBackDate = endCalendarModel.toPrice();
                    // The callback is optional (see newInstance), so it is skipped when no callback
                    // was set.
                    if (defaultDateCallBack != null)
                        defaultDateCallBack.onSelectDate(startCalendarModel.toPrice(), endCalendarModel.toPrice());

                    //延时关闭对话框
                    Handler handler = new Handler();
                    // The adapter refresh at the end of this method runs before this posted task,
                    // so the chosen range is drawn before the dialog closes 200 ms later.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, 200);
                } else {
                    // The request below sends this new go date together with the last stored back
                    // date, which is either the end date last picked or the one from the month
                    // model.
                    selectStartDate = startCalendarModel.toPrice();
                    initRequestData();
                    // Prices for the previous go date are cleared here, and
                    // getTwoRtTCalendarSuccess sets the new ones when a response arrives.
                    helpr.setLowerPriceInfo(new HashMap<>());
                }
                mCalendarAdapter.notifyDataSetChanged();
            }
        });


        recyler_view_calendar.addItemDecoration(new MonthDecoration(mActivity, monthModel.month));
        recyler_view_calendar.setAdapter(mCalendarAdapter);
        // Each month entry holds the year at index 0 and the month at index 1. The list scrolls to
        // the first entry matching the selected go date and does not scroll if none matches.
        for (int i = 0; i < monthModel.month.size(); i++) {
            if (monthModel.month.get(i)[0] == calendarDate.getYear() && monthModel.month.get(i)[1] == calendarDate.getMonth()) {
                recyler_view_calendar.scrollToPosition(i);
                break;
            }
        }
        // These are set before the first request so that it carries the dates the dialog opened
        // with.
        selectStartDate = monthModel.selectDate;
        selectBackDate = monthModel.selectBackDate;
        initRequestData();
    }

    /**
     * Hands the map from the "RT" response field to the helper and redraws every month.
     */
    public void getTwoRtTCalendarSuccess(Map<String, Object> result) {
        helpr.setLowerPriceInfo(result);
        mCalendarAdapter.notifyDataSetChanged();
    }


    //默认日历支持往返
    public static void newInstance(AppCompatActivity activity, DefaultMonthModel defaultMonthModel, TicketQryModel ticketQryModel, DefaultRangeDateCallBack callBack) {
        DefaultRangeCalendarFragment fragment = new DefaultRangeCalendarFragment();
        // A null callback is allowed here; the range listener checks it before calling.
        if (callBack != null)
            fragment.setDefaultDateCallBack(callBack);
        Bundle args = getArgs(defaultMonthModel, ticketQryModel);
        fragment.setArguments(args);
        fragment.showFragment(activity, "DefaultRangeCalendarFragment");
    }


    /**
     * The keys here must match those read in initEventAndData and initRequestData.
     */
    public static Bundle getArgs(DefaultMonthModel defaultMonthModel, TicketQryModel ticketMileageQryModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", defaultMonthModel);
        bundle.putSerializable(KEY_TICKET_QRY_MODEL, ticketMileageQryModel);
        return bundle;
    }

    private DefaultRangeDateCallBack defaultDateCallBack;

    public void setDefaultDateCallBack(DefaultRangeDateCallBack defaultDateCallBack) {
        this.defaultDateCallBack = defaultDateCallBack;
    }

    @Override
    public void dismiss() {
        // The immersion bar set up for the host activity is torn down before the dialog itself is
        // dismissed.
        ImmersionBar.with(mActivity).destroy();
        super.dismiss();
    }

    public interface DefaultRangeDateCallBack {
        void onSelectDate(String startDate, String endDate);
    }
}
