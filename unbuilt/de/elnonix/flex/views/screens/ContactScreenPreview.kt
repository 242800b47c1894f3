/*
 * Previews the contact screen with the default support configuration, no-op callbacks, a true flag
 * and a sample version string.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import de.elnonix.flex.models.appstate.appconfig.AppConfig

@Preview
@Composable
fun ContactScreenPreview() {
    // Positional arguments must follow ContactScreenContent's parameter order.
    ContactScreenContent(
        AppConfig.Defaults.flex.support,
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        true,
        "app.version.over.9000",
    )
}
