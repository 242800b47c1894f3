/*
 * Lays out a full-width column holding a TextField, with an optional caption line below it. Every
 * field setting is passed through unchanged except onValueChange, which is wrapped so the caller
 * only sees values that fit within maxLength. The caller still owns value and must feed accepted
 * text back in before the field shows any change.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.theme.getTextColorForTheme

/**
 * Content of the editable text field: the text field, whose input is limited to [maxLength]
 * characters, and an optional [supportingText] below it.
 */
private class EditableTextFieldContent(
    private val value: String,
    private val maxLength: Int,
    private val onValueChange: (String) -> Unit,
    private val enabled: Boolean,
    private val label: (@Composable () -> Unit)?,
    private val placeholder: (@Composable () -> Unit)?,
    private val leadingIcon: (@Composable () -> Unit)?,
    private val trailingIcon: (@Composable () -> Unit)?,
    private val isError: Boolean,
    private val visualTransformation: VisualTransformation,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val singleLine: Boolean,
    private val colors: TextFieldColors,
    private val supportingText: String?
) : @Composable BoxScope.() -> Unit {
    @Suppress("LongMethod")
    @Composable
    override fun invoke(scope: BoxScope) {
        // An edit longer than maxLength is dropped whole, not truncated: with maxLength 5 and
        // value "abcde", typing "f" yields "abcdef", which is ignored, and a paste that would
        // overflow is ignored entirely. With maxLength 0 only the empty string passes, and a
        // negative limit rejects every edit. The filter is keyed on both inputs, so a new limit or
        // callback rebuilds it.
        val limitedChange = remember(maxLength, onValueChange) {
            { newValue: String ->
                if (newValue.length <= maxLength) onValueChange(newValue)
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The field receives limitedChange rather than onValueChange, so a rejected edit never
            // reaches the caller and the shown text stays as it was.
            TextField(
                value = value,
                onValueChange = limitedChange,
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                label = label,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                isError = isError,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                colors = colors
            )
            // The caption is drawn only when supportingText is non-null, spaced from the field by
            // the theme's tiny spacing and set in the caption style with the theme-dependent text
            // color.
            supportingText?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = localAppDimens.current.spacingTiny),
                    color = MaterialTheme.colors.getTextColorForTheme(),
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}
