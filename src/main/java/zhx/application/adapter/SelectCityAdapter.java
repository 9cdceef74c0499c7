/*
 * Shows service cities as single-text rows with each city's region name. The list can be swapped
 * later through updateList, which also refreshes the view, and a null list simply shows no rows.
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
 * 选择服务城市的adapter
 */
public class SelectCityAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<ServiceCityListBean.CityBean> mylist;

    public SelectCityAdapter(List<ServiceCityListBean.CityBean> mylist, Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.mylist = mylist;
    }

    /**
     * Replaces the list and calls notifyDataSetChanged right away so the ListView redraws with the
     * new cities; passing null empties it.
     */
    public void updateList(List<ServiceCityListBean.CityBean> mylist) {
        this.mylist = mylist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 0 for a null list, so a null given to the constructor or updateList shows
        // nothing instead of throwing.
        return mylist == null ? 0 : mylist.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Recycled rows keep their holder on the tag, so findViewById runs only for newly inflated
        // rows.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_place4, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_place_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(mylist.get(position).getRegionName());

        return convertView;
    }


    class ViewHolder {
        public TextView name;
    }

}
