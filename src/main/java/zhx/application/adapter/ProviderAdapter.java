/*
 * Fills each row of a service provider list from a ServiceResponse and wires the row's click
 * actions. getView reuses a recycled row through the ViewHolder kept in its tag. It writes the
 * name, rating, hours, ticket types, business type, address and phone, then attaches new listeners
 * that capture the row's current item. updateList swaps the list and the isAllData flag, which the
 * listeners forward to the details screen and to the shared ServiceLoginResponse instance. The
 * evaluate click may open a login dialog, kept in a field so dismissDialog can close it later.
 */
package zhx.application.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import zhx.application.R;
import zhx.application.activity.ServiceProviderDetailsActivity;
import zhx.application.activity.ServiceProviderEvaluateActivity;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.bean.serviceproviders.ServiceResponse;
import zhx.application.util.SharedPrefUtils;
import zhx.application.view.ServiceLoginDialog;
import zhx.application.view.StarRatingView;

public class ProviderAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * May be null; getCount then reports no rows.
     */
    private List<? extends ServiceResponse> mServiceList;
    private ServiceLoginDialog mServiceLoginDialog;
    /**
     * False until updateList sets it. It is read when a row is clicked, not when it is bound, so a
     * click always uses the flag from the latest update.
     */
    private boolean isAllData;

    public ProviderAdapter(Context context, List<? extends ServiceResponse> list)
    {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mServiceList = list;
    }

    /**
     * Stores the given list itself instead of a copy, then redraws all visible rows.
     */
    public void updateList(List<ServiceResponse> list, boolean isAllData)
    {
        this.mServiceList = list;
        this.isAllData = isAllData;
        notifyDataSetChanged();
    }

    /**
     * Closes the most recent login dialog opened from an evaluate click, if it is still showing.
     * It does nothing when no dialog was ever opened.
     */
    public void dismissDialog()
    {
        if (null != mServiceLoginDialog && mServiceLoginDialog.isShowing())
        {
            mServiceLoginDialog.dismiss();
        }
    }

    @Override
    public int getCount() {
        return mServiceList == null ? 0 : mServiceList.size();
    }

    @Override
    public ServiceResponse getItem(int position) {
        return mServiceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A copy of the row view that the anonymous listeners below can capture, since convertView
        // is reassigned and cannot be.
        final View finalConvertView;
        // A new row is inflated with the parent's layout params but not attached. Its holder is
        // bound once and kept in the tag for later reuse.
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.item_place, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        finalConvertView = convertView;
        final ServiceResponse serviceResponse = mServiceList.get(position);
        holder.tvPlaceName.setText(serviceResponse.getName());
        // The rating arrives as a string and, when present, must parse as a float. For example,
        // "4.5" shows 4.5 stars and passes "4.5" to the total text format, while null or empty
        // shows 0.
        String averageStar = serviceResponse.getGeneral();
        if (!TextUtils.isEmpty(averageStar))
        {
            holder.pointText.setText(mContext.getString(R.string.string_total_number, averageStar));
            holder.starBar.setRate(Float.valueOf(averageStar));
        }
        else
        {
            holder.pointText.setText(mContext.getString(R.string.string_total_number, "0"));
            holder.starBar.setRate(0);
        }
        // Putting the constant first keeps a null value from throwing. Only "0" gives the
        // not-all-day label; any other value, null included, gives the 7x24 hours label.
        if ("0".equalsIgnoreCase(serviceResponse.getBusinessHours()))
        {
            holder.hour24Text.setText("非全天");
        }
        else
        {
            holder.hour24Text.setText("7x24小时");
        }
        // Each flag is checked on its own by substring: "0,1" shows both labels, "1" shows only
        // flightInternationalText, and null or empty hides both. Every branch sets both views, so
        // a recycled row keeps nothing from its previous item.
        String ticketType = serviceResponse.getTicketType();
        if (TextUtils.isEmpty(ticketType))
        {
            holder.flightInterText.setVisibility(View.GONE);
            holder.flightInternationalText.setVisibility(View.GONE);
        }
        else
        {
            if (ticketType.contains("0"))
            {
                holder.flightInterText.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.flightInterText.setVisibility(View.GONE);
            }
            if (ticketType.contains("1"))
            {
                holder.flightInternationalText.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.flightInternationalText.setVisibility(View.GONE);
            }
        }
        // Exactly one of the two labels is shown. Type "0" shows agentText; any other value,
        // including null, shows sellingText.
        if ("0".equalsIgnoreCase(serviceResponse.getType()))
        {
            holder.agentText.setVisibility(View.VISIBLE);
            holder.sellingText.setVisibility(View.GONE);
        }
        else
        {
            holder.sellingText.setVisibility(View.VISIBLE);
            holder.agentText.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the line's space when there is no address. The phone
        // line below works the same way.
        if (TextUtils.isEmpty(serviceResponse.getAddress()))
        {
            holder.locationText.setVisibility(View.INVISIBLE);
        }
        else
        {
            holder.locationText.setVisibility(View.VISIBLE);
            holder.locationText.setText(serviceResponse.getAddress());
        }
        if (TextUtils.isEmpty(serviceResponse.getTicketSellerTel()))
        {
            holder.phoneText.setVisibility(View.INVISIBLE);
        }
        else
        {
            holder.phoneText.setVisibility(View.VISIBLE);
            holder.phoneText.setText(serviceResponse.getTicketSellerTel());
        }

        // 跳转到服务商详情页
        holder.serviceInfoLayout.setOnClickListener(new View.OnClickListener() {
            // Listeners are replaced on every bind and capture this position's serviceResponse, so
            // a recycled row acts on the item it now shows. The details screen gets the item's
            // gpCode and the current isAllData under the keys "gpCode" and "isAllData".
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(finalConvertView.getContext(), ServiceProviderDetailsActivity.class);
                intent.putExtra("gpCode", serviceResponse.getGpCode());
                intent.putExtra("isAllData", isAllData);
                finalConvertView.getContext().startActivity(intent);
            }
        });

        // 拨打电话
        holder.phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the seller's number filled in, after the
                // "tel:" prefix, rather than placing the call.
                intent2.setData(Uri.parse("tel:" + serviceResponse.getTicketSellerTel()));
                finalConvertView.getContext().startActivity(intent2);
            }
        });

        // 评价
        holder.evaluateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = SharedPrefUtils.getString(finalConvertView.getContext(),
                        "username", null);
                /************** 更新保存的数据 ************************/
                ServiceLoginResponse.getInstance().setFrom(0);
                // The shared ServiceLoginResponse instance is updated before the login check. Both
                // the dialog path and the direct path therefore find this item's gpCode, the
                // isAllData flag, and from set to 0.
                ServiceLoginResponse.getInstance().setGpCode(serviceResponse.getGpCode());
                ServiceLoginResponse.getInstance().setAllData(isAllData);
                // A login dialog is shown only when no username is stored under "username" and
                // isFastLogin is false. Either one alone counts as logged in.
                if (TextUtils.isEmpty(username) && !ServiceLoginResponse.getInstance().isFastLogin())
                {
                    // 未登录时先弹出登录框, 登录后跳转到评价页
                    mServiceLoginDialog = new ServiceLoginDialog(mContext);
                    // Each such click creates a new dialog and overwrites the field, so
                    // dismissDialog reaches only the latest one.
                    mServiceLoginDialog.setTargetActivity(9);
                    mServiceLoginDialog.show();
                }
                else
                {
                    // The intent carries no extras. The only item data this click records is what
                    // was set on ServiceLoginResponse above.
                    Intent intent = new Intent(finalConvertView.getContext(), ServiceProviderEvaluateActivity.class);
                    finalConvertView.getContext().startActivity(intent);
                }
            }
        });

        return convertView;
    }

    /**
     * Holds the row's views, filled by ButterKnife.bind through the generated binding class. It is
     * kept in the row's tag, so the lookups happen once per inflated row.
     */
    static class ViewHolder {
        @BindView(R.id.tv_place_name)
        TextView tvPlaceName;
        @BindView(R.id.starBar)
        StarRatingView starBar;
        @BindView(R.id.hour_24_text)
        TextView hour24Text;
        @BindView(R.id.point_text)
        TextView pointText;
        @BindView(R.id.flight_inter_text)
        TextView flightInterText;
        @BindView(R.id.flight_international_text)
        TextView flightInternationalText;
        @BindView(R.id.agent_text)
        TextView agentText;               // 代办
        @BindView(R.id.selling_text)
        TextView sellingText;             // 代售
        @BindView(R.id.service_info_layout)
        RelativeLayout serviceInfoLayout;
        @BindView(R.id.location_text)
        TextView locationText;            //地址
        @BindView(R.id.phone_text)
        TextView phoneText;               //拨打电话
        @BindView(R.id.evaluate_text)
        TextView evaluateText;            //评价

        @BindView(R.id.wenhao_image)
        ImageView wenhaoImage;
        ViewHolder(View view)
        {
            ButterKnife.bind( this, view);
        }
    }
}
