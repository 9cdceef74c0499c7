/*
 * Collects an international route and dates, then opens the result list. Each picker is started
 * for a result under its own request code, and onActivityResult routes the answer back: city
 * pickers fill the visible names and the depCityCode and arrCityCode fields, and the calendar
 * fills whichever date field asked. search() checks the choices, writes them to shared preferences
 * and only then starts the list activity with the same values as extras.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import zhx.application.R;
import zhx.application.bean.flight.SelectedDateRangeBean;
import zhx.application.databinding.ActivityIntlFlightRecBinding;
import zhx.application.util.DateUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * International flight search form (home screen's international shortcut, ServiceLoginDialog
 * target 12): departure and arrival cities from the international city list, the departure date
 * and, optionally, the return date (empty means one way). Search opens IntlFlightRecListActivity
 * and keeps the route and dates in shared preferences, where its adapter reads them back for the
 * return leg.
 */
public class IntlFlightRecActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These request codes tell onActivityResult which picker answered, so each must stay distinct.
     */
    private static final int REQUEST_DEP_CITY = 0;
    private static final int REQUEST_ARR_CITY = 1;
    private static final int REQUEST_DEP_DATE = 2;
    private static final int REQUEST_RET_DATE = 3;

    private ActivityIntlFlightRecBinding binding;
    /**
     * Set only from a city picker's result; search refuses to run while either code is empty or
     * null.
     */
    private String depCityCode;
    private String arrCityCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intl_flight_rec;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIntlFlightRecBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.etOrg.setOnClickListener(this);
        binding.etDst.setOnClickListener(this);
        binding.txtOrgDate.setOnClickListener(this);
        binding.txtDstDate.setOnClickListener(this);
        binding.btnSearch.setOnClickListener(this);
        // The departure date starts as the day after today, in the form DateUtil returns.
        binding.txtOrgDate.setText(DateUtil.getNextDay(DateUtil.getToday()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.etOrg) {
            startCity("2", REQUEST_DEP_CITY);
        } else if (id == R.id.etDst) {
            startCity("0", REQUEST_ARR_CITY);
        } else if (id == R.id.txtOrgDate) {
            openCalendar(binding.txtOrgDate.getText().toString(), REQUEST_DEP_DATE);
        } else if (id == R.id.txtDstDate) {
            String ret = binding.txtDstDate.getText().toString();
            // An empty return date opens the calendar at the departure date instead.
            openCalendar(TextUtils.isEmpty(ret) ? binding.txtOrgDate.getText().toString() : ret, REQUEST_RET_DATE);
        } else if (id == R.id.btnSearch) {
            search();
        }
    }

    /**
     * Opens the city picker on its international tab, as CityActivity.startCity does ("2"
     * departure, "0" arrival).
     */
    private void startCity(String cityType, int requestCode) {
        Intent intent = new Intent(mContext, CityActivity.class);
        intent.putExtra("city_type", cityType);
        intent.putExtra("conType", "1");
        intent.putExtra("defaultInterCity", true);
        startActivityForResult(intent, requestCode);
    }

    private void openCalendar(String date, int requestCode) {
        SelectedDateRangeBean bean = new SelectedDateRangeBean();
        // The calendar gets the date twice: with dashes turned into dots as its first date, and
        // unchanged as the departure date.
        bean.setFirstDate(date.replaceAll("-", "."));
        bean.setDepartureDate(date);
        Intent intent = new Intent(mContext, CalendarActivity.class);
        intent.putExtra("isDepartureDateForOneWay", "0");
        intent.putExtra("selectedDateRangeBean", bean);
        startActivityForResult(intent, requestCode);
    }

    private void search() {
        String departureSite = binding.etOrg.getText().toString();
        String destination = binding.etDst.getText().toString();
        String depDate = binding.txtOrgDate.getText().toString();
        String arrDate = binding.txtDstDate.getText().toString().trim();
        // Checks run in this order and stop at the first failure: both cities chosen, cities
        // different, return date not before departure.
        if (TextUtils.isEmpty(depCityCode) || TextUtils.isEmpty(arrCityCode)) {
            ToastUtil.showShort(mContext, "请选择出发和到达城市");
            return;
        }
        if (TextUtils.equals(depCityCode, arrCityCode)) {
            ToastUtil.showShort(mContext, "出发和到达城市不能相同");
            return;
        }
        // An empty return date means one way; otherwise the dates are compared as text, which
        // orders them correctly only while both share one fixed-width year-month-day form.
        boolean isOneWay = TextUtils.isEmpty(arrDate);
        if (!isOneWay && arrDate.compareTo(depDate) < 0) {
            ToastUtil.showShort(mContext, getString(R.string.intl_selected_date_error));
            return;
        }
        // The route and dates are stored before the list starts, so readers of these keys see this
        // search; returnDate is stored even when it is empty.
        SharedPrefUtils.putString(mContext, "departureSite", departureSite);
        SharedPrefUtils.putString(mContext, "destination", destination);
        SharedPrefUtils.putString(mContext, "departureSiteCode", depCityCode);
        SharedPrefUtils.putString(mContext, "destinationCode", arrCityCode);
        SharedPrefUtils.putString(mContext, "departureDate", depDate);
        SharedPrefUtils.putString(mContext, "returnDate", arrDate);
        Intent intent = new Intent(mContext, IntlFlightRecListActivity.class);
        intent.putExtra("isOneWay", isOneWay);
        intent.putExtra("departureSite", departureSite);
        intent.putExtra("destination", destination);
        intent.putExtra("depCityCode", depCityCode);
        intent.putExtra("arrCityCode", arrCityCode);
        intent.putExtra("depDate", depDate);
        intent.putExtra("arrDate", arrDate);
        intent.putExtra("trip_index", 0);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, leaves the fields as they were.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_DEP_CITY) {
            binding.etOrg.setText(data.getStringExtra("cityName"));
            depCityCode = data.getStringExtra("cityCode");
        } else if (requestCode == REQUEST_ARR_CITY) {
            binding.etDst.setText(data.getStringExtra("cityName"));
            arrCityCode = data.getStringExtra("cityCode");
        } else if (requestCode == REQUEST_DEP_DATE || requestCode == REQUEST_RET_DATE) {
            // Both calendar requests answer with getDepartureDate, and the request code alone
            // decides which field receives it.
            SelectedDateRangeBean bean = (SelectedDateRangeBean) data.getSerializableExtra("selectedDateRangeBean");
            if (requestCode == REQUEST_DEP_DATE) {
                binding.txtOrgDate.setText(bean.getDepartureDate());
            } else {
                binding.txtDstDate.setText(bean.getDepartureDate());
            }
        }
    }
}
