/*
 * Lists the passengers being edited, and each row shows the Chinese name and ID number with a
 * delete control. Deleting removes the passenger from the list that was passed to the constructor.
 * It then posts an empty Passenger on the default EventBus so that subscribers learn the list
 * changed, and refreshes the rows.
 */
package zhx.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zhx.application.R;
import zhx.application.bean.passenger.Passenger;

/**
 * 旅客适配器
 */
public class EditPassengerAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<Passenger> mList;

    public EditPassengerAdapter(Context context, List<Passenger> list) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mList = list;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_edit_passenger, null);
            holder.name = (TextView) convertView.findViewById(R.id.item_tv_passenger_name);
            holder.delete = convertView.findViewById(R.id.iv_delete_passenger);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Passenger passenger = mList.get(position);
        // Surname and given name are joined with no gap, followed by four spaces and the ID
        // number.
        holder.name.setText(passenger.getSurnameZh() + passenger.getGivennameZh() + "    " + passenger.getIdNumber());

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal uses the position captured at bind time. It happens before the event is
                // posted and the rows are refreshed, so both see the shortened list.
                mList.remove(position);

                Passenger event = new Passenger();
                EventBus.getDefault().post(event);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    class ViewHolder {
        public TextView name;
        public View delete;
    }
}
