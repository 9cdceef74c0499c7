/*
 * Each onDraw paints a translucent mask around CameraManager's framing square, eight green bars
 * that form its corners, and a two-pixel scan line. It then asks for a redraw of just the square
 * 30 ms later, so the line keeps moving as long as the view is drawn.
 */
package zhx.application.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import zhx.application.zxing.camera.CameraManager;

/**
 * Drawn over the camera preview: darkens all but the framing square, frames it and runs a scan
 * line down it. drawViewfinder() redraws it.
 */
public final class ViewfinderView extends View {

    private static final long ANIMATION_DELAY = 30L;
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = Color.GREEN;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 lies above any frame, so the first draw starts the line at the frame's top.
     */
    private int slideTop = -1;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        CameraManager manager = CameraManager.get();
        // Before CameraManager.init has run there is no manager, so nothing is drawn and no redraw
        // is scheduled.
        if (manager == null) {
            return;
        }
        Rect frame = manager.getFramingRect();
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        paint.setColor(MASK_COLOR);
        // The four mask bands are, in order: full width above the frame, left of it, right of it,
        // and full width below it.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setColor(FRAME_COLOR);
        // The corner arms are a tenth of the frame's width; a 400 px frame gets 40 px arms that
        // are 6 px thick.
        int corner = frame.width() / 10;
        int thick = 6;
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);

        // The scan line moves down the frame and starts again at the top.
        if (slideTop < frame.top || slideTop >= frame.bottom - thick) {
            // With a frame from 100 to 500, the line is drawn at 100, 105, and so on up to 495; at
            // 495 it is at or past 494, so the next draw returns it to 100.
            slideTop = frame.top;
        } else {
            slideTop += 5;
        }
        canvas.drawRect(frame.left + thick, slideTop, frame.right - thick, slideTop + 2, paint);
        // Only the frame's rectangle is invalidated, because the mask and the corners do not
        // change between frames.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }

    public void drawViewfinder() {
        invalidate();
    }
}
