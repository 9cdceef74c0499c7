/*
 * Gives a ViewPager an accordion effect: each page stays in place and shrinks horizontally toward
 * its outer edge as it moves away from the center.
 */
package zhx.application.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AccordionPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (page == null) {
            return;
        }
        // Cancels the pager's sliding offset. Example: at position 0.25 the page pivots on its
        // right edge with scaleX 0.75.
        page.setTranslationX(-1 * page.getWidth() * position);
        if (position < 0) {
            page.setPivotX(0);
        } else if (position > 0) {
            page.setPivotX(page.getWidth());
        }
        if (position >= -1 && position <= 1) {
            page.setScaleX(1 - Math.abs(position));
        }
    }
}
