/*
 * Adds Compose modifiers that react to layout, focus and keyboard insets, or that draw straight
 * onto the canvas. The composed ones read composition locals or window insets, keep per-element
 * state, and wire that state into focus and positioning callbacks. The drawing ones build a Paint
 * on each draw pass and paint either behind the content or over it.
 */
package de.elnonix.flex.compose.util

import android.graphics.BlurMaskFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.imeAnimationSource
import androidx.compose.foundation.layout.imeAnimationTarget
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.unit.dp

/**
 * Uses composed so each element builds its own AutofillNode from the given types and callback.
 * Layout supplies the node's bounds, and focus decides whether autofill is requested or cancelled
 * for that node.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal fun Modifier.autofill(
    autofillTypes: List<AutofillType>,
    onFill: (String) -> Unit,
): Modifier =
    composed {
        // LocalAutofill can be null, in which case the safe calls below do nothing.
        val autofill = LocalAutofill.current
        val autofillNode =
            AutofillNode(
                autofillTypes = autofillTypes,
                onFill = onFill,
            )

        Modifier
            .onGloballyPositioned {
                // Refreshed on every global reposition, so the node's bounding box follows the
                // element's current place in the window.
                autofillNode.boundingBox = it.boundsInWindow()
            }
            .onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    // Gaining focus requests autofill for this node, and losing focus cancels it.
                    autofill?.requestAutofillForNode(autofillNode)
                } else {
                    autofill?.cancelAutofillForNode(autofillNode)
                }
            }
    }

/**
 * Builds a new framework Paint and ImageShader on every draw pass, tiling the bitmap in both
 * directions. drawPaint takes no shape and fills the current canvas clip behind the content.
 */
internal fun Modifier.backgroundPattern(image: ImageBitmap): Modifier =
    drawBehind {
        val paint =
            Paint().asFrameworkPaint().apply {
                isAntiAlias = true
                shader = ImageShader(image, TileMode.Repeated, TileMode.Repeated)
            }
        drawIntoCanvas { it.nativeCanvas.drawPaint(paint) }
    }

@OptIn(ExperimentalFoundationApi::class)
@ExperimentalLayoutApi
internal fun Modifier.bringIntoViewAfterImeAnimation(): Modifier =
    composed {
        // When the animation source differs from the target, an IME inset animation is still
        // running.
        val isImeVisible = WindowInsets.isImeVisible
        val isImeAnimating = WindowInsets.imeAnimationSource != WindowInsets.imeAnimationTarget

        // Starts as null until the first focus event arrives, and the effect treats null as
        // unfocused.
        val focusState: MutableState<FocusState?> =
            remember {
                mutableStateOf(null)
            }
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        // Any key change cancels and restarts the effect, so the check runs again. For example, if
        // the field gains focus and the keyboard then opens, nothing happens until source equals
        // target and the keyboard is visible.
        LaunchedEffect(isImeVisible, isImeAnimating, focusState.value, bringIntoViewRequester) {
            // once the ime is visible and no longer animating, scroll the focused element into view
            if (isImeVisible && !isImeAnimating && focusState.value?.isFocused ?: false) {
                bringIntoViewRequester.bringIntoView()
            }
        }

        // The requester and the focus observer sit on the same element, so bringIntoView scrolls
        // the element whose focus is tracked.
        bringIntoViewRequester(bringIntoViewRequester)
            .onFocusChanged {
                focusState.value = it
            }
    }

/**
 * Draws the content, then opens an offscreen layer on top of it. Inside the layer it fills a rect
 * covering the bounds, then draws a second rect with DST_OUT to erase the overlap. Every spread,
 * offset, blur and radius below is 0.dp.toPx(), which is 0. The blur branch is therefore skipped
 * and the cutout covers exactly the same rect as the first fill.
 */
internal fun Modifier.innerShadow(): Modifier =
    drawWithContent {
        drawContent()

        // Rectangle copied from size object
        val rect = Rect(offset = Offset.Zero, size = size)
        // Create new paint object
        val paint = Paint()
        // Get framework paint object
        val frameworkPaint = paint.asFrameworkPaint()
        // Get the canvas object from drawing context
        val canvas = drawContext.canvas
        // Specify fully transparent color
        paint.color = Color.Transparent
        // The layer spans the element bounds and takes the transparent paint. The restore at the
        // end composites it back onto the canvas.
        canvas.saveLayer(rect, paint)

        canvas.drawRoundRect(
            left = rect.left,
            top = rect.top,
            right = rect.right,
            bottom = rect.bottom,
            radiusX = 0.dp.toPx(),
            radiusY = 0.dp.toPx(),
            paint = paint,
        )

        // DST_OUT removes the layer's pixels wherever the next shape is drawn, so the following
        // rect acts as a cutout.
        frameworkPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

        // The blur mask is set only for a positive radius. Here the radius is 0, so no blur is
        // applied.
        if (0.dp.toPx() > 0) {
            frameworkPaint.maskFilter = BlurMaskFilter(0.dp.toPx(), BlurMaskFilter.Blur.NORMAL)
        }

        // A positive offset moves the left and top edges, and a negative one moves the right and
        // bottom edges. At 0 neither branch applies, and each edge equals the matching edge of
        // rect.
        val outerLeft =
            if (0.dp.toPx() > 0) rect.left + 0.dp.toPx() else rect.left
        val outerTop =
            if (0.dp.toPx() > 0) rect.top + 0.dp.toPx() else rect.top
        val outerRight =
            if (0.dp.toPx() < 0) rect.right + 0.dp.toPx() else rect.right
        val outerBottom =
            if (0.dp.toPx() < 0) rect.bottom + 0.dp.toPx() else rect.bottom

        // Opaque, so DST_OUT erases fully where the cutout is drawn.
        paint.color = Color.Black
        // Draw rect for the inner shadow cutout
        canvas.drawRoundRect(
            left = outerLeft + (0.dp.toPx() / 2),
            top = outerTop + (0.dp.toPx() / 2),
            right = outerRight - (0.dp.toPx() / 2),
            bottom = outerBottom - (0.dp.toPx() / 2),
            radiusX = 0.dp.toPx(),
            radiusY = 0.dp.toPx(),
            paint = paint,
        )
        // Mode and filter are cleared before restore pops the layer saved above.
        frameworkPaint.xfermode = null
        frameworkPaint.maskFilter = null
        canvas.restore()
    }
