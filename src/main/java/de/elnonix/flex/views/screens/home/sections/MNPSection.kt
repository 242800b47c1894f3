/*
 * Picks at most one number-porting box for the home screen from customer state, checking the cases
 * in order. A needed porting order wins and offers a click into the provider list flow. Otherwise,
 * when porting is not in progress, a failed porting shows an error box that opens the configured
 * support page only if support is enabled. While porting is in progress, an info box shows the
 * confirmed porting date or a no-date text.
 */
package de.elnonix.flex.views.screens.home.sections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.Infobox
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.util.rememberConfig
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.appstate.hasMNPFailed
import de.elnonix.flex.models.appstate.isMNPInProgress
import de.elnonix.flex.models.appstate.isMNPOrderNeeded
import de.elnonix.flex.views.screens.home.rememberOpenCustomTab

@Composable
internal fun MNPSection() {
    val navigationAccess = LocalNavigationAccess.current
    val isMNPOrderNeeded by rememberCustomerState(
        { isMNPOrderNeeded }
    )
    val isMNPInProgress by rememberCustomerState(
        { isMNPInProgress }
    )
    val mnpPortingDate by rememberCustomerState(
        {
            mnp?.mnpPortingOrder?.confirmedPortingDate
        }
    )
    val hasMNPFailed by rememberCustomerState(
        { hasMNPFailed }
    )

    when {
        isMNPOrderNeeded -> {
            Infobox(
                text = stringResource(R.string.mnp_info_you_can_now_move_your_old_number),
                iconRes = R.drawable.ic_chevron_right,
                onClick = {
                    navigationAccess.startFlowAt(
                        FlexDestination.MNPProviderList,
                        null,
                    )
                }
            )
        }

        // Reached only when no order is needed; if porting is neither in progress nor failed,
        // nothing is shown.
        !isMNPInProgress -> {
            when {
                hasMNPFailed -> {
                    val contactUrl by rememberConfig { support.url }
                    val isContactEnabled by rememberConfig { support.isEnabled }
                    val openMnpMessage = rememberOpenCustomTab(contactUrl)

                    Errorbox(
                        text = stringResource(R.string.MNP_ERROR_MESSAGE),
                        onClick = openMnpMessage.takeIf { isContactEnabled },
                    )
                }
                else -> {}
            }
        }

        else -> {
            // A null anywhere along mnp, porting order or confirmed date selects the no-date text
            // instead.
            val confirmedPortingDateString = mnpPortingDate?.let { portingDate ->
                stringResource(
                    R.string.dashboard_section_mnp_message_info_confirmed_porting_date,
                    portingDate.toLocalizedDate()
                )
            } ?: stringResource(R.string.dashboard_section_mnp_message_info_no_confirmed_porting_date)

            Infobox(text = confirmedPortingDateString)
        }
    }
}
