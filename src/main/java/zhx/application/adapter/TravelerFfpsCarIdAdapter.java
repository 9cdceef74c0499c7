/*
 * Shows FfpInfo entries in an AdapterView, with one text row per entry showing its name. Rows are
 * recycled through a ViewHolder kept in the view tag, so each row view is looked up only once.
 */
package zhx.application.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import zhx.application.R;
import zhx.application.bean.appupdate.FfpInfo;

public class TravelerFfpsCarIdAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private ArrayList<FfpInfo> mylist;
    private Activity context;

    public TravelerFfpsCarIdAdapter(Activity context, ArrayList<FfpInfo> list) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mylist = list;
    }

    /**
     * Replaces the list reference only; the caller must call notifyDataSetChanged for the view to
     * update.
     */
    public void setMylist(ArrayList<FfpInfo> mylist) {
        this.mylist = mylist;
    }

    public int getCount() {
        return mylist.size();
    }
    public Object getItem(int position) {
        // Always returns null, so callers must read the list directly by position.
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            // Inflated with a null root, so the parent ignores the layout params from the item
            // XML's root.
            convertView = mInflater.inflate(R.layout.item_travelerffps_car, null);
            holder.ffpCode = (TextView) convertView
                    .findViewById(R.id.tv_place_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The row text is the entry's name, shown in the view with ID tv_place_name.
        holder.ffpCode.setText(mylist.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        public TextView ffpCode;
    }
}
