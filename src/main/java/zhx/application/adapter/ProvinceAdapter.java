/*
 * Lists provinces by name and shows a marker on the single row whose position equals the stored
 * selection. setSeletItem changes that position and redraws the list.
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
import zhx.application.bean.place.Province;

public class ProvinceAdapter extends BaseAdapter {

    private ArrayList<Province> mylist;
    private LayoutInflater mInflater;

    private Context context;

    public ProvinceAdapter(ArrayList<Province> list, Context con) {
        this.context = con;
        this.mInflater = LayoutInflater.from(context);
        this.mylist = list;
    }

    /**
     * 10000 means no selection until setSeletItem is called, since it matches no position in any
     * shorter list.
     */
    private int seletItem = 10000;

    public int getSeletItem() {
        return seletItem;
    }

    public void setSeletItem(int position) {
        seletItem = position;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // The list must be non-null, because its size is read directly.
        return mylist.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Returns null instead of the Province, so row data is only reachable through the list
        // given to the constructor.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates a fresh row on every call and ignores convertView. Unselected rows therefore
        // need no reset and keep the marker visibility from the layout. With a null parent, the
        // root's layout attributes are not applied.
        View view = mInflater.inflate(R.layout.item_place_2, null);

        TextView tv_name = (TextView) view.findViewById(R.id.tv_place_name);
        ImageView im_select = (ImageView) view.findViewById(R.id.im_select);
        tv_name.setText(mylist.get(position).getName());

        if (seletItem == position) {
            im_select.setVisibility(View.VISIBLE);
        }

        return view;
    }


}
