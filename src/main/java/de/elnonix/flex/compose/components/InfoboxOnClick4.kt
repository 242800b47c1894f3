/*
 * Shared no-argument click callback whose invoke body is empty.
 */
package de.elnonix.flex.compose.components

internal object InfoboxOnClick4 : Function0<Unit> {
  override operator fun invoke() {
  }
}
