/*
 * Keeps the arguments of one ButtonSwitch call so the runtime can invoke it again later. The
 * composer's incoming flags are ignored. Instead, the stored flags get their lowest bit set, so 0
 * becomes 1 and 6 becomes 7, and then pass through updateChangedFlags. The default mask is passed
 * on unchanged.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-runs ButtonSwitch with the captured arguments when its scope is recomposed
internal class ButtonSwitch2(
   val `$modifier`: Modifier,
   val `$checked`: Boolean,
   val `$options`: List<Object>,
   val `$selected`: Object,
   val `$onSelect`: Function1<Object, Unit>,
   val `$onLabelClick`: Function1<Object, Unit>,
   val `$onDetailClick`: Function1<Object, Unit>,
   val `$$changed`: Int,
   val `$$default`: Int
) : Function2<Composer, Int, Unit> {
   public override fun invoke(`$composer`: Composer, `$changed`: Int) {
      ButtonSwitch(
         `$modifier`,
         `$checked`,
         `$options`,
         `$selected`,
         `$onSelect`,
         `$onLabelClick`,
         `$onDetailClick`,
         `$composer`,
         updateChangedFlags(`$$changed` or 1),
         `$$default`
      )
   }
}
