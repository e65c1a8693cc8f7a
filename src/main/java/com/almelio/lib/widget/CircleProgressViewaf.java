/*
 * The constructors set up three paints once: a 4dp stroke for the track and the arc, and 14sp
 * centered text. setProgress clamps the value and requests a redraw. onDraw fits the ring into the
 * padded area and draws a light grey track, an orange round-capped arc and the label.
 */
package com.almelio.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * A ring whose arc, drawn clockwise from the top, covers the progress percentage, with the
 * percentage written in the middle.
 */
public class CircleProgressViewaf extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw instead of allocating in onDraw.
     */
    private final RectF arcBounds = new RectF();

    /**
     * 0 to 100.
     */
    private int progress;

    public CircleProgressViewaf(Context context) {
        this(context, null);
    }

    public CircleProgressViewaf(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressViewaf(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float strokeWidth = 4 * metrics.density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(0xFFE5E5E5);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(0xFFFF7043);
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, metrics));
    }

    /**
     * Shows percent, kept within 0 to 100. Call on the main thread.
     */
    public void setProgress(int percent) {
        // Example: 150 becomes 100 and -5 becomes 0.
        progress = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float strokeWidth = arcPaint.getStrokeWidth();
        // The stroke is centered on the path, so half its width lies outside the radius. A 100px
        // square with an 8px stroke gives radius 46, and the outer edge reaches 50.
        float radius = (Math.min(width, height) - strokeWidth) / 2f;
        // When the area is too small for the stroke, nothing is drawn, not even the text.
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        canvas.drawCircle(cx, cy, radius, trackPaint);
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // An angle of -90 degrees is twelve o'clock, so 25% sweeps 90 degrees clockwise to three
        // o'clock.
        canvas.drawArc(arcBounds, -90, 360f * progress / 100, false, arcPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the glyphs are vertically centered on cy.
        canvas.drawText(progress + "%", cx, cy - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
