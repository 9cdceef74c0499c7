/*
 * Runs a flight search from the city codes and dates saved in preferences and shows the results in
 * one RecyclerView whose adapter is fixed at start by the query type. Search builds the request
 * from mDepDate and mArrDate and posts it tagged with its URL, the same key given to the
 * cancellable loading dialog. On success it parses the body into the one-way or round-trip
 * response shape, fills the matching adapter and calls sort. The date buttons change mDepDate and
 * rerun search; the sort buttons flip mSortByPrice and rerun sort. The condition string from the
 * last response travels with each chosen itinerary.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.adapter.FlightReservationAdapter;
import zhx.application.adapter.FlightReturnAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.flight.DepartureFlightResponseV2;
import zhx.application.bean.flight.DesFlightResponse;
import zhx.application.bean.flightsearch.FlightSearchRequest;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.DateUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * The reservation list of an international route (from the search form and the recommendations):
 * extra "queryType" "S" one way or "R" round trip; the route and dates are the ones the form saved
 * in the preferences (departureSiteCode, destinationCode, departureDate, returnDate). It searches
 * SEARCH_FLIGHT and lists the itineraries (one way with their lowest price, a round trip as outbound
 * and return flight pairs); the day before/after moves the departure, the two sorts order by price
 * or departure time. Tapping an itinerary opens the cabin choice (ChoosePositionsActivity) with its
 * keys and the itinerary.
 */
public class FlightsTowardReservationAcitivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds only "R" or "S": a missing extra or any other value becomes "S".
     */
    private String mQueryType;
    /**
     * Must be in the ISO year-month-day form, because moveDate parses it with LocalDate.parse,
     * which throws on any other shape.
     */
    private String mDepDate;
    /**
     * Empty for one-way searches, which also removes the upper bound on the departure in moveDate.
     */
    private String mArrDate;
    /**
     * Taken from the latest successful response and passed on to the cabin choice.
     */
    private String mConditionStr;
    private TextView mTvDate;
    private TextView mEmptyText;
    private Button mBtnQuery;
    private RecyclerView mRecyclerView;
    private FlightReservationAdapter mTowardAdapter;
    private FlightReturnAdapter mReturnAdapter;
    /**
     * False at start, so results are first ordered by departure time.
     */
    private boolean mSortByPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flight_toward_reservation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mQueryType = "R".equals(getIntent().getStringExtra("queryType")) ? "R" : "S";
        mDepDate = SharedPrefUtils.getString(this, "departureDate", "");
        mArrDate = "R".equals(mQueryType) ? SharedPrefUtils.getString(this, "returnDate", "") : "";
        String depName = SharedPrefUtils.getString(this, "departureSite", "");
        String arrName = SharedPrefUtils.getString(this, "destination", "");
        ((TextView) findViewById(R.id.txtv_supplier_title)).setText(("R".equals(mQueryType) ? "往返 " : "单程 ") + depName + " - " + arrName);
        mTvDate = findViewById(R.id.txtv_select_date);
        mEmptyText = findViewById(R.id.empty_text);
        mBtnQuery = findViewById(R.id.btn_query_flight);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTowardAdapter = new FlightReservationAdapter();
        mReturnAdapter = new FlightReturnAdapter();
        mTowardAdapter.setOnItemClickListener((view, item, position) -> chooseToward(item));
        mReturnAdapter.setOnItemClickListener((view, item, position) -> chooseRoundTrip(item));
        // Both adapters are created, but only the one for this query type is ever shown, and sort
        // picks its list by the same type.
        mRecyclerView.setAdapter("R".equals(mQueryType) ? mReturnAdapter : mTowardAdapter);
        findViewById(R.id.txtv_day_before).setOnClickListener(this);
        findViewById(R.id.txtv_day_after).setOnClickListener(this);
        findViewById(R.id.txtv_price_sorted).setOnClickListener(this);
        findViewById(R.id.txtv_morning_night).setOnClickListener(this);
        // The screening filter is hidden and has no click handler.
        findViewById(R.id.txtv_more_screening).setVisibility(View.GONE);
        mBtnQuery.setOnClickListener(this);
        search();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtv_day_before:
                moveDate(-1);
                break;
            case R.id.txtv_day_after:
                moveDate(1);
                break;
            case R.id.txtv_price_sorted:
                mSortByPrice = true;
                sort();
                break;
            case R.id.txtv_morning_night:
                mSortByPrice = false;
                sort();
                break;
            case R.id.btn_query_flight:
                search();
                break;
            default:
                break;
        }
    }

    /** The departure a day earlier or later: never before today, nor after the return date. */
    private void moveDate(int days) {
        // The candidate date is checked before being committed. For example, stepping back from
        // today gives yesterday, which is rejected silently with no message.
        String date = LocalDate.parse(mDepDate).plusDays(days).toString();
        if (LocalDate.parse(date).isBefore(LocalDate.now())) {
            return;
        }
        // For round trips only: when compareDate rejects the new departure against the return
        // date, a toast shows and the date stays unchanged.
        if (!TextUtils.isEmpty(mArrDate) && !DateUtil.compareDate(date, mArrDate)) {
            ToastUtil.showShort(this, getString(R.string.selected_date_error));
            return;
        }
        // The date is committed only after both checks pass, so a rejected move leaves the current
        // search untouched.
        mDepDate = date;
        search();
    }

    private void search() {
        // The date label updates before the request, so it shows the new date even if the search
        // fails.
        mTvDate.setText(DateUtil.getDateAndWeek(mDepDate));
        FlightSearchRequest request = new FlightSearchRequest();
        request.setDepCityCode(SharedPrefUtils.getString(this, "departureSiteCode", ""));
        request.setArrCityCode(SharedPrefUtils.getString(this, "destinationCode", ""));
        request.setDepDate(mDepDate);
        request.setArrDate(mArrDate);
        request.setSegtype(mQueryType);
        request.setTimes("0");
        String url = GlobalConstants.SEARCH_FLIGHT();
        // The URL doubles as the request tag below, so the loading dialog can cancel this call by
        // the same key.
        showCancelLoading(url);
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", SharedPrefUtils.getString(this, "DeviceToken", ""))
                .addHeader("AccessToken", SharedPrefUtils.getString(this, "AccessToken", ""))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(request))
                .tag(url)
                .build()
                .execute(new BeanCallBack<String>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        String message = getString(R.string.flight_null_refresh);
                        try {
                            ErrorMessage error = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
                            // Codes "1" and "2" start a new login with request code 111. The list
                            // is still switched to its empty state below, with the default
                            // message.
                            if (error != null && ("1".equals(error.getCode()) || "2".equals(error.getCode()))) {
                                reLogin2(FlightsTowardReservationAcitivity.this, 111);
                            } else if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                                message = error.getMessage();
                            }
                        } catch (Exception ignored) {
                        }
                        // The adapter keeps its old data; only the list is hidden and the retry
                        // button shown.
                        showList(false, message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        if ("R".equals(mQueryType)) {
                            // Parsed into the round-trip shape. A missing first segment or flight
                            // list yields an empty list, not an exception.
                            DesFlightResponse des = new Gson().fromJson(response, DesFlightResponse.class);
                            mConditionStr = des.getConditionStr();
                            List<DesFlightResponse.FirstSegmentBeanX.FlightsBean> flights = des.getFirstSegment() == null
                                    ? null : des.getFirstSegment().getFlights();
                            // The adapter always gets a new ArrayList, empty when there are no
                            // flights, never the parsed list itself.
                            mReturnAdapter.setDatas(flights == null ? new ArrayList<>() : new ArrayList<>(flights));
                            showList(flights != null && !flights.isEmpty(), getString(R.string.flight_null_refresh));
                        } else {
                            DepartureFlightResponseV2 toward = new Gson().fromJson(response, DepartureFlightResponseV2.class);
                            mConditionStr = toward.getConditionStr();
                            List<DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean> segments = toward.getFlightInfo() == null
                                    ? null : toward.getFlightInfo().getFirstSegments();
                            mTowardAdapter.setDatas(segments == null ? new ArrayList<>() : new ArrayList<>(segments));
                            showList(segments != null && !segments.isEmpty(), getString(R.string.flight_null_refresh));
                        }
                        // Sorting after every successful search keeps the chosen order across date
                        // changes and retries.
                        sort();
                    }
                });
    }

    private void showList(boolean hasFlights, String emptyMessage) {
        // The query button is visible only when there is nothing to list, where it acts as a retry
        // of the same date.
        mRecyclerView.setVisibility(hasFlights ? View.VISIBLE : View.GONE);
        mEmptyText.setVisibility(hasFlights ? View.GONE : View.VISIBLE);
        mBtnQuery.setVisibility(hasFlights ? View.GONE : View.VISIBLE);
        mEmptyText.setText(emptyMessage);
    }

    private void sort() {
        if ("R".equals(mQueryType)) {
            List<DesFlightResponse.FirstSegmentBeanX.FlightsBean> list = mReturnAdapter.getDatas();
            // Prices are compared as numbers from the first price entry, so "980" sorts before
            // "1200", unlike a plain string comparison. Times are compared as strings on the first
            // segment's departure time.
            Collections.sort(list, (a, b) -> mSortByPrice
                    ? Double.compare(Double.parseDouble(a.getPrices().get(0).getGpPrice()), Double.parseDouble(b.getPrices().get(0).getGpPrice()))
                    : a.getSegments().get(0).getDepTime().compareTo(b.getSegments().get(0).getDepTime()));
            mReturnAdapter.notifyDataSetChanged();
        } else {
            List<DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean> list = mTowardAdapter.getDatas();
            // One-way items sort by their lowest price parsed as a number, or by the first
            // segment's departure time as a string.
            Collections.sort(list, (a, b) -> mSortByPrice
                    ? Double.compare(Double.parseDouble(a.getLowestPrice()), Double.parseDouble(b.getLowestPrice()))
                    : a.getFirstSegment().getDepTime().compareTo(b.getFirstSegment().getDepTime()));
            mTowardAdapter.notifyDataSetChanged();
        }
    }

    private void chooseToward(DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean item) {
        Intent intent = new Intent(this, ChoosePositionsActivity.class);
        intent.putExtra("firstSegmentKey", item.getFirstSegmentKey());
        intent.putExtra("flightsKey", item.getFlightsKey());
        intent.putExtra("conditionStr", mConditionStr);
        // The one-way item goes under "flightsBean2", while a round trip uses "flightsBean1", so
        // only one of the two keys is set per launch.
        intent.putExtra("flightsBean2", item);
        startActivity(intent);
    }

    private void chooseRoundTrip(DesFlightResponse.FirstSegmentBeanX.FlightsBean item) {
        Intent intent = new Intent(this, ChoosePositionsActivity.class);
        // A round-trip item sends the same two keys and condition string as a one-way item, with
        // the itinerary under "flightsBean1".
        intent.putExtra("firstSegmentKey", item.getFirstSegmentKey());
        intent.putExtra("flightsKey", item.getFlightsKey());
        intent.putExtra("conditionStr", mConditionStr);
        intent.putExtra("flightsBean1", item);
        startActivity(intent);
    }
}
