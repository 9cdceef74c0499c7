package zhx.application.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The fade at the bottom edge of the low-fare calendar: from transparent at its top to white at its
 * bottom, so the calendar scrolling under it fades out.
 */
public class CalendarTransView extends View {
    private final Paint mPaint = new Paint();

    public CalendarTransView(Context context) {
        super(context);
    }

    public CalendarTransView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarTransView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs exactly over the view's height, so it is rebuilt whenever the size
        // changes; CLAMP keeps anything past its end solid.
        mPaint.setShader(new LinearGradient(0, 0, 0, h, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fills the whole view; the shader, not the rectangle, makes the fade.
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
    }
}
