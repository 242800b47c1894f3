/*
 * Singleton callback that takes an Int item and has an empty invoke body.
 */
package de.elnonix.flex.compose.components

internal object RippleItemContent1 : Function1<@ParameterName(name = "item") Int, Unit> {
  override operator fun invoke(item: Int) {
  }
}
