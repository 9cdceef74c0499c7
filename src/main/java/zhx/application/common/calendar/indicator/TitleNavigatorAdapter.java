/*
 * Supplies the tab titles and the underline indicator for a common navigator, optionally linked to
 * a ViewPager. The title count and text come from the pager's adapter when one is attached,
 * otherwise from a plain title list. Each title is a scaling, marquee-scrolling text view;
 * clicking it may switch the pager page and then notifies an optional listener. When a count
 * string is present for an index, the title is wrapped in a badge view showing that string at its
 * top right.
 */
package zhx.application.common.calendar.indicator;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import zhx.application.R;
import zhx.application.common.calendar.indicator.buildins.UIUtil;
import zhx.application.common.calendar.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import zhx.application.common.calendar.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import zhx.application.common.calendar.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import zhx.application.common.calendar.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import zhx.application.common.calendar.indicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import zhx.application.common.calendar.indicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import zhx.application.common.calendar.indicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import zhx.application.util.DisplayUtil;
import zhx.application.util.StringUtil;

public class TitleNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * When true (the default), clicking a title also moves the bound ViewPager to that page; it
     * has no effect without a pager.
     */
    private boolean isLinkage = true;
    private List<String> titles;
    /**
     * Optional badge texts looked up by title index; when set, it needs an entry for every index
     * the adapter reports, and entries failing StringUtil.isNotEmpty show no badge.
     */
    private List<String> titleCounts;




    private ViewPager viewPager;
    public interface OnTitleClickListener {
        void onTitleClick(ScaleTransitionPagerTitleView titleView, int position);
    }
    private OnTitleClickListener onTitleClickListener;

    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        this.onTitleClickListener = onTitleClickListener;
    }

    public boolean isLinkage() {
        return isLinkage;
    }

    public void setLinkage(boolean linkage) {
        isLinkage = linkage;
    }


    public TitleNavigatorAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public TitleNavigatorAdapter(ViewPager viewPager, List<String> titleCounts) {
        this.viewPager = viewPager;
        this.titleCounts = titleCounts;
    }

    public TitleNavigatorAdapter(List<String> titles) {
        this.titles = titles;
    }

    public TitleNavigatorAdapter(List<String> titles, List<String> titleCounts) {
        this.titles = titles;
        this.titleCounts = titleCounts;
    }

    public TitleNavigatorAdapter(ViewPager viewPager, boolean isLinkage) {
        this.viewPager = viewPager;
        this.isLinkage = isLinkage;
    }

    @Override
    public int getCount() {
        if (viewPager != null && viewPager.getAdapter() != null) {
            return viewPager.getAdapter().getCount();
        } else if (titles != null) {
            return titles.size();
        }
        return 0;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
        titleView.setSingleLine(true);
        titleView.setMarqueeRepeatLimit(-1);
        titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A marquee TextView only scrolls while selected, and the repeat limit of -1 keeps it
        // scrolling indefinitely.
        titleView.setSelected(true);
        titleView.setMinScale(0.8f);
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.text_60));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.text_3));
        if (viewPager != null && viewPager.getAdapter() != null) {
            titleView.setText(viewPager.getAdapter().getPageTitle(index));
        }
        // No constructor sets both a pager and a title list, so at most one of these two text
        // sources applies.
        if (titles != null) {
            titleView.setText(titles.get(index));
        }
        titleView.setTextSize(15);
        // The lambda reads isLinkage and the listener at click time, so later setter calls affect
        // titles already created.
        titleView.setOnClickListener(view -> {
            if (isLinkage && (viewPager != null)) {
                viewPager.setCurrentItem(index);
            }
            if (onTitleClickListener != null) {
                onTitleClickListener.onTitleClick(titleView, index);
            }
        });

        // Only titles with a non-empty count are wrapped, and then the wrapper, not titleView, is
        // returned to the navigator.
        if (titleCounts != null && StringUtil.isNotEmpty(titleCounts.get(index))) {
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_air_msg_view, null);
            textView.setText(titleCounts.get(index));
            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
            badgePagerTitleView.setAutoCancelBadge(false);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DisplayUtil.dp2px(12), 0, 0, DisplayUtil.dp2px(12));
            titleView.setLayoutParams(layoutParams);
            badgePagerTitleView.setInnerPagerTitleView(titleView);  //设置内容视图
            // The badge's X is pinned to the title content's right edge and its Y to the content's
            // top, both with zero offset; it stays visible because auto cancel is off.
            BadgeRule xBadgeRule = new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0);
            badgePagerTitleView.setXBadgeRule(xBadgeRule);  //设置X轴偏移
            BadgeRule yBadgeRule = new BadgeRule(BadgeAnchor.CONTENT_TOP, 0);
            badgePagerTitleView.setYBadgeRule(yBadgeRule);
            badgePagerTitleView.setBadgeView(textView);  //设置角标视图
            return badgePagerTitleView;
        }
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        // The line is fixed at 30dp wide and 2dp high with square ends; its start edge accelerates
        // and its end edge decelerates with factor 2.
        indicator.setLineWidth(UIUtil.dip2px(context, 30));
        indicator.setLineHeight(DisplayUtil.dp2px(2));
        indicator.setColors(ContextCompat.getColor(context, R.color.color_blue_line));
        indicator.setRoundRadius(0);
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        return indicator;
    }
}
