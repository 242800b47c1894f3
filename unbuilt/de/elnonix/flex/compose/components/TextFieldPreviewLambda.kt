package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import de.elnonix.flex.compose.theme.AppTheme

internal class TextFieldPreviewLambda(
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Stacks the light-theme and dark-theme versions vertically, light first.
        Column {
            AppTheme(darkTheme = false, content = `ComposableSingletons$TextFieldKt`.lambda1)
            AppTheme(darkTheme = true, content = `ComposableSingletons$TextFieldKt`.lambda2)
        }
    }
}
