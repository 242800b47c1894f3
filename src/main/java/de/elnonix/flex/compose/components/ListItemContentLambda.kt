/*
 * Renders a full-width list item as a callable composable: an optional leading vector icon, a text
 * column with title, optional subtitle and optional overline, then an optional progress spinner
 * and an optional trailing painter icon, with the caller's content slot drawn beneath that row.
 * Every input is a constructor field read when invoke runs, so the class keeps no other state
 * between compositions.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import de.elnonix.flex.compose.theme.localAppDimens

internal class ListItemContentLambda(
    private val topPadding: androidx.compose.ui.unit.Dp,
    private val horizontalPadding: androidx.compose.ui.unit.Dp,
    private val content: @androidx.compose.runtime.Composable () -> kotlin.Unit,
    private val icon: androidx.compose.ui.graphics.vector.ImageVector?,
    private val showProgress: kotlin.Boolean,
    private val contentColor: androidx.compose.ui.graphics.Color,
    private val showPainter: kotlin.Boolean,
    private val painter: androidx.compose.ui.graphics.painter.Painter,
    private val iconTint: androidx.compose.ui.graphics.Color,
    private val overline: kotlin.String?,
    private val bold: kotlin.Boolean,
    private val title: kotlin.String,
    private val textAlign: androidx.compose.ui.text.style.TextAlign,
    private val subtitle: kotlin.String?,
    private val subtitleAlign: androidx.compose.ui.text.style.TextAlign
) {
    @androidx.compose.runtime.Composable
    public operator fun invoke() {
      // topPadding does two jobs: it is the space above the item and the vertical gap between the
      // icon row and content(); horizontalPadding insets both sides equally.
      Column(modifier = Modifier.fillMaxWidth().padding(top = topPadding).padding(horizontal = horizontalPadding), verticalArrangement = Arrangement.spacedBy(topPadding), horizontalAlignment = Alignment.Start) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingMedium)) {
          if (icon != null) {
            Icon(imageVector = icon, contentDescription = null, tint = iconTint)
          }
          // weight(1f) gives the text column whatever width the icons and spinner leave over, so a
          // long title wraps instead of pushing the trailing icons out of the row.
          Column(modifier = Modifier.weight(1f)) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
              // The title also takes weight(1f) in its row, so the subtitle keeps its natural
              // width at the right end while the title fills the rest; bold applies to both texts
              // alike.
              Text(text = title, modifier = Modifier.weight(1f), color = contentColor, fontWeight = if (bold) {
                FontWeight.Bold
              } else {
                FontWeight.Normal
              }, textAlign = textAlign)
              if (subtitle != null) {
                Text(text = subtitle, color = contentColor, fontWeight = if (bold) {
                  FontWeight.Bold
                } else {
                  FontWeight.Normal
                }, textAlign = subtitleAlign)
              }
            }
            // The overline is drawn under the title row, at 60% of contentColor's alpha and
            // without the bold weight.
            if (overline != null) {
              Text(text = overline, color = contentColor.copy(alpha = 0.6f), textAlign = textAlign)
            }
          }
          if (showProgress) {
            // Sized 3dp larger than ButtonDefaults.IconSize. Independent of showPainter, so both may
            // appear together.
            CircularProgressIndicator(modifier = Modifier.size(ButtonDefaults.IconSize + 3.dp), color = contentColor)
          }
          // The trailing painter is required even when showPainter is false, but it is only drawn
          // when the flag is set, tinted with the same iconTint as the leading icon.
          if (showPainter) {
            Icon(painter = painter, contentDescription = null, tint = iconTint)
          }
        }
        // content() sits outside the Row, so it spans the full column width below the item,
        // separated from it by topPadding.
        content()
      }
    }
}
