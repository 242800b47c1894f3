/*
 * Builds the app's start screen. StartScreen reads navigation and the end-of-life kill switch from
 * composition locals and rememberConfig, then passes plain values and click lambdas to
 * StartScreenContent. StartScreenContent has no other inputs, so the previews at the end render it
 * directly. It uses a side-by-side Row on landscape tablets and a stacked Column everywhere else,
 * each built from ImagesContainer and TextsAndButtonsContainer, and overlays a login text button.
 * The kill switch flag reaches two places: it hides the login button, and it swaps the onboarding
 * and FAQ buttons for an info box with the message.
 */
package de.elnonix.flex.views.screens

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.Infobox
import de.elnonix.flex.compose.components.LocalReadableContentWidth
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.SecondaryButton
import de.elnonix.flex.compose.components.TextButton
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.theme.getTextColorForTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberConfig
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.util.LocalBuildConfigProvider

@Composable
fun StartScreen() {
    val navigation = LocalNavigationAccess.current

    // This holds the build config's debug-menu flag, not a kill switch value. When it is true, the
    // kill switch below is forced off whatever the remote setting says.
    val isKillSwitchEnabled = LocalBuildConfigProvider.current.shouldEnableDebugMenu

    // This is read through the delegated state from rememberConfig, so the screen follows changes
    // to endOfLife.isEnabled. That only happens while the debug-menu flag is false.
    val killSwitchEnabled by rememberConfig {
        if (isKillSwitchEnabled) false else endOfLife.isEnabled
    }
    // The message is always read, but it is only displayed while killSwitchEnabled is true.
    val killSwitchMessage by rememberConfig { endOfLife.message }

    TrackScreen(screenName = ScreenName("start"))
    // Login starts a flow at FlexDestination.Login with a null second argument. The other three
    // actions each navigate to a single destination.
    StartScreenContent(
        killSwitchEnabled = killSwitchEnabled,
        killSwitchMessage = killSwitchMessage,
        onLoginClick = { navigation.startFlowAt(FlexDestination.Login, null) },
        onOnboardingClick = { navigation.navigate(FlexDestination.OnboardingOverview) },
        onFaqClick = { navigation.navigate(FlexDestination.Faq) },
        onLegalClick = { navigation.navigate(FlexDestination.Legal) }
    )
}

/**
 * Holds the screen layout and takes only plain values and callbacks, which lets the previews drive
 * it without navigation or config.
 */
@Composable
private fun StartScreenContent(
    killSwitchEnabled: Boolean,
    killSwitchMessage: String,
    onLoginClick: () -> Unit,
    onOnboardingClick: () -> Unit,
    onFaqClick: () -> Unit,
    onLegalClick: () -> Unit
) {
    // The smallest width ignores orientation. A 1280x800 dp tablet has a smallest width of 800, so
    // it counts as a tablet in both orientations. A 411 dp wide phone does not.
    val isTablet = LocalConfiguration.current.smallestScreenWidthDp >= 600
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    Box(contentAlignment = Alignment.TopCenter) {
        // The side-by-side Row is only used when both checks hold. A tablet in portrait, or any
        // phone, falls through to the stacked Column.
        if (isTablet && isLandscape) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // In a Row, the unweighted text column is measured first, and weight(1f) gives the
                // images whatever width is left.
                ImagesContainer(
                    modifier = Modifier
                        .fillMaxHeight()
                        .statusBarsPadding()
                        .padding(bottom = localAppDimens.current.spacingMedium)
                        .weight(1f),
                    expanded = true
                )

                // This has no weight, so it keeps its natural width, capped by
                // LocalReadableContentWidth inside TextsAndButtonsContainer.
                TextsAndButtonsContainer(
                    killSwitchEnabled = killSwitchEnabled,
                    killSwitchMessage = killSwitchMessage,
                    onOnboardingClick = onOnboardingClick,
                    onFaqClick = onFaqClick,
                    onLegalClick = onLegalClick
                )
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Here weight(1f) gives the images the height left over after the texts and
                // buttons. Portrait tablets still get the large 150 dp illustration, phones the 60
                // dp one.
                ImagesContainer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    expanded = isTablet
                )

                TextsAndButtonsContainer(
                    killSwitchEnabled = killSwitchEnabled,
                    killSwitchMessage = killSwitchMessage,
                    onOnboardingClick = onOnboardingClick,
                    onFaqClick = onFaqClick,
                    onLegalClick = onLegalClick
                )
            }
        }

        // The login button is drawn after the layout, so it overlays the top end corner. With the
        // kill switch on it is removed, so the login flow cannot be started from here.
        if (!killSwitchEnabled) {
            TextButton(
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(
                        top = localAppDimens.current.spacingLarge,
                        end = localAppDimens.current.spacingMedium
                    )
                    .align(Alignment.TopEnd),
                text = stringResource(R.string.start_login_btn),
                style = MaterialTheme.typography.button,
                onClick = onLoginClick,
                contentColor = MaterialTheme.colors.secondary
            )
        }
    }
}

/**
 * Stacks the background picture and the illustration, both centred. expanded only chooses the
 * illustration height.
 */
@Composable
private fun ImagesContainer(
    modifier: Modifier,
    expanded: Boolean
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // ContentScale.Fit scales the background to fit fully inside the space the caller's
        // modifier gives the box, without cropping.
        Image(
            painterResource(id = R.drawable.start_screen_bg),
            modifier = Modifier.fillMaxSize(),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
        // As the second child of the Box, this is drawn on top of the background. Its bottom
        // padding lifts it slightly above the centre.
        Image(
            painter = painterResource(id = R.drawable.illustration_fl_mint),
            modifier = Modifier
                .padding(
                    bottom = localAppDimens.current.spacingMedium
                )
                .height(if (expanded) 150.dp else 60.dp),
            contentDescription = null,
        )
    }
}

/**
 * Lays out the greeting texts, then the action buttons or the kill switch info box, then the legal
 * link, spaced by spacingMedium. The login action is not part of it.
 */
@Composable
private fun TextsAndButtonsContainer(
    killSwitchEnabled: Boolean,
    killSwitchMessage: String,
    onOnboardingClick: () -> Unit,
    onFaqClick: () -> Unit,
    onLegalClick: () -> Unit
) {
    // Converted to Float for the 600f comparisons in the two nested columns. Both use the same
    // threshold.
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.toFloat()

    // The sizeIn cap keeps the text and buttons at a readable width on wide screens. The buttons'
    // fillMaxWidth then fills only this capped width.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .padding(localAppDimens.current.spacingMedium)
            .sizeIn(maxWidth = LocalReadableContentWidth.current),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingMedium)
    ) {
        // Screens 600 dp or taller get extra top spacing. For the 373 dp tall preview device the
        // padding is 0.dp, which keeps the content compact.
        Column( // Upper Text
            modifier = Modifier.padding(
                top = if (screenHeightDp >= 600f) localAppDimens.current.spacingMedium else 0.dp
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingLarge)
        ) {
            Text(
                text = stringResource(id = R.string.start_greeting),
                color = MaterialTheme.colors.primary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5
            )
            Text(
                text = stringResource(id = R.string.start_feature1),
                color = MaterialTheme.colors.getTextColorForTheme(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
            Text(
                text = stringResource(id = R.string.start_feature2),
                color = MaterialTheme.colors.getTextColorForTheme(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
        }

        // This uses the same height rule as the upper text. Its tighter spacingSmall gap keeps the
        // two buttons grouped together.
        Column( // Inner Buttons
            modifier = Modifier.padding(
                top = if (screenHeightDp >= 600f) localAppDimens.current.spacingMedium else 0.dp
            ),
            verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall)
        ) {
            // With the kill switch on, both onboarding and FAQ are replaced by the message, so
            // neither flow can be entered from this screen.
            if (killSwitchEnabled) {
                Infobox(text = killSwitchMessage)
            } else {
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.start_onboarding_btn),
                    onClick = onOnboardingClick
                )
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.start_faq),
                    onClick = onFaqClick
                )
            }
        }

        // The legal link sits outside the kill switch branch, so it stays reachable in both
        // states.
        TextButton( // Lower Button
            text = stringResource(id = R.string.start_legal_description),
            onClick = onLegalClick
        )

    }
}

/**
 * The previews below share StartScreenPreviewContent and differ only in device, theme and kill
 * switch arguments.
 */
@Preview
@Composable
fun StartScreenPreview() {
    StartScreenPreviewContent()
}

@Preview(
    device = Devices.TABLET,
    name = "Tablet",
    showBackground = true,
    showSystemUi = true
)
@Composable
fun StartScreenTabletPreview() {
    StartScreenPreviewContent()
}

/**
 * This device is 373 dp tall, under the 600 dp threshold, so it shows the layout without the extra
 * top padding.
 */
@Preview(
    device = "spec:width=411dp,height=373dp,orientation=portrait",
    showSystemUi = true,
    showBackground = true
)
@Composable
fun StartScreenTinyScreenPreview() {
    StartScreenPreviewContent()
}

/**
 * At 1280x800 dp in landscape, both checks in StartScreenContent hold, so this preview renders the
 * Row layout.
 */
@Preview(
    device = Devices.TABLET,
    name = "Tablet Landscape",
    showBackground = true,
    showSystemUi = true,
    backgroundColor = 0x000000,
    widthDp = 1280,
    heightDp = 800
)
@Composable
fun StartScreenTabletLandscapePreview() {
    StartScreenPreviewContent()
}

/**
 * Two stacked Preview annotations render the kill switch state twice, on the default device and on
 * the short 373 dp screen.
 */
@Preview
@Preview(
    device = "spec:width=411dp,height=373dp,orientation=portrait",
    showSystemUi = true,
    showBackground = true
)
@Composable
fun StartScreenKillSwitchPreview() {
    StartScreenPreviewContent(killSwitchEnabled = true)
}

@Preview
@Composable
fun StartScreenDarkPreview() {
    StartScreenPreviewContent(darkTheme = true)
}

/**
 * Wraps the content in AppTheme and passes empty click handlers. The message is non-empty only
 * when the kill switch is on, matching the only case in which it is shown.
 */
@Composable
private fun StartScreenPreviewContent(
    killSwitchEnabled: Boolean = false,
    darkTheme: Boolean = false
) {
    AppTheme(darkTheme = darkTheme) {
        StartScreenContent(
            killSwitchEnabled = killSwitchEnabled,
            killSwitchMessage = if (killSwitchEnabled) "Bitte lade die neuste Version von Muster App aus dem AppStore herunter." else "",
            onLoginClick = {},
            onOnboardingClick = {},
            onFaqClick = {},
            onLegalClick = {}
        )
    }
}
