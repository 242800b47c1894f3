package de.elnonix.flex.compose.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

internal class TextFieldWithoutPaddingLambda(
    private val label: @Composable (() -> Unit)?,
    private val placeholder: @Composable (() -> Unit)?,
    private val value: String,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val visualTransformation: VisualTransformation,
    private val interactionSource: MutableInteractionSource,
    private val isError: Boolean,
    private val leadingIcon: @Composable (() -> Unit)?,
    private val trailingIcon: @Composable (() -> Unit)?,
    private val colors: TextFieldColors
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(
        innerTextField: @Composable (() -> Unit)
    ) {
        // Smaller top padding when neither a label nor a placeholder is shown
        val spToDp =
            if (this.label == null && this.placeholder == null) 10 else 20
        // Arguments up to trailingIcon are positional. Adjacent parameters share types (enabled
        // and singleLine, and the four optional slots), so swapping them still compiles but
        // changes their roles. Only top and bottom padding are set, and start and end stay at
        // zero. Example: with no label or placeholder, the padding is 10.dp top and 10.dp bottom.
        // Otherwise it is 20.dp top and 10.dp bottom.
        TextFieldDefaults.TextFieldDecorationBox(
            this.value,
            innerTextField,
            this.enabled,
            this.singleLine,
            this.visualTransformation,
            this.interactionSource,
            this.isError,
            this.label,
            this.placeholder,
            this.leadingIcon,
            this.trailingIcon,
            colors = this.colors,
            contentPadding = PaddingValues(
                top = spToDp.dp,
                bottom = 10.dp
            )
        )
    }
}
