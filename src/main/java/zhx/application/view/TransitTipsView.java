/*
 * Builds the transfer note for a trip and puts it into a given container. bindView picks which
 * legs to describe from the bean's type and formats each leg with leg. It colours the heading red
 * through HtmlUtil.fromHtml, then replaces whatever the container held with the new view.
 */
package zhx.application.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import zhx.application.bean.TransitTipsBean;
import zhx.application.databinding.ViewTransitTipBinding;
import zhx.application.util.HtmlUtil;

/**
 * The red "【中转提示】" note of a trip with transfers (view_transit_tip), put into a container in
 * place of what it held: where the traveller changes planes and how long the stay is, per leg.
 */
public class TransitTipsView {

    public static void bindView(Context context, LinearLayout container, TransitTipsBean bean) {
        ViewTransitTipBinding binding = ViewTransitTipBinding.inflate(LayoutInflater.from(context), container, false);
        String text;
        // Type "3" describes both legs, "2" only the return leg and "1" only the outbound leg. Any
        // other type describes one unnamed leg from the outbound fields.
        if ("3".equals(bean.getType())) {
            text = leg("去程", bean.getDepartureTransitStation(), bean.getDepartureTransitTime())
                    + leg("返程", bean.getReturnTransitStation(), bean.getReturnTransitTime());
        } else if ("2".equals(bean.getType())) {
            // For type "2", each return field falls back to its outbound field when null, so a
            // bean that fills only the outbound fields still gets a return note.
            String station = bean.getReturnTransitStation() != null ? bean.getReturnTransitStation() : bean.getDepartureTransitStation();
            String time = bean.getReturnTransitTime() != null ? bean.getReturnTransitTime() : bean.getDepartureTransitTime();
            text = leg("返程", station, time);
        } else if ("1".equals(bean.getType())) {
            text = leg("去程", bean.getDepartureTransitStation(), bean.getDepartureTransitTime());
        } else {
            text = leg("", bean.getDepartureTransitStation(), bean.getDepartureTransitTime());
        }
        binding.tvTip.setText(HtmlUtil.fromHtml("<font color='#ff3300'>【中转提示】</font>" + text
                + "请留意中转时间，合理安排换乘。"));
        // The view is inflated with attachToRoot false so it can be added after the old children
        // are cleared; calling bindView again replaces the note instead of adding a second one.
        container.removeAllViews();
        container.addView(binding.getRoot());
    }

    /**
     * Turns one leg into a sentence ending in a full-width semicolon, e.g. leg("去程", "上海", "2小时")
     * gives "去程在上海中转，停留2小时；".
     */
    private static String leg(String name, String station, String time) {
        return name + "在" + station + "中转，停留" + time + "；";
    }
}
