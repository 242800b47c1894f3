/*
 * Holds one HighlightedTextBox call's arguments and passes them in the order text, heading,
 * subheading, details, content. Incoming flags are ignored. The stored flags get their lowest bit
 * set before updateChangedFlags, and the default mask is reused unchanged.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs HighlightedTextBox with the captured arguments when its scope is recomposed
internal class HighlightedTextBox2(
   val `$text`: String?,
   val `$heading`: String?,
   val `$subheading`: String?,
   val `$details`: List<Pair<String, String>>?,
   val `$content`: Function2<Composer, Int, Unit>?,
   val `$$changed`: Int,
   val `$$default`: Int
) : Function2<Composer, Int, Unit> {
   public override fun invoke(`$composer`: Composer, `$changed`: Int) {
      HighlightedTextBox(
         `$text`,
         `$heading`,
         `$subheading`,
         `$details`,
         `$content`,
         `$composer`,
         updateChangedFlags(`$$changed` or 1),
         `$$default`
      )
   }
}
