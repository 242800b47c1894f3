/*
 * Draws a rounded background and, inside it, a pill-shaped outline filled with diagonal stripes,
 * as a function on DrawScope. The round rect covers the whole area. The pill path is built 2dp in
 * from the bounds, and both the white outline and the stripes are drawn clipped to it. Stripe
 * alpha comes from alphaState.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.dp

import de.elnonix.flex.compose.theme.mediumSpacing

import kotlin.math.PI
import kotlin.math.ceil
import kotlin.math.tan

class StripedBackground(
    val backgroundColor: Color,
    val dotColor: Color,
    val alphaState: State<Float>
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // Read once per invoke, so all stripes in one draw share this alpha.
            val alpha = alphaState.value
            val inset = 2.dp
            drawRoundRect(
                color = backgroundColor,
                size = size,
                cornerRadius = CornerRadius(mediumSpacing.toPx(), mediumSpacing.toPx())
            )

            // Define the rounded outline path, inset from the bounds
            val trianglePath = Path()
            // On the empty path the first arcTo starts at angle 90, the bottom of the left
            // ellipse, and sweeps clockwise through its left side to the top. The right arc
            // mirrors this from 270 round to 90, and each end is 1.8 mediumSpacing wide.
            trianglePath.reset()
            // Left end
            trianglePath.arcTo(
                Rect(
                    left = inset.toPx(),
                    top = inset.toPx(),
                    right = inset.toPx() + mediumSpacing.toPx() * 1.8f,
                    bottom = size.height - inset.toPx()
                ),
                90f,
                180f,
                false
            )

            // Top edge
            trianglePath.lineTo(
                size.width - mediumSpacing.toPx() * 1.8f - inset.toPx(),
                inset.toPx()
            )

            // Right end
            trianglePath.arcTo(
                Rect(
                    left = size.width - mediumSpacing.toPx() * 1.8f - inset.toPx(),
                    top = inset.toPx(),
                    right = size.width - inset.toPx(),
                    bottom = size.height - inset.toPx()
                ),
                270f,
                180f,
                false
            )

            // Bottom edge
            trianglePath.lineTo(
                inset.toPx() + mediumSpacing.toPx() * 1.8f,
                size.height - inset.toPx()
            )

            // Closing adds the straight piece from the bottom edge's end back to the left arc's
            // start, which lies 0.9 mediumSpacing further left.
            trianglePath.close()

            // Outline and stripes are drawn clipped to the path
            clipPath(trianglePath) {
                // The stroke is centred on the path, so under this clip only its inner 2dp shows
                // as the outline.
                drawPath(
                    path = trianglePath,
                    color = Color.White,
                    style = Stroke(width = 4.dp.toPx())
                )

                // Horizontal shift of a 45 degree stripe over the full height
                val angle = 45f * (PI / 180f)
                // tan(45°) is about 1, so dx is roughly the height, and each stripe ends about one
                // height left of where it starts.
                val dx = size.height.toDouble() * tan(angle)

                // Stripes needed across the width, plus the diagonal shift
                val dotsNeeded = size.width / (8.dp.toPx() + 1.dp.toPx())
                // At density 1 and 300 by 48 px, 300 / 9 is about 33.3 and ceil gives 34. Adding
                // dx of about 48 gives roughly 82 before toInt truncates, and the loop includes
                // that end value.
                val totalHorizontalDots = (ceil(dotsNeeded) + dx).toInt()

                // Draw diagonal stripes
                (0..totalHorizontalDots).forEach { i ->
                    val xPos = 8.dp.toPx() * i.toFloat()
                    val startX = xPos
                    val startY = 0f
                    val endX = xPos - dx.toFloat()
                    val endY = size.height

                    drawLine(
                        color = dotColor.copy(alpha = alpha),
                        start = Offset(startX, startY),
                        end = Offset(endX, endY),
                        strokeWidth = 1.dp.toPx(),
                    )
                }
            }
        }
    }
}
