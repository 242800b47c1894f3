/*
 * Wraps one ButtonContent call as a composable function object, with the text, icon, enabled flag
 * and color fixed when it is constructed.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class ButtonContentForwarder(
    val text: String,
    val iconRes: Int?,
    val enabled: Boolean,
    val color: Color
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ButtonContent(
            text,
            iconRes,
            enabled,
            color
        )
    }
}
