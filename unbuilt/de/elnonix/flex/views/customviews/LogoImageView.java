/*
 * Places a logo drawable by matrix: scaled to a fraction of the padded width, centered
 * horizontally and centered vertically on a line derived from two more ratios. Theme attributes
 * can override each of the three ratios. The placement is recomputed before frame changes and
 * after layout.
 */
package de.elnonix.flex.views.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import de.elnonix.flex.StyleableIds;

public final class LogoImageView extends AppCompatImageView {

    /**
     * These defaults stay in effect when the matching attribute is absent.
     */
    private float widthRatio = 0.6f;
    private float verticalRatio = 0.75f;
    private float bottomInset = 0.096f;

    public LogoImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setScaleType(ImageView.ScaleType.MATRIX);
        TypedArray array = context.getTheme().obtainStyledAttributes(
                attributeSet,
                StyleableIds.LogoImageView,
                0,
                0
        );
        // Index 2 sets widthRatio, 0 sets verticalRatio and 1 sets bottomInset, as positions
        // within StyleableIds.LogoImageView.
        try {
            if (array.hasValue(2)) {
                widthRatio = array.getFloat(2, widthRatio);
            }
            if (array.hasValue(0)) {
                verticalRatio = array.getFloat(0, verticalRatio);
            }
            if (array.hasValue(1)) {
                bottomInset = array.getFloat(1, bottomInset);
            }
        } finally {
            array.recycle();
        }
    }

    private void layoutLogo() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        Matrix matrix = getImageMatrix();
        float scaleX;
        float scaleY;
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float drawableWidth = drawable.getIntrinsicWidth();
        float drawableHeight = drawable.getIntrinsicHeight();

        // Uniform scale: 1000 px of width, a 500 px wide drawable and ratio 0.6 give scale 1.2, a
        // 600 px wide logo and translateX 200.
        scaleX = availableWidth / drawableWidth * widthRatio;
        scaleY = scaleX;
        float translateX = (availableWidth - drawableWidth * scaleX) / 2f;
        // With 2000 px of height and ratio 0.75 the line sits at 1500; subtracting the 0.096 inset
        // (144) puts the center at 1356, so a 250 px drawable scaled to 300 gets translateY 1206.
        float bottom = availableHeight * verticalRatio;
        // Centers the logo vertically on the inset bottom line
        float translateY = bottom - bottomInset * bottom - drawableHeight * scaleY / 2f;

        matrix.setScale(scaleX, scaleY);
        matrix.postTranslate(translateX, translateY);
        setImageMatrix(matrix);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutLogo();
    }

    @Override
    protected boolean setFrame(int left, int top, int right, int bottom) {
        // Runs before super.setFrame, while the view still has its old size; onLayout recomputes
        // the placement with the new one.
        layoutLogo();
        return super.setFrame(left, top, right, bottom);
    }
}
