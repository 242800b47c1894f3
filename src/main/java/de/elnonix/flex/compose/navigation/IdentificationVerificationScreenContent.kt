/*
 * Renders the identification verification screen when invoked, forwarding the
 * IdentificationDocument argument unchanged as the screen's document parameter, so the caller
 * decides which document is shown.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.IdentificationDocument
import de.elnonix.flex.views.screens.onboarding.identification.IdentificationVerificationScreen

object IdentificationVerificationScreenContent {
    @Composable
    operator fun invoke(document: IdentificationDocument) {
        IdentificationVerificationScreen(
            document = document
        )
    }
}
