/*
 * Fills a list view with evaluation rows. Each row shows the user name, the time, a star rating
 * parsed from the score text, and the comma-separated tags laid out in a nested grid. updateList
 * swaps the backing list and redraws. getView inflates a fresh row on every call and reaches its
 * views through ViewHolder, whose fields are filled by the binding class.
 */
package zhx.application.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import zhx.application.R;
import zhx.application.bean.serviceproviders.EvaluateListResponse;
import zhx.application.view.StarRatingView;
import zhx.application.view.selectcity.WrapHeightGridView;

public class OtherEvaluateAdapter extends BaseAdapter {
    private List<EvaluateListResponse> mList;
    private Context mContext;

    public OtherEvaluateAdapter(Context context, List<EvaluateListResponse> list) {
        mContext = context;
        mList = list;
    }

    public void updateList(List<EvaluateListResponse> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // A null list yields null here, but a position outside a non-null list still throws from
        // get.
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates and binds a new row, and the tag set
        // below is never read back in this class.
        View viewItem = LayoutInflater.from(mContext).inflate(R.layout.item_other_evaluate, parent, false);
        ViewHolder viewHolder = new ViewHolder(viewItem);
        viewItem.setTag(viewHolder);

        EvaluateListResponse response = mList.get(position);

        viewHolder.userNameText.setText(response.getUserName());
        viewHolder.timeText.setText(response.getOpTime());
        // Float.valueOf throws NumberFormatException for non-numeric score text and
        // NullPointerException for null, so scores must be numeric strings such as "4.5".
        viewHolder.starBar.setRate(Float.valueOf(response.getScore()));
        if(!TextUtils.isEmpty(response.getTags())){
            // Tags "a,b" give a two-item array and two grid cells; null or empty tag text hides
            // the grid entirely.
            String[] evaluate = response.getTags().split(",");
            GridEvaluateItemAdapter gridEvaluateItemAdapter = new GridEvaluateItemAdapter(mContext,evaluate);
            viewHolder.gridviewTag.setAdapter(gridEvaluateItemAdapter);
            viewHolder.gridviewTag.setVisibility(View.VISIBLE);
        }else{
            viewHolder.gridviewTag.setVisibility(View.GONE);
        }
        return viewItem;
    }

    static class ViewHolder {
        @BindView(R.id.user_name_text)
        TextView userNameText;
        @BindView(R.id.time_text)
        TextView timeText;
        @BindView(R.id.starBar)
        StarRatingView starBar;
        @BindView(R.id.gridview_tag)
        WrapHeightGridView gridviewTag;

        ViewHolder(View view) {
            // Fills the four annotated fields from the row view; a missing id throws here.
            ButterKnife.bind(this, view);
        }
    }
}
