/*
 * Shows the confirmation screen that ends the line activation flow. The public entry composable
 * reports the screen to tracking, reads from customer state whether a replacement SIM is pending,
 * and hands that flag plus a callback to `finishFlow` to the private content composable. The
 * content composable lays out a hero image above a bottom column whose texts depend on the flag,
 * followed by a done button. Two previews render the content with the flag set to false, one on
 * the default device and one on a tablet.
 */
package de.elnonix.flex.views.screens.simactivation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.getTextColorForTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.appstate.replacementSIM
import de.elnonix.flex.tracking.ScreenName

@Composable
fun SimActivationSuccessScreen() {
    val navigationAccess = LocalNavigationAccess.current
    // Reports this screen to tracking under the name "line_activation_success".
    TrackScreen(ScreenName("line_activation_success"))
    // The flag is true only when `replacementSIM` in the customer state is non-null, and it
    // decides which set of success texts is shown.
    val hasReplacementSim =
        rememberCustomerState { replacementSIM != null }.value
    // The done button does not pop a single screen; it calls `finishFlow` on the navigation
    // access.
    SimActivationSuccessScreenContent(hasReplacementSim, {
        navigationAccess.finishFlow()
    })
}

@Composable
private fun SimActivationSuccessScreenContent(isSimReplacementPending: Boolean, buttonClick: () -> Unit) {
    // Converting `screenHeightDp` to Dp lets the image height scale with the device. On an 800dp
    // screen, `800.dp / 5 * 2` gives 320dp, because Dp division is not integer division.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // Passing an empty `topBar` lambda leaves the top bar with no content.
    ScreenTemplate(
        content = {
            // Hero image takes two fifths of the screen height
            Image(
                ImageBitmap.imageResource(R.drawable.hero_successful_image),
                null,
                Modifier
                    .fillMaxWidth()
                    .height(screenHeight / 5 * 2),
                contentScale = ContentScale.Fit,
            )
        },
        bottomContent = { padding ->
            Column(
                Modifier.align(Alignment.BottomCenter).padding(padding).padding(localAppDimens.current.spacingMedium),
                verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
            // A pending replacement shows only a header with replacement-specific texts. Otherwise
            // a header and two body lines are shown.
            if (isSimReplacementPending) {
                ScreenHeader(
                    titleResId = R.string.pls_success_title_sim_replacement,
                    subtitleResId = R.string.pls_success_text_sim_replacement
                )
            } else {
                ScreenHeader(
                    titleResId = R.string.pls_success_title,
                    subtitleResId = R.string.pls_success_text_text1
                )
                // Only this middle line is bold, which sets it apart from the header subtitle and
                // the line below.
                Text(
                    stringResource(R.string.pls_success_text_text2),
                    color = MaterialTheme.colors.getTextColorForTheme(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )
                Text(
                    stringResource(R.string.pls_success_text_text3),
                    color = MaterialTheme.colors.getTextColorForTheme(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )
            }
            // The button sits outside the if/else, so it appears in both variants.
            PrimaryButton(
                Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.common_button_done),
                onClick = buttonClick
            )
            }
        },
        topBar = {}
    )
}

/**
 * The previews pass false, so the replacement SIM texts never appear in either preview.
 */
@Preview
@Composable
fun SimActivationSuccessScreenPreview() {
    AppTheme(content = {
        SimActivationSuccessScreenContent(isSimReplacementPending = false, buttonClick = {})
    })
}

/**
 * The tablet preview shows how the two-fifths hero height and the bottom column fit on a larger
 * screen.
 */
@Preview(device = Devices.TABLET)
@Composable
fun SimActivationSuccessScreenTabletPreview() {
    AppTheme(content = {
        SimActivationSuccessScreenContent(isSimReplacementPending = false, buttonClick = {})
    })
}
