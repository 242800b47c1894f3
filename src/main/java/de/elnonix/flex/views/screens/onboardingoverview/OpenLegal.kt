/*
 * A no-argument callback that starts the navigation flow at the Legal destination, passing null as
 * the second argument.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.NavigationAccess

internal class OpenLegal(
    private val access: NavigationAccess
) : () -> Unit {
    override fun invoke() {
        access.startFlowAt(FlexDestination.Legal, null)
    }
}
