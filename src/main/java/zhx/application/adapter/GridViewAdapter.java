/*
 * Fills a fixed grid of menu options, each cell pairing an icon resource with a label taken from
 * two parallel arrays at the same index.
 */
package zhx.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import zhx.application.R;

/**
 * gridview适配器
 */
public class GridViewAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private String[] mOptionNames;
    /**
     * Icons and names are read with the same position, and the count comes from icons, so names
     * must hold at least as many entries as icons or getView runs past the end of the names array.
     */
    private int[] mOptionIcons;

    public GridViewAdapter(Context mContext, String[] optionNames, int[] optionIcons) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mOptionNames = optionNames;
        this.mOptionIcons = optionIcons;
    }

    @Override
    public int getCount() {

        return mOptionIcons.length;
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A cell is inflated only when no recycled view is given; otherwise the holder is taken
        // from the tag, and both icon and text are overwritten either way.
        if(convertView==null){
            holder=new ViewHolder();
            convertView=mInflater.inflate(R.layout.w02_home_action,null);
            holder.iv=(ImageView)convertView.findViewById(R.id.s02_iv);
            holder.tv=(TextView)convertView.findViewById(R.id.s02_tv);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        holder.iv.setImageResource(mOptionIcons[position]);
        holder.tv.setText(mOptionNames[position]);
        return convertView;
    }

    class ViewHolder{
        ImageView iv;
        TextView tv;
    }


}
