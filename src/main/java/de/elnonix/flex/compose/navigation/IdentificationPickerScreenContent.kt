/*
 * Renders the identification picker screen when invoked, handing the IdentificationCountry
 * argument through unchanged as the screen's country parameter.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.IdentificationCountry
import de.elnonix.flex.views.screens.onboarding.identification.IdentificationPickerScreen

object IdentificationPickerScreenContent {
    @Composable
    operator fun invoke(country: IdentificationCountry) {
        IdentificationPickerScreen(
            country = country
        )
    }
}
