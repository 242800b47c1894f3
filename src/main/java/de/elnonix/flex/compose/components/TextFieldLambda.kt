/*
 * Captures all nineteen settings of a text field at construction and, each time its composable
 * invoke runs, forwards them unchanged to TextFieldWithoutPadding. The optional slot lambdas
 * label, placeholder, leadingIcon and trailingIcon are passed through as given, null included, so
 * deciding what to show when a slot is absent is left to the callee.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

internal class TextFieldLambda(
    private val value: String,
    private val onValueChange: Function1<String, Unit>,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val textStyle: TextStyle,
    private val label: @Composable (() -> Unit)?,
    private val placeholder: @Composable (() -> Unit)?,
    private val leadingIcon: @Composable (() -> Unit)?,
    private val trailingIcon: @Composable (() -> Unit)?,
    private val isError: Boolean,
    private val visualTransformation: VisualTransformation,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val singleLine: Boolean,
    private val maxLines: Int,
    private val interactionSource: MutableInteractionSource,
    private val shape: Shape,
    private val colors: TextFieldColors
) {
    @Composable
    operator fun invoke() {
        // Arguments go by position in field order. Adjacent ones share types, such as enabled and
        // readOnly or the four optional slots, so swapping two still compiles but silently changes
        // their roles.
        TextFieldWithoutPadding(
            this.value, this.onValueChange, this.modifier, this.enabled,
            this.readOnly, this.textStyle, this.label, this.placeholder,
            this.leadingIcon, this.trailingIcon,
            this.isError, this.visualTransformation,
            this.keyboardOptions, this.keyboardActions,
            this.singleLine, this.maxLines, this.interactionSource,
            this.shape, this.colors
        )
    }
}
