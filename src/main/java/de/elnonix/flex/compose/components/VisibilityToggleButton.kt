/*
 * Draws an icon button that flips a caller-owned Boolean state on each click and then passes the
 * flipped value to a callback. Because the state is held in the MutableState the caller supplies,
 * the icon chosen here and any other reader of that state stay in step. The loading flag swaps the
 * icon for a spinner.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Icon button that toggles [visibleState] and reports the new value to [onToggle].
 * While [loading], a progress indicator is shown instead of the visibility icon.
 */
private class VisibilityToggleButton(
    private val onToggle: (Boolean) -> Unit,
    private val visibleState: MutableState<Boolean>,
    private val loading: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The state is flipped before the callback runs, so onToggle receives the new value:
        // starting from false, a click sets true and calls onToggle(true). The lambda is
        // remembered per onToggle, so recompositions reuse the same click handler.
        val onToggleClick = remember(onToggle) {
            {
                visibleState.value = !visibleState.value
                onToggle(visibleState.value)
            }
        }
        // The click handler is attached whether or not loading is set, so a click while the
        // spinner shows still toggles the state.
        IconButton(onClick = onToggleClick) {
            if (loading) {
                // The spinner takes the standard button icon size, so swapping it in keeps the
                // button's footprint unchanged.
                CircularProgressIndicator(
                    modifier = Modifier.size(ButtonDefaults.IconSize),
                    color = MaterialTheme.colors.primary
                )
            } else {
                Icon(
                    imageVector = if (visibleState.value) {
                        // The eye-off icon appears while the content is visible, and the open eye
                        // appears while it is hidden.
                        Icons.Outlined.VisibilityOff
                    } else {
                        Icons.Outlined.Visibility
                    },
                    contentDescription = null,
                    tint = MaterialTheme.colors.onSurface
                )
            }
        }
    }
}
