/*
 * Builds the contact and settings screen. ContactScreen fetches its collaborators from Koin, reads
 * the support config and the customer's line-order state, and reports the screen name "contact"
 * through TrackScreen. It then passes plain values and click callbacks to ContactScreenContent,
 * which only lays out the buttons and holds no state of its own. The preview drives the same
 * content function with fixed sample data.
 */
package de.elnonix.flex.views.screens

import android.content.ActivityNotFoundException
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.ContextCompat
import de.elnonix.consent.ConsentTracker
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TextBoxButton
import de.elnonix.flex.compose.components.SecondaryButton
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.getTextColorForTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberConfig
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.appstate.appconfig.AppConfig
import de.elnonix.flex.models.appstate.hasLineBeenOrdered
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.main_app.ContactViewModel
import de.elnonix.flex.views.extensions.shareTextWithTitle
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

/**
 * Only this function touches context, navigation, tracking and the view model, so the content
 * below can be previewed without any of them.
 */
@Composable
fun ContactScreen() {
    val navigationAccess = LocalNavigationAccess.current
    // get() resolves the Tracker from Koin. It is used only inside click callbacks, to record the
    // Contact and Referral events.
    val tracker: Tracker = get()
    val context = LocalContext.current
    val consentTracker: ConsentTracker = get()

    val viewModel: ContactViewModel = koinViewModel()

    // The onContact callback reads supportConfig.value when the button is clicked, not when this
    // function runs, so it uses whatever URL the config holds at that moment.
    val supportConfig = rememberConfig { support }
    // This value becomes appLockSettingsEnabled, which decides whether the Security button is
    // shown.
    val hasLineBeenOrdered = rememberCustomerState { hasLineBeenOrdered }

    TrackScreen(ScreenName("contact"))

    ContactScreenContent(
        support = supportConfig.value,
        onContact = {
            val url = supportConfig.value.url
            if (url.isNotEmpty()) {
                // An empty URL skips opening a page, but Event.Contact is still tracked below in
                // either case. If no installed app can handle the intent,
                // ActivityNotFoundException is caught and a long toast shows R.string.no_browser
                // instead.
                try {
                    // The builder keeps its default settings. Its intent gets the parsed URL as
                    // data and is started with the builder's animation bundle as options.
                    val uri = CustomTabsIntent.Builder()
                        .build()
                    uri.intent.data = Uri.parse(url)
                    ContextCompat.startActivity(context, uri.intent, uri.startAnimationBundle)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, R.string.no_browser, Toast.LENGTH_LONG).show()
                }
            }
            tracker.track(Event.Contact)
        },
        onFaq = {
            navigationAccess.navigate(FlexDestination.Faq)
        },
        onReferral = {
            context.shareTextWithTitle(
                context.getString(R.string.referral_message),
                null,
            )
            tracker.track(Event.Referral)
        },
        onConsent = {
            consentTracker.showConsentScreen(context)
        },
        onSecurity = {
            navigationAccess.navigate(FlexDestination.Security)
        },
        onLegal = {
            navigationAccess.navigate(FlexDestination.Legal)
        },
        onModelAction = {
            viewModel.logOut()
        },
        appLockSettingsEnabled = hasLineBeenOrdered.value,
        appVersion = viewModel.appVersion,
    )
}

/**
 * This function is stateless. Every action arrives as a lambda and every condition as a parameter,
 * so the screen's behaviour is decided entirely by ContactScreen or the preview.
 */
@Composable
private fun ContactScreenContent(
    support: AppConfig.Support,
    onContact: () -> Unit,
    onFaq: () -> Unit,
    onReferral: () -> Unit,
    onConsent: () -> Unit,
    onSecurity: () -> Unit,
    onLegal: () -> Unit,
    onModelAction: () -> Unit,
    appLockSettingsEnabled: Boolean,
    appVersion: String,
) {
    // The content has two columns, the navigation buttons and then the logout action with the
    // version text. Both use the same small spacing and horizontal centring. bottomContent is left
    // empty.
    ScreenTemplate(
        content = {
            Column(
                verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier,
            ) {
                // The support entry appears only when the config enables it. Its title and
                // subtitle come from the config rather than from string resources.
                if (support.isEnabled) {
                    TextBoxButton(
                        text = support.title,
                        subText = support.content,
                        onClick = onContact,
                    )
                }

                TextBoxButton(
                    text = stringResource(R.string.contact_qna_title),
                    subText = stringResource(R.string.contact_qna_content),
                    onClick = onFaq,
                )

                TextBoxButton(
                    text = stringResource(R.string.contact_refer_friend_title),
                    subText = stringResource(R.string.contact_refer_friend_content),
                    onClick = onReferral,
                )
                
                // The consent button has no subText, unlike the three buttons above it.
                TextBoxButton(
                    text = stringResource(R.string.consent_preference_title),
                    onClick = onConsent,
                )
                
               // When appLockSettingsEnabled is false, the Security entry is left out and the list
               // goes straight from consent to legal information.
               if (appLockSettingsEnabled) {
                    TextBoxButton(
                        text = stringResource(R.string.contact_security),
                        onClick = onSecurity,
                    )
                }

                TextBoxButton(
                    text = stringResource(R.string.legal_information_title),
                    onClick = onLegal,
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier,
            ) {
                // The label comes from R.string.contact_model_action. Clicking it calls
                // onModelAction, which ContactScreen wires to viewModel.logOut().
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.contact_model_action),
                    onClick = onModelAction,
                )

                // Shows appVersion exactly as the view model supplies it, centred across the full
                // width and coloured for the current theme.
                Text(
                    appVersion,
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = MaterialTheme.colors.getTextColorForTheme(),
                    textAlign = TextAlign.Center,
                )
            }
        },
        bottomContent = {},
    )
}

/**
 * Renders the content inside AppTheme with sample values and no dependency injection.
 */
@Preview
@Composable
private fun ContactScreenPreview() {
    AppTheme {
        // Support is enabled and appLockSettingsEnabled is true, so every optional button appears.
        // All callbacks are no-ops.
        ContactScreenContent(
            support = AppConfig.Support(
                isEnabled = true,
                title = "Support",
                content = "Support content",
                url = "https://support.example",
            ),
            onContact = {},
            onFaq = {},
            onReferral = {},
            onConsent = {},
            onSecurity = {},
            onLegal = {},
            onModelAction = {},
            appLockSettingsEnabled = true,
            appVersion = "Version 1.0.0",
        )
    }
}
