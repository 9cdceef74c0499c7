/*
 * Shows a flight search history list through BaseQuickAdapter, with one item_ticket_his row per
 * TicketHisModel, each bound in convert.
 */
package zhx.application.adapter.ticket;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zhx.application.R;
import zhx.application.bean.flight.TicketHisModel;
import zhx.application.util.DateUtil;

public class TicketHisAdapter extends BaseQuickAdapter<TicketHisModel, BaseViewHolder> {

    public TicketHisAdapter(List<TicketHisModel> data) {
        super(R.layout.item_ticket_his, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketHisModel item) {
        TextView textView = helper.getView(R.id.tv_history);
        // A delete-history entry shows a fixed label with a delete icon. Other entries clear the
        // icon, because a recycled row may still carry it.
        if (item.isDeleteHis()) {
            textView.setText("清除历史");
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_his_delete, 0, 0, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Builds the text from the route and the departure date, reformatted from yyyy-MM-dd
            // to MM-dd. For a round trip, a marker follows, then the return date in the same MM-dd
            // form and a second marker.
            String temp = item.getDept() + "-" + item.getArri() + " " + DateUtil.formatStrigToString(item.getDeptDate(), "yyyy-MM-dd", "MM-dd");
            if (item.getGoBackLine()) {
                temp = temp + "去 " + DateUtil.formatStrigToString(item.getRtnDate(), "yyyy-MM-dd", "MM-dd") + "返";
            }

            textView.setText(temp);
        }
    }
}
