/*
 * Builds, from the given arguments, a composable lambda that draws one padded column. The column
 * holds a full-width top row with heading and subheading, then the body text, then one row per
 * detail pair, then the caller's content. Each part is optional, and a null argument leaves that
 * part out, so all-null arguments give an empty padded column. Heading and subheading are bold in
 * the surface colour, labels use that colour without bold, and body text and detail values take
 * the theme text colour.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.theme.getTextColorForTheme

// Content of the highlighted text box: heading row, text, "label: value" details and optional extra content
internal fun HighlightedTextBox1(
   text: String?,
   details: List<Pair<String, String>>?,
   content: (@Composable () -> Unit)?,
   heading: String?,
   subheading: String?
): @Composable () -> Unit = {
   Column(Modifier.padding(localAppDimens.current.spacingMedium), Arrangement.Top) {
      // SpaceBetween pushes the heading to the start and the subheading to the end; when only one
      // of them is present, it sits at the start.
      Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.Top) {
         if (heading != null) {
            Text(heading, color = MaterialTheme.colors.onSurface, fontWeight = FontWeight.Bold)
         }
         if (subheading != null) {
            Text(subheading, color = MaterialTheme.colors.onSurface, fontWeight = FontWeight.Bold)
         }
      }
      if (text != null) {
         Text(text, color = MaterialTheme.colors.getTextColorForTheme())
      }
      // Each pair is split into label and value, so ("Size", "12") shows as "Size: " followed by
      // "12"; a null or empty list adds no rows.
      details?.forEach { (label, value) ->
         Row(Modifier, Arrangement.Start, Alignment.Top) {
            Text("$label: ", color = MaterialTheme.colors.onSurface)
            Text(value, color = MaterialTheme.colors.getTextColorForTheme())
         }
      }
      // Extra content is drawn last, inside the same column, below the detail rows.
      content?.invoke()
   }
}
