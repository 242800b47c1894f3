/*
 * Shows the sign-up intro screen, which highlights the phone number the user picked earlier.
 * SignupIntroScreen reads that number from local app state, builds the message, and passes it with
 * a click handler to a stateless content composable. Pressing the primary button records a sign-up
 * start event and then opens the sign-up destination.
 */
package de.elnonix.flex.views.screens.signup

import de.elnonix.flex.compose.components.TopBar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import de.elnonix.flex.R
import de.elnonix.flex.compose.components.HighlightedTextBox
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.util.rememberLocalState
import de.elnonix.flex.models.appstate.PickedNumber
import de.elnonix.flex.tracking.AdjustTracker

import org.koin.androidx.compose.get

@Composable
fun SignupIntroScreen() {
    val tracker = get<AdjustTracker>()
    val navigation = LocalNavigationAccess.current
    // The picked number comes from local app state and can be null when no number has been chosen.
    val pickedNumber by rememberLocalState { pickedPhoneNumber }

    // Chooses the MNP or the pool message template based on the number's type, and fills the
    // formatted number into either one.
    val title = when (val number = pickedNumber) {
        is PickedNumber.PickedMNPNumber -> stringResource(
            R.string.signup_highlighted_message_mnp,
            number.phoneNumber.getFormattedNumber()
        )

        is PickedNumber.PickedPoolNumber -> stringResource(
            R.string.signup_highlighted_message_pool,
            number.phoneNumber.getFormattedNumber()
        )

        null -> null
    }

    // With no picked number, the highlighted box gets an empty string.
    SignupIntroScreenContent(
        title ?: ""
    ) {
        // The start event is tracked before navigating, so each button press records one event.
        tracker.trackEvent(AdjustTracker.AdjustTrackingEvent.SIGN_UP_START)
        navigation.navigate(FlexDestination.Signup)
    }
}

@Composable
private fun SignupIntroScreenContent(title: String, onClickPrimary: () -> Unit) {
    ScreenTemplate(topBar = { TopBar(paddingValues = it) }, content = {
        HighlightedTextBox(
            stringResource(R.string.signup_highlighted_message_headline),
            text = title
        )
        ScreenHeader(titleResId = R.string.signup_headline, subtitleResId = R.string.signup_description)
        PrimaryButton(
            text = stringResource(R.string.signup_heading),
            modifier = Modifier.fillMaxWidth(),
            onClick = onClickPrimary
        )
    })
}

@Preview("SignupIntroScreen", showBackground = true, showSystemUi = true)
@Composable
fun SignupIntroScreenPreview() {
    return Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Previews the content composable directly, with an empty title and a no-op click, so it
        // needs no injected tracker or navigation.
        AppTheme(content = { SignupIntroScreenContent("") {} })
    }
}
