/*
 * Returns a click handler that starts the onboarding flow at the personal-data destination;
 * calling this function alone navigates nowhere.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.NavigationAccess
import de.elnonix.flex.compose.navigation.onboardingFlowIdentifier

internal fun NavigationAccess.onPersonalDataClicked(
) = {
    startFlowAt(
        destination = FlexDestination.PersonalData,
        identifier = onboardingFlowIdentifier()
    )
}
