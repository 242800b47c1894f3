/*
 * Singleton callback that takes a Boolean flag, and invoking it does nothing.
 */
package de.elnonix.flex.compose.components

internal object EECCLambda3Flag : Function1<@ParameterName(name = "flag") Boolean, Unit> {
  override operator fun invoke(flag: Boolean) {
  }
}
