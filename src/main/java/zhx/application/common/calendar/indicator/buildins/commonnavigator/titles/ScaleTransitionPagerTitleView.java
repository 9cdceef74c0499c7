/*
 * Switches a tab title between two fixed states, with no interpolation between them. onSelected
 * shows the selected colour at full size; onDeselected shows the normal colour scaled down on both
 * axes.
 */
package zhx.application.common.calendar.indicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import zhx.application.common.calendar.indicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title in the selected colour at full size, and in the normal colour shrunk to minScale when
 * its page is not selected.
 */
public class ScaleTransitionPagerTitleView extends AppCompatTextView implements IPagerTitleView {
    /**
     * The scale is 0.75 unless setMinScale changes it.
     */
    private float mMinScale = 0.75f;
    private int mNormalColor;
    private int mSelectedColor;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        // Both axes are reset to 1, undoing the shrink from onDeselected.
        setScaleX(1.0f);
        setScaleY(1.0f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        // Scaling works around the view's pivot, which by default is its centre, so the shrunk
        // text stays centred in its tab.
        setScaleX(mMinScale);
        setScaleY(mMinScale);
    }
}
