/*
 * Renders a preview of two prebuilt composable contents, each wrapped in AppTheme, so both theme
 * variants can be compared in one view.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.theme.AppTheme

internal class TextFieldPreviewLambda(
    private val changed: Int
) {
    @Composable
    operator fun invoke() {
        // Stacks the light-theme and dark-theme versions vertically, light first.
        Column {
            // Each theme gets its own content, so swapping them would pair the dark theme with the
            // first content.
            AppTheme(darkTheme = false, content = `ComposableSingletons$TextFieldKt`.lambda1)
            AppTheme(darkTheme = true, content = `ComposableSingletons$TextFieldKt`.lambda2)
        }
    }
}
