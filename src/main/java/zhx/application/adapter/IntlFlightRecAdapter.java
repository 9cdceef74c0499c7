/*
 * Binds international flight search results into a RecyclerView using two row layouts. A
 * single-flight row is used when the first segment is marked direct; otherwise a transit row
 * stacks one inflated sub-view per connecting flight. Every row shows the lowest price across the
 * item's travel options and one of three actions, chosen from the segment's order flag and the
 * isOneWay mode. Booking and provider search each show a confirmation dialog before starting
 * another activity. The look-back action stores the selected item in DataHolder and reopens the
 * list for the return trip, using search values read from shared preferences.
 */
package zhx.application.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zhx.application.R;
import zhx.application.activity.FlightsTowardReservationAcitivity;
import zhx.application.activity.IntlFlightRecListActivity;
import zhx.application.activity.ServiceProvidersListActivity;
import zhx.application.bean.intlflight.FirstSegmentsEntity;
import zhx.application.bean.intlflight.FlightsEntity;
import zhx.application.bean.intlflight.SegmentEntity;
import zhx.application.bean.intlflight.TravelsEntity;
import zhx.application.util.AppUtil;
import zhx.application.util.DataHolder;
import zhx.application.util.DateUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.StringUtil;
import zhx.application.view.IntlCustomDialog;

public class IntlFlightRecAdapter extends BaseRvAdapter<FirstSegmentsEntity> {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder to pick the
     * layout.
     */
    private final int VIEW_TYPE_DIRECT = 1;
    private final int VIEW_TYPE_TRANSIT = 0;
    /**
     * Defaults to one-way. setOneWay only stores the flag, so rows already bound keep their old
     * button visibility until they are rebound; the book dialog reads the flag at tap time.
     */
    private boolean isOneWay = true;

    public boolean isOneWay() {
        return isOneWay;
    }

    public void setOneWay(boolean oneWay) {
        this.isOneWay = oneWay;
    }

    public IntlFlightRecAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the value 1 counts as direct; any other value, including 0, gets the transit
        // layout.
        if (mDatas.get(position).getFirstSegment().getIsDirect() == 1) {
            return VIEW_TYPE_DIRECT;
        } else {
            return VIEW_TYPE_TRANSIT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==VIEW_TYPE_DIRECT){
            return new DirectViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_direct_rec_list, parent, false));
        }
        return new TransitViewHolder(LayoutInflater.from(mContext).inflate(R.layout.flight_transit_rect_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Any exception thrown while binding is caught below and logged, so a row with bad data is
        // left partly filled rather than crashing the list.
        try {

            final FirstSegmentsEntity data = mDatas.get(position);
            final SegmentEntity segmentEntity = data.getFirstSegment();
            FlightsEntity fEntity;
            if(holder instanceof DirectViewHolder){
                DirectViewHolder viewHolder = (DirectViewHolder) holder;
                // The direct layout shows only the first flight of the segment.
                fEntity = segmentEntity.getFlights().get(0);
                viewHolder.depTime.setText(fEntity.getDepTime());
                viewHolder.arrTime.setText(fEntity.getArrTime());
                viewHolder.depCity.setText(fEntity.getDepCityName() + StringUtil.dealNullStr(fEntity.getDepTerminal()));
                viewHolder.arrCity.setText(fEntity.getArrCityName() + StringUtil.dealNullStr(fEntity.getArrTerminal()));
                // The date label appears only when arrival falls on a different date from
                // departure, as on an overnight flight. INVISIBLE keeps the label's space, so the
                // row layout does not shift.
                if(TextUtils.equals(fEntity.getDepDate(), fEntity.getArrDate())){
                    viewHolder.tvlab.setVisibility(View.INVISIBLE);
                }else{
                    viewHolder.tvlab.setVisibility(View.VISIBLE);
                    viewHolder.tvlab.setText(DateUtil.strToStr(fEntity.getArrDate()));
                }
                // With no stops the text is cleared. When stops are reported but the airport list
                // is null or empty, the text is not set here, and only the first intermediate
                // airport is ever shown.
                if (fEntity.getStopNum() == 0) {
                    viewHolder.stopNum.setText("");
                } else if (fEntity.getIntermediateAirports() != null && fEntity.getIntermediateAirports().size() > 0) {
                    viewHolder.stopNum.setText("经停 " + fEntity.getIntermediateAirports().get(0).toString());
                }
                viewHolder.flyTime.setText(DateUtil.getDurationTime1(String.valueOf(fEntity.getFlyTime())));
                String fcode = fEntity.getFlightNumber();
                String strCode = null;
                // The first two characters of the flight number are used as the carrier code for
                // the icon lookup; an empty or null number passes null instead.
                if (!TextUtils.isEmpty(fcode)) {
                    strCode = fcode.substring(0, 2);
                }
                int flightIcon = AppUtil.getFlightIcon(strCode);
                // A result of 0 means no icon is known, and the image view keeps whatever it
                // showed before.
                if (flightIcon != 0) {
                    viewHolder.air_line_img.setImageResource(flightIcon);
                }
                String s = fEntity.getAirlineName();
                // The airline name and the full flight number are joined without a separator.
                viewHolder.airlineName.setText(s + fcode);
                // The flight_price string is a format pattern filled with the minimum price from
                // getLowPrice.
                viewHolder.tvTotalPrice.setText(String.format(mContext.getResources().getString(R.string.flight_price), String.valueOf(getLowPrice(data.getTravels()))));
                // In a direct row, a non-orderable segment shows only provider search. An
                // orderable one shows Book when one-way and the return-trip action when
                // round-trip.
                if (segmentEntity.getCanOrder() == 0) {//不可以预订
                    viewHolder.tvSearchProvider.setVisibility(View.VISIBLE);
                    viewHolder.tvBook.setVisibility(View.GONE);
                    viewHolder.tvLookBack.setVisibility(View.GONE);
                } else {
                    viewHolder.tvSearchProvider.setVisibility(View.GONE);
                    if (isOneWay) {
                        viewHolder.tvBook.setVisibility(View.VISIBLE);
                        viewHolder.tvLookBack.setVisibility(View.GONE);
                    } else {
                        viewHolder.tvBook.setVisibility(View.GONE);
                        viewHolder.tvLookBack.setVisibility(View.VISIBLE);
                    }
                }
                // Listeners are set on every bind so each one captures this row's segment and
                // item.
                viewHolder.tvSearchProvider.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showConfirmProviderDialog(mContext, segmentEntity, true);
                    }
                });
                viewHolder.tvBook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showConfirmBookDialog(mContext, segmentEntity, true);
                    }
                });
                viewHolder.tvLookBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToTrip(data);
                    }
                });
            }else{
                TransitViewHolder holder1 = (TransitViewHolder) holder;
                // A recycled transit holder still contains the leg views of its previous item, so
                // they are cleared before new ones are added.
                holder1.segmentList.removeAllViews();
                // flag is the 1-based leg number passed to fillItemView; it labels the leg and
                // locates the next flight for the transit stay.
                int flag = 1;
                for (FlightsEntity entity : segmentEntity.getFlights()) {
                    View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_transit_rect_list, null);
                    fillItemView(holder1, convertView, entity, flag, segmentEntity);
                    flag++;
                }
                holder1.tvTotalPrice.setText(String.format(mContext.getResources().getString(R.string.flight_price), String.valueOf(getLowPrice(data.getTravels()))));
                // Unlike the direct row, a non-orderable segment on a round trip shows the
                // return-trip action here instead of provider search.
                if (segmentEntity.getCanOrder() == 0) {
                    holder1.tvBook.setVisibility(View.GONE);
                    if (isOneWay) {
                        holder1.tvSearchProvider.setVisibility(View.VISIBLE);
                        holder1.tvLookBack.setVisibility(View.GONE);
                    } else {
                        holder1.tvSearchProvider.setVisibility(View.GONE);
                        holder1.tvLookBack.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (isOneWay) {
                        holder1.tvSearchProvider.setVisibility(View.GONE);
                        holder1.tvLookBack.setVisibility(View.GONE);
                        holder1.tvBook.setVisibility(View.VISIBLE);
                    } else {
                        holder1.tvSearchProvider.setVisibility(View.GONE);
                        holder1.tvBook.setVisibility(View.GONE);
                        holder1.tvLookBack.setVisibility(View.VISIBLE);
                    }
                }
                holder1.tvSearchProvider.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showConfirmProviderDialog(mContext, segmentEntity, false);
                    }
                });
                holder1.tvBook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showConfirmBookDialog(mContext, segmentEntity, false);
                    }
                });
                holder1.tvLookBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToTrip(data);
                    }
                });
                segmentEntity.getFlights().size();
            }
        } catch (Exception e) {
            Log.d("TAG", e.getMessage());
        }

    }

    /**
     * 填充航段数据
     *
     * @param viewHolder
     * @param convertView
     * @param flightInfo
     * @param flag        第几程
     */
    private void fillItemView(TransitViewHolder viewHolder, View convertView, FlightsEntity flightInfo, int flag, SegmentEntity segmentEntity) {
        // Each leg view is freshly inflated, so its children are looked up directly without a
        // holder.
        TextView depTime = (TextView) convertView.findViewById(R.id.depTime);
        TextView arrTime = (TextView) convertView.findViewById(R.id.arrTime);
        TextView depCity = (TextView) convertView.findViewById(R.id.depCity);
        TextView arrCity = (TextView) convertView.findViewById(R.id.arrCity);
        TextView tvSLab = (TextView) convertView.findViewById(R.id.tvSLab);
        depTime.setText(flightInfo.getDepTime());
        arrTime.setText(flightInfo.getArrTime());
        depCity.setText(flightInfo.getDepCityName() + StringUtil.dealNullStr(flightInfo.getDepTerminal()));
        arrCity.setText(flightInfo.getArrCityName() + StringUtil.dealNullStr(flightInfo.getArrTerminal()));
        //设置程名 默认第一程
        String s = flag == 2 ? "第二程" : flag == 3 ? "第三程" : flag == 4 ? "第四程" : "第一程";
        tvSLab.setText(s);
        //处理中转 中转港停留时长

        RelativeLayout rlTransitport = (RelativeLayout) convertView.findViewById(R.id.TransitPort_lay);
        TextView tvTransitport = (TextView) convertView.findViewById(R.id.tvTransitPort);

        // Because flag is 1-based, get(flag) is the following flight: with three flights, leg 1
        // shows the stay before flight index 1 and leg 2 the stay before index 2. The h, m and d
        // markers in the stay time are replaced with Chinese units, so "2h30m" becomes "2小时30分".
        if (segmentEntity.getFlights().size() > flag) {

            rlTransitport.setVisibility(View.VISIBLE);

            String stayCity = flightInfo.getArrCityName();
            tvTransitport.setText(stayCity + " 停留" + segmentEntity.getFlights().get(flag).getStayTime().replace("h", "小时").replace("m", "分").replace("d", "天"));

        }

        // The last leg has no following connection, so its transit row is hidden.
        if (segmentEntity.getFlights().size() == flag) {

            rlTransitport.setVisibility(View.GONE);

        }


        TextView stopNum = (TextView) convertView.findViewById(R.id.stopNum);

        if (flightInfo.getStopNum() == 0) {
            stopNum.setText("");
        } else if (flightInfo.getIntermediateAirports() != null && flightInfo.getIntermediateAirports().size() > 0) {
            // All intermediate airports are joined with commas and the trailing comma is removed,
            // so stops A and B give "经停 A,B".
            StringBuilder sb = new StringBuilder();
            sb.append("经停 ");
            for (int i = 0; i < flightInfo.getIntermediateAirports().size(); i++) {
                sb.append(flightInfo.getIntermediateAirports().get(i).toString());
                sb.append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            stopNum.setText(sb.toString());

        }

        // From the second leg on, the leg's arrival and departure dates are each compared with the
        // first leg's departure date, and a label shows whichever differs. The first leg sets
        // neither label.
        if (flag >= 2) {//日期提示

            String depDate = segmentEntity.getFlights().get(0).getDepDate();

            TextView tvlab1 = (TextView) convertView.findViewById(R.id.tvlab1);
            TextView tvlab2 = (TextView) convertView.findViewById(R.id.tvlab2);

            if (TextUtils.equals(depDate, flightInfo.getArrDate())) {
                tvlab1.setVisibility(View.INVISIBLE);
            } else {
                tvlab1.setVisibility(View.VISIBLE);
                tvlab1.setText(DateUtil.strToStr(flightInfo.getArrDate()));
            }

            if (TextUtils.equals(depDate, flightInfo.getDepDate())) {
                tvlab2.setVisibility(View.INVISIBLE);
            } else {
                tvlab2.setVisibility(View.VISIBLE);
                tvlab2.setText(DateUtil.strToStr(flightInfo.getDepDate()));
            }
        }

        TextView flyTime = (TextView) convertView.findViewById(R.id.flyTime);

        flyTime.setText(DateUtil.getDurationTime1(String.valueOf(flightInfo.getFlyTime())));

        String fcode = flightInfo.getFlightNumber();
        String strCode = null;
        if (!TextUtils.isEmpty(fcode)) {
            strCode = fcode.substring(0, 2);
        }
        ImageView air_line_img = (ImageView) convertView.findViewById(R.id.air_line_img);
        // This follows the same icon rule as the direct row: 0 leaves the image unchanged.
        int flightIcon = AppUtil.getFlightIcon(strCode);
        if (flightIcon != 0) {
            air_line_img.setImageResource(flightIcon);
        }
        TextView airlineName = (TextView) convertView.findViewById(R.id.airlineName);
        airlineName.setText(flightInfo.getAirlineName() + fcode);
        // Legs are appended to the holder's container in list order.
        viewHolder.segmentList.addView(convertView);
    }

    /**
     * Returns the lowest gpPrice among the travel options, seeded from the first element; for
     * example, prices 1200, 980 and 1500 give 980. An empty list returns 0.
     */
    private int getLowPrice(List<TravelsEntity> entityList){
        int result = 0;
        for(int  i=0;i<entityList.size();i++){
            int price = entityList.get(i).getPrices().getGpPrice();
            if(i==0){
                result = price;
            }else if(result>price){
                result = price;
            }
        }
        return result;
    }

    private void jumpToTrip(FirstSegmentsEntity entity) {
        // Opens the list screen for the return leg with isOneWay false and trip_index 1. Route and
        // dates are read from shared preferences, not from the item. The chosen outbound item
        // travels through DataHolder under "intl_rec_list" rather than through the intent.
        Intent intent = new Intent();
        intent.setClass(mContext, IntlFlightRecListActivity.class);
        intent.putExtra("isOneWay", false);//是否单程
        intent.putExtra("departureSite", SharedPrefUtils.getString(mContext, "departureSite", ""));
        intent.putExtra("destination", SharedPrefUtils.getString(mContext, "destination", ""));
        intent.putExtra("depCityCode", SharedPrefUtils.getString(mContext, "departureSiteCode", ""));
        intent.putExtra("arrCityCode", SharedPrefUtils.getString(mContext, "destinationCode", ""));
        intent.putExtra("depDate", SharedPrefUtils.getString(mContext, "departureDate", ""));
        intent.putExtra("arrDate", SharedPrefUtils.getString(mContext, "returnDate", ""));
        intent.putExtra("trip_index", 1);
        DataHolder.getInstance().setData("intl_rec_list", entity);
        mContext.startActivity(intent);
    }

    /**
     * 显示是否预订对话框
     *
     * @param context
     */
    private void showConfirmBookDialog(Context context, final SegmentEntity entity, final boolean isDirect) {
        // The left button dismisses the dialog and opens the reservation screen with queryType S
        // for one-way or R for round trip, reading isOneWay at tap time. The right button only
        // dismisses.
        IntlCustomDialog dialog = new IntlCustomDialog(context);
        final IntlCustomDialog customDialog = dialog;
        dialog.setTitle("温馨提示");
        dialog.setMessage(context.getString(R.string.intl_dialog_notice));
        dialog.setLeftOnclickListener("立即前往", new IntlCustomDialog.onLeftOnclickListener() {
            @Override
            public void onLeftClick() {
                customDialog.dismiss();
                Intent intent=new Intent();
                if(isOneWay){
                    intent.putExtra("queryType","S");
                }else{
                    intent.putExtra("queryType", "R");
                }
                intent.setClass(mContext,FlightsTowardReservationAcitivity.class);
                mContext.startActivity(intent);
            }
        });
        dialog.setRightOnclickListener("再看看", new IntlCustomDialog.onRightOnclickListener() {
            @Override
            public void onRightClick() {
                customDialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 显示搜索服务商对话框
     *
     * @param context
     */
    private void showConfirmProviderDialog(final Context context, final SegmentEntity entity, final boolean isDirect) {
        // Shows the same notice text as the booking dialog. The left button opens the service
        // provider list with no extras, and the right button only dismisses.
        IntlCustomDialog dialog = new IntlCustomDialog(context);
        final IntlCustomDialog customDialog = dialog;
        dialog.setTitle("温馨提示");
        dialog.setMessage(context.getString(R.string.intl_dialog_notice));
        dialog.setLeftOnclickListener("立即前往", new IntlCustomDialog.onLeftOnclickListener() {
            @Override
            public void onLeftClick() {
                customDialog.dismiss();
                context.startActivity(new Intent(context, ServiceProvidersListActivity.class));//自己的服务商搜索
            }
        });
        dialog.setRightOnclickListener("再看看", new IntlCustomDialog.onRightOnclickListener() {
            @Override
            public void onRightClick() {
                customDialog.dismiss();
            }
        });
        dialog.show();
    }
}
