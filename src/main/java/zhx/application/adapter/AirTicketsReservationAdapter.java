/*
 * Lists the price options of a flight as rows, each showing one to four cabin lines, the remaining
 * ticket count, the price and the amount already taken off it. bingData chooses between a one-way
 * and a two-way layout from segType, and the transfer flags decide which cabins of the price
 * option fill which lines. Tapping a cabin's rule text opens ShowRulesActivity with that cabin's
 * refund info; tapping the submit area hands the price option to the PositionOnclick listener,
 * first asking for confirmation when ChoosePositionsActivity.message is not empty. setSegType,
 * setmIsGoTran, setmIsBackTran and setPositionOnclick must be called before rows are shown or
 * tapped, because they are read only at bind and click time.
 */
package zhx.application.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import zhx.application.R;
import zhx.application.activity.ChoosePositionsActivity;
import zhx.application.activity.ShowRulesActivity;
import zhx.application.bean.flight.PostionResopnse;

public class AirTicketsReservationAdapter extends BaseAdapter {
    private List<PostionResopnse.IFlightsVOBean.PricesBean> mList;
    private LayoutInflater mInflater;
    private Context mContext;

    public List<PostionResopnse.IFlightsVOBean.PricesBean> getmList() {
        return mList;
    }

    /**
     * Replaces the list without calling notifyDataSetChanged, so the caller has to refresh the
     * list view itself.
     */
    public void setmList(List<PostionResopnse.IFlightsVOBean.PricesBean> mList) {
        this.mList = mList;
    }

    public AirTicketsReservationAdapter(Context context, List<PostionResopnse.IFlightsVOBean.PricesBean> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null from the constructor on; there is no empty fallback here.
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // The holder binds its views once at inflation; recycled rows reuse it through the view
        // tag.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_airtickets_reserve, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Every bind rewrites visibility, texts and listeners, because a recycled row may still
        // show the state of another price option.
        bingData(holder, mList.get(i));
        return view;
    }


    private void bingData(ViewHolder holder, PostionResopnse.IFlightsVOBean.PricesBean airTickets) {
        List<PostionResopnse.IFlightsVOBean.PricesBean.CabinsBean> cabins = airTickets.getCabins();
        // Only the exact value "S" takes the one-way path; any other value, null included, is
        // drawn as two-way.
        if ("S".equals(segType)) {
            initOneWayView(mIsGoTran, cabins, holder);
        }else {
            initTwoWayView(mIsGoTran ,mIsBackTran, cabins, holder);
        }

        String leftTicketNum = airTickets.getLeftTicketNum();
        // For "A" the count is left blank; any other value is shown as a number of remaining
        // tickets.
        if ("A".equals(leftTicketNum)) {
            holder.leftTicketNum.setText("");
        } else {
            holder.leftTicketNum.setText("剩" + leftTicketNum + "张");
        }
        holder.gpPrice.setText(airTickets.getGpPrice());
        // Both prices must parse as numbers; with a full price of "1200" and a shown price of
        // "950" the row reads "已减250.0".
        double yh = Double.parseDouble(airTickets.getFdPrice()) - Double.parseDouble(airTickets.getGpPrice());
        holder.youhui.setText("已减" + Double.toString(yh));
        holder.submitLalyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty message submits straight away; otherwise the message is shown and only
                // the confirm button submits, while cancel just closes the dialog.
                if (ChoosePositionsActivity.message.equals("")) {
                    getPositionOnclick().onPositionClick(airTickets);
                } else {
                    new AlertDialog.Builder(mContext)
                            .setTitle("提示")
                            .setMessage(ChoosePositionsActivity.message)
                            .setNegativeButton("取消",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getPositionOnclick().onPositionClick(airTickets);
                                }
                            })
                    .create().show();
                }
            }
        });
    }

    /**
     * Needs two cabins plus one more for each transfer flag that is set: with both flags the first
     * line uses cabin 0, its transfer line cabin 1, the second line cabin 2 and its transfer line
     * cabin 3.
     */
    private void initTwoWayView(boolean isGoTran ,boolean isBackTran, List<PostionResopnse.IFlightsVOBean.PricesBean.CabinsBean> cabins, ViewHolder holder) {
        // The transfer lines start hidden and are shown again below only when their flag is set.
        holder.oneWayLayout.setVisibility(View.GONE);
        holder.twoLayout1.setVisibility(View.VISIBLE);
        holder.twoLayout2.setVisibility(View.VISIBLE);
        holder.twoLayout2t.setVisibility(View.GONE);
        holder.twoLayout1t.setVisibility(View.GONE);
        final PostionResopnse.IFlightsVOBean.PricesBean.CabinsBean carbin1 = cabins.get(0);
        holder.serviceLevel.setText(getClassLevel(carbin1.getServiceLevel()) + "舱" + carbin1.getSeatCode() + "舱");
        holder.refundInfo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRulesDialog("退改签规则", carbin1.getRefundInfo());
            }
        });

        // Without mIsGoTran there is no cabin for a first-leg transfer, so the second line moves
        // down to index 1.
        final PostionResopnse.IFlightsVOBean.PricesBean.CabinsBean carbin2 = isGoTran ? cabins.get(2) : cabins.get(1);
        holder.serviceLeve2.setText(getClassLevel(carbin2.getServiceLevel()) + "舱" + carbin2.getSeatCode() + "舱");
        holder.refundInfo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRulesDialog("退改签规则", carbin2.getRefundInfo());
            }
        });
        if(isGoTran){
            holder.twoLayout1t.setVisibility(View.VISIBLE);
            final PostionResopnse.IFlightsVOBean.PricesBean.CabinsBean carbin3 = cabins.get(1);
            holder.serviceLevelt.setText(getClassLevel(carbin3.getServiceLevel()) + "舱" + carbin3.getSeatCode() + "舱");

            holder.refundInfo1t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRulesDialog("退改签规则", carbin3.getRefundInfo());
                }
            });
        }

        if(isBackTran){
            holder.twoLayout2t.setVisibility(View.VISIBLE);
            // Follows the same shift: index 3 when the first leg also has a transfer, else 2.
            final PostionResopnse.IFlightsVOBean.PricesBean.CabinsBean carbin4 = isGoTran ? cabins.get(3) : cabins.get(2);
            holder.serviceLeve2t.setText(getClassLevel(carbin4.getServiceLevel()) + "舱" + carbin4.getSeatCode() + "舱");

            holder.refundInfo2t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRulesDialog("退改签规则", carbin4.getRefundInfo());
                }
            });
        }
    }

    /**
     * In one-way mode mIsBackTran is not used; one cabin fills the one-way line, or with mIsGoTran
     * cabins 0 and 1 fill the first line and its transfer line.
     */
    private void initOneWayView(boolean isGoTran, List<PostionResopnse.IFlightsVOBean.PricesBean.CabinsBean> cabins, ViewHolder holder) {
        // All five layouts are hidden first so that nothing left visible by a recycled two-way row
        // stays on screen.
        holder.oneWayLayout.setVisibility(View.GONE);
        holder.twoLayout1.setVisibility(View.GONE);
        holder.twoLayout2.setVisibility(View.GONE);
        holder.twoLayout2t.setVisibility(View.GONE);
        holder.twoLayout1t.setVisibility(View.GONE);

        if(!isGoTran){
            holder.oneWayLayout.setVisibility(View.VISIBLE);
            holder.oneServiceLevel.setText(getClassLevel(cabins.get(0).getServiceLevel()) + "舱" + cabins.get(0).getSeatCode() + "舱");
            holder.oneRefundInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRulesDialog("退改签规则", cabins.get(0).getRefundInfo());
                }
            });
        }else {
            holder.twoLayout1.setVisibility(View.VISIBLE);
            holder.twoLayout1t.setVisibility(View.VISIBLE);
            holder.serviceLevel.setText(getClassLevel(cabins.get(0).getServiceLevel()) + "舱" + cabins.get(0).getSeatCode() + "舱");
            holder.refundInfo1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRulesDialog("退改签规则", cabins.get(0).getRefundInfo());
                }
            });
            holder.serviceLevelt.setText(getClassLevel(cabins.get(1).getServiceLevel()) + "舱" + cabins.get(1).getSeatCode() + "舱");
            holder.refundInfo1t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRulesDialog("退改签规则", cabins.get(1).getRefundInfo());
                }
            });
        }
    }

    /**
     * Matches case-insensitively and returns other codes unchanged, so "y" with seat code "B"
     * builds "经济舱B舱" while an unknown code "W" gives "W舱B舱".
     */
    private String getClassLevel(String str) {
        if ("Y".equalsIgnoreCase(str)) {
            return "经济";
        } else if ("C".equalsIgnoreCase(str)) {
            return "公务";
        } else if ("F".equalsIgnoreCase(str)) {
            return "头等";
        } else {
            return str;
        }
    }

    /**
     * Opens a separate activity rather than a dialog, passing the title and content as the "title"
     * and "message" extras.
     */
    private void showRulesDialog(String title, String Content) {
        Intent intent = new Intent(mContext, ShowRulesActivity.class);
        intent.putExtra("title", title).putExtra("message", Content);
        mContext.startActivity(intent);
    }

    public void setmIsGoTran(boolean mIsGoTran) {
        this.mIsGoTran = mIsGoTran;
    }

    public void setmIsBackTran(boolean mIsBackTran) {
        this.mIsBackTran = mIsBackTran;
    }

    /**
     * Both flags default to false, which means no transfer lines until the setters say otherwise.
     */
    private boolean mIsGoTran;
    private boolean mIsBackTran;

    public void setSegType(String segType) {
        this.segType = segType;
    }

    /**
     * Null until setSegType is called, and null counts as two-way in bingData.
     */
    private String segType;

    /**
     * Its fields are filled by ButterKnife when the constructor runs, from the ids given in the
     * annotations.
     */
    class ViewHolder {
        @BindView(R.id.one_serviceLevel)
        TextView oneServiceLevel;
        @BindView(R.id.one_refundInfo)
        TextView oneRefundInfo;
        @BindView(R.id.one_way_layout)
        LinearLayout oneWayLayout;
        @BindView(R.id.serviceLevel)
        TextView serviceLevel;
        @BindView(R.id.refundInfo1)
        TextView refundInfo1;
        @BindView(R.id.refundInfo1t)
        TextView refundInfo1t;
        @BindView(R.id.two_layout1)
        LinearLayout twoLayout1;
        @BindView(R.id.serviceLevelt)
        TextView serviceLevelt;
        @BindView(R.id.two_layout1t)
        LinearLayout twoLayout1t;
        @BindView(R.id.serviceLeve2)
        TextView serviceLeve2;
        @BindView(R.id.refundInfo2)
        TextView refundInfo2;
        @BindView(R.id.two_layout2)
        LinearLayout twoLayout2;
        @BindView(R.id.serviceLeve2t)
        TextView serviceLeve2t;
        @BindView(R.id.refundInfo2t)
        TextView refundInfo2t;
        @BindView(R.id.two_layout2t)
        LinearLayout twoLayout2t;
        @BindView(R.id.gpPrice)
        TextView gpPrice;
        @BindView(R.id.youhui)
        TextView youhui;
        @BindView(R.id.textView5)
        TextView textView5;
        @BindView(R.id.leftTicketNum)
        TextView leftTicketNum;
        @BindView(R.id.submit_lalyout)
        LinearLayout submitLalyout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public PositionOnclick getPositionOnclick() {
        return positionOnclick;
    }

    public void setPositionOnclick(PositionOnclick positionOnclick) {
        this.positionOnclick = positionOnclick;
    }

    /**
     * Must be set before the first submit tap, since the click handlers call it without a null
     * check.
     */
    private PositionOnclick positionOnclick;

    /**
     * Receives the whole price option of the tapped row, with all its cabins.
     */
    public interface PositionOnclick {
        void onPositionClick(PostionResopnse.IFlightsVOBean.PricesBean airTickets);
    }
}
