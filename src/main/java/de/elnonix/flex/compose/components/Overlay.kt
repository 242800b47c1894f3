/*
 * Draws a full-size 40% black layer, then a rounded square and its outline over it with DstAtop
 * blending, on an offscreen layer. The square's placement follows the alignment parameter, and the
 * draw lambda is remembered per parameter set.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The remember keys cover every parameter the draw lambda reads, so a new lambda is built only
 * when one of them changes.
 */
@Composable
fun TargetFrameOverlay(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    strokeWidth: Dp = 1.dp,
    cornerRadius: Dp = 16.dp,
    margin: Dp = 16.dp,
    alignment: FocusWindowAlignment = FocusWindowAlignment.Top,
) {
    // The graphics layer renders the canvas offscreen so the blend modes apply to this overlay only
    Canvas(modifier = modifier.graphicsLayer(alpha = 0.99f), onDraw = remember(color, margin, alignment, cornerRadius, strokeWidth) {
        {

            // The square side is the canvas's smaller side minus the margin on both sides, e.g.
            // 360x640 px with a 16 px margin gives 328.
            val rectSize = this.size.minDimension - 2f * margin.toPx()
            val topLeftOffset = when (alignment) {
                FocusWindowAlignment.Top -> {
                    Offset(margin.toPx(), margin.toPx())
                }

                // Centered keeps the left margin but centers vertically, e.g. 640/2 − 328/2 = 156.
                FocusWindowAlignment.Center -> {
                    Offset(
                        margin.toPx(),
                        (this.size.height / 2f) - (rectSize / 2f)
                    )
                }
            }

            drawRect(
                color = Color.Black.copy(alpha = 0.4f),
                size = this.size
            )

            drawRoundRect(
                color = Color.White,
                topLeft = topLeftOffset,
                size = Size(rectSize, rectSize),
                cornerRadius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx()),
                blendMode = BlendMode.DstAtop
            )

            // Same offset and size as the fill, so the stroke traces its edge.
            drawRoundRect(
                color = color,
                topLeft = topLeftOffset,
                style = Stroke(strokeWidth.toPx()),
                size = Size(rectSize, rectSize),
                cornerRadius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx()),
                blendMode = BlendMode.DstAtop
            )
        }
    })
}
