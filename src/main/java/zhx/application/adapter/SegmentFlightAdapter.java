/*
 * Shows one row per flight segment of a verified ticket, with cities, flight number, airline code
 * and take-off date, and marks segments that were refunded. getView reuses rows through a
 * ViewHolder held in the tag. It reads the passenger ticket on each call to decide whether the
 * refund label is shown. The status field is overwritten in each getView call and is only used
 * there.
 */
package zhx.application.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import zhx.application.R;
import zhx.application.bean.verifyticket.PassengerTicketVO;
import zhx.application.bean.verifyticket.SegmentPrintVO;

public class SegmentFlightAdapter extends BaseAdapter {

    private LayoutInflater mInflater;

    private ArrayList<SegmentPrintVO> segmentPrintVOs;

    /**
     * May be null; the refund label is then left untouched for every row.
     */
    private PassengerTicketVO passengerTicketVO;

    private Context con;
    /**
     * Holds the last isEleValidate value read in getView.
     */
    private String status;

    public SegmentFlightAdapter(Context con, ArrayList<SegmentPrintVO> segmentPrintVOs, PassengerTicketVO passengerTicketVO) {
        this.con = con;
        mInflater = LayoutInflater.from(con);
        this.segmentPrintVOs = segmentPrintVOs;
        this.passengerTicketVO = passengerTicketVO;
    }

    @Override
    public int getCount() {
        // The segment list must be non-null, because its size is read directly.
        return segmentPrintVOs.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Views are looked up only when a row is first inflated; recycled rows get them back from
        // the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.verify_ticket_detail_item, null);

            holder.arrive_city_name = (TextView) convertView.findViewById(R.id.tv_arrive_city_name);
            holder.takeoff_city_name = (TextView) convertView.findViewById(R.id.tv_takeoff_city_name);
            holder.flight_no = (TextView) convertView.findViewById(R.id.tv_flight_no);
            holder.airline_code = (TextView) convertView.findViewById(R.id.tv_airline_code);
            holder.takeoff_date = (TextView) convertView.findViewById(R.id.tv_takeoff_date);
            holder.return_ticket = (TextView) convertView.findViewById(R.id.tv_return_ticket);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.arrive_city_name.setText(segmentPrintVOs.get(position).getArriveCityName());
        holder.takeoff_city_name.setText(segmentPrintVOs.get(position).getTakeOffCityName());
        holder.flight_no.setText(segmentPrintVOs.get(position).getFlightNo());
        holder.airline_code.setText(segmentPrintVOs.get(position).getAirlineCode());
        holder.takeoff_date.setText(segmentPrintVOs.get(position).getTakeOffDate());

        // Assigns status as part of the test, so it is only set when the ticket is present, and an
        // empty value skips refund handling. Outside the case of status "2" with a non-empty
        // refunded list, return_ticket keeps whatever visibility it already had.
        if (this.passengerTicketVO != null && !TextUtils.isEmpty(status = this.passengerTicketVO.getIsEleValidate()))
        {
            if ("2".equals(status)) {  //判断该票是否是退票(status=2)

                if (passengerTicketVO != null && !TextUtils.isEmpty(passengerTicketVO.getRefdSegIdx())) {

                    // The segment index is turned into text so it can be found inside the
                    // refunded-segment string.
                    String segIndexStr = String.valueOf(segmentPrintVOs.get(position).getSegIndex());
                    String refdSegIdx = this.passengerTicketVO.getRefdSegIdx();

                    //判断该段是否是退票的段
                    if (refdSegIdx.contains(segIndexStr)) {
                        holder.return_ticket.setVisibility(View.VISIBLE);
                    } else {
                        holder.return_ticket.setVisibility(View.GONE);
                    }
                }
            }
        }

        return convertView;
    }

    /**
     * A non-static holder for the six text views, cached in each row's tag.
     */
    class ViewHolder {
        public TextView arrive_city_name;
        public TextView takeoff_city_name;
        public TextView flight_no;
        public TextView airline_code;
        public TextView takeoff_date;
        public TextView return_ticket;
    }
}
