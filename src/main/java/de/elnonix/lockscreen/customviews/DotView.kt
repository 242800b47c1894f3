/*
 * Draws a horizontal row of round dots inside an inflated container and lets callers switch how
 * many of them use the second drawable. Two oval drawables are built once in init from styled
 * colors and shared by every dot view. updateDots rebuilds all ImageViews with activeDrawable, and
 * setActiveDots then swaps drawables by index. When the count changes, setDotCount must run before
 * setActiveDots, because setActiveDots indexes dotViews up to dotCount.
 */
package de.elnonix.lockscreen.customviews

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import de.elnonix.lockscreen.R

class DotView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Holds the dot views in container order; setActiveDots indexes into it, so it is rebuilt
     * together with the container.
     */
    private val dotViews = ArrayList<ImageView>()

    private var dotCount = 4
    private var activeColor: Int? = null
    private var inactiveColor: Int? = null
    private val activeDrawable: ShapeDrawable
    private val inactiveDrawable: ShapeDrawable
    /**
     * 10dp converted to pixels for the screen density and truncated; at density 2.0 this gives 20
     * px.
     */
    private val dotMargin: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics)
            .toInt()
    private val dotSize: Int
    private val dotPadding: Float

    init {
        // These are raw pixel values, unlike dotMargin, so the dots' physical size varies with
        // screen density.
        dotSize = 50
        dotPadding = 20f
        context.theme
                .obtainStyledAttributes(attrs, R.styleable.DotView, 0, 0)
                .apply {
                    // Colors are read by position in the styleable array, with app color resources
                    // as fallbacks; recycle in finally releases the TypedArray even if a read
                    // throws.
                    try {
                        activeColor = getColor(1, ContextCompat.getColor(context, R.color.menucolor))
                        inactiveColor = getColor(0, ContextCompat.getColor(context, R.color.colorAccent))
                    } finally {
                        recycle()
                    }
                }



        // Must run before updateDots, which looks up dotcontainer in this inflated layout.
        inflate(context, R.layout.v_dots, this)

        activeDrawable = ShapeDrawable(OvalShape()).also {
            it.intrinsicWidth = dotSize
            it.intrinsicHeight = dotSize
            it.paint.apply {
                style = Paint.Style.FILL
                color = activeColor ?: ContextCompat.getColor(context, R.color.menucolor)
            }
        }
        // FILL_AND_STROKE with a stroke of dotPadding width draws half of the stroke outside the
        // oval path.
        inactiveDrawable = ShapeDrawable(OvalShape()).also {
            it.paint.apply {
                strokeWidth = dotPadding
                it.intrinsicWidth = dotSize
                it.intrinsicHeight = dotSize
                it.paint.apply {
                    style = Paint.Style.FILL_AND_STROKE
                    color = inactiveColor ?: ContextCompat.getColor(context, R.color.colorAccent)
                }
            }
        }
        updateDots()
    }

    private fun updateDots() {
        // Clearing both the list and the container keeps repeated calls from leaving stale dots.
        dotViews.clear()
        val container: ViewGroup = findViewById(R.id.dotcontainer)
        container.removeAllViews()

        for (i in 0 until dotCount) {
            dotViews.add(ImageView(context).also {
                val first = i == 0
                // With 4 dots and a 20 px margin, the first dot gets 20 px on both sides and the
                // others 20 px on the right only, so every gap and both ends are one margin wide.
                it.layoutParams = LayoutParams(dotSize, dotSize).apply {
                    if (first) {
                        setMargins(dotMargin, 0, dotMargin, 0)
                    } else {
                        setMargins(0, 0, dotMargin, 0)
                    }
                }
                // 20 / 2 gives 10 px on each side, leaving a 30 x 30 content area inside the 50 px
                // view.
                val padding = (dotPadding / 2).toInt()
                it.setPadding(padding,padding, padding, padding)
                it.setImageDrawable(activeDrawable)
                container.addView(it)
            })
        }
    }

    fun setDotCount(count: Int){
        // Rebuilding resets every dot to activeDrawable, so any earlier setActiveDots state is
        // lost.
        dotCount = count
        updateDots()
    }
    fun setActiveDots(active: Int){
        // With dotCount 4 and active 2, indices 0 and 1 get inactiveDrawable and 2 and 3 get
        // activeDrawable; active of zero or below switches none, and active of dotCount or more
        // switches all.
        for (i in 0 until dotCount) {
            dotViews[i].setImageDrawable(if (i < active) inactiveDrawable else activeDrawable)
        }
    }


}
