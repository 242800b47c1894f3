/*
 * Scales a drawable so it covers the whole padded area and crops the overflow, anchoring either
 * the bottom edge or the right edge according to one XML attribute. The image matrix is recomputed
 * before every frame change and after layout, so the placement follows size changes.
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

public final class FitAndCropImageView extends AppCompatImageView {

    private final TypedArray styledAttributes;

    private final boolean alignsRight;

    public FitAndCropImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        styledAttributes = context.obtainStyledAttributes(attributeSet, StyleableIds.FitAndCropImageView);
        // Only the presence of the attribute at index 1 is checked; any value selects right
        // alignment.
        alignsRight = styledAttributes.hasValue(1);
        styledAttributes.recycle();

        // The MATRIX scale type makes the view draw with the matrix set by the align methods.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    private void alignBottom() {
        Drawable drawable = getDrawable();
        // With no drawable there is nothing to place and the matrix is left unchanged.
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
        // Starts by fitting the height exactly.
        scaleY = availableHeight / drawableHeight;
        scaleX = scaleY;
        float finalImageWidth = drawableWidth * scaleY;
        float translateX;
        float translateY;

        // Example: a 400 by 300 space and a 200 by 200 image give scale 1.5 and width 300, which
        // is too narrow, so the scale becomes 2, the image is 400 by 400 and translateY is -100,
        // cropping 100 px off the top. Otherwise the excess width is split evenly, so a 300 px
        // image in 200 px loses 50 px per side.
        if (availableWidth > finalImageWidth) {
            scaleX = availableWidth / drawableWidth;
            scaleY = scaleX;
            float finalImageHeight = drawableHeight * scaleY;
            /* Image will be cropped top */
            translateX = 0f;
            translateY = availableHeight - finalImageHeight;
        } else {
            /* Image will be cropped sides */
            translateX = (availableWidth - finalImageWidth) / 2f;
            translateY = 0f;
        }
        // setScale replaces the earlier matrix contents, so repeated calls do not accumulate.
        matrix.setScale(scaleX, scaleY);
        matrix.postTranslate(translateX, translateY);
        setImageMatrix(matrix);
    }

    private void alignRight() {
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
        // Mirror of alignBottom: starts by fitting the width exactly.
        scaleX = availableWidth / drawableWidth;
        scaleY = scaleX;
        float finalImageHeight = drawableHeight * scaleX;
        float translateX;
        float translateY;

        // Example: a 300 by 400 space and a 200 by 200 image give scale 1.5 and height 300, which
        // is too short, so the scale becomes 2, the width 400 and translateX -100, cropping 100 px
        // from the left. Otherwise the excess height is split evenly above and below.
        if (availableHeight > finalImageHeight) {
            scaleY = availableHeight / drawableHeight;
            scaleX = scaleY;
            float finalImageWidth = drawableWidth * scaleX;
            /* Image will be cropped width-wise */
            translateX = availableWidth - finalImageWidth;
            translateY = 0f;
        } else {
            /* Image will be cropped top-bot */
            translateX = 0f;
            translateY = (availableHeight - finalImageHeight) / 2f;
        }

        matrix.setScale(scaleX, scaleY);
        matrix.postTranslate(translateX, translateY);
        setImageMatrix(matrix);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs after super.onLayout, when getWidth and getHeight report the new size.
        super.onLayout(changed, left, top, right, bottom);
        if (alignsRight) {
            alignRight();
        } else {
            alignBottom();
        }
    }

    @Override
    protected boolean setFrame(int left, int top, int right, int bottom) {
        // Runs before super.setFrame applies the new bounds, so the sizes read here are still the
        // old ones; the following onLayout recomputes the matrix.
        if (alignsRight) {
            alignRight();
        } else {
            alignBottom();
        }
        return super.setFrame(left, top, right, bottom);
    }
}
