/*
 * Feeds a list view with one row per Area, showing its name and a check mark that is visible only
 * on the row whose position equals the stored selection. Calling setSeletItem stores the new
 * position and calls notifyDataSetChanged, so the visible rows are rebound and the mark moves. The
 * list is held by reference, so changes to it appear after the next refresh.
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
import zhx.application.bean.place.Area;

/**
 * 地区列表适配器
 */
public class AreaAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private ArrayList<Area> mylist;
    /**
     * Position of the marked row. The start value 10000 marks no row as long as the list holds
     * 10000 areas or fewer.
     */
    private int seletItem = 10000;

    public int getSeletItem() {
        return seletItem;
    }

    public void setSeletItem(int seletItem) {
        this.seletItem = seletItem;
        notifyDataSetChanged();
    }

    public AreaAdapter(ArrayList<Area> mylist, Context context) {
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
            holder.select = (ImageView)convertView.findViewById(R.id.im_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Hide the mark first because a recycled row may still show it from the position it had
        // before.
        holder.select.setVisibility(View.INVISIBLE);
        holder.name.setText(mylist.get(position).getName());
        if (seletItem == position){
            holder.select.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        public TextView name;
        public ImageView select;
    }
}
