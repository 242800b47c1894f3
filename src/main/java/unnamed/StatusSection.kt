/*
 * Builds the landing status notices from remembered customer and app state: a termination notice
 * or an announced termination date, a SIM lock notice that starts a navigation flow, and the
 * booked future tariff. Each notice is an Infobox shown only when its value is set, so any
 * combination of them may appear.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.Infobox
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.appstate.futureTariffIfItDiffers
import de.elnonix.flex.models.appstate.hasBarredLine
import de.elnonix.flex.models.appstate.isProductTerminated
import de.elnonix.flex.models.appstate.isTariffChangeAvailable

@Composable
fun StatusSection() {
    // Read during composition so the SIM lock click handler can start a flow later.
    val navigationState = LocalNavigationAccess.current
    val isTerminated = rememberCustomerState { isProductTerminated }
    val terminationDate = rememberCustomerState { customerProduct?.endDate }
    val hasSimLock = rememberCustomerState { hasBarredLine }
    // This is null when futureTariffIfItDiffers is null or isTariffChangeAvailable is false, so no
    // booked-tariff box shows.
    val bookedTariff = rememberAppState {
        customerState.futureTariffIfItDiffers?.takeIf { isTariffChangeAvailable }
    }

    // show the termination status or the announced termination date
    if (isTerminated.value) {
        Infobox(
            text = stringResource(R.string.flex_landing_notification_terminated)
        )
    } else {
        // This is only reached when the product is not terminated; a missing customer product or a
        // null end date shows nothing here.
        terminationDate.value?.let { terminationDate ->
            Infobox(
                text = stringResource(R.string.flex_landing_notification_terminate_date_announcement,
                    terminationDate.toLocalizedDate()),
            )
        }
    }

    // show a SIM lock notification if the user has one
    if (hasSimLock.value) {
        Infobox(
            text = stringResource(R.string.flex_landing_notification_simlock),
            onClick = {
                navigationState.startFlowAt(FlexDestination.SIMLock, null)
            }
        )
    }

    // show the booked future tariff
    bookedTariff.value?.let { futureTariff ->
        Infobox(
            text = stringResource(R.string.flex_budget_notification_booked_tariff,
                futureTariff.startDate.toLocalizedDate(),
                futureTariff.productService.name),
        )
    }
}
