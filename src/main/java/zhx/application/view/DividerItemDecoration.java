package zhx.application.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space around each item of a RecyclerView, in pixels: DividerItemDecoration(color, top, bottom,
 * left, right). A color of 0 leaves the space clear (a gap); any other color fills the space under
 * each item as a divider line.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mColor;
    private final int mTop;
    private final int mBottom;
    private final int mLeft;
    private final int mRight;
    private final Paint mPaint = new Paint();

    public DividerItemDecoration(int color, int top, int bottom, int left, int right) {
        mColor = color;
        mTop = top;
        mBottom = bottom;
        mLeft = left;
        mRight = right;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Rect.set takes left, top, right, bottom, unlike the constructor's top, bottom, left,
        // right order.
        outRect.set(mLeft, mTop, mRight, mBottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A clear space or no bottom space draws nothing; the top and side spaces are never
        // filled.
        if (mColor == 0 || mBottom == 0) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Fills only the space below the child, across the child's width, so the left and
            // right spaces stay clear.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mBottom, mPaint);
        }
    }
}
