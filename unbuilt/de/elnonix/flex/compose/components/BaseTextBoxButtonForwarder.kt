/*
 * Holds all BaseTextBoxButton arguments and, when invoked as a composable, calls BaseTextBoxButton
 * with them, so the call can be passed around as a plain function value.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

class BaseTextBoxButtonForwarder(
    val modifier: Modifier,
    val enabled: Boolean,
    val loading: Boolean,
    val label: String?,
    val annotatedText: AnnotatedString?,
    val textAlign: TextAlign?,
    val fontWeight: FontWeight?,
    val topText: String?,
    val trailingContent: (@Composable () -> Unit)?,
    val bottomText: String?,
    val iconRes: Int?,
    val showSpinner: Boolean,
    val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are positional and in constructor order. With three nullable Strings and three
        // Booleans, reordering either list would still compile but swap their meanings.
        BaseTextBoxButton(
            modifier,
            enabled,
            loading,
            label,
            annotatedText,
            textAlign,
            fontWeight,
            topText,
            trailingContent,
            bottomText,
            iconRes,
            showSpinner,
            onClick
        )
    }
}
