/*
 * Shows a grid of selectable tag labels and keeps each tag's selected state inside the bean list
 * the caller supplies. Each cell's text colour and background follow the bean's check flag.
 * Tapping a cell flips that flag in place and redraws the whole grid, so whoever holds the list
 * can read the chosen tags from it afterwards. updateList swaps in a new list and refreshes the
 * grid.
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
import zhx.application.bean.serviceproviders.ProviderTagResponse;

public class GridTagAdapter extends BaseAdapter {
    private List<ProviderTagResponse.PerfectBean> mProviderTagList;
    private LayoutInflater mInflater;

    public GridTagAdapter(Context mContext, List<ProviderTagResponse.PerfectBean> list) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mProviderTagList = list;
    }

    public void updateList(List<ProviderTagResponse.PerfectBean> list){
        // The reference itself is kept, so later clicks change the caller's beans.
        mProviderTagList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields an empty grid instead of failing.
        return mProviderTagList == null ? 0 : mProviderTagList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A cell is inflated only when there is no recycled view; otherwise the holder stored as
        // the view's tag is reused, which avoids repeated findViewById calls.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_grid_tag,null);
            holder.textView = (TextView)convertView.findViewById(R.id.tag_item_text);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(mProviderTagList.get(position).getName());
        // Both branches set colour and background because a recycled cell still carries the style
        // of the tag it showed before.
        if (mProviderTagList.get(position).isCheck()){
            holder.textView.setTextColor(convertView.getResources().getColor(R.color.flight_reservation_color));
            holder.textView.setBackgroundResource(R.drawable.service_shape_filter_selected);

        }else {
            holder.textView.setTextColor(convertView.getResources().getColor(R.color.color_999999));
            holder.textView.setBackgroundResource(R.drawable.service_shape_filter_normal);
        }
        // The listener is replaced on every bind so it captures the current position, not the
        // position the recycled view was first built for.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mProviderTagList.get(position).isCheck()){
                    mProviderTagList.get(position).setCheck(false);
                }else {
                    mProviderTagList.get(position).setCheck(true);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder{
        TextView textView;
    }
}
