/*
 * Backs a ListView with one item_route row per OrderRoutes entry. Recycled rows are found again
 * through the ViewHolder stored as the view's tag.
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
import zhx.application.bean.OrderRoutes;

public class OrderRouteAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<OrderRoutes> mList;

    public OrderRouteAdapter(Context context, List<OrderRoutes> list) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mList = list;
    }

    @Override
    public int getCount() {
        // The list must not be null, since its size is read directly.
        return mList.size();
    }

    @Override
    public OrderRoutes getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row and holder are created only when convertView is null. Otherwise the holder is
        // read back from the tag set when the row was first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_route,null);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderRoutes bean = mList.get(position);
        return convertView;
    }
    class ViewHolder {
       public TextView name;
       public TextView number;
       public TextView ID;
       public ImageView edit;
       public String id;
    }
}
