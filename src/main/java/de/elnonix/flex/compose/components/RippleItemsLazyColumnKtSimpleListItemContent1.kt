/*
 * Draws one list row as a callable composable object: a full-width column holding a row of
 * optional leading icon, title and status slot, followed by the caller's trailingContent. All
 * inputs are fixed at construction, and invoke must run inside a composable context.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

import de.elnonix.flex.compose.theme.localAppDimens

internal class RippleItemsLazyColumnKtSimpleListItemContent1(
    private val itemSpacing: Float,
    private val trailingContent: @Composable () -> Unit,
    private val leadingIcon: Painter?,
    private val title: String,
    private val loading: Boolean,
    private val progressColor: Color,
    private val showEndIcon: Boolean,
    private val endIcon: Painter?,
) {
    @Composable
    operator fun invoke() {
        // itemSpacing is used as both the top padding and the gap between the row and
        // trailingContent, so 8f gives 8.dp above the row and 8.dp below it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = itemSpacing.dp)
                .padding(horizontal = localAppDimens.current.spacingMedium),
            verticalArrangement = Arrangement.spacedBy(itemSpacing.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingMedium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both images pass a null contentDescription, so accessibility services treat them
                // as decorative.
                leadingIcon?.let {
                    Image(
                        painter = it,
                        contentDescription = null
                    )
                }

                // Weight 1f lets the title take all width left over by the icons, which pushes the
                // progress indicator or end icon to the row's end.
                Text(
                    modifier = Modifier.weight(1f),
                    text = title
                )

                // Loading takes precedence: while it is true the end icon is hidden even if
                // showEndIcon is set.
                if (loading) {
                    // The spinner is sized 3 dp larger than the Material button icon size.
                    CircularProgressIndicator(
                        modifier = Modifier.size(ButtonDefaults.IconSize + 3.dp),
                        color = progressColor
                    )
                } else if (showEndIcon) {
                    // If showEndIcon is true but endIcon is null, the slot stays empty.
                    endIcon?.let {
                        Image(
                            painter = it,
                            contentDescription = null
                        )
                    }
                }
            }
            // trailingContent is drawn below the row, not beside it, and is always drawn whatever
            // the loading state.
            trailingContent()
        }
    }
}
