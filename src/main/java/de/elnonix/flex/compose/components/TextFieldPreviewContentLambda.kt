package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable

/**
 * Wraps TextFieldPreviewContent as a composable invoke.
 */
internal class TextFieldPreviewContentLambda(
    private val changed: Int
) {
    @Composable
    operator fun invoke() {
        TextFieldPreviewContent()
    }
}
