/*
 * Holds shared lambdas for the tariff details screen: a document-click handler and a composable
 * that places TariffDetailsScreenContent inside ScreenTemplate.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.UrlDocument

// Ignores the clicked document.
internal val tariffDetailsUrlLambda: (UrlDocument) -> Unit =
    { }

@Suppress("ktlint")
internal val tariffDetailsLambda2: @Composable (() -> Unit) = @Composable {
    // The `it` is the single parameter of ScreenTemplate's content lambda, passed straight through
    // to TariffDetailsScreenContent.
    ScreenTemplate(content = { TariffDetailsScreenContent(it) })
}
