/*
 * Feeds a list view with one row per City, showing its name and a check mark that is visible on
 * the row whose position matches the stored selection. setSeletItem stores the position and calls
 * notifyDataSetChanged, so the rows are rebound and the mark follows the new choice. Each row
 * keeps its looked-up views in a ViewHolder stored in the view's tag.
 */
package zhx.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import zhx.application.R;
import zhx.application.bean.place.City;

/**
 * 城市列表适配器
 */
public class CityAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private ArrayList<City> mylist;
    /**
     * The start value 10000 leaves every row unmarked unless the list has more than 10000 cities.
     */
    private int seletItem = 10000;

    public int getSeletItem() {
        return seletItem;
    }

    public void setSeletItem(int seletItem) {
        this.seletItem = seletItem;
        notifyDataSetChanged();
    }

    public CityAdapter(ArrayList<City> mylist, Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mylist = mylist;
    }

    @Override
    public int getCount() {
        return mylist.size();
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_place_add_address, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_place_name);
            holder.select = (ImageView) convertView.findViewById(R.id.im_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // Only a recycled row is reset here, which clears a mark left over from another
            // position. A newly inflated row keeps the visibility set in the layout.
            holder.select.setVisibility(View.INVISIBLE);
        }


        holder.name.setText(mylist.get(position).getName());
        if (seletItem == position) {
            holder.select.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        public TextView name;
        public ImageView select;
    }
}
