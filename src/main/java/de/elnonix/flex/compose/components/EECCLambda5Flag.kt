/*
 * Singleton callback that accepts a Boolean flag, and its invoke body is empty.
 */
package de.elnonix.flex.compose.components

internal object EECCLambda5Flag : Function1<@ParameterName(name = "flag") Boolean, Unit> {
  override operator fun invoke(flag: Boolean) {
  }
}
