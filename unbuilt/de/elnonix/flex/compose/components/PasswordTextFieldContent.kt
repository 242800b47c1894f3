/*
 * Renders a full-width password TextField whose masking depends on a caller-owned Boolean state,
 * with a trailing eye button that flips that state. Both the masking choice and the icon read
 * visibleState during composition, so a flip recomposes them together. Only the display changes:
 * the typed text reaches onValueChange unaltered.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Content of the password text field: the input is masked unless [visibleState] is set,
 * which the trailing icon button toggles.
 */
private class PasswordTextFieldContent(
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val enabled: Boolean,
    private val label: (@Composable () -> Unit)?,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val colors: TextFieldColors,
    private val visibleState: MutableState<Boolean>
) : @Composable BoxScope.() -> Unit {
    @Suppress("LongMethod")
    @Composable
    override fun invoke(scope: BoxScope) {
        // Masking affects display only. PasswordVisualTransformation shows a mask character for
        // each typed one, while value keeps the real text. A new instance is created on each
        // composition while the text is hidden.
        val visualTransformation = if (visibleState.value) {
            VisualTransformation.None
        } else {
            PasswordVisualTransformation()
        }
        val trailingIcon = @Composable {
            // Remembered without keys, so the icon keeps the same click lambda across its
            // recompositions.
            val onVisibilityClick = remember {
                { visibleState.value = !visibleState.value }
            }
            IconButton(
                onClick = onVisibilityClick
            ) {
                Icon(
                    imageVector = if (visibleState.value) {
                        // The eye-off icon appears while the text is shown, and the open eye
                        // appears while it is masked.
                        Icons.Outlined.VisibilityOff
                    } else {
                        Icons.Outlined.Visibility
                    },
                    contentDescription = null,
                    tint = MaterialTheme.colors.onSurface
                )
            }
        }
        // Placeholder, leading icon, error state and single-line mode are not passed, so the
        // TextField falls back to its own defaults for them.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = label,
            trailingIcon = trailingIcon,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            colors = colors
        )
    }
}
