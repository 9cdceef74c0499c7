/*
 * Shows international flight search results in a RecyclerView, choosing a nonstop or a transit
 * layout for each TravelsEntity from its segment's isDirect flag. onCreateViewHolder inflates the
 * layout for that view type. onBindViewHolder fills it: a nonstop row shows only the first flight,
 * and a transit row gets one inflated sub-row per flight, built by fillItemView and appended to
 * segmentList. Both kinds of row show the price and either a book button or a provider-search
 * button. The button chosen depends on the segment's canOrder flag. Each button opens a
 * confirmation dialog whose left action starts a different activity.
 */
package zhx.application.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import zhx.application.R;
import zhx.application.activity.FlightsTowardReservationAcitivity;
import zhx.application.activity.ServiceProvidersListActivity;
import zhx.application.bean.intlflight.FlightsEntity;
import zhx.application.bean.intlflight.SegmentEntity;
import zhx.application.bean.intlflight.TravelsEntity;
import zhx.application.util.AppUtil;
import zhx.application.util.DateUtil;
import zhx.application.util.StringUtil;
import zhx.application.view.IntlCustomDialog;

public class IntlFlightRecBackAdaper extends BaseRvAdapter<TravelsEntity> {

    /**
     * These values are what getItemViewType returns. The transit value is 0, the same as an
     * isDirect of 0, and any other isDirect value maps to the nonstop type.
     */
    private final int VIEW_TYPE_DIRECT = 1;
    private final int VIEW_TYPE_TRANSIT = 0;


    public IntlFlightRecBackAdaper(Context context){
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The layout is decided by the segment's isDirect flag alone, not by how many flights the
        // segment holds.
        if(mDatas.get(position).getSegments().getIsDirect() == 0){
            return VIEW_TYPE_TRANSIT;
        }else{
            return VIEW_TYPE_DIRECT;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == VIEW_TYPE_DIRECT){
            return new DirectViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_direct_rec_list, parent, false));
        }else{
            return new TransitViewHolder(LayoutInflater.from(mContext).inflate(R.layout.flight_transit_rect_list, parent, false));
        }
    }

    /**
     * The whole bind runs inside one try block. Any exception, such as a null segment or flights
     * list, is printed, and the row stays as far as binding had got.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            TravelsEntity travelsEntity = mDatas.get(position);
            final SegmentEntity segmentEntity = travelsEntity.getSegments();

            if(holder instanceof DirectViewHolder){
                DirectViewHolder directViewHolder = (DirectViewHolder) holder;
                //直达
                FlightsEntity flightsEntity = segmentEntity.getFlights().get(0);
                directViewHolder.depTime.setText(flightsEntity.getDepTime());
                directViewHolder.arrTime.setText(flightsEntity.getArrTime());
                directViewHolder.depCity.setText(flightsEntity.getDepCityName()+ StringUtil.dealNullStr(flightsEntity.getDepTerminal()));
                directViewHolder.arrCity.setText(flightsEntity.getArrCityName()+StringUtil.dealNullStr(flightsEntity.getArrTerminal()));
                // The arrival-date label appears only when arrival falls on a different date than
                // departure, for example an overnight flight. It is hidden otherwise, because
                // recycled holders may still show it from an earlier row.
                if (TextUtils.equals(flightsEntity.getDepDate(), flightsEntity.getArrDate())) {
                    directViewHolder.tvlab.setVisibility(View.GONE);
                } else {
                    directViewHolder.tvlab.setVisibility(View.VISIBLE);
                    directViewHolder.tvlab.setText(DateUtil.strToStr(flightsEntity.getArrDate()));
                }

                // With no stops the label is blanked. Otherwise the intermediate airports are
                // joined as "经停 A,B", and the trailing comma added by the loop is removed with
                // deleteCharAt.
                if (flightsEntity.getStopNum() == 0) {
                    directViewHolder.stopNum.setText("");
                } else if (flightsEntity.getIntermediateAirports() != null && flightsEntity.getIntermediateAirports().size() > 0) {
                    StringBuilder stringBuffer = new StringBuilder();
                    stringBuffer.append("经停 ");
                    for (int j = 0; j < flightsEntity.getIntermediateAirports().size(); j++) {
                        stringBuffer.append(flightsEntity.getIntermediateAirports().get(j).toString());
                        stringBuffer.append(",");

                    }
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                    directViewHolder.stopNum.setText(String.valueOf(stringBuffer.toString()));
                }
                directViewHolder.flyTime.setText(DateUtil.getDurationTime1(String.valueOf(flightsEntity.getFlyTime())));

                String airLineIcon = null;
                String airNo = flightsEntity.getFlightNumber();
                // The airline icon key is the first two characters of the flight number, for
                // example "CA" from "CA1234". An empty number passes null to getFlightIcon, and a
                // result of 0 leaves the current image unchanged.
                if (!TextUtils.isEmpty(airNo)) {
                    airLineIcon = airNo.substring(0, 2);
                }
                int icoRes = AppUtil.getFlightIcon(airLineIcon);
                if (icoRes != 0) {
                    directViewHolder.air_line_img.setImageResource(icoRes);
                }
                String an = flightsEntity.getAirlineName();
                directViewHolder.airlineName.setText(an + airNo);

                directViewHolder.tvTotalPrice.setText(String.format(mContext.getResources().getString(R.string.flight_price), String.valueOf(travelsEntity.getPrices().getGpPrice())));

                // A canOrder of 0 shows the provider-search button and hides the book button. Any
                // other value does the reverse.
                if (segmentEntity.getCanOrder() == 0) {
                    directViewHolder.tvSearchProvider.setVisibility(View.VISIBLE);
                    directViewHolder.tvBook.setVisibility(View.GONE);
                } else {
                    directViewHolder.tvSearchProvider.setVisibility(View.GONE);
                    directViewHolder.tvBook.setVisibility(View.VISIBLE);
                }
                // The listeners are replaced on every bind, so each one captures the segment of
                // the row it is currently bound to.
                directViewHolder.tvSearchProvider.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showConfirmProviderDialog(mContext, segmentEntity, true);
                    }
                });
                directViewHolder.tvBook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showConfirmBookDialog(mContext, segmentEntity, true);
                    }
                });
            }else{
                TransitViewHolder transitViewHolder = (TransitViewHolder) holder;
                // The sub-rows from an earlier bind are removed first. Without this, a recycled
                // holder would pile up the legs of several itineraries.
                transitViewHolder.segmentList.removeAllViews();
                // i is the 1-based leg number passed to fillItemView, where it picks the leg label
                // and finds the next flight's index.
                int i = 1;
                for (FlightsEntity flightsEntity:segmentEntity.getFlights()){
                    View v =  LayoutInflater.from(mContext).inflate(R.layout.item_transit_rect_list, null);
                    fillItemView(transitViewHolder,v, flightsEntity, i,segmentEntity);
                    i++;
                }
                transitViewHolder.tvTotalPrice.setText(String.format(mContext.getResources().getString(R.string.flight_price), String.valueOf(travelsEntity.getPrices().getGpPrice())));
                if (segmentEntity.getCanOrder() == 0) {
                    transitViewHolder.tvSearchProvider.setVisibility(View.VISIBLE);
                    transitViewHolder.tvBook.setVisibility(View.GONE);
                } else {
                    transitViewHolder.tvSearchProvider.setVisibility(View.GONE);
                    transitViewHolder.tvBook.setVisibility(View.VISIBLE);
                }
                transitViewHolder.tvSearchProvider.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showConfirmProviderDialog(mContext, segmentEntity, false);

                    }
                });
                transitViewHolder.tvBook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showConfirmBookDialog(mContext, segmentEntity, false);

                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fills one leg sub-row from flightsEntity and appends it to the holder's segmentList. The leg
     * label, the layover line and the date badges depend on the 1-based leg index i and on the
     * segment's full flight list.
     */
    private void fillItemView(TransitViewHolder holder,View v, FlightsEntity flightsEntity, int i, SegmentEntity segmentEntity) {
        TextView transip_depTime = v.findViewById(R.id.depTime);
        TextView transip_arrTime = v.findViewById(R.id.arrTime);
        TextView transip_depCity = v.findViewById(R.id.depCity);
        TextView transip_arrCity = v.findViewById(R.id.arrCity);
        TextView tvSlab = v.findViewById(R.id.tvSLab);
        transip_depTime.setText(flightsEntity.getDepTime());
        transip_arrTime.setText(flightsEntity.getArrTime());
        transip_depCity.setText(flightsEntity.getDepCityName() + StringUtil.dealNullStr(flightsEntity.getDepTerminal()));
        transip_arrCity.setText(flightsEntity.getArrCityName() + StringUtil.dealNullStr(flightsEntity.getArrTerminal()));
        // The labels cover legs 1 to 4. Any other index keeps the first-leg label.
        String Slab = "第一程";
        if(i==2){
            Slab = "第二程";
        }else if(i==3) {
            Slab = "第三程";
        }else if(i==4) {
            Slab = "第四程";
        }
        tvSlab.setText(Slab);
        RelativeLayout TransitPort_lay = v.findViewById(R.id.TransitPort_lay);
        TextView tvTransitPort = v.findViewById(R.id.tvTransitPort);
        // Because i is 1-based, get(i) is the next flight. The layover line shows this leg's
        // arrival city and the next flight's stay time, with the h, m and d units replaced by
        // Chinese words, so "2h30m" becomes "2小时30分".
        if(segmentEntity.getFlights().size() > i){
            TransitPort_lay.setVisibility(View.VISIBLE);
            tvTransitPort.setText(flightsEntity.getArrCityName()+" 停留"+segmentEntity.getFlights().get(i).getStayTime().replace("h","小时").replace("m","分").replace("d","天"));
        }
        // On the last leg, where i equals the flight count, the layover line is hidden.
        if(segmentEntity.getFlights().size() == i){
            TransitPort_lay.setVisibility(View.GONE);
        }
        TextView stopNum = v.findViewById(R.id.stopNum);
        if (flightsEntity.getStopNum() == 0) {
            stopNum.setText("");
        } else if (flightsEntity.getIntermediateAirports() != null && flightsEntity.getIntermediateAirports().size() > 0) {
            StringBuilder stringBuffer = new StringBuilder();
            stringBuffer.append("经停 ");
            for (int j = 0; j < flightsEntity.getIntermediateAirports().size(); j++) {
                stringBuffer.append(flightsEntity.getIntermediateAirports().get(j).toString());
                stringBuffer.append(",");

            }
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            stopNum.setText(String.valueOf(stringBuffer.toString()));
        }
        // From the second leg on, the arrival and departure dates are compared with the first
        // flight's departure date, and a badge appears only when they differ. INVISIBLE keeps the
        // badge's space, so times stay aligned across legs.
        if(i >= 2){
            String firstdepDate = segmentEntity.getFlights().get(0).getDepDate();
            TextView tvlab1 = v.findViewById(R.id.tvlab1);
            TextView tvlab2 = v.findViewById(R.id.tvlab2);
            if (TextUtils.equals(firstdepDate, flightsEntity.getArrDate())) {
                tvlab1.setVisibility(View.INVISIBLE);
            } else {
                tvlab1.setVisibility(View.VISIBLE);
                tvlab1.setText(DateUtil.strToStr(flightsEntity.getArrDate()));
            }
            if (TextUtils.equals(firstdepDate, flightsEntity.getDepDate())) {
                tvlab2.setVisibility(View.INVISIBLE);
            } else {
                tvlab2.setVisibility(View.VISIBLE);
                tvlab2.setText(DateUtil.strToStr(flightsEntity.getDepDate()));
            }
        }
        TextView flyTime = v.findViewById(R.id.flyTime);
        flyTime.setText(DateUtil.getDurationTime1(String.valueOf(flightsEntity.getFlyTime())));
        String airLineIcon = null;
        String airNo = flightsEntity.getFlightNumber();
        if (!TextUtils.isEmpty(airNo)) {
            airLineIcon = airNo.substring(0, 2);
        }
        ImageView air_line_img = v.findViewById(R.id.air_line_img);
        int icoRes = AppUtil.getFlightIcon(airLineIcon);
        if (icoRes != 0) {
            air_line_img.setImageResource(icoRes);
        }

        String an = flightsEntity.getAirlineName();
        TextView airlineName = v.findViewById(R.id.airlineName);
        airlineName.setText(an + airNo);
        // The filled sub-row is attached here, so legs appear in the order of the flights list.
        holder.segmentList.addView(v);
    }

    /**
     * Builds and shows a confirmation dialog. The left button dismisses it and opens the
     * reservation screen with queryType "R", and the right button only dismisses it.
     */
    private void showConfirmBookDialog(Context context, SegmentEntity segmentEntity, boolean isFormatPort) {
        IntlCustomDialog customDialog = new IntlCustomDialog(context);
        customDialog.setTitle("温馨提示");
        customDialog.setMessage(context.getString(R.string.intl_dialog_notice));
        customDialog.setLeftOnclickListener("立即前往", new IntlCustomDialog.onLeftOnclickListener() {
            @Override
            public void onLeftClick() {
                customDialog.dismiss();

                final Intent intent = new Intent();
                intent.putExtra("queryType", "R");
                intent.setClass(mContext, FlightsTowardReservationAcitivity.class);
                mContext.startActivity(intent);
            }
        });
        customDialog.setRightOnclickListener("再看看", new IntlCustomDialog.onRightOnclickListener() {
            @Override
            public void onRightClick() {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }
    /**
     * Same dialog as the booking one, but the left button opens ServiceProvidersListActivity
     * instead of the reservation screen.
     */
    private void showConfirmProviderDialog(Context context, SegmentEntity segmentEntity, boolean isFormatPort) {
        IntlCustomDialog customDialog = new IntlCustomDialog(context);
        customDialog.setTitle("温馨提示");
        customDialog.setMessage(context.getString(R.string.intl_dialog_notice));
        customDialog.setLeftOnclickListener("立即前往", new IntlCustomDialog.onLeftOnclickListener() {
            @Override
            public void onLeftClick() {
                customDialog.dismiss();
                context.startActivity(new Intent(context, ServiceProvidersListActivity.class));
            }
        });
        customDialog.setRightOnclickListener("再看看", new IntlCustomDialog.onRightOnclickListener() {
            @Override
            public void onRightClick() {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }
}
