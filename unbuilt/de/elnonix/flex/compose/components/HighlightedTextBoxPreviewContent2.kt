/*
 * Holds only the stored change flags, since no other arguments are passed on. Those flags get
 * their lowest bit set, so 2 becomes 3, before updateChangedFlags.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs HighlightedTextBoxPreviewContent when its scope is recomposed
internal class HighlightedTextBoxPreviewContent2(val `$$changed`: Int) : Function2<Composer, Int, Unit> {
   public override fun invoke(`$composer`: Composer, `$changed`: Int) {
      HighlightedTextBoxPreviewContent(`$composer`, updateChangedFlags(`$$changed` or 1))
   }
}
