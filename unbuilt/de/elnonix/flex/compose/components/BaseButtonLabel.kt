/*
 * Composable RowScope content that ignores its RowScope and renders ButtonContent with the text,
 * icon, enabled flag and color it was built with.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class BaseButtonLabel(
    val text: String,
    val iconRes: Int?,
    val enabled: Boolean,
    val color: Color
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        ButtonContent(text, iconRes, enabled, color)
    }
}
