/*
 * Lists AmericaBean entries as single-line rows showing each entry's name, reusing recycled rows
 * through a holder kept on the row's tag. getItem returns the bean itself, so a listener given a
 * position can fetch the chosen entry from the adapter.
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
import zhx.application.bean.AmericaBean;

public class SelectAmericaAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    private List<AmericaBean> mylist;
    /**
     * Shared across calls and overwritten on every getView, so it only holds the holder of the row
     * bound last.
     */
    private ViewHolder viewHolder;

    public SelectAmericaAdapter(Context context, List<AmericaBean> mylist) {
        this.context = context;
        this.mylist = mylist;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
       return mylist.size();
    }

    @Override
    public Object getItem(int position) {
        return mylist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates and tags a row only when no recycled view is passed; otherwise the holder comes
        // back from the tag.
        if (null == convertView){
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_select_america_state, null);
            viewHolder.america_state = (TextView) convertView.findViewById(R.id.tv_state_name);
            convertView.setTag(viewHolder);

        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        viewHolder.america_state.setText(mylist.get(position).getName());

        return convertView;
    }
    private class ViewHolder{
        private TextView america_state;
    }
}
