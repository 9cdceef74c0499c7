/*
 * Shows a dialog calendar for picking one date, shaded with the lowest prices fetched for a route.
 * initEventAndData reads the month model and route info from the arguments, builds the month
 * helper and adapter, scrolls to the selected date's month and sends the price request.
 * qryLowCalendarSuccess hands the response to the helper. For group bookings it also marks every
 * date without a price as unselectable, after the whole range is first blocked until prices
 * arrive. Picking a date reports it to the optional callback and closes the dialog at once.
 */
package zhx.application.dialogfragment.calendar;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.bean.calendar.CalendarModel;
import zhx.application.bean.calendar.CalendarOneWayModel;
import zhx.application.bean.calendar.DefaultMonthModel;
import zhx.application.common.calendar.indicator.CalendarAdapter;
import zhx.application.common.calendar.indicator.CalendarUtils;
import zhx.application.common.calendar.indicator.DefaultMonthHelpr;
import zhx.application.common.calendar.indicator.MonthDecoration;
import zhx.application.common.utils.toolbar.ToolbarUtils;
import zhx.application.fragment.basic.BaseDialogFragment;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.DateUtils;
import zhx.application.util.JsonUtil;
import zhx.application.util.ListUtils;
import zhx.application.util.MapUtils;
import zhx.application.util.TextUtils;

public class OneCalendarFragment extends BaseDialogFragment {

    @BindView(R.id.tv_ticket_tip)
    public TextView tv_ticket_tip;
    @BindView(R.id.recyler_view_calendar)
    public RecyclerView recyler_view_calendar;


    private DefaultMonthHelpr helpr;

    /**
     * These are values of the route model's fromType. In this class only FROM_GROUP_BOOK is
     * compared, to turn on the unselectable-date handling.
     */
    public static final String FROM_TICKET_MILEAGE_BOOK = "ticketMileageBook";
    public static final String FROM_TICKET_BOOK = "ticketBook";
    public static final String FROM_GROUP_BOOK = "ticketGroupBook";
    /**
     * Bundle keys written by getArgs and read back in initEventAndData, initRequestData and
     * qryLowCalendarSuccess.
     */
    public static final String KEY_CALENDAR_INFO = "calendarModel";
    public static final String KEY_DEFAULTMONTHMODEL = "defaultMonthModel";
    private CalendarAdapter mCalendarAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_layout_flight_dynamics_calendar;
    }

    /**
     * Shows or hides the ticket tip, then posts the origin and destination codes as a JSON body
     * and passes the parsed response map to qryLowCalendarSuccess. The tip is set before the
     * empty-code check, so it is updated even when no request is sent.
     */
    private void initRequestData() {
        CalendarOneWayModel calendarModel = (CalendarOneWayModel) getArguments().getSerializable(KEY_CALENDAR_INFO);
        String org = calendarModel.org;
        String dst = calendarModel.dst;

        if (calendarModel.isShowTicketTip()) {
            tv_ticket_tip.setVisibility(View.VISIBLE);
        } else {
            tv_ticket_tip.setVisibility(View.GONE);
        }
        Map<String, Object> map = new HashMap<>();
        if (TextUtils.isEmpty(org) || TextUtils.isEmpty(dst))
            return;

        map.put("depCity", org);
        map.put("arrCity", dst);
        RequestUtils.requestPost(GlobalConstants.UEL_ONE_CALENDAR(), JsonUtil.serialize(map), new BeanCallBack<Map<String, Object>>() {
            @Override
            public void onResponse(Map<String, Object> response, int id) {
                qryLowCalendarSuccess(response);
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

        Bundle arguments = getArguments();
        DefaultMonthModel defaultMonthModel = (DefaultMonthModel) arguments.getSerializable(KEY_DEFAULTMONTHMODEL);
        helpr = new DefaultMonthHelpr(getActivity(), defaultMonthModel.max, defaultMonthModel.min);

        CalendarOneWayModel calendarOneWayModel = (CalendarOneWayModel) arguments.getSerializable(KEY_CALENDAR_INFO);
        //特殊赋值
        if (TextUtils.equals(calendarOneWayModel.fromType, FROM_GROUP_BOOK)) {
            String betweenDateString = DateUtils.getBetweenDateString(defaultMonthModel.min.toPrice(), defaultMonthModel.max.toPrice());
            helpr.setUnSelectDateInfo(betweenDateString);
        }

        // The scroll loop below reads the year and month of this selection, so it has to be set
        // first.
        helpr.setmSelectCalendar(CalendarUtils.getCalendarDate(defaultMonthModel.selectDate));
        mCalendarAdapter = new CalendarAdapter(defaultMonthModel.month, helpr);

        helpr.setOnSelectDateChangedListeners(new DefaultMonthHelpr.OnSelectDateChangedListeners() {
            @Override
            public void onSelectDateChanged(CalendarModel selectDate) {
                mCalendarAdapter.notifyDataSetChanged();
                // The dialog closes right after the redraw, whether or not a callback is set or a
                // date is selected.
                if (defaultDateCallBack != null && helpr.getmSelectCalendar() != null) {
                    // 开始默认日期回调选中
                    CalendarModel selectCalendar = helpr.getmSelectCalendar();
                    defaultDateCallBack.onSelectDate(selectCalendar.toPrice());
                }
                dismiss();
            }
        });

        recyler_view_calendar.addItemDecoration(new MonthDecoration(mActivity, defaultMonthModel.month));
        recyler_view_calendar.setAdapter(mCalendarAdapter);
        // Month entries hold the year at index 0 and the month at index 1, and the list scrolls to
        // the first match for the selected date.
        for (int i = 0; i < defaultMonthModel.month.size(); i++) {
            if (defaultMonthModel.month.get(i)[0] == helpr.getmSelectCalendar().getYear() && defaultMonthModel.month.get(i)[1] == helpr.getmSelectCalendar().getMonth()) {
                recyler_view_calendar.scrollToPosition(i);
                break;
            }
        }
        initRequestData();
    }


    /**
     * Receives the server's price map, looked up by date strings, and passes it to the helper
     * before redrawing.
     */
    public void qryLowCalendarSuccess(Map<String, Object> result) {
        // 高亮显示 加载针对性的价格规则
        CalendarOneWayModel calendarOneWayModel = (CalendarOneWayModel) getArguments().getSerializable(KEY_CALENDAR_INFO);

        if (TextUtils.equals(calendarOneWayModel.fromType, FROM_GROUP_BOOK)) {
            DefaultMonthModel defaultMonthModel = (DefaultMonthModel) getArguments().getSerializable(KEY_DEFAULTMONTHMODEL);
            // Dates are walked in order from min to max. Each one missing from the result or with
            // an empty "price" is appended with no separator. For example, two priceless days give
            // their two date strings joined back to back.
            List<String> betweenDateYY_MM_DD = DateUtils.getBetweenDateYY_MM_DD(defaultMonthModel.min.toPrice(), defaultMonthModel.max.toPrice());
            StringBuffer sb = new StringBuffer();
            // With an empty date list nothing is appended, and the unselectable info is set to an
            // empty string.
            if (ListUtils.listHaveData(betweenDateYY_MM_DD)) {
                for (String date : betweenDateYY_MM_DD) {
                    if (result.containsKey(date)) {
                        // Each present date maps to a nested map whose "price" entry is read as a
                        // string through MapUtils.getObject.
                        Map<String, Object> priceMap = (Map<String, Object>) result.get(date);
                        String price = MapUtils.getObject(priceMap.get("price"));
                        if (TextUtils.isEmpty(price)) {
                            sb.append(date);
                        }
                    } else {
                        sb.append(date);
                    }
                }
            }
            // This replaces the initial all-dates list. Dates missing from the result stay
            // unselectable.
            helpr.setUnSelectDateInfo(sb.toString());
        }
        // Prices are applied for every fromType, not just for group bookings.
        helpr.setLowerPriceInfo(result);
        mCalendarAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the dialog with its arguments and shows it on the given activity under the tag
     * "OneCalendarFragment". A null callback is left unset, and the listener skips it.
     */
    public static void newInstance(AppCompatActivity activity, DefaultMonthModel defaultMonthModel, CalendarOneWayModel calendarModel, DefaultDateCallBack callBack) {
        OneCalendarFragment fragment = new OneCalendarFragment();
        if (callBack != null)
            fragment.setDefaultDateCallBack(callBack);
        Bundle args = getArgs(defaultMonthModel, calendarModel);
        fragment.setArguments(args);
        fragment.showFragment(activity, "OneCalendarFragment");
    }


    public static Bundle getArgs(DefaultMonthModel defaultMonthModel, CalendarOneWayModel calendarModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DEFAULTMONTHMODEL, defaultMonthModel);
        bundle.putSerializable(KEY_CALENDAR_INFO, calendarModel);
        return bundle;
    }

    private DefaultDateCallBack defaultDateCallBack;

    public void setDefaultDateCallBack(DefaultDateCallBack defaultDateCallBack) {
        this.defaultDateCallBack = defaultDateCallBack;
    }

    /**
     * Receives the chosen date as formatted by CalendarModel.toPrice.
     */
    public interface DefaultDateCallBack {
        void onSelectDate(String date);
    }
}
