/*
 * Singleton function object whose invocation does nothing and keeps no state.
 */
package de.elnonix.flex.compose.components

internal object ButtonContentPreviewAction4 : () -> Unit {
    override fun invoke() = Unit
}
