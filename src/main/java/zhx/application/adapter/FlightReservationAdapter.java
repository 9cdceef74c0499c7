/*
 * Binds one outbound flight search result per row of a recycler list. convert first blanks the row
 * and then picks one of two fillers by the first segment's transfer mark: a single-flight filler
 * that labels the row direct or with stops, or a two-leg connecting filler. Each filler writes
 * times, cities with terminals and the lowest price. It also writes a discount (the full-fare
 * price minus the lowest price), airline icons and flight labels from buildFlightInfo. A flight
 * label can end in a clickable share tag that opens a dialog.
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
import zhx.application.bean.flight.DepartureFlightResponseV2;
import zhx.application.common.recycler.CommonAdapter;
import zhx.application.common.recycler.RecyclerHolder;
import zhx.application.common.utils.dialog.DialogUtil;
import zhx.application.databinding.ItemFlightsReservationBinding;
import zhx.application.util.AppUtil;
import zhx.application.util.SpanUtils;
import zhx.application.util.StringUtil;

public class FlightReservationAdapter extends CommonAdapter<DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean, ItemFlightsReservationBinding> {
    private int type = 0;
    @Override
    protected ItemFlightsReservationBinding getViewBinding(LayoutInflater layoutInflater,
                                                           ViewGroup parent) {

        // attachToParent is false because the RecyclerView adds the item view itself; attaching
        // here would add it twice.
        return ItemFlightsReservationBinding.inflate(layoutInflater, parent, false);
    }
    /** Blanks a row's texts and airline marks and hides its day difference. */
    static void clearRow(ItemFlightsReservationBinding binding) {
        // Visibility of airLineImg2 and airlineName2 is not reset here; each filler method sets it
        // explicitly before writing texts.
        binding.depTime.setText("");
        binding.depCity.setText("");
        binding.arrTime.setText("");
        binding.arrCity.setText("");
        binding.gpPrice.setText("");
        binding.Discount.setText("");
        binding.stopNum.setText("");
        binding.zhuanzhuancity.setText("");
        binding.airlineName1.setText("");
        binding.airlineName2.setText("");
        binding.airLineImg1.setImageDrawable(null);
        binding.airLineImg2.setImageDrawable(null);
        binding.tvMoreDays.setVisibility(View.GONE);
    }
    @Override
    protected void convert(RecyclerHolder holder, ItemFlightsReservationBinding binding, DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean item, int position) {
        // Any exception while binding, such as a missing list entry or an unparsable price, is
        // printed and swallowed. The row's views are cleared first, so fields not reached stay
        // blank instead of showing an earlier item.
        clearRow(binding);
        try {
            // Comparing with the literal as receiver means a null mark does not throw; it goes to
            // the connecting branch. Only exactly "0" selects the single-flight layout.
            if("0".equals(item.getFirstSegment().getTransMark())){
                dataForNoTransMark(item, binding);
            }else{
                dataHaveTransMark(item, binding);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fills a connecting row with two legs: it reads flight entries 0 and 1 and the first transfer
     * info. If either list is shorter, the index error reaches convert's catch and every field
     * after that point stays blank from clearRow.
     */
    private void dataHaveTransMark(DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean listBean, ItemFlightsReservationBinding binding) {
        binding.airLineImg2.setVisibility(View.VISIBLE);
        binding.airlineName2.setVisibility(View.VISIBLE);

        binding.depTime.setText(listBean.getFirstSegment().getDepTime());
        String str = listBean.getFirstSegment().getDepCity();
        binding.depCity.setText((AppUtil.replaceCity(str)) + listBean.getFirstSegment().getDepTerminal());
        // Any value other than "0" shows the day badge, e.g. "1" becomes "+1天" next to the
        // arrival.
        if("0".equals(listBean.getFirstSegment().getAddDays())){
            binding.tvMoreDays.setVisibility(View.GONE);
        }else{
            binding.tvMoreDays.setVisibility(View.VISIBLE);
            binding.tvMoreDays.setText("+"+listBean.getFirstSegment().getAddDays()+"天");
        }
        // Only the first transfer city is shown, even if more are present.
        binding.zhuanzhuancity.setText(listBean.getFirstSegment().getTransInfos().get(0).getTransCity());
        binding.arrTime.setText(listBean.getFirstSegment().getArrTime());
        String str1 = listBean.getFirstSegment().getArrCity();
        binding.arrCity.setText((AppUtil.replaceCity(str1)) + listBean.getFirstSegment().getArrTerminal());
        binding.gpPrice.setText("¥"+(listBean.getLowestPrice()));

        binding.airlineName1.setText(buildFlightInfo(binding.airLineImg1.getContext(), listBean.getFirstSegment().getFlightVOs().get(0)));
        binding.airlineName2.setText(buildFlightInfo(binding.airlineName2.getContext(), listBean.getFirstSegment().getFlightVOs().get(1)));
        // LinkMovementMethod is what routes taps to the ClickableSpan in the share tag; without it
        // the tag would render but never react.
        binding.airlineName1.setMovementMethod(LinkMovementMethod.getInstance());
        binding.airlineName2.setMovementMethod(LinkMovementMethod.getInstance());

        String fdPrice = listBean.getLowestFDPrice();
        String gpPrice = listBean.getLowestPrice();
        String airlineCode = listBean.getFirstSegment().getFlightVOs().get(0).getAirlineCode();
        String airlineCode2 = listBean.getFirstSegment().getFlightVOs().get(1).getAirlineCode();
        // This inner try keeps an icon lookup or price parse failure from skipping the stopNum
        // label set after it.
        try {
            // Only the first airline code is null-checked; the second is passed to getFlightIcon
            // as is.
            if (airlineCode != null) {
                int resID=AppUtil.getFlightIcon(airlineCode);
                int resID2=AppUtil.getFlightIcon(airlineCode2);
                (binding.airLineImg1).setImageResource(resID);
                (binding.airLineImg2).setImageResource(resID2);
            }
            // Both prices arrive as strings and are parsed to doubles, e.g. fd "1200" and lowest
            // "980" give 220.0, shown as "已减220.0" since Double.toString keeps the ".0".
            binding.Discount.setText("已减"+(Double.toString(Double.parseDouble(fdPrice)-Double.parseDouble(gpPrice))));
        }catch (Exception e){
            e.printStackTrace();
        }
        binding.stopNum.setText("中转");
    }

    /**
     * Builds the flight label as airline name immediately followed by flight number, with no
     * separator. When the share code is non-empty it appends " | " and a tinted, clickable "共享"
     * that opens the share-code dialog for that code.
     */
    private SpannableStringBuilder buildFlightInfo(Context context, DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean.FirstSegmentBean.FlightVOsBean flightVOsBean) {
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
                            // The click casts the TextView's context to AppCompatActivity, so the
                            // list must be hosted in one for the dialog to open.
                            DialogUtil.showShareCode((AppCompatActivity) context,flightVOsBean.getCodeShare());
                        }

                        // Left empty so the default link styling (link colour and underline) is
                        // not applied, keeping the foreground colour set above.
                        @Override
                        public void updateDrawState(TextPaint ds) {

                        }
                    });
        }
        return builder.create();
    }

    /**
     * Fills a single-flight row from flight entry 0 only and hides the second airline views. Here
     * the discount parse is outside any inner try, so a bad price string jumps to convert's catch
     * and skips the day-badge update; clearRow has already hidden that badge.
     */
    private void dataForNoTransMark(DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean listBean, ItemFlightsReservationBinding binding) {

        binding.airLineImg2.setVisibility(View.GONE);
        binding.airlineName2.setVisibility(View.GONE);

        binding.depTime.setText(listBean.getFirstSegment().getDepTime());
        String str = listBean.getFirstSegment().getDepCity();
        binding.depCity.setText((AppUtil.replaceCity(str)) + listBean.getFirstSegment().getDepTerminal());
        String stopnum = listBean.getFirstSegment().getFlightVOs().get(0).getStopNum();
        String gpPrice = listBean.getLowestPrice();
        String fdPrice = listBean.getLowestFDPrice();
        String airlineCoder = listBean.getFirstSegment().getFlightVOs().get(0).getAirlineCode();
        binding.zhuanzhuancity.setText("");
        binding.arrTime.setText(listBean.getFirstSegment().getArrTime());
        String str1 = listBean.getFirstSegment().getArrCity();
        binding.arrCity.setText((AppUtil.replaceCity(str1)) + listBean.getFirstSegment().getArrTerminal());
        binding.gpPrice.setText("¥" + (gpPrice));

        binding.airlineName1.setText(buildFlightInfo(binding.airlineName1.getContext(), listBean.getFirstSegment().getFlightVOs().get(0)));
        binding.airlineName1.setMovementMethod(LinkMovementMethod.getInstance());
        try {
            if (airlineCoder != null) {

                int resID = AppUtil.getFlightIcon(airlineCoder);
                (binding.airLineImg1).setImageResource(resID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a stop count of exactly "0" reads as direct; any other value, null included, shows
        // the stopover label.
        if ("0".equals(stopnum)) {
            binding.stopNum.setText("直飞");


        } else {
            binding.stopNum.setText("经停");
        }
        binding.Discount.setText("已减" + (Double.toString(Double.parseDouble(fdPrice) - Double.parseDouble(gpPrice))));

        if("0".equals(listBean.getFirstSegment().getAddDays())){
            binding.tvMoreDays.setVisibility(View.GONE);
        }else{
            binding.tvMoreDays.setVisibility(View.VISIBLE);
            binding.tvMoreDays.setText("+"+listBean.getFirstSegment().getAddDays()+"天");
        }
    }

    /**
     * The type value is only stored and returned here; binding does not read it.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
