/*
 * Shows the ad consent screen. The public composable records a screen view under the "ad_consent"
 * name and then draws the private content, which lays out a template with a titled top bar and a
 * text body. The preview wraps the public composable in the app theme.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.tracking.ScreenName

@Composable
fun AdConsentScreen() {
    TrackScreen(screenName = ScreenName("ad_consent"))
    AdConsentScreenContent()
}

@Composable
private fun AdConsentScreenContent() {
    // The template hands its padding values to the top bar lambda as it, which are passed on
    // unchanged, and the title text comes from a string resource.
    ScreenTemplate(topBar = { TopBar(paddingValues = it, title = { Text(text = stringResource(R.string.flex_ad_consent_screen_title)) }) }, content = {
        ScrollableText(text = "Add onsent options here!")
    })
}

/**
 * Text in the screen's scrolling column; the template does the scrolling.
 */
@Composable
private fun ScrollableText(text: String) {
    Text(text = text)
}

// ################# PREVIEWS #################

@Preview(name = "Ad Consent Screen")
@Composable
private fun AdConsentScreenPreview() {
    AppTheme {
        AdConsentScreen()
    }
}
