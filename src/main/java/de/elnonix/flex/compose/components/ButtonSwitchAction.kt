/*
 * Click handler that passes the captured value to the captured callback.
 */
package de.elnonix.flex.compose.components

internal class ButtonSwitchAction(val `$callback`: Function1<Object, Unit>, val `$value`: Object) : Function0<Unit> {
   override fun invoke() {
      this.`$callback`.invoke(`$value`);
   }
}
