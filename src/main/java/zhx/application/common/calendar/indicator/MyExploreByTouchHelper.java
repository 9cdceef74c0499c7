/*
 * Gives accessibility services one virtual view for each cell of a seven-column calendar grid.
 * Touch points are mapped to cell indexes, and each cell index is mapped back to its bounds, using
 * the sizes from the bound helper. Cells outside the current month get an empty description.
 * Actions on cells are not handled. bindHelper must be called before real lookups can happen.
 */
package zhx.application.common.calendar.indicator;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import java.util.List;

import zhx.application.bean.calendar.CalendarModel;

public class MyExploreByTouchHelper extends ExploreByTouchHelper {

    private BaseAirCalendarView forView;
    private BaseHelpr helper;

    public MyExploreByTouchHelper(BaseAirCalendarView forView) {
        super(forView);
        this.forView = forView;
    }


    public void bindHelper(BaseHelpr helper) {
        this.helper = helper;
    }

    @Override
    protected int getVirtualViewAt(float x, float y) {

        // Without a helper or items, every touch maps to cell 0.
        if (null == helper || null == forView.mItems) {
            return 0;
        }

        // Example: item width 100 plus offset 4 gives columns 104 wide, so x=530 gives column 5.
        // Item height 80 gives rows 84 tall, so y=200 gives row 2, and the index is 2*7+5=19. A
        // touch beyond the seventh column is clamped into column 6.
        int column = (int) x / (helper.getItemWidth() + helper.getOffset());

        column = column >= 7 ? 6 : column;

        int row = (int) y / (helper.getItemHeight() + helper.getOffset());

        int index = row * 7 + column;

        if (index < 0 || index >= forView.mItems.size()) {
            return -1;
        }

        return index;
    }

    @Override
    protected void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        // Only the cells after the preDiff leading cells and before the mNextDiff trailing cells are reported as visible.
        for (int i = forView.preDiff; i < forView.mItems.size() - forView.mNextDiff; i++) {
            virtualViewIds.add(i);
        }
    }

    @Override
    protected void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {
        event.setContentDescription(getItemDescription(virtualViewId));
    }

    private CharSequence getItemDescription(int virtualViewId) {
        // An id of -1, a missing helper or missing items gives an empty description.
        if (-1 == virtualViewId || null == helper || null == forView.mItems || forView.mItems.size() < virtualViewId) {
            return "";
        }

        CalendarModel date = (CalendarModel) forView.mItems.get(virtualViewId);

        if (!date.isCurrentMonth()) {
            return "";
        }

        return helper.getTalkBackString(date);
    }

    /**
     * 当有子元素获取到焦点时调用，主要是给友元赋属性值还有提供高亮范围Rect
     *
     * @param virtualViewId The id of the item.
     * @param node          The node to populate.
     */
    @Override
    protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {

        // Before bindHelper is called, the node gets empty bounds and an empty description.
        if (null == helper) {
            node.setContentDescription("");
            node.setBoundsInParent(new Rect());
            return;
        }

        int itemWidth = helper.getItemWidth() + helper.getOffset();
        int itemHeight = helper.getItemHeight() + helper.getOffset();

        int childRow = virtualViewId / 7;
        int childColumn = virtualViewId % 7;

        // Reverses the touch mapping. For id 19 with the sizes above: row 2, column 5, so left=520
        // and right=624. The offset shifts the row edges down: top=172 and bottom=256.
        int left = childColumn * itemWidth;
        int right = (childColumn + 1) * itemWidth;
        int top = childRow * itemHeight + helper.getOffset();
        int bottom = (childRow + 1) * itemHeight + helper.getOffset();

        Rect bound = new Rect(left, top, right, bottom);
        node.setBoundsInParent(bound);

        if (null == helper || null == forView.mItems || forView.mItems.size() < virtualViewId) {
            return;
        }

        CalendarModel date = (CalendarModel) forView.mItems.get(virtualViewId);

        if (!date.isCurrentMonth()) {
            node.setContentDescription("");
        } else {
            node.setContentDescription(helper.getTalkBackString(date));
            // Only days the helper reports as selectable get action 16, the framework's click
            // action constant.
            if (helper.isCanSelectDate(date)) {
                node.addAction(16);
            }
        }
    }

    /**
     * 不处理虚拟视图的操作，始终返回false
     */
    @Override
    protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        //屏蔽点击事件
        return false;
    }
}
