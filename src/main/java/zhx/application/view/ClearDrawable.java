/*
 * Draws the clear mark at whatever bounds it is given: the disc fills the smaller side of the
 * bounds, centred, and the cross is two round-capped strokes across it. The constructor makes it
 * an 18 dp square, and getIntrinsicWidth and getIntrinsicHeight report that size.
 */
package zhx.application.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** The "clear" mark of ClearEditText and ClearEditTextView: a grey disc with a white cross. */
class ClearDrawable extends Drawable {

    private final Paint mDisc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCross = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mSize;

    ClearDrawable(float density) {
        // 18 dp in pixels, truncated; at density 3 this is 54.
        mSize = (int) (18 * density);
        mDisc.setColor(Color.parseColor("#BBBBBB"));
        mCross.setColor(Color.WHITE);
        mCross.setStrokeWidth(2 * density);
        mCross.setStrokeCap(Paint.Cap.ROUND);
        // Bounds are set here so the drawable can go straight into setCompoundDrawables, which
        // draws at the bounds a drawable already has.
        setBounds(0, 0, mSize, mSize);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float r = Math.min(b.width(), b.height()) / 2f;
        float cx = b.exactCenterX();
        float cy = b.exactCenterY();
        canvas.drawCircle(cx, cy, r, mDisc);
        // Each arm reaches 45% of the radius from the centre along both axes, about 0.64 of the
        // radius on the diagonal, so the cross stays inside the disc.
        float d = r * 0.45f;
        canvas.drawLine(cx - d, cy - d, cx + d, cy + d, mCross);
        canvas.drawLine(cx - d, cy + d, cx + d, cy - d, mCross);
    }

    @Override
    public int getIntrinsicWidth() {
        return mSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return mSize;
    }

    @Override
    public void setAlpha(int alpha) {
        mDisc.setAlpha(alpha);
        mCross.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mDisc.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
