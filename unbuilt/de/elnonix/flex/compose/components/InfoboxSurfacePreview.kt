/*
 * Shows Infobox and Errorbox variants in one preview, stacked in a Column on a Surface with 8 dp
 * padding and 8 dp gaps. The variants are plain text, text with an icon resource, multi-line text
 * with a click handler, and Errorbox without a handler, with one, and with one plus an explicit
 * enabled flag.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
public fun InfoboxSurfacePreview() {
  Surface {
    Column(
      modifier = Modifier.padding(all = 8.dp),
      verticalArrangement = Arrangement.spacedBy(space = 8.dp),
    ) {
      Infobox(text = "Oh noes, something is wrong")
      Infobox(iconRes = 2131231060, text = "Oh noes, something is wrong")
      // The embedded newline splits this box's text over two lines.
      Infobox(text = "Oh noes, something is wrong!\nOn multiple lines even.", onClick = InfoboxOnClick1)
      Errorbox(text = "Oh noes, something is wrong")
      Errorbox(text = "Oh noes, something is wrong", onClick = InfoboxOnClick2)
      Errorbox(text = "Oh noes, something is wrong", onClick = InfoboxOnClick3, enabled = true)
      Errorbox(iconRes = 2131230988, text = "Oh noes, something is wrong",
          onClick = InfoboxOnClick4)
    }
  }
}
