/*
 * Builds a simple list item. For each parameter whose bit is set in defaultFlags, it swaps in a
 * default value. It then builds the item body through simpleListItemContent and wraps it according
 * to clickable. Clickable items go into RippleColumn with the text and onItemClick, and the others
 * go into a plain Column with the same modifier. text, leadingPainter and onItemClick have no bit
 * checked here, so they are used as passed.
 */
package de.elnonix.flex.compose.components

import de.elnonix.flex.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.elnonix.flex.compose.theme.localAppDimens

internal class SimpleListItemLambda(
    private val modifier: androidx.compose.ui.Modifier,
    private val text: kotlin.String,
    private val color: androidx.compose.ui.graphics.Color,
    private val content: @androidx.compose.runtime.Composable () -> kotlin.Unit,
    private val leadingPainter: androidx.compose.ui.graphics.painter.Painter?,
    private val painter: androidx.compose.ui.graphics.painter.Painter,
    private val showIcon: kotlin.Boolean,
    private val clickable: kotlin.Boolean,
    private val onItemClick: () -> kotlin.Unit,
    private val spacing: androidx.compose.ui.unit.Dp,
    private val changed: kotlin.Int,
    private val defaultFlags: kotlin.Int
) {
    @androidx.compose.runtime.Composable
    public operator fun invoke() {
      // Each set bit of defaultFlags selects the default value of the matching parameter.
      val modifier = if ((defaultFlags and 0b1) != 0) {
        androidx.compose.ui.Modifier
      } else {
        this.modifier
      }
      // Color is resolved before content because the default content is a 1dp divider drawn in
      // that resolved color.
      val color = if ((defaultFlags and 0b100) != 0) {
        MaterialTheme.colors.d()
      } else {
        this.color
      }
      val content: @androidx.compose.runtime.Composable () -> kotlin.Unit = if ((defaultFlags and 0b1000) != 0) {
        { Divider(color = color, thickness = 1.dp) }
      } else {
        this.content
      }
      // Example: defaultFlags 0b1000100000 sets only the painter bit (0b100000) and the spacing
      // bit (0b1000000000). The item then uses the arrow_forward drawable and the theme's
      // spacingTiny, and keeps every other passed value.
      val painter = if ((defaultFlags and 0b100000) != 0) {
        painterResource(id = R.drawable.arrow_forward)
      } else {
        this.painter
      }
      val showIcon = if ((defaultFlags and 0b1000000) != 0) {
        false
      } else {
        this.showIcon
      }
      // With its bit set, clickable becomes true, so the item is wrapped by RippleColumn below.
      val clickable = if ((defaultFlags and 0b10000000) != 0) {
        true
      } else {
        this.clickable
      }
      val spacing = if ((defaultFlags and 0b1000000000) != 0) {
        localAppDimens.current.spacingTiny
      } else {
        this.spacing
      }
      val itemContent = simpleListItemContent(spacing, content, leadingPainter, text, showIcon, color, clickable, painter)
      // Only the true branch passes onItemClick, so a non-clickable item never reacts to taps.
      when(clickable) {
        true -> {
          RippleColumn(modifier, text, onItemClick) { itemContent() }
        }
        false -> {
          Column(modifier = modifier, verticalArrangement = Arrangement.f(), horizontalAlignment = Alignment.Companion.k()) { itemContent() }
        }
      }
    }
}
