package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.textColorForTheme

// Content of the highlighted text box: heading row, text, "label: value" details and optional extra content
internal fun HighlightedTextBox1(
   text: String?,
   details: List<Pair<String, String>>?,
   content: (@Composable () -> Unit)?,
   heading: String?,
   subheading: String?
): @Composable () -> Unit = {
   Column(Modifier.padding(LocalAppDimens.current.spacingMedium), Arrangement.f()) {
      // Heading and subheading share one row. If both are null the row is still placed, but it
      // stays empty.
      Row(SizeKt.e(Modifier), Arrangement.d(), Alignment.Companion.l()) {
         if (heading != null) {
            Text(heading, color = MaterialTheme.colors.d(), fontWeight = FontWeight.f())
         }
         if (subheading != null) {
            Text(subheading, color = MaterialTheme.colors.d(), fontWeight = FontWeight.f())
         }
      }
      if (text != null) {
         Text(text, color = textColorForTheme(MaterialTheme.colors))
      }
      // A null or empty list adds no rows. Each pair becomes one row, so ("Total", "5") renders as
      // "Total: 5".
      details?.forEach { (label, value) ->
         Row(Modifier, Arrangement.e(), Alignment.Companion.l()) {
            Text("$label: ", color = MaterialTheme.colors.d())
            Text(value, color = textColorForTheme(MaterialTheme.colors))
         }
      }
      // Extra content is drawn last, below all details.
      content?.invoke()
   }
}
