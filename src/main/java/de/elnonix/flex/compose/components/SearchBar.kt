package de.elnonix.flex.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens

/**
 * Composable function to display a search bar with an input field and a clear button.
 *
 * @param modifier Modifier for the layout.
 * @param hint Hint text for the input field.
 * @param value Initial text value of the input field.
 * @param keyboardType Keyboard type used for the input field.
 * @param minLength Length the text has to exceed before [onTextChange] is called.
 * @param searchLimit Maximum length for the input field.
 * @param helperText Optional text shown below the input field; marks the field as erroneous when not empty.
 * @param enabled Requests focus for the input field when true.
 * @param onTextChange Callback function triggered on text change and on the search action.
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    hint: String,
    value: String = "",
    keyboardType: KeyboardType = KeyboardType.Text,
    minLength: Int = -1,
    searchLimit: Int = Int.MAX_VALUE,
    helperText: String? = null,
    enabled: Boolean = false,
    onTextChange: (String) -> Unit
) {
    // value becomes the field's starting text, and helperText the text shown below the field.
    // onTextChange serves for both typing and the search
    // action.
    SearchBarLayout(
        modifier = modifier,
        text = helperText,
        hint = hint,
        initialText = value,
        keyboardType = keyboardType,
        searchLimit = searchLimit,
        onSearchClick = onTextChange,
        onTextChange = onTextChange,
        enabled = enabled,
        minLength = minLength,
    )
}

/**
 * Composable function to display the layout of the search bar.
 *
 * @param modifier Modifier for the layout.
 * @param text Optional text shown below the input field; marks the field as erroneous when not empty.
 * @param hint Hint text for the input field.
 * @param initialText Initial text value of the input field.
 * @param keyboardType Keyboard type used for the input field.
 * @param searchLimit Maximum length for the input field.
 * @param onSearchClick Callback function triggered on the keyboard search action.
 * @param onTextChange Callback function triggered on text change.
 * @param enabled Requests focus for the input field when true.
 * @param minLength Length the text has to exceed before [onTextChange] is called.
 */
@Composable
fun SearchBarLayout(
    modifier: Modifier = Modifier,
    text: String? = null,
    hint: String,
    initialText: String = "",
    keyboardType: KeyboardType = KeyboardType.Text,
    searchLimit: Int = Int.MAX_VALUE,
    onSearchClick: (String) -> Unit,
    onTextChange: (String) -> Unit,
    enabled: Boolean,
    minLength: Int = -1,
) {
    // Keyed on initialText, so passing a different initialText resets the field to it and drops
    // what the user typed. With the same key, edits survive recomposition.
    val textState = remember(initialText) { mutableStateOf(initialText) }
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Runs only when enabled changes, or on first composition. Focus is requested on a change to
    // true, but a change to false does not clear focus.
    LaunchedEffect(enabled) {
        if (enabled) {
            focusRequester.requestFocus()
        }
    }
    Column(modifier = modifier) {
        ImeAwareTextWrapper {
            // Error styling needs non-empty text. An empty string still shows the helper row below
            // but gives no error.
            val isError = text.isNullOrEmpty().not()
            // The search action sends the current text even when it is shorter than minLength,
            // after clearing focus.
            TextField(
                value = textState.value,
                onValueChange = { newValue ->
                    if (newValue.length <= searchLimit) {
                        // An edit that would exceed searchLimit is dropped, not truncated. With a
                        // limit of 5, pasting "123456" into an empty field leaves it empty.
                        textState.value = newValue
                        // The default of -1 reports every change, including an empty field. With
                        // minLength 2, "ab" is not reported but "abc" is. Deleting back below the
                        // threshold is not reported, so the caller keeps the last longer value.
                        if (newValue.length > minLength) {
                            onTextChange.invoke(newValue)
                        }
                    }
                },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .fillMaxWidth(),
                placeholder = {
                    Text(hint)
                },
                leadingIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_search),
                        contentDescription = "",
                    )
                },
                trailingIcon = {
                    if (textState.value.isNotEmpty()) {
                        // Shown only while there is text. Clearing always reports "" even when
                        // minLength would otherwise hold it back.
                        IconButton(
                            onClick = {
                                textState.value = ""
                                onTextChange.invoke(textState.value)
                            },
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_close),
                                contentDescription = "",
                            )
                        }
                    }
                },
                isError = isError,
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        focusManager.clearFocus()
                        onSearchClick(textState.value)
                    },
                ),
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = MaterialTheme.colors.onSurface,
                    backgroundColor = MaterialTheme.colors.background,
                    unfocusedIndicatorColor = MaterialTheme.colors.onBackground,
                ),
            )
        }

        // Only null hides the helper row. An empty string still adds its padding.
        if (text != null) {
            Text(
                text = text,
                modifier = Modifier.padding(
                    horizontal = localAppDimens.current.spacingMedium,
                    vertical = localAppDimens.current.spacingTiny
                ),
                color = MaterialTheme.colors.onBackground
            )
        }
    }

}

/**
 * Composable function for displaying a preview of the search bar content.
 */
@Composable
private fun SearchBarPreviewContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(localAppDimens.current.spacingMedium),
        verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Empty state with no clear button.
        SearchBar(
            hint = stringResource(R.string.hint_search_number),
            onTextChange = {},
        )

        // Filled state that shows the clear button.
        SearchBar(
            hint = stringResource(R.string.hint_search_number),
            value = "Any search you can imagine",
            onTextChange = {},
        )
    }
}

/**
 * Composable function for displaying a preview of the search bar component.
 */
@Preview(showBackground = true)
@Composable
fun SearchBarPreview() {
    // Stacks the light and dark themes so both can be compared in one preview.
    Column {
        AppTheme(darkTheme = false) {
            SearchBarPreviewContent()
        }

        AppTheme(darkTheme = true) {
            SearchBarPreviewContent()
        }
    }
}
