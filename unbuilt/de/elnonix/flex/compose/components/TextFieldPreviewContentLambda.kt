package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composer

/**
 * Wraps TextFieldPreviewContent as a function taking a Composer and an Int.
 */
internal class TextFieldPreviewContentLambda(
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        TextFieldPreviewContent()
    }
}
