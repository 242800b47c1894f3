/*
 * Builds Material-styled text fields on top of one BasicTextField wrapper,
 * TextFieldWithoutPadding, which removes the decoration box's inner content padding.
 * EditableTextField and PasswordTextField pass the caller's modifier to ImeAwareTextWrapper and
 * place the padding-free field inside it. DiscoverableTextField calls the wrapper directly as a
 * disabled, read-only display whose text is withheld until a trailing button reveals it. Each
 * field that can reveal text keeps its own remembered visibility flag and masks with
 * PasswordVisualTransformation while that flag is false. TextFieldPreviewContent stacks sample
 * fields for a preview.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.theme.textSecondary

/**
 * Read-only display of a value that stays hidden until the trailing Info button is pressed. The
 * text field itself is always disabled, and `enabled` only controls the button; the default colors
 * restyle the disabled state so the field still reads as normal content. The caller's modifier
 * goes to the inner field, while the surrounding Column always fills the width.
 */
@Composable
fun DiscoverableTextField(
    modifier: Modifier = Modifier,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(
        disabledTextColor = MaterialTheme.colors.onSurface,
        disabledIndicatorColor = MaterialTheme.colors.primary,
        disabledLabelColor = MaterialTheme.colors.textSecondary
    ),
    text: String?,
    content: (@Composable () -> Unit)?,
    enabled: Boolean = false,
    onTextVisibilityChange: (Boolean) -> Unit,
    label: String? = null
) {
    // Starts false whenever the composable enters composition, and remember keeps it across
    // recompositions.
    val isVisible = remember { mutableStateOf(false) }

    // The text is only handed to the field while it is revealed
    val shownText = remember(text, isVisible.value) {
        // Keyed on both text and the flag, so a new text or a toggle recomputes the value. With
        // text "abc" and the field hidden, the field gets "", so not even masking dots are drawn;
        // after a toggle it gets "abc" in plain form.
        mutableStateOf(if (isVisible.value) text else null)
    }

    // Runs once per entry into composition and forces the hidden state.
    LaunchedEffect(Unit) {
        isVisible.value = false
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        // The no-op onValueChange, together with enabled = false and readOnly = true, means
        // nothing typed can change the shown value. The `content` slot is used as the field's
        // floating label.
        TextFieldWithoutPadding(
            value = shownText.value ?: "",
            onValueChange = { },
            modifier = modifier.fillMaxWidth(),
            enabled = false,
            readOnly = true,
            label = content,
            trailingIcon = {
                IconButton(
                    onClick = {
                        isVisible.value = !isVisible.value
                        onTextVisibilityChange(isVisible.value)
                    },
                    enabled = enabled
                ) {
                    // The null contentDescription means accessibility services get no label for
                    // this button.
                    Icon(imageVector = Icons.Filled.Info, contentDescription = null)
                }
            },
            visualTransformation = if (isVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            colors = colors
        )

        // Optional caption under the field, drawn with secondary color and small top spacing.
        if (label != null) {
            Text(
                text = label,
                modifier = Modifier.padding(top = localAppDimens.current.spacingSmall),
                color = MaterialTheme.colors.textSecondary,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * General-purpose input field that defaults to single-line text entry with a Next IME action.
 * maxLength acts as a filter on edits, and supportingText adds a caption under the field.
 */
@Composable
fun EditableTextField(
    modifier: Modifier = Modifier,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(
        textColor = MaterialTheme.colors.onSurface,
        focusedIndicatorColor = MaterialTheme.colors.primary,
        unfocusedIndicatorColor = MaterialTheme.colors.textSecondary,
        focusedLabelColor = MaterialTheme.colors.primary,
        unfocusedLabelColor = MaterialTheme.colors.textSecondary
    ),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions =
        KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        ),
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    value: String,
    maxLines: Int = Int.MAX_VALUE,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    maxLength: Int = Int.MAX_VALUE,
    supportingText: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    singleLine: Boolean = true,
    readOnly: Boolean = false
) {
    // The caller's modifier is applied to the wrapper, and the field inside always fills the
    // available width.
    ImeAwareTextWrapper(modifier) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // An edit whose result is longer than maxLength is dropped whole, not truncated. With
            // maxLength 5 and value "abcd", pasting "xyz" gives "abcdxyz" (7 characters), so
            // onValueChange is not called and the value stays "abcd". With the default
            // Int.MAX_VALUE, no edit is rejected.
            TextFieldWithoutPadding(
                value = value,
                onValueChange = { if (it.length <= maxLength) onValueChange(it) },
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                readOnly = readOnly,
                label = label,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                isError = isError,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                colors = colors
            )

            // Shown only when supportingText is given, using the same caption styling as
            // DiscoverableTextField's label.
            if (supportingText != null) {
                Text(
                    text = supportingText,
                    modifier = Modifier.padding(top = localAppDimens.current.spacingSmall),
                    color = MaterialTheme.colors.textSecondary,
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}

/**
 * Single-line password entry with a Password keyboard and a Done action by default. Unlike
 * DiscoverableTextField, the real password is always passed to the field, and only the visual
 * transformation hides it. The Lock button toggles reveal regardless of `enabled`.
 */
@Composable
fun PasswordTextField(
    modifier: Modifier = Modifier,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(
        textColor = MaterialTheme.colors.onSurface,
        focusedIndicatorColor = MaterialTheme.colors.primary,
        unfocusedIndicatorColor = MaterialTheme.colors.textSecondary,
        focusedLabelColor = MaterialTheme.colors.primary,
        unfocusedLabelColor = MaterialTheme.colors.textSecondary
    ),
    label: (@Composable () -> Unit)?,
    password: String,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Password,
        imeAction = ImeAction.Done
    ),
    onValueChange: (String) -> Unit,
    enabled: Boolean = true
) {
    // Reveal state is local: it is never reported to the caller and resets when the composable
    // leaves composition.
    val isVisible = remember { mutableStateOf(false) }

    ImeAwareTextWrapper(modifier) {
        // The label floats above the text once the field
        // has content or focus.
        TextFieldWithoutPadding(
            value = password,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = label,
            trailingIcon = {
                IconButton(onClick = { isVisible.value = !isVisible.value }) {
                    // Same Lock icon in both states; only the transformation shows whether the
                    // text is revealed.
                    Icon(imageVector = Icons.Filled.Lock, contentDescription = null)
                }
            },
            visualTransformation = if (isVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            colors = colors
        )
    }
}

/**
 * Sample layout that places the fields on the theme background with 10.dp gaps between them.
 */
@Composable
fun TextFieldPreviewContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Empty value, so the label stays in the text position.
        EditableTextField(label = { Text("Email") }, value = "", onValueChange = { })
        // Non-empty value, so the label floats above the text.
        EditableTextField(label = { Text("Email") }, value = "Email", onValueChange = { })
        EditableTextField(
            label = { Text("Email") },
            value = "Email",
            onValueChange = { },
            supportingText = "This is a supporting text."
        )
        // The password starts masked until the Lock button is pressed.
        PasswordTextField(label = { Text("Password") }, password = "123456", onValueChange = { })
    }
}

/**
 * Rebuilds a Material filled text field from BasicTextField and TextFieldDecorationBox, passing
 * zero content padding. The default shape keeps the small-shape top corners and squares the bottom
 * ones so the indicator line sits on a flat edge.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun TextFieldWithoutPadding(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small.copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize),
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
) {
    // If color is not provided via the text style, use content color as a default
    val textColor = textStyle.color.takeOrElse { colors.textColor(enabled).value }
    // Merging keeps every other attribute of the given style and only sets the resolved color.
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

    // with(TextFieldDefaults) brings the indicatorLine modifier extension into scope. The
    // background and indicator follow the enabled and error states, and defaultMinSize is applied
    // afterwards so the field is at least MinWidth by MinHeight.
    val textFieldModifier = with(TextFieldDefaults) {
        modifier
            .background(colors.backgroundColor(enabled).value, shape)
            .indicatorLine(enabled, isError, interactionSource, colors)
    }.defaultMinSize(minWidth = TextFieldDefaults.MinWidth, minHeight = TextFieldDefaults.MinHeight)

    // The same interactionSource goes to both the input and the decoration box, so focus drives
    // label floating and indicator color. The decoration box also gets the raw value and the
    // transformation, so the label stays inline when the value is "" and floats otherwise.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = textFieldModifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(isError).value),
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                label = label,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                colors = colors,
                contentPadding = PaddingValues(0.dp)
            )
        }
    )
}
