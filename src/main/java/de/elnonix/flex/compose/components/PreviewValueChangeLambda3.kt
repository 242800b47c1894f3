/*
 * Supplies a do-nothing String callback as one shared object holding no state.
 */
package de.elnonix.flex.compose.components

internal object PreviewValueChangeLambda3 : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
