/*
 * Renders the entry screen of number selection, where two tappable boxes lead either to the MNP
 * destination or to the pool destination. The public composable obtains navigation access, records
 * a screen view and binds each box to its destination. The private content only receives two
 * callbacks, so the preview can supply no-ops.
 */
package de.elnonix.flex.views.screens.numberselection

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TextBoxButton
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.tracking.ScreenName

@Composable
fun NumberSelectionIntroScreen() {
    // The composition local is read during composition so that the click lambdas below can capture
    // it.
    val navigationAccess = LocalNavigationAccess.current
    TrackScreen(ScreenName("number_selection"))

    // Each callback uses plain navigate to push one destination. The MNP path leads onward to
    // another screen.
    NumberSelectionIntroScreenContent(
        onMnpClick = { navigationAccess.navigate(FlexDestination.NumberSelectionMNP) },
        onPoolClick = { navigationAccess.navigate(FlexDestination.NumberSelectionPool) },
    )
}

@Composable
private fun NumberSelectionIntroScreenContent(
    onMnpClick: () -> Unit,
    onPoolClick: () -> Unit,
) {
    // The two TextBoxButtons appear in declaration order, MNP first and pool second, each with its
    // own leading icon and description.
    ScreenTemplate(
        content = {
            ScreenHeader(
                titleResId = R.string.NumberSelectionIntroScreen_header,
                subtitleResId = R.string.NumberSelectionIntroScreen_subHeader,
            )
            TextBoxButton(
                text = stringResource(id = R.string.NumberSelectionIntroScreen_mnp_title),
                subText = stringResource(id = R.string.NumberSelectionIntroScreen_mnp_description),
                leadingIconRes = R.drawable.ic_phone_switch,
                onClick = onMnpClick,
            )
            TextBoxButton(
                text = stringResource(id = R.string.NumberSelectionIntroScreen_pool_title),
                subText = stringResource(id = R.string.NumberSelectionIntroScreen_pool_description),
                leadingIconRes = R.drawable.ic_dice,
                onClick = onPoolClick,
            )
        },
        topBar = {
            TopBar(paddingValues = it)
        }
    )
}

/**
 * The preview passes positional empty lambdas for the MNP and pool callbacks, in that order.
 */
@Preview
@Composable
private fun NumberSelectionIntroScreenPreview() {
    AppTheme {
        NumberSelectionIntroScreenContent({}, {})
    }
}
