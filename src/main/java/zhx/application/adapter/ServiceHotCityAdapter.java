/*
 * Shows the hot cities in mylist as grid cells, each with the city name; updateList swaps in a new
 * list and redraws.
 */
package zhx.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import zhx.application.R;
import zhx.application.bean.serviceproviders.ServiceCityListBean;

/**
 * 服务商热门城市的adapter: one grid cell per hot city, showing the city's name.
 */
public class ServiceHotCityAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<ServiceCityListBean.HotBean> mylist;

    public ServiceHotCityAdapter(Context context, List<ServiceCityListBean.HotBean> mylist) {
        this.mInflater = LayoutInflater.from(context);
        this.mylist = mylist;
    }

    public void updateList(List<ServiceCityListBean.HotBean> mylist) {
        this.mylist = mylist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero cells, so updateList(null) empties the grid.
        return mylist == null ? 0 : mylist.size();
    }

    @Override
    public Object getItem(int position) {
        // Callers read cities from their own list; getItem gives null.
        return null;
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
            // The cell is inflated against the grid with attachToRoot false, so its layout params
            // come from the grid while the grid itself adds the view.
            convertView = mInflater.inflate(R.layout.item_grid_hot_city, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.tv_hot_city_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(mylist.get(position).getCity());
        return convertView;
    }

    class ViewHolder {
        public TextView name;
    }
}
