/*
 * Forwards each new checked value unchanged to the captured change callback.
 */
package de.elnonix.flex.compose.components

internal class LabelSwitchToggle(val `$onCheckedChange`: Function1<Boolean, Unit>) : Function1<Boolean, Unit> {
   override fun invoke(it: Boolean) {
      this.`$onCheckedChange`.invoke(it);
   }
}
