/*
 * Supplies preview content for the change-email screen by rendering it with fixed sample strings,
 * flags and no-op callbacks.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable

internal val changeEmailPreviewContent: @Composable () -> Unit = {
    showChangeEmailScreenContent(
        false, "Something went wrong", "account@email.com", "contact@email.com",
        {}, true, {}, true, {}
    )
}
