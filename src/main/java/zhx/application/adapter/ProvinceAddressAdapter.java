/*
 * Lists provinces for address selection and marks the row at the stored selection with an icon, a
 * white background and dark text. setSeletItem stores that position and redraws every visible row.
 */
package zhx.application.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import zhx.application.R;
import zhx.application.bean.place.Province;

public class ProvinceAddressAdapter extends BaseAdapter {

    private ArrayList<Province> mylist;
    private LayoutInflater mInflater;

    private Context context;

    public ProvinceAddressAdapter(ArrayList<Province> list, Context con) {
        this.context = con;
        this.mInflater = LayoutInflater.from(context);
        this.mylist = list;
    }

    /**
     * Starts at 10000, so no row is marked until a real position is set.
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
        // Always null; callers read provinces from their own list.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call builds a new row from the layout. Only the selected row is restyled; the
        // others show the layout's own colours and icon visibility.
        View view = mInflater.inflate(R.layout.item_place_add_address, null);

        LinearLayout tv_ly = (LinearLayout) view.findViewById(R.id.tv_place_ly);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_place_name);
        ImageView im_select = (ImageView) view.findViewById(R.id.im_select);
        tv_name.setText(mylist.get(position).getName());

        // Example: after setSeletItem(2), only the third row gets the icon, the #ffffff background
        // and #333333 text.
        if (seletItem == position) {
            im_select.setVisibility(View.VISIBLE);
            tv_ly.setBackgroundColor(Color.parseColor("#ffffff"));
            tv_name.setTextColor(Color.parseColor("#333333"));
        }

        return view;
    }


}
