/*
 * Composable function object that calls ButtonContentPreview each time it is invoked.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable

internal class ButtonContentPreviewForwarder : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ButtonContentPreview()
    }
}
