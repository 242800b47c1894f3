/*
 * Click handler that reports the flipped checked state, so a captured true is sent as false.
 */
package de.elnonix.flex.compose.components

internal class LabelSwitchAction(
   val `$onCheckedChange`: Function1<Boolean, Unit>,
   val `$isChecked`: Boolean
) : Function0<Unit> {
   override fun invoke() {
      `$onCheckedChange`.invoke(`$isChecked` xor true);
   }
}
