/*
 * Lists airlines by name with a logo in a list view, reusing rows through a small holder. getView
 * shows a default icon when AppUtil gives no resource for the airline code. addAirlines swaps in a
 * new list and puts an entry for all airlines in front, and clearAirlines empties the current one.
 */
package zhx.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zhx.application.R;
import zhx.application.bean.flight.AirLineResponseNew;
import zhx.application.util.AppUtil;

public class AirlinesAdapter extends BaseAdapter {
    private List<AirLineResponseNew.AirlinesBean> mList;
    private Context mContext;

    public AirlinesAdapter(Context context, List<AirLineResponseNew.AirlinesBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList == null ? null : mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_list_airlines, viewGroup, false);
            holder = new ViewHolder();
            holder.tvAirlineName = (TextView) view.findViewById(R.id.tv_airlines_name);
            holder.flightIcon = (ImageView) view.findViewById(R.id.flight_icon);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        AirLineResponseNew.AirlinesBean airlines = mList.get(i);
        holder.tvAirlineName.setText(airlines.getAirlineName());
        // A result of 0 means no icon resource for this code, so the generic flight_all drawable
        // is used.
        if (AppUtil.getFlightIcon(airlines.getAirlineCode()) == 0) {
            holder.flightIcon.setImageResource(R.drawable.flight_all);
        } else {
            holder.flightIcon.setImageResource(AppUtil.getFlightIcon(airlines.getAirlineCode()));
        }
        return view;
    }

    private class ViewHolder {
        TextView tvAirlineName;
        ImageView flightIcon;
    }

    public void addAirlines(List<AirLineResponseNew.AirlinesBean> list) {
        // Keeps the caller's list itself, so the entry added below also appears in that list;
        // passing the same list twice adds the entry twice.
        mList = list;
        // The empty airline code marks the all-airlines choice, which always sits at index 0.
        AirLineResponseNew.AirlinesBean airlinesBean=new AirLineResponseNew.AirlinesBean("", "全部航空公司");
        mList.add(0,airlinesBean);
        notifyDataSetChanged();
    }

    public void clearAirlines() {
        // Empties the list in place, which also empties whatever list the caller passed to
        // addAirlines.
        mList.clear();
        notifyDataSetChanged();
    }
}
