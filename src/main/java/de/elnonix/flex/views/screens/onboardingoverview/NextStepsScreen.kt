/*
 * Shows an onboarding information screen that lists five upcoming steps, each as an icon beside a
 * bold label, with dividers between them, a full-width continue button and a top-bar shortcut to
 * login. NextStepsScreen reads navigation from the composition, records a screen view and passes
 * two callbacks into the stateless NextStepsContent. The previews call NextStepsContent directly
 * with empty lambdas, so they render in light and dark theme without navigation or tracking.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.elnonix.flex.R
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.components.ToolbarButton
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.tracking.ScreenName

/**
 * Holds no state; all behaviour comes from the two callbacks. The rows appear in the order
 * written, and the dividers sit only between rows, so five rows get four dividers and the button
 * follows the last row directly.
 */
@Composable
fun NextStepsContent(
    onContinue: () -> Unit,
    onLogin: () -> Unit,
) {
    // The login shortcut sits in the top bar's navigation-icon slot, so it stays apart from the
    // step list in the content slot.
    ScreenTemplate(
        topBar = { padding ->
            TopBar(
                paddingValues = padding,
                navigationIcon = {
                    ToolbarButton(
                        text = stringResource(R.string.component_button_already_have_account),
                        onClick = onLogin,
                    )
                },
            ) {}
        },
        content = {
        NextStepsRow(
            icon = R.drawable.ic_identification,
            text = R.string.onboarding_steps_identification,
        )

        Divider(color = MaterialTheme.colors.secondaryVariant)

        NextStepsRow(
            icon = R.drawable.ic_address,
            text = R.string.onboarding_steps_address,
        )

        Divider(color = MaterialTheme.colors.secondaryVariant)

        NextStepsRow(
            icon = R.drawable.ic_bank_account,
            text = R.string.onboarding_steps_payments,
        )

        Divider(color = MaterialTheme.colors.secondaryVariant)

        NextStepsRow(
            icon = R.drawable.ic_card_document,
            text = R.string.onboarding_steps_note,
        )

        Divider(color = MaterialTheme.colors.secondaryVariant)

        NextStepsRow(
            icon = R.drawable.ic_signature,
            text = R.string.onboarding_steps_sign,
        )

        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.component_button_continue),
            onClick = onContinue,
        )
    })
}

@Composable
fun NextStepsScreen() {
    // Takes the navigation object from the nearest provider above this composable in the tree.
    val navigationAccess = LocalNavigationAccess.current
    // Tracking uses the fixed name "information" and runs as part of composing this screen.
    TrackScreen(ScreenName("information"))
    // StartOnboardingFlow is called while composing, not when the button is tapped; its result is
    // the function that runs on continue.
    NextStepsContent(
        onContinue = StartOnboardingFlow(navigationAccess),
        onLogin = {
            navigationAccess.startFlowAt(FlexDestination.Login, null)
        },
    )
}

/**
 * Both arguments are resource ids; the annotations let lint catch a string id passed as a drawable
 * and the reverse.
 */
@Composable
fun NextStepsRow(
    @DrawableRes icon: Int,
    @StringRes text: Int,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null description marks the icon as decorative, leaving the label to carry the meaning;
        // the 50 by 50 dp size applies whatever the drawable's own size.
        Image(
            painterResource(icon),
            contentDescription = null,
            Modifier.size(50.dp, 50.dp),
        )

        Text(
            text = stringResource(text),
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Light-theme preview with no-op callbacks.
 */
@Preview
@Composable
private fun NextStepsPreview() {
    AppTheme {
        NextStepsContent(onContinue = {}, onLogin = {})
    }
}

/**
 * The same preview forced into the dark theme.
 */
@Preview
@Composable
private fun NextStepsDarkPreview() {
    AppTheme(darkTheme = true) {
        NextStepsContent(onContinue = {}, onLogin = {})
    }
}
