package zhx.application.view.finger;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * The on/off switch of the app-lock rows (AirFingerButton, AirGestureButton): a tap toggles it
 * and calls the OnCheckedChangeListener while the button is pressed; setChecked from code does
 * not count as pressed. Drawn as a rounded track, blue when on and grey when off, with a white
 * knob at the right or left end.
 */
public class SwitchButton extends CompoundButton {
    private static final int COLOR_ON = Color.parseColor("#2979FF");
    private static final int COLOR_OFF = Color.parseColor("#BDBDBD");
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrack = new RectF();

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        // The track is at most 48×28dp. A smaller view shrinks it to fit.
        float height = Math.min(getHeight(), 28 * density);
        float width = Math.min(getWidth(), 48 * density);
        // The track is pushed to the right edge of the view and centred vertically.
        float left = getWidth() - width;
        float top = (getHeight() - height) / 2;
        mTrack.set(left, top, left + width, top + height);
        mPaint.setColor(isChecked() ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(mTrack, height / 2, height / 2, mPaint);
        // The knob keeps a 2dp ring of track colour around it. For example, at density 2 the track
        // is 56px tall and the knob radius is 24px.
        float radius = height / 2 - 2 * density;
        // The knob centre is half a track height in from the end, so the knob sits inside the
        // rounded cap.
        float cx = isChecked() ? mTrack.right - height / 2 : mTrack.left + height / 2;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, mTrack.centerY(), radius, mPaint);
    }
}
