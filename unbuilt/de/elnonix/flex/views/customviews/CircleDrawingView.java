/*
 * Draws a ring progress indicator made of three parts: a full track circle, a gradient arc whose
 * length follows an angle, and a filled, shadowed circle, all inset from the canvas clip bounds.
 * The constructor reads a CircleDrawingStyle from XML attributes through the shared helper and
 * configures the three paints once. onDraw recomputes the bounds and the gradient position on
 * every pass. setAngle swaps in a style with the new angle and requests a redraw.
 */
package de.elnonix.flex.views.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import de.elnonix.flex.R;
import de.elnonix.flex.StyleableIds;
import de.elnonix.flex.views.utils.DensityUtils;

/**
 * Draws a circle inset from the view bounds.
 *
 * An arc starting at 270 degrees is drawn on top of the circle, its length depending
 * on the specified angle.
 *
 * The arc color changes with a sweeping gradient.
 */
public final class CircleDrawingView extends View {

    /**
     * Single shared instance; the static helper methods take it as an explicit argument and
     * delegate to its private methods.
     */
    public static final CircleDrawingHelpers helper = new CircleDrawingHelpers();

    private CircleDrawingStyle style;

    private final Paint trackPaint = new Paint();

    private final Paint progressPaint = new Paint();

    private final Paint shadowPaint = new Paint();
    /**
     * Reused on every draw so onDraw allocates no rectangles.
     */
    private final RectF clipBounds = new RectF();
    private final RectF arcBounds = new RectF();
    private final RectF shadowBounds = new RectF();
    private final SweepGradient gradient;
    private final Matrix matrix = new Matrix();

    private final int arcInset;
    private final int shadowInset;

    public CircleDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        style = CircleDrawingHelpers.createStyle(helper, context, attrs);

        // Centered at the origin and moved to the arc center later through the local matrix; with
        // null positions the four colours are spread evenly, so the sweep starts and ends on the
        // start colour and reaches the end colour two thirds of the way round.
        gradient = new SweepGradient(0f, 0f, new int[]{
                context.getColor(R.color.colorDataCircleGradientStart),
                context.getColor(R.color.colorDataCircleGradientStart),
                context.getColor(R.color.colorDataCircleGradientEnd),
                context.getColor(R.color.colorDataCircleGradientStart)
        }, null);

        // Both insets are converted to pixels once, so the arc and shadow rectangles come out the
        // same size.
        arcInset = DensityUtils.dpToPx(context, 25f);
        shadowInset = DensityUtils.dpToPx(context, 25f);

        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(style.getProgressWidth());
        // Round caps give the progress arc rounded ends.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(style.getTrackWidth());
        trackPaint.setColor(style.getTrackColor());

        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(context.getColor(R.color.colorScreenBackground));
        // Blur radius 5, offset half a unit left and 2.5 down.
        shadowPaint.setShadowLayer(5f, -1f / 2f, 2.5f, Color.DKGRAY);

        // The software layer is what renders the shadow layer on shadowPaint for the drawn circle.
        setLayerType(LAYER_TYPE_SOFTWARE, shadowPaint);
    }

    /**
     * Draws on the specified canvas.
     * <p>
     * First draws the circle with specified translated coordinates.
     * Then draws the arc using the same coordinates.
     * Arc is drawn with a sweep gradient.
     * <p>
     * Next draws the drop-shadow of the circle.
     *
     * @param canvas drawing surface
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Bounds follow the current clip; a 200 by 200 clip with a 50 px inset gives an arc
        // rectangle from 50,50 to 150,150.
        clipBounds.set(canvas.getClipBounds());

        CircleDrawingHelpers.insetRect(helper, arcBounds, clipBounds, arcInset);
        CircleDrawingHelpers.insetRect(helper, shadowBounds, clipBounds, shadowInset);

        // Moves the gradient origin to the arc center so its colours sweep around the ring.
        matrix.setTranslate(arcBounds.centerX(), arcBounds.centerY());
        gradient.setLocalMatrix(matrix);
        progressPaint.setShader(gradient);

        canvas.drawArc(arcBounds, 270, 360, false, trackPaint);

        // Angles outside 0 to 359 skip the progress arc and leave only the track. The negative
        // sweep runs counterclockwise from the top and covers 360 minus the angle: an angle of 90
        // gives a sweep of -270, and 0 gives a full circle.
        if (style.getAngle() >= 0 && style.getAngle() < 360) {
            canvas.drawArc(arcBounds, 270, -360f + style.getAngle(), false, progressPaint);
        }

        // shadowPaint keeps the default fill style, so this fills the whole oval with the screen
        // background colour and casts the shadow, painting over the parts of the strokes that lie
        // inside the oval.
        canvas.drawArc(shadowBounds, 270, 360, false, shadowPaint);
    }

    @Keep
    public final void setAngle(int angle) {
        // Assigns the style returned by withAngle; invalidate then schedules onDraw with the new
        // angle.
        style = style.withAngle(angle);
        invalidate();
    }

    public static final class CircleDrawingHelpers {

        private CircleDrawingHelpers() {
        }

        /**
         * Writes into dst so callers can reuse one rectangle; an inset larger than half the source
         * size gives a rectangle whose edges cross.
         */
        public static void insetRect(CircleDrawingHelpers helpers, RectF dst, RectF src, int inset) {
            helpers.applyInset(dst, src, inset);
        }

        public static CircleDrawingStyle createStyle(CircleDrawingHelpers helpers, Context context, AttributeSet attrs) {
            return helpers.obtainStyle(context, attrs);
        }

        private void applyInset(RectF dst, RectF src, int inset) {
            dst.left = src.left + inset;
            dst.top = src.top + inset;
            dst.right = src.right - inset;
            dst.bottom = src.bottom - inset;
        }

        private CircleDrawingStyle obtainStyle(Context context, AttributeSet attrs) {
            // Indices are positions within StyleableIds.CircleDrawingView; a missing attribute
            // falls back to transparent, 16 px, 32 px or 0.
            TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.CircleDrawingView);
            try {
                return new CircleDrawingStyle(
                        array.getColor(0, Color.TRANSPARENT),
                        array.getDimensionPixelSize(1, 16),
                        array.getColor(3, Color.TRANSPARENT),
                        array.getDimensionPixelSize(4, 32),
                        array.getInt(2, 0)
                );
            } finally {
                // Recycled in finally, so the array is released even if reading a value throws.
                array.recycle();
            }
        }
    }
}
