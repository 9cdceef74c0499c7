/*
 * Shows a traveler's frequent-flyer entries in an AdapterView, with one text row per TravelerFfp
 * showing its name. Rows are recycled through a ViewHolder stored as the view tag.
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
import zhx.application.bean.passenger.TravelerFfp;

public class TravelerFfpsAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Read directly by getCount and getView; a null list makes getCount throw.
     */
    private ArrayList<TravelerFfp> mylist;

    public TravelerFfpsAdapter(Activity context, ArrayList<TravelerFfp> list) {
        mInflater = LayoutInflater.from(context);
        this.mylist = list;
    }

    /**
     * Only swaps the list reference, so the caller must call notifyDataSetChanged for the view to
     * update.
     */
    public void setMylist(ArrayList<TravelerFfp> mylist) {
        this.mylist = mylist;
    }

    public int getCount() {
        return mylist.size();
    }
    public Object getItem(int position) {
        // Returns null instead of the element, so click handlers must index the list themselves.
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            // Inflated with a null root, so the parent does not apply the layout params from the
            // item XML's root.
            convertView = mInflater.inflate(R.layout.item_travelerffps, null);
            holder.ffpName = (TextView) convertView
                    .findViewById(R.id.tv_item_ffpCode);

            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder set when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.ffpName.setText(mylist.get(position).getFfpName());
        return convertView;
    }

    class ViewHolder {
        public TextView ffpName;
    }
}
