/*
 * Abstract RecyclerView decoration that draws section headers for a grouped list whose data
 * indices line up with layout positions. Subclasses decide through needAddData whether an item
 * starts a new group compared with the item before it, and through getShowItemData what its header
 * says. getItemOffsets reserves a SECTION_HEIGHT band above the item at offset_index and above
 * each group start, onDraw paints those bands, and onDrawOver paints a pinned header for the first
 * visible item that the next group's header pushes upward.
 */
package zhx.application.common.calendar.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zhx.application.R;
import zhx.application.util.DisplayUtil;
import zhx.application.util.TextUtils;

public abstract class AirItemDecoration<T> extends RecyclerView.ItemDecoration {

    private TextPaint mTextPaint;
    private Paint mBgPaint;

    private int marginLeft;
    //文字区域高度
    private int SECTION_HEIGHT;

    private Rect mBounds;

    private List<T> list;

    /**
     * First position that gets decorations; it always receives a header, and rows above it get
     * neither a band nor a pinned header.
     */
    private int offset_index;
    protected Context context;

    public AirItemDecoration(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        this.offset_index = 0;
        init();
    }

    public AirItemDecoration(Context context, List<T> list, int index) {
        this.context = context;
        this.list = list;
        this.offset_index = index;
        init();
    }

    public void init() {
        SECTION_HEIGHT = DisplayUtil.dp2px(50);
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(DisplayUtil.sp2px(16));
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.text_drak_gray));

        // Every header's text is drawn at this x, since setText ignores the x its callers pass.
        marginLeft = com.uuzuche.lib_zxing.DisplayUtil.dip2px(context, 20);
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(ContextCompat.getColor(context, R.color.color_grey_search));
        mBounds = new Rect();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        //获取列表的paddindLeft，这里就是整个区域的开始左边
        int left = parent.getPaddingLeft();
        //右边
        int right = parent.getWidth() - parent.getPaddingRight();
        // 获得当前屏幕下Item的个数，对它们进行遍历
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            //拿到当前的view，并且 拿到view的布局属性
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // 拿到view的位置，在adapter里面第几个位置
            int position = params.getViewLayoutPosition();
            //超出数据范围或在起始位置之前，略过
            if (list == null || list.isEmpty() || position > list.size() - 1 || position < offset_index) {
                continue;
            }

            // The first decorated item has no earlier item in its group to compare with, so it
            // always gets a header; this also keeps position - 1 from reaching below offset_index.
            if (position == offset_index) {
                drawSection(c, left, right, view, params, position);
            } else {
                //判断和之前的是否一致，如果不一致，那么需要添加一个
                if (needAddData(list.get(position), list.get(position - 1))) {
                    drawSection(c, left, right, view, params, position);
                }
            }
        }
    }

    /**
     * Paints the band just above the view's top margin and centres the text on its baseline. With
     * SECTION_HEIGHT 150, view top 300, topMargin 0 and text height 40, the band spans 150 to 300
     * and the baseline lands at 300 - (75 - 20) = 245.
     */
    private void drawSection(Canvas c, int left, int right, View view, RecyclerView.LayoutParams params, int position) {
        //          这里是绘制当前View的RecycleView的header区域的大小，也就是原点 view.getTop()的 上面这块，
        //          所以-params.topMargin
        c.drawRect(left, view.getTop() - params.topMargin - SECTION_HEIGHT,
                right, view.getTop() - params.topMargin, mBgPaint);
        //              取得当前item的数据
        String text = getShowItemData(list.get(position));
        //              获取文本的大小，写入mBounds的out object
        mTextPaint.getTextBounds(text, 0, text.length(), mBounds);
        //          根据之前定义的textsize等，画出文字
        //          这里调用的就是我们自定义的方法.它会绘制我们的文字
        setText(c, text, view.getPaddingLeft(),
                view.getTop() - params.topMargin - (SECTION_HEIGHT / 2 - mBounds.height() / 2), mTextPaint);
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //寻找第一个看见的position
        // 这里要计算第一个可见的Item的position，以后所有界面的绘制都是根据这个可见Item开始的
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (position < offset_index) {
            return;
        }
        if (list != null && !list.isEmpty()) {
            // 所有View的绘制都依赖于这个可见的View
            View view = parent.findViewHolderForLayoutPosition(position).itemView;
            int nextPosition = position + 1;
            if (nextPosition >= list.size()) {
                return;
            }
            if(TextUtils.isEmpty(getShowItemData(list.get(position)))){
                return;
            }
            boolean flag = false;
            // When the next item starts a new group and the first visible view's bottom has risen
            // above SECTION_HEIGHT, the canvas shifts up by the difference. SECTION_HEIGHT 150,
            // top -100 and height 200 give a bottom of 100 and a shift of -50, so the incoming
            // header appears to push this one out.
            if ((nextPosition) < list.size() &&
                    needAddData(list.get(nextPosition), list.get(position))) {
                //之前的View顶出的逻辑，当前的区域高度小于之前的高度
                if (view.getHeight() + view.getTop() < SECTION_HEIGHT) {
                    //之前的View顶出的逻辑，保存当前Canvas画布
                    c.save();
                    flag = true;
                    // 开始位移画布, 理解了刚刚Header的那个Top和Height，这个逻辑就很简单，随着往上滑，这里的Top是负的
                    c.translate(0, view.getHeight() + view.getTop() - SECTION_HEIGHT);
                }
            }
            c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                    parent.getRight() - parent.getPaddingRight(),
                    parent.getPaddingTop() + SECTION_HEIGHT, mBgPaint);
            String text = getShowItemData(list.get(position));
            mTextPaint.getTextBounds(text, 0, text.length(), mBounds);
            setText(c, text, view.getPaddingLeft(),
                    parent.getPaddingTop() + SECTION_HEIGHT -
                            (SECTION_HEIGHT / 2 - mBounds.height() / 2), mTextPaint);

            // Restore only when save ran, so the shift never carries over to later drawing on this
            // canvas.
            if (flag) {
                c.restore();
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        //起始位置的View一定会有一个top的补白区域.也就是outRect.top = SECTION_HEIGHT.同时他的bottom也一定是纯0.然后就是左右都是0
        if (list == null || list.isEmpty() || position > list.size() - 1 || position < offset_index) {
            return;
        }
        if (position == offset_index) {
            outRect.set(0, SECTION_HEIGHT, 0, 0);
        } else {
            //          拿到当前data
            T dataEntity = list.get(position);
            //          拿到同级的上一个
            if (needAddData(dataEntity, list.get(position - 1))) {
                outRect.set(0, SECTION_HEIGHT, 0, 0);
            }
        }
    }

    private void setText(Canvas c, String text, float x, float y, Paint paint) {
        c.drawText(text, marginLeft, y, paint);
    }


    /**
     * 是否新增分类标签
     */
    public abstract boolean needAddData(T curItem, T preItem);


    /**
     * Returns the header text for an item. It must not be null, since its length is read while
     * drawing; an empty result suppresses the pinned header, although onDraw still paints an empty
     * band.
     */
    public abstract String getShowItemData(T curItem);
}
