/*
 * Shows frequently used contacts from a price response as rows with two text fields, reusing
 * recycled rows through a holder stored on each row's tag. getItem returns null, so the adapter
 * offers no row object and rows are only read by position inside getView.
 */
package zhx.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import zhx.application.R;
import zhx.application.bean.flight.PriceResponse;

/**
 * 选择常用联系人界面的listView适配器
 */
public class SelectContactAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Must be non-null, since getCount calls size() on it directly.
     */
    private ArrayList<PriceResponse.ContactInfosBean> mylist;
    private Context context;

    public SelectContactAdapter(Context context, ArrayList<PriceResponse.ContactInfosBean> mylist) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mylist = mylist;
    }

    @Override
    public int getCount() {
        return mylist.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates item_select_contact and looks up its two text views only when there is no
        // recycled view to reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_select_contact, null);
            holder.number = (TextView) convertView.findViewById(R.id.txtv_contact_tel);
            holder.name = (TextView) convertView.findViewById(R.id.txtv_contact_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The view found by txtv_contact_tel gets getName and the one found by txtv_contact_name
        // gets getTelePhone.
        holder.number.setText(mylist.get(position).getName());
        holder.name.setText(mylist.get(position).getTelePhone());


        return convertView;
    }


    /**
     * Holds the row's two text views so a reused row skips the lookups.
     */
    class ViewHolder {
        public TextView name;
        public TextView number;
    }


}
