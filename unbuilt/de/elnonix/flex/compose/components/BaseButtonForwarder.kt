/*
 * Captures every BaseButton argument at construction and replays them in one BaseButton call each
 * time the composable is invoked.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class BaseButtonForwarder(
    val text: String,
    val iconRes: Int?,
    val enabled: Boolean,
    val loading: Boolean,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val backgroundColor: Color,
    val contentColor: Color,
    val disabledBackgroundColor: Color,
    val disabledContentColor: Color
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by position in an order unlike the constructor's. With four Colors
        // and two Booleans, a swap here would still compile.
        BaseButton(
            backgroundColor,
            contentColor,
            disabledBackgroundColor,
            disabledContentColor,
            modifier,
            iconRes,
            text,
            onClick,
            enabled,
            loading
        )
    }
}
