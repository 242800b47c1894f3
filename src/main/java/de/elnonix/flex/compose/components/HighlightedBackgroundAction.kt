/*
 * Calls the captured click callback if there is one, so a null callback makes clicks do nothing.
 */
package de.elnonix.flex.compose.components

internal class HighlightedBackgroundAction(val `$onClick`: Function0<Unit>?) : Function0<Unit> {
   override fun invoke() {
      `$onClick`?.invoke()
   }
}
