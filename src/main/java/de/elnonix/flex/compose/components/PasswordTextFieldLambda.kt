/*
 * Captures eight password-field values at construction and, whenever its composable invoke runs,
 * passes them unchanged to PasswordTextField.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PasswordTextFieldLambda(
    private val modifier: Modifier,
    private val colors: TextFieldColors,
    private val content: @Composable () -> Unit,
    private val value: String,
    private val keyboardActions: KeyboardActions,
    private val keyboardOptions: KeyboardOptions,
    private val onValueChange: (String) -> Unit,
    private val enabled: Boolean
) {
    @Composable
    operator fun invoke() {
        // The arguments go by position, in the order the fields are declared, so this list must
        // follow PasswordTextField's own parameter order or values land in the wrong roles.
        PasswordTextField(
            modifier,
            colors,
            content,
            value,
            keyboardActions,
            keyboardOptions,
            onValueChange,
            enabled
        )
    }
}
