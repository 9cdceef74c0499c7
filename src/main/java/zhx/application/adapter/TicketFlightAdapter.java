/*
 * Binds one flight segment of a multi-leg itinerary per row, showing dates, times, airports with
 * terminals, flying time and a styled info line of airline, aircraft, meal and code-share marker.
 * Every row except the last also shows a connection line with the transfer airport and a stopover
 * time. That time comes from the bean given to the constructor, not from the row's own segment.
 * The next segment is read from the adapter's data list at position + 1.
 */
package zhx.application.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import zhx.application.R;
import zhx.application.bean.flightsearch.FlightInfoBean;
import zhx.application.common.recycler.CommonAdapter;
import zhx.application.common.recycler.RecyclerHolder;
import zhx.application.databinding.ItemFlightMoreBinding;
import zhx.application.util.AppUtil;
import zhx.application.util.DateUtil;
import zhx.application.util.SpanUtils;
import zhx.application.util.StringUtil;

public class TicketFlightAdapter extends CommonAdapter<FlightInfoBean, ItemFlightMoreBinding> {

    /**
     * Itinerary-level bean read only for its connecting time, so every non-last row shows the same
     * stopover duration.
     */
    private FlightInfoBean mFlightInfoBean;

    public TicketFlightAdapter(FlightInfoBean flightInfoBean) {
        super();
        this.mFlightInfoBean = flightInfoBean;
    }


    @Override
    protected ItemFlightMoreBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemFlightMoreBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void convert(RecyclerHolder holder, ItemFlightMoreBinding binding, FlightInfoBean flightInfoBean, int position) {

        binding.tvDepDate.setText(DateUtil.getDateAndWeek(flightInfoBean.getDepDate()));
        binding.tvArrDate.setText(DateUtil.getDateAndWeek(flightInfoBean.getArriDate()));
        binding.tvDepTime.setText(flightInfoBean.getDeptime());
        binding.tvArrivalTime.setText(flightInfoBean.getArrtime());
        binding.tvDepartureAirport.setText(flightInfoBean.getDepPortZhName() + StringUtil.dealNullStr(flightInfoBean.getDeptTerm()));
        binding.tvArrivalAirport.setText(flightInfoBean.getArrPortZhName() + StringUtil.dealNullStr(flightInfoBean.getArriTerm()));
        binding.tvFlyTime.setText(DateUtil.getDurationTime1(flightInfoBean.getFlyTime()));

        //设置航班/机型/餐食/共享信息
        String flightNo = flightInfoBean.getFlightNo();
        SpanUtils.Builder ssb = SpanUtils.getBuilder("");
        // Stays null when the flight number is empty, and that null is then passed to the icon and
        // name lookups.
        String airLineCode = null;
        if (!TextUtils.isEmpty(flightNo)) {
            // The carrier code is the first two characters of the flight number, so a non-empty
            // flight number must have at least two characters.
            airLineCode = flightNo.substring(0, 2);
        }
        int flightIconId = AppUtil.getFlightIcon(airLineCode);
        // A result of 0 means no icon resource for this carrier, so the image span is skipped.
        if (flightIconId != 0) {
            ssb.append("drawable").setResourceId(flightIconId);
        }
        ssb.append(AppUtil.getFlightName(airLineCode) + flightNo);
        ssb.append(" | ");
        // Appends a placeholder that carries the aircraft-type icon resource, then a space and the
        // aircraft name.
        ssb.append("flight_type").setResourceId(R.drawable.service_icon2, true);
        ssb.append(" ").append(flightInfoBean.getPlanezhname());
        String meals = AppUtil.getMeal(flightInfoBean.getMeal());
        if (!TextUtils.isEmpty(meals)) {
            ssb.append(" | " + meals);
        }
        boolean share = false;
        String codeShare = flightInfoBean.getCodeShare();
        // Either "Y" or "true", in any case, counts as code-share; null or any other value leaves
        // share false, because equalsIgnoreCase returns false for null.
        if ("Y".equalsIgnoreCase(codeShare) || "true".equalsIgnoreCase(codeShare)) {
            share = true;
        }
        if (share) {
            ssb.append(" | ");
            ssb.append("共享").setForegroundColor(ContextCompat.getColor(holder.getContext(), R.color.flight_reservation_color));
        }
        binding.tvFlightInfo.setText(ssb.create());

        //最后一段航班不显示中转信息
        if (position >= getDatas().size() - 1) {
            // The last row has position == size - 1 and hides the connection line; for example,
            // with two segments row 1 hides it and row 0 shows it.
            binding.tvDirectInfo.setVisibility(View.GONE);
        } else {
            binding.tvDirectInfo.setVisibility(View.VISIBLE);

            SpanUtils.Builder ssb2 = SpanUtils.getBuilder("");
            // When this segment's arrival airport code equals the next segment's departure code,
            // one name is shown; otherwise both names are joined as "arrival/next departure" to
            // show the airport change.
            if (StringUtil.contentEquals(flightInfoBean.getArrport(), getData(position + 1).getDepport())) {
                ssb2.append(flightInfoBean.getArrPortZhName()).setBold();
            } else {
                ssb2.append(flightInfoBean.getArrPortZhName() + "/" + getData(position + 1).getDepPortZhName()).setBold();
            }
            // Stopover text is drawn at 0.8 of the normal size, after the bold airport name.
            ssb2.append(" 停留" + DateUtil.getDurationTime1(mFlightInfoBean.getConnectingTime())).setProportion(0.8f);
            binding.tvDirectInfo.setText(ssb2.create());
        }
    }
}
