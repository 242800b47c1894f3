/*
 * Top-bar content that passes the padding it receives straight to TopBar and fills TopBar's
 * navigation slot with the shared password-changed headline.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.components.TopBar

internal object ConfirmationLambda4 {

    val instance: @Composable (PaddingValues) -> Unit = { paddingValues ->
        TopBar(
            paddingValues = paddingValues,
            navigation = ComposableSingletonsForgotPasswordConfirmationScreenKt.lambda3
        )
    }
}
