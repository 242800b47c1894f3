/*
 * Draws a square circular gauge for data usage: a gradient arc around a filled disc, with a bold
 * figure and a subtitle stacked in the middle. The arc length is held in a remembered Animatable
 * that a LaunchedEffect drives toward 1 - fraction, and each frame redraws the Canvas from its
 * current value. Layers paint in order, so the disc drawn last hides the inner part of the
 * outlines and of the arc stroke. The text Column is declared after the Canvas in the Box, so it
 * sits on top.
 */
package de.elnonix.flex.compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import de.elnonix.flex.R
import de.elnonix.flex.compose.theme.brandColor
import de.elnonix.flex.compose.theme.extraSmallSpacing
import de.elnonix.flex.compose.theme.largeSpacing
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.theme.maxWidth
import de.elnonix.flex.compose.theme.surfaceColor
import androidx.compose.ui.tooling.preview.Preview

/**
 * Once the animation ends, the arc covers 1 - fraction of the circle; for example, fraction 0.75
 * leaves a 90 degree arc.
 */
@Composable
fun DataUsageIndicator(
    modifier: Modifier = Modifier,
    fraction: Float,
    lastFraction: Float?,
    text: String,
    subtitle: AnnotatedString? = null,
) {
    val trackColor = MaterialTheme.colors.background
    val usedColor = MaterialTheme.colors.primary

    val fontScale = LocalConfiguration.current.fontScale

    // Starts from the used share so the arc moves from there; with no lastFraction, or fraction 0,
    // it starts at 0. For example, lastFraction 0.4 gives a start of 0.6.
    val offset = if (lastFraction == null || fraction == 0f) 0f else 1 - lastFraction
    // remember has no key, so offset is used only on the first composition, and later lastFraction
    // values do not reset the start.
    val sweepAngle = remember { Animatable(offset) }

    // Keyed on the remembered Animatable and on fraction, so a new fraction value restarts it
    // from the current arc position.
    LaunchedEffect(sweepAngle, fraction) {
        // The move takes 3000 ms; in the preview the value goes from 0.5 to 0.25, so the arc
        // shrinks from 180 to 90 degrees.
        sweepAngle.animateTo(1 - fraction, tween(3000))
    }
    // The Box side grows with the system font scale, so fontScale 1.3 makes it 1.3 times maxWidth,
    // while the Column padding below stays on the unscaled maxWidth.
    Box(
        modifier = modifier.size(maxWidth * fontScale),
        contentAlignment = Alignment.Center,
    ) {
        // Padding by half of largeSpacing leaves room for the outer half of the arc stroke, which
        // is largeSpacing wide and centred on the edge of the drawing area.
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .padding(largeSpacing / 2),
        ) {
            // The radius is slightly larger than half the side, so this faint outline sits just
            // outside the full-opacity one drawn next at the default radius of half the side.
            val radius = (size.minDimension / 1.98f)
            drawCircle(brandColor, radius, alpha = 0.5f, style = Stroke(extraSmallSpacing.toPx()))
            drawCircle(brandColor, style = Stroke(extraSmallSpacing.toPx()))

            // With no topLeft or size, the arc follows the edge of the whole square drawing area.
            // It starts at 12 o'clock (-90 degrees), and the negative sweep runs counterclockwise.
            // The gradient runs left to right from surfaceColor to usedColor, because an infinite
            // end x stands for the right edge.
            drawArc(
                Brush.linearGradient(listOf(surfaceColor, usedColor), Offset.Zero, Offset(Float.POSITIVE_INFINITY, 0f)),
                startAngle = -90f,
                sweepAngle = sweepAngle.value * -360f,
                useCenter = false,
                style = Stroke(largeSpacing.toPx(), cap = StrokeCap.Round),
            )
            // The filled disc uses the default radius and is drawn last, so it covers the centre
            // and only the outer rim of the ring stays visible.
            drawCircle(trackColor)
        }
        // The text is pushed down by a quarter of maxWidth and in by a fifth of it on each side,
        // whatever the font scale.
        Column(
            Modifier
                .fillMaxSize()
                .padding(top = maxWidth / 4)
                .padding(horizontal = maxWidth / 5),
            verticalArrangement = Arrangement.Absolute.spacedBy(localAppDimens.current.spacingSmall),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = text,
                style = MaterialTheme.typography.body1,
                color = MaterialTheme.colors.onSurface,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            // With no subtitle, the data pool string resource is shown instead.
            Text(
                subtitle ?: AnnotatedString(stringResource(id = R.string.HSS_Individual_DataPool)),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}

/**
 * Renders a 0.75 share animating from a previous 0.5, with the default subtitle.
 */
@Preview
@Composable
private fun DataUsageIndicatorPreview() {
    DataUsageIndicator(
        fraction = 0.75f,
        lastFraction = 0.5f,
        text = "8,84 GB",
        subtitle = null,
    )
}
