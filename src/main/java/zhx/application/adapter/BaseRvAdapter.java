package zhx.application.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items: subclasses make and fill the rows from mDatas and
 * mContext. setDatas keeps the list it is given and redraws.
 */
public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas = new ArrayList<>();

    public BaseRvAdapter(Context context) {
        this.mContext = context;
    }

    public void setDatas(List<T> datas) {
        // A null list becomes an empty one so getItemCount never fails. A given list is kept by
        // reference, so later changes to it by the caller show only after a notify.
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
