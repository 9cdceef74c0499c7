/*
 * A button that draws up to four drawables around its centred text, one per side, each with its
 * own pixel size and one shared gap. Sizes come from XML attributes, or from the drawable's
 * intrinsic size if unset, and the setDrawable overloads or setDrawables can replace them later.
 * onDraw first shifts the canvas so text and drawables sit centred as one group, lets the button
 * draw its text, then places each drawable against the measured text width or line height.
 * bindRecyclerView separately slides the button down out of view while a list scrolls down, and
 * back as it scrolls up.
 */
package zhx.application.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import zhx.application.R;

/**
 * 支持四个方向的drawable
 */
public class GPButton extends AppCompatButton{
    /**
     * Indexed by LEFT, TOP, RIGHT and BOTTOM; a null slot means no drawable on that side, and
     * onDraw and translateText then ignore its width and height.
     */
    private Drawable drawables[] = new Drawable[4];
    private int widths[] = new int[4];
    private int heights[] = new int[4];
    /**
     * Gap in pixels between the text and each drawable, shared by all four sides.
     */
    private int drawablePadding;

    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    /**
     * Source-retained, so it only lets lint check that a pos argument is one of the four side
     * indices.
     */
    @IntDef({LEFT, TOP, RIGHT, BOTTOM})
    @Retention(RetentionPolicy.SOURCE)
    private @interface DrawableGravity{}

    public GPButton(Context context) {
        this(context, null);
    }

    public GPButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GPButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // onDraw measures every drawable position from the view's centre, so the text must be
        // centred too or the drawables would not line up with it.
        setGravity(Gravity.CENTER);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GPButton);

        drawablePadding = array.getDimensionPixelSize(R.styleable.GPButton_gp_drawablePadding, 0);
        drawables[LEFT] = array.getDrawable(R.styleable.GPButton_gp_drawableLeft);
        drawables[TOP] = array.getDrawable(R.styleable.GPButton_gp_drawableTop);
        drawables[RIGHT] = array.getDrawable(R.styleable.GPButton_gp_drawableRight);
        drawables[BOTTOM] = array.getDrawable(R.styleable.GPButton_gp_drawableBottom);
        // Without an explicit size attribute the drawable's intrinsic size is used; Drawable
        // reports -1 when it has none, such as for a plain color.
        widths[LEFT] = array.getDimensionPixelSize(R.styleable.GPButton_gp_drawableLeftWidth, drawables[LEFT] == null ? 0 : drawables[LEFT].getIntrinsicWidth());
        widths[TOP] = array.getDimensionPixelSize(R.styleable.GPButton_gp_drawableTopWidth, drawables[TOP] == null ? 0 : drawables[TOP].getIntrinsicWidth());
        widths[RIGHT] = array.getDimensionPixelSize(R.styleable.GPButton_gp_drawableRightWidth, drawables[RIGHT] == null ? 0 : drawables[RIGHT].getIntrinsicWidth());
        widths[BOTTOM] = array.getDimensionPixelSize(R.styleable.GPButton_gp_drawableBottomWidth, drawables[BOTTOM] == null ? 0 : drawables[BOTTOM].getIntrinsicWidth());
        heights[LEFT] = array.getDimensionPixelSize(R.styleable.GPButton_gp_drawableLeftHeight, drawables[LEFT] == null ? 0 : drawables[LEFT].getIntrinsicHeight());
        heights[TOP] = array.getDimensionPixelSize(R.styleable.GPButton_gp_drawableTopHeight, drawables[TOP] == null ? 0 : drawables[TOP].getIntrinsicHeight());
        heights[RIGHT] = array.getDimensionPixelSize(R.styleable.GPButton_gp_drawableRightHeight, drawables[RIGHT] == null ? 0 : drawables[RIGHT].getIntrinsicHeight());
        heights[BOTTOM] = array.getDimensionPixelSize(R.styleable.GPButton_gp_drawableBottomHeight, drawables[BOTTOM] == null ? 0 : drawables[BOTTOM].getIntrinsicHeight());
        // Called only after every attribute has been read, since the array cannot be used once
        // recycled.
        array.recycle();

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Clearing the state list animator drops the press and elevation animation of the
            // button style; the method only exists from API 21.
            setStateListAnimator(null);
        }

        setClickable(true);
    }

    public int getDrawablePadding() {
        return drawablePadding;
    }

    /**
     * Does not redraw; the new gap shows on the next draw.
     */
    public void setDrawablePadding(int px) {
        drawablePadding = px;
    }

    /**
     * 当前drawable与原来同比例
     */
    public void setDrawable(@DrawableGravity int pos, @DrawableRes int res){
        // The resource must resolve to a drawable, since the next overload reads its intrinsic
        // size.
        setDrawable(pos, ContextCompat.getDrawable(getContext(), res));
    }

    /**
     * 当前drawable与原来同比例
     */
    public void setDrawable(@DrawableGravity int pos, Drawable drawable){
        setDrawable(pos, drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    /**
     * 单独设置
     */
    public void setDrawable(@DrawableGravity int pos, Drawable drawable, int width, int height){
        // Keeps the current shared gap.
        setDrawable(pos, drawable, width, height, getDrawablePadding());
    }

    /**
     * 单独设置
     */
    public void setDrawable(@DrawableGravity int pos, Drawable drawable, int width, int height, int padding){
        drawables[pos] = drawable;
        widths[pos] = width;
        heights[pos] = height;
        // The gap is shared, so setting one side also moves the drawables already on the other
        // sides.
        drawablePadding = padding;
        //刷新
        postInvalidate();
    }

    /**
     * 重新设置四个方向的drawable
     */
    public void setDrawables(Drawable[] drawables, int[] widths, int[] heights, int padding){
        // Invalid input leaves the old state untouched; elements past index 3 are ignored.
        if(drawables == null || drawables.length < 4)
            return;
        if(widths == null || widths.length < 4)
            return;
        if(heights == null || heights.length < 4)
            return;
        // The caller's arrays are stored as they are, so later edits to them change what is drawn.
        this.drawables = drawables;
        this.widths = widths;
        this.heights = heights;
        drawablePadding = padding;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The translation is not undone, so the drawables below are drawn in the same shifted
        // space as the text.
        translateText(canvas, drawablePadding);

        super.onDraw(canvas);
        // Centre of the content area, with padding taken into account.
        float center_x = (getWidth() + getPaddingLeft() -getPaddingRight()) / 2.0f;
        float center_y = (getHeight() - getPaddingBottom() + getPaddingTop()) / 2.0f;

        TextPaint paint = getPaint();

        // Uses the hint when the text is empty, matching what the button shows; the string is
        // measured as a single line.
        float textWidth = paint.measureText(TextUtils.isEmpty(getText())?TextUtils.isEmpty(getHint())?"":getHint().toString():getText().toString());

        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;

        if(drawables[LEFT] != null){
            // With center_x 100, gap 10, text width 60 and drawable width 24, left is 36, so the
            // drawable ends at 60, ten pixels before the text starts at 70.
            int left = (int) ((center_x - drawablePadding - textWidth / 2) - widths[LEFT]);
            int top = (int) (center_y - heights[LEFT] / 2);
            drawables[LEFT].setBounds(left, top, left + widths[LEFT], top + heights[LEFT]);
            canvas.save();
            drawables[LEFT].draw(canvas);
            canvas.restore();
        }

        if(drawables[RIGHT] != null){
            // Starts one gap after the text's right edge.
            int left = (int) (center_x + drawablePadding + textWidth / 2);
            int top = (int) (center_y - heights[RIGHT] / 2);

            drawables[RIGHT].setBounds(left, top, left + widths[RIGHT], top + heights[RIGHT]);
            canvas.save();
            drawables[RIGHT].draw(canvas);
            canvas.restore();
        }

        if(drawables[TOP] != null){
            int left = (int) (center_x - widths[TOP] /2);
            // The drawable's bottom edge sits one gap above the top of the text line.
            int bottom = (int) (center_y - textHeight / 2 - drawablePadding);

            drawables[TOP].setBounds(left, bottom - heights[TOP], left + widths[TOP], bottom);
            canvas.save();
            drawables[TOP].draw(canvas);
            canvas.restore();
        }

        if(drawables[BOTTOM] != null){
            int left = (int) (center_x - widths[BOTTOM] / 2);
            // The drawable's top edge sits one gap below the text line.
            int top = (int) (center_y + textHeight / 2 + drawablePadding);

            drawables[BOTTOM].setBounds(left, top, left + widths[BOTTOM], top + heights[BOTTOM]);
            canvas.save();
            drawables[BOTTOM].draw(canvas);
            canvas.restore();
        }
    }

    private void translateText(Canvas canvas, int interval){
        int tx = 0, ty = 0;
        // Shifts the text so the whole group is centred: with only a left drawable 40 wide and a
        // gap of 10, tx is 25, and the group spans 25 pixels either side of the text; with both
        // sides, half the width difference balances them.
        if(drawables[LEFT] != null && drawables[RIGHT] != null)
            tx = (widths[LEFT] - widths[RIGHT]) / 2;
        else if(drawables[LEFT] != null)
            tx = (widths[LEFT] + interval) / 2;
        else if(drawables[RIGHT] != null)
            tx = -(widths[RIGHT] + interval) / 2;

        // The same rule applied vertically to the top and bottom drawables.
        if(drawables[TOP] != null && drawables[BOTTOM] != null)
            ty = (heights[TOP] - heights[BOTTOM]) / 2;
        else if(drawables[TOP] != null)
            ty = (heights[TOP] + interval) / 2;
        else if(drawables[BOTTOM] != null)
            ty = -(heights[BOTTOM] + interval) / 2;

        canvas.translate(tx, ty);
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        // The margin is read once here, so layout params should already be set; later changes to
        // it are not seen.
        int bottomMargin = 0;
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
            bottomMargin = ((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin;

        final int finalBottomMargin = bottomMargin;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling the content up moves the button down by half the scroll distance until
                // it is fully hidden at height plus bottom margin, for example 48 plus 16 gives
                // 64, where a dy of 30 adds 15.
                if (dy > 0 && getTranslationY() < (getMeasuredHeight() + finalBottomMargin)){
                    // Clamps at the hidden offset instead of overshooting it.
                    if ((int) (getTranslationY() + dy / 2) > (getMeasuredHeight() + finalBottomMargin))
                        setTranslationY(getMeasuredHeight() + finalBottomMargin);
                    else
                        setTranslationY(getTranslationY() + dy / 2.0f);
                } else if (dy < 0 && getTranslationY() != 0){
                    // Scrolling back moves the button up by half the distance and clamps at 0, its
                    // laid-out position.
                    if (getTranslationY() + dy / 2 < 0)
                        setTranslationY(0);
                    else
                        setTranslationY(getTranslationY() + dy / 2.0f);
                }
            }
        });
    }
}
