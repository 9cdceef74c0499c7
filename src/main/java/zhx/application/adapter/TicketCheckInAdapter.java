/*
 * Fills one row per entry of mList with airline, flight, airports, dates, times, passenger and ID
 * number, and wires the row's "去值机" to the check-in SDK. The click sets the SDK's jump type to
 * check-in. It then starts the SDK's login activity with a bundle carrying the app credentials,
 * certificate type "TK" with the ticket number, and that row's flight number.
 */
package zhx.application.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.umetrip.umesdk.checkin.activity.CheckLoginActivity;
import com.umetrip.umesdk.helper.UmetripSdk;

import java.util.List;

import zhx.application.R;
import zhx.application.bean.MyCheckList;
import zhx.application.util.AppUtil;

/**
 * 公务机票值机列表: one row per ticket segment that can be checked in; "去值机" opens the umetrip
 * check-in screen on that ticket and flight.
 */
public class TicketCheckInAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * getCount reads this list directly, and the adapter keeps the caller's list object.
     */
    private List<MyCheckList.ResultBean> mList;

    private LayoutInflater mInflater;

    public TicketCheckInAdapter(Context context, List<MyCheckList.ResultBean> list) {
        this.mContext = context;
        this.mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_ticket_checkin, parent, false);
            holder.airlineImg = (ImageView) convertView.findViewById(R.id.airlineImg);
            holder.flightNo = (TextView) convertView.findViewById(R.id.flightNo);
            holder.depAirportName = (TextView) convertView.findViewById(R.id.depAirportName);
            holder.arrAirportName = (TextView) convertView.findViewById(R.id.arrAirportName);
            holder.depDate = (TextView) convertView.findViewById(R.id.depDate);
            holder.depTime = (TextView) convertView.findViewById(R.id.depTime);
            holder.arrDete = (TextView) convertView.findViewById(R.id.arrDete);
            holder.arrTime = (TextView) convertView.findViewById(R.id.arrTime);
            holder.passengerName = (TextView) convertView.findViewById(R.id.passengerName);
            holder.idNumber = (TextView) convertView.findViewById(R.id.idNumber);
            holder.goTick = (TextView) convertView.findViewById(R.id.goTick);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Declared final so the click listener below keeps this row's entry.
        final MyCheckList.ResultBean bean = mList.get(position);
        int icon = AppUtil.getFlightIcon(bean.getAirlineCode());
        // A zero from getFlightIcon means no icon resource, and the image view is then left as it
        // was.
        if (icon != 0) {
            holder.airlineImg.setImageResource(icon);
        }
        // The flight number is shown after the airline name that AppUtil.getFlightName gives for
        // the code.
        holder.flightNo.setText(AppUtil.getFlightName(bean.getAirlineCode()) + bean.getFlightNo());
        holder.depAirportName.setText(bean.getDepAirportName());
        holder.arrAirportName.setText(bean.getArrAirportName());
        holder.depDate.setText(bean.getDepDate());
        holder.depTime.setText(bean.getDepTime());
        holder.arrDete.setText(bean.getArrDate());
        holder.arrTime.setText(bean.getArrTime());
        holder.passengerName.setText(bean.getPassengerName());
        holder.idNumber.setText(bean.getIdNumber());
        holder.goTick.setText("去值机");
        holder.goTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the SDK's check-in page on this ticket (certificate type "TK") and flight.
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                // The jump type is set through a static SDK call before the activity starts, so it
                // is SDK state rather than part of the bundle.
                UmetripSdk.setJumpType(UmetripSdk.JUMP_TO_CHECK_IN);
                bundle.putString("app_id", "YOUR_UMETRIP_APP_ID");
                bundle.putString("app_key", "YOUR_UMETRIP_APP_KEY");
                bundle.putString(UmetripSdk.MOBILE, "");
                bundle.putString(UmetripSdk.CERT_TYPE, "TK");
                // The ticket number is passed as the certificate number for type "TK", together
                // with the row's flight number.
                bundle.putString(UmetripSdk.CERT_NO, bean.getTicketNo());
                bundle.putString(UmetripSdk.FLIGHT_NO, bean.getFlightNo());
                intent.setClass(mContext, CheckLoginActivity.class);
                bundle.putInt("l_zh", 0);
                intent.putExtras(bundle);
                // The activity is started from mContext, the context the adapter was built with.
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView airlineImg;
        TextView flightNo;
        TextView depAirportName;
        TextView arrAirportName;
        TextView depDate;
        TextView depTime;
        TextView arrDete;
        TextView arrTime;
        TextView passengerName;
        TextView idNumber;
        TextView goTick;
    }
}
