/*
 * Binds return-flight results into the same row layout as the outbound list and reuses its static
 * clearRow for the reset. All route data comes from the segment at index 1 of each result's
 * segment list. Prices come from the first price entry's lowest and full-fare strings. bingData
 * picks the single-flight or connecting filler by that segment's transfer mark. It catches any
 * exception, so a failure leaves the remaining fields blank.
 */
package zhx.application.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import zhx.application.R;
import zhx.application.bean.flight.DesFlightResponse;
import zhx.application.common.recycler.CommonAdapter;
import zhx.application.common.recycler.RecyclerHolder;
import zhx.application.common.utils.dialog.DialogUtil;
import zhx.application.databinding.ItemFlightsReservationBinding;
import zhx.application.util.AppUtil;
import zhx.application.util.SpanUtils;
import zhx.application.util.StringUtil;

public class FlightReturnAdapter extends CommonAdapter<DesFlightResponse.FirstSegmentBeanX.FlightsBean, ItemFlightsReservationBinding> {
    @Override
    protected ItemFlightsReservationBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        // Not attached to the parent here; the RecyclerView attaches each item view itself.
        return ItemFlightsReservationBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    protected void convert(RecyclerHolder holder, ItemFlightsReservationBinding binding, DesFlightResponse.FirstSegmentBeanX.FlightsBean item,  int position) {
        // Blanking first keeps fields of a recycled row from showing a previous flight when
        // binding stops early.
        FlightReservationAdapter.clearRow(binding);
        bingData(item, binding);
    }
    /**
     * Exceptions in either branch are printed and swallowed; the fields not reached stay blank.
     */
    private void bingData(DesFlightResponse.FirstSegmentBeanX.FlightsBean listBean, ItemFlightsReservationBinding binding) {
        try {
            // The mark is the receiver of equals here, so a null mark ends in the catch below with
            // the row left blank. Reading index 1 requires at least two segments.
            if(listBean.getSegments().get(1).getTransMark().equals("0")){
            dataForNoTransMark(listBean, binding);
        }else{
            dataHaveTransMark(listBean, binding);
        }

    }catch (Exception e){
        e.printStackTrace();
    }
}
    /**
     * Connecting layout for the return segment: two flight entries and the first transfer city are
     * required, and prices come from the first price entry.
     */
    private void dataHaveTransMark(DesFlightResponse.FirstSegmentBeanX.FlightsBean listBean, ItemFlightsReservationBinding binding) {
        binding.airLineImg2.setVisibility(View.VISIBLE);
        binding.airlineName2.setVisibility(View.VISIBLE);

        binding.depTime.setText(listBean.getSegments().get(1).getDepTime());
        String str = listBean.getSegments().get(1).getDepCity();
        binding.depCity.setText((AppUtil.replaceCity(str)) + listBean.getSegments().get(1).getDepTerminal());

        binding.zhuanzhuancity.setText(listBean.getSegments().get(1).getTransInfos().get(0).getTransCity());
        if("0".equals(listBean.getSegments().get(1).getAddDays())){
            binding.tvMoreDays.setVisibility(View.GONE);
        }else{
            binding.tvMoreDays.setVisibility(View.VISIBLE);
            binding.tvMoreDays.setText("+"+listBean.getSegments().get(1).getAddDays()+"天");
        }

        binding.arrTime.setText(listBean.getSegments().get(1).getArrTime());
        String str1 = listBean.getSegments().get(1).getArrCity();
        binding.arrCity.setText((AppUtil.replaceCity(str1)) + listBean.getSegments().get(1).getArrTerminal());
        // The shown price is the first price entry's lowest price, not a field of the segment.
        binding.gpPrice.setText("¥"+(listBean.getPrices().get(0).getGpPrice()));


        binding.airlineName1.setText(buildFlightInfo(binding.airlineName1.getContext(), listBean.getSegments().get(1).getFlightVOs().get(0)));
        binding.airlineName2.setText(buildFlightInfo(binding.airlineName2.getContext(), listBean.getSegments().get(1).getFlightVOs().get(1)));
        binding.airlineName1.setMovementMethod(LinkMovementMethod.getInstance());
        binding.airlineName2.setMovementMethod(LinkMovementMethod.getInstance());

        String gpPrice = listBean.getPrices().get(0).getGpPrice();
        String fdPrice = listBean.getPrices().get(0).getFdPrice();
        String airlineCode = listBean.getSegments().get(1).getFlightVOs().get(0).getAirlineCode();
        String airlineCode2 = listBean.getSegments().get(1).getFlightVOs().get(1).getAirlineCode();
        try {
            // Both airline codes must be non-null before either icon is set, so one missing code
            // leaves both images empty.
            if (airlineCode != null && airlineCode2 != null) {
                int resID=AppUtil.getFlightIcon(airlineCode);
                int resID2=AppUtil.getFlightIcon(airlineCode2);
                (binding.airLineImg1).setImageResource(resID);
                (binding.airLineImg2).setImageResource(resID2);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The stop label is written before the discount, so a parse failure in the last line loses
        // only the discount text.
        binding.stopNum.setText("中转");
        // Example: fd "1500" and lowest "1100" show "已减400.0".
        binding.Discount.setText("已减"+(Double.toString(Double.parseDouble(fdPrice)-Double.parseDouble(gpPrice))));
    }

    /**
     * Builds the label as the airline name directly followed by the flight number. A non-empty
     * share code adds " | " and a tinted "共享" whose tap shows the code in a dialog. The empty
     * updateDrawState keeps the link underline and colour off.
     */
    private SpannableStringBuilder buildFlightInfo(Context context, DesFlightResponse.FirstSegmentBeanX.FlightsBean.SegmentsBean.FlightVOSBeanX flightVOsBean) {
        SpanUtils.Builder builder = SpanUtils.getBuilder("");
        builder.append(flightVOsBean.getAirlineName());
        builder.append(flightVOsBean.getFlightNumber());
        if (StringUtil.isNotEmpty(flightVOsBean.getCodeShare())) {
            builder.append(" | ");
            builder.append("共享")
                    .setForegroundColor(ContextCompat.getColor(context, R.color.flight_reservation_color))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // Relies on the TextView's context being an AppCompatActivity for this
                            // cast.
                            DialogUtil.showShareCode((AppCompatActivity) context,flightVOsBean.getCodeShare());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {

                        }
                    });
        }
        return builder.create();
    }
    /**
     * Single-flight layout from flight entry 0 of segment 1; the second airline views are hidden.
     */
    private void dataForNoTransMark(DesFlightResponse.FirstSegmentBeanX.FlightsBean listBean, ItemFlightsReservationBinding binding) {

            binding.airLineImg2.setVisibility(View.GONE);
            binding.airlineName2.setVisibility(View.GONE);

            binding.depTime.setText(listBean.getSegments().get(1).getDepTime());
            String str = listBean.getSegments().get(1).getDepCity();
            binding.depCity.setText((AppUtil.replaceCity(str)) + listBean.getSegments().get(1).getDepTerminal());
            String stopnum = listBean.getSegments().get(1).getFlightVOs().get(0).getStopNum();
            String gpPrice = listBean.getPrices().get(0).getGpPrice();
            String fdPrice = listBean.getPrices().get(0).getFdPrice();
            String airlineCoder = listBean.getSegments().get(1).getFlightVOs().get(0).getAirlineCode();
            binding.zhuanzhuancity.setText("");
            binding.arrTime.setText(listBean.getSegments().get(1).getArrTime());
            String str1 = listBean.getSegments().get(1).getArrCity();
            binding.arrCity.setText((AppUtil.replaceCity(str1)) + listBean.getSegments().get(1).getArrTerminal());
            binding.gpPrice.setText("¥" + (gpPrice));


            binding.airlineName1.setText(buildFlightInfo(binding.airlineName1.getContext(), listBean.getSegments().get(1).getFlightVOs().get(0)));
            binding.airlineName1.setMovementMethod(LinkMovementMethod.getInstance());
            try {
                if (airlineCoder != null) {
                    int resID = AppUtil.getFlightIcon(airlineCoder);
                    (binding.airLineImg1).setImageResource(resID);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        // Exactly "0" stops reads as direct; anything else, including null, reads as stopover.
        if("0".equals(stopnum)){
            binding.stopNum.setText("直飞");


        }else{
            binding.stopNum.setText("经停");
        }
        // This parse is outside the inner try; a failure jumps to bingData's catch and skips the
        // day badge, which clearRow left hidden.
        binding.Discount.setText("已减"+(Double.toString(Double.parseDouble(fdPrice)-Double.parseDouble(gpPrice))));
        if("0".equals(listBean.getSegments().get(1).getAddDays())){
            binding.tvMoreDays.setVisibility(View.GONE);
        }else{
            binding.tvMoreDays.setVisibility(View.VISIBLE);
            binding.tvMoreDays.setText("+"+listBean.getSegments().get(1).getAddDays()+"天");
        }

         }
}
