/*
 * Lists the provinces in mylist and highlights the row whose position equals seletItem;
 * setSeletItem and updateList both redraw the whole list.
 */
package zhx.application.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import zhx.application.R;
import zhx.application.bean.serviceproviders.ServiceCityListBean;

/**
 * 选择服务省份的adapter: one row per province, the selected one in blue on white, the others
 * grey, like the picker's tabs.
 */
public class SelectProvinceAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<ServiceCityListBean.CityListBean> mylist;
    /**
     * Position of the highlighted row. It starts at 0, so the first province is highlighted until
     * setSeletItem is called, and updateList keeps the same index.
     */
    private int seletItem = 0;

    public SelectProvinceAdapter(List<ServiceCityListBean.CityListBean> mylist, Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.mylist = mylist;
    }

    public void updateList(List<ServiceCityListBean.CityListBean> mylist) {
        this.mylist = mylist;
        notifyDataSetChanged();
    }

    public void setSeletItem(int position) {
        seletItem = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mylist == null ? 0 : mylist.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are reached by position through mylist; getItem gives null.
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
            convertView = mInflater.inflate(R.layout.item_select_province, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_place_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(mylist.get(position).getRegionName());
        // Both branches set the text colour and background because rows are reused: the chosen row
        // gets blue text on white, the rest dark text on light grey.
        if (seletItem == position) {
            holder.name.setTextColor(Color.parseColor("#157FEC"));
            convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.name.setTextColor(Color.parseColor("#333333"));
            convertView.setBackgroundColor(Color.parseColor("#F2F2F2"));
        }
        return convertView;
    }

    class ViewHolder {
        public TextView name;
    }
}
