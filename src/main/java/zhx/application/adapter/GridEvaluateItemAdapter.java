/*
 * Feeds a grid with one text cell per tag string from the array given at construction. Recycled
 * cells reuse a ViewHolder kept in the view's tag, so lookups happen once per inflated view.
 */
package zhx.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zhx.application.R;

public class GridEvaluateItemAdapter extends BaseAdapter {

    private String[] mEvaluateTags;

    private LayoutInflater mInflater;

    public GridEvaluateItemAdapter(Context context, String[] evaluateTags) {

        mInflater = LayoutInflater.from(context);

        mEvaluateTags = evaluateTags;
    }

    @Override
    public int getCount() {
        // A null array yields an empty grid instead of throwing.
        return mEvaluateTags == null ? 0 : mEvaluateTags.length;
    }

    @Override
    public Object getItem(int position) {
        // Tags are not exposed through getItem; it returns null for every position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {

            holder = new ViewHolder();

            convertView = mInflater.inflate(R.layout.item_grid_evaluate, null);

            holder.textView = convertView.findViewById(R.id.item_text);

            // Storing the holder in the tag lets a recycled convertView skip findViewById on later
            // calls.
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        holder.textView.setText(mEvaluateTags[position]);

        return convertView;

    }

    class ViewHolder {

        TextView textView;

    }
}
