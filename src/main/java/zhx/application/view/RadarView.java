/*
 * Draws a radar chart from a list of named scores. setDataList stores the list and redraws, and
 * onMeasure asks for a 220 dp square where the parent allows. onDraw lays out rings, spokes,
 * labels and the score shape around the centre of the padded area. polygon and angle share one
 * geometry so the score shape lines up with the grid, and every shape in a pass reuses mPath.
 */
package zhx.application.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import zhx.application.bean.serviceproviders.ServiceEvaluateResponse;

/**
 * Radar chart of a provider's scores, one axis per part of the service (scores out of 10): a grid
 * of five rings (2, 4 ... 10 points), the axes with their names, and the scores as a filled
 * polygon. With fewer than three parts nothing is drawn.
 */
public class RadarView extends View {

    private static final float MAX_SCORE = 10f;
    private static final int RINGS = 5;

    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAreaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * 220 dp in pixels; the size asked for in both directions when the spec leaves it open.
     */
    private final float mDefaultSize;
    private List<ServiceEvaluateResponse.DetailEvaluationBean> mDataList;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mDefaultSize = 220 * density;
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(density);
        mGridPaint.setColor(Color.parseColor("#DDDDDD"));
        mAreaPaint.setStyle(Paint.Style.FILL);
        mAreaPaint.setColor(Color.parseColor("#66157FEC"));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * density);
        mLinePaint.setColor(Color.parseColor("#157FEC"));
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(12 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The parts of the service and their scores; the chart redraws with them. */
    public void setDataList(List<ServiceEvaluateResponse.DetailEvaluationBean> dataList) {
        mDataList = dataList;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) mDefaultSize, widthMeasureSpec);
        // Height follows the resolved width but is capped at the default, so a wide view stays no
        // taller than 220 dp unless the spec forces it.
        int height = resolveSize((int) Math.min(width, mDefaultSize), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mDataList == null ? 0 : mDataList.size();
        if (count < 3) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        // Two text sizes are kept free outside the outer ring for the labels: a 220 dp square with
        // 12 dp text leaves a radius of 110 - 24 = 86 dp.
        float radius = Math.min(width, height) / 2 - 2 * mTextPaint.getTextSize();
        if (radius <= 0) {
            return;
        }
        for (int ring = 1; ring <= RINGS; ring++) {
            // Ring k sits at radius * k / 5, computed in float, so the inner rings keep their
            // fractions.
            polygon(cx, cy, radius * ring / RINGS, count, null);
            canvas.drawPath(mPath, mGridPaint);
        }
        for (int i = 0; i < count; i++) {
            double angle = angle(i, count);
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            canvas.drawLine(cx, cy, x, y, mGridPaint);
            float lx = (float) (cx + (radius + mTextPaint.getTextSize()) * Math.cos(angle));
            // Labels sit one text size beyond the end of the axis. Adding a third of the text size
            // lowers the baseline so the text is roughly centred on that point.
            float ly = (float) (cy + (radius + mTextPaint.getTextSize()) * Math.sin(angle))
                    + mTextPaint.getTextSize() / 3;
            String name = mDataList.get(i).getName();
            canvas.drawText(name == null ? "" : name, lx, ly, mTextPaint);
        }
        float[] scores = new float[count];
        for (int i = 0; i < count; i++) {
            scores[i] = score(mDataList.get(i).getScore());
        }
        // The score shape is drawn after the grid, so it lies over it, fill first and then
        // outline.
        polygon(cx, cy, radius, count, scores);
        canvas.drawPath(mPath, mAreaPaint);
        canvas.drawPath(mPath, mLinePaint);
    }

    /** Puts into mPath the polygon at that radius, or, with scores, the scores' polygon. */
    private void polygon(float cx, float cy, float radius, int count, float[] scores) {
        mPath.reset();
        for (int i = 0; i < count; i++) {
            // A score of 7 on a radius of 86 puts that vertex 60.2 from the centre.
            float r = scores == null ? radius : radius * scores[i] / MAX_SCORE;
            double angle = angle(i, count);
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
    }

    /** The first axis points up, the others follow clockwise. */
    private static double angle(int i, int count) {
        // Angle in radians from the positive x axis. Screen y grows downward, so -π/2 is straight
        // up and larger angles run clockwise; with 4 parts the axes point up, right, down and
        // left.
        return -Math.PI / 2 + 2 * Math.PI * i / count;
    }

    /** A score as text, held to 0..10; what is no number counts 0. */
    private static float score(String text) {
        try {
            // Null or unparsable text throws and falls to the catch, giving 0; "12" is held to 10
            // and "-3" to 0.
            return Math.max(0, Math.min(MAX_SCORE, Float.parseFloat(text)));
        } catch (Exception e) {
            return 0;
        }
    }
}
