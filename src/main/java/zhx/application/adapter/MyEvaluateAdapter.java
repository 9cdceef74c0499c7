/*
 * Shows a service provider's evaluations in a ListView. Each EvaluateListResponse is drawn as a
 * row with the user, time, place, star score, evaluation count, a type label and a tag grid. The
 * "evaluate again" action writes the row's gpCode and the adapter's isAllData flag into the
 * ServiceLoginResponse singleton, then opens ServiceProviderEvaluateActivity.
 */
package zhx.application.adapter;

import android.content.Context;
import android.content.Intent;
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
import zhx.application.activity.ServiceProviderEvaluateActivity;
import zhx.application.bean.serviceproviders.EvaluateListResponse;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.view.StarRatingView;
import zhx.application.view.selectcity.WrapHeightGridView;

public class MyEvaluateAdapter extends BaseAdapter {

    private Context mContext;
    private List<EvaluateListResponse> mList;
    /**
     * Set only by updateList and false before the first call. It is copied into the singleton when
     * "evaluate again" is tapped.
     */
    private boolean isAllData;

    public MyEvaluateAdapter(Context context, List<EvaluateListResponse> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    /**
     * Replaces the whole list and the flag together, then asks the ListView to redraw every row.
     */
    public void updateList(List<EvaluateListResponse> mList,boolean isAllData){
        this.mList = mList;
        this.isAllData = isAllData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
        // A new row is inflated on every call and convertView is not reused. Each row therefore
        // starts from the layout's default visibilities.
        View itemView = LayoutInflater.from(mContext).inflate(
                R.layout.item_my_evaluate, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        itemView.setTag(holder);

        final EvaluateListResponse evaluateListResponse = mList.get(position);
        holder.userNameText.setText(evaluateListResponse.getUserName());
        holder.timeText.setText(evaluateListResponse.getOpTime());
        holder.tvPlaceName.setText(evaluateListResponse.getName());
        // The score string is parsed as a float for the star bar. A non-numeric score throws here,
        // outside the try block below.
        holder.starBar.setRate(Float.valueOf(evaluateListResponse.getScore()));
        holder.eveluateCountText.setText(String.format(mContext.getString(R.string.evaluate_my_count),evaluateListResponse.getEvaluationCount()));

        // A type of "0" shows the agent label. Any other value, including null, shows the selling
        // label.
        if ("0".equals(evaluateListResponse.getType())) {
            holder.agentText.setVisibility(View.VISIBLE);
            holder.sellingText.setVisibility(View.GONE);
        } else {
            holder.agentText.setVisibility(View.GONE);
            holder.sellingText.setVisibility(View.VISIBLE);
        }

        // Tags come as one comma-separated string, for example "fast,polite", which gives a grid
        // of two cells. An empty or null string hides the grid.
        if (!TextUtils.isEmpty(evaluateListResponse.getTags())) {
            String colunm2[] = evaluateListResponse.getTags().split(",");
            GridEvaluateItemAdapter gridAdapter = new GridEvaluateItemAdapter(mContext, colunm2);
            holder.gridviewTag.setAdapter(gridAdapter);
            holder.gridviewTag.setVisibility(View.VISIBLE);
        } else {
            holder.gridviewTag.setVisibility(View.GONE);
        }

        try {
            // More than 9 evaluations hides the "evaluate again" text. A count that fails to parse
            // is printed, and the text keeps its default visibility from the freshly inflated
            // layout.
            if (Integer.valueOf(evaluateListResponse.getEvaluationCount()) > 9){
                holder.eveluateAgainText.setVisibility(View.GONE);
            }else {
                holder.eveluateAgainText.setVisibility(View.VISIBLE);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        holder.eveluateAgainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are written to the shared singleton before the activity starts, so
                // they are already set when it launches.
                ServiceLoginResponse.getInstance().setGpCode(evaluateListResponse.getGpCode());
                ServiceLoginResponse.getInstance().setAllData(isAllData);
                Intent mIntent = new Intent(mContext, ServiceProviderEvaluateActivity.class);
                mContext.startActivity(mIntent);

            }
        });

        return itemView;
    }

    static class ViewHolder {
        @BindView(R.id.user_name_text)
        TextView userNameText;
        @BindView(R.id.time_text)
        TextView timeText;
        @BindView(R.id.tv_place_name)
        TextView tvPlaceName;
        @BindView(R.id.agent_text)
        TextView agentText;
        @BindView(R.id.selling_text)
        TextView sellingText;
        @BindView(R.id.starBar)
        StarRatingView starBar;
        @BindView(R.id.gridview_tag)
        WrapHeightGridView gridviewTag;
        @BindView(R.id.eveluate_count_text)
        TextView eveluateCountText;
        @BindView(R.id.eveluate_again_text)
        TextView eveluateAgainText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
