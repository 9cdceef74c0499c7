/*
 * Lists trip messages in a ListView, one item_list_message row per ImeTripMessage. Rows are reused
 * through the convertView tag, and each one shows the message text and its creation date. Unread
 * messages are drawn darker than read ones.
 */
package zhx.application.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.ParseException;
import java.util.List;

import zhx.application.R;
import zhx.application.bean.ImeTripMessage;
import zhx.application.util.DateUtil;

public class MessageListAdapter extends BaseAdapter {

    private Context mContext;
    private List<ImeTripMessage> mList;
    private int type = -1;

    public MessageListAdapter(Context context, List<ImeTripMessage> mList, int type) {
        this.mContext = context;
        this.mList = mList;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. The ListView then never calls getView, which indexes mList
        // without a null check.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImeTripMessage bean = mList.get(position);
        ViewHolder holder;
        // A new row is inflated only when there is nothing to recycle. Its ViewHolder is stored as
        // the tag, so later calls fetch the holder instead of looking the views up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_message, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvContext.setText(bean.getContext());
        // An isRead value of 0 means unread and gets the dark colour. Any other value gets the
        // grey one.
        if (bean.getIsRead() == 0) {
            holder.tvContext.setTextColor(Color.parseColor("#1A1A1A"));

        } else {
            holder.tvContext.setTextColor(Color.parseColor("#808080"));
        }
        // The creation time is shown as yyyy-MM-dd. A ParseException is printed, and the time text
        // is left unchanged.
        try {
            holder.tvTime.setText(DateUtil.longToString(bean.getCreateTime(), "yyyy-MM-dd"));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_context)
        TextView tvContext;
        @BindView(R.id.tv_time)
        TextView tvTime;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
