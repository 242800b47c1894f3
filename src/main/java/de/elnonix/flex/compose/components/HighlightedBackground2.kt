package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composer

internal class HighlightedBackground2(val `$content`: Function2<Composer, Int, Unit>) : Function2<Composer, Int, Unit> {
   public override fun invoke(`$composer`: Composer, `$changed`: Int) {
      // Nothing changed and the composer allows skipping: keep the previous content
      if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
         `$composer`.skipToGroupEnd()
      } else {
         // Passes 0 as changed flags, so the content gets no stability hints and decides on its
         // own whether to skip.
         `$content`.invoke(`$composer`, 0)
      }
   }
}
