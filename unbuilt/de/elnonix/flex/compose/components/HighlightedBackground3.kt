/*
 * Keeps the arguments of one HighlightedBackground call, including a click callback that may be
 * null, so the runtime can invoke it again. Incoming flags are ignored. The stored flags get their
 * lowest bit set, so 4 becomes 5, and pass through updateChangedFlags, while the default mask is
 * reused unchanged.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

// Re-runs HighlightedBackground with the captured arguments when its scope is recomposed
internal class HighlightedBackground3(
   val `$modifier`: Modifier,
   val `$enabled`: Boolean,
   val `$onClick`: Function0<Unit>?,
   val `$shape`: Shape,
   val `$content`: Function2<Composer, Int, Unit>,
   val `$$changed`: Int,
   val `$$default`: Int
) : Function2<Composer, Int, Unit> {
   public override fun invoke(`$composer`: Composer, `$changed`: Int) {
      HighlightedBackground(
         `$modifier`,
         `$enabled`,
         `$onClick`,
         `$shape`,
         `$content`,
         `$composer`,
         updateChangedFlags(`$$changed` or 1),
         `$$default`
      )
   }
}
