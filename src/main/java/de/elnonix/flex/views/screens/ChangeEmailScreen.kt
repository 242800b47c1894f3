/*
 * Shows a form where the user sees the account email read-only, edits a contact email, toggles ad
 * consent and submits both. ChangeEmailScreen gets its view model from Koin, collects its state
 * and passes plain values and callbacks to the stateless content function, so the preview can
 * render that content without a view model. Field and switch edits go back through setContactEmail
 * and setAdConsentGranted, and the button calls updateEmailAndAdConsent.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.PreviewLightDark
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.EditableTextField
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.LabelSwitch
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.ChangeEmailViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun ChangeEmailScreen() {
    val navigationAccess = LocalNavigationAccess.current
    val viewModel = koinViewModel<ChangeEmailViewModel>()
    // collectAsState recomposes the screen on each new state, so loading, error, email, consent
    // and the submit check always reflect the latest value.
    val state by viewModel.state.collectAsState()
    // The account email comes from app state, not from the view model, and may be null; the
    // content then shows an empty string.
    val accountEmail by rememberAppState { signUpMail }

    // Every event of the view model ends the flow
    LaunchedEffect(Unit) {
        // Keyed on Unit, this collection starts once when the screen enters composition and is
        // cancelled when it leaves; the event's value is ignored.
        viewModel.eventFlow.collect {
            navigationAccess.finishFlow()
        }
    }
    // Reports the view under a fixed screen name, independent of form state.
    TrackScreen(screenName = ScreenName("user_emailaddress"))

    // canSave() is re-evaluated on every recomposition, so the button enables or disables as soon
    // as the state changes.
    ChangeEmailScreenContent(
        isLoading = state.isLoading,
        errorMessage = state.error?.message,
        accountEmail = accountEmail,
        newEmail = state.contactEmail,
        onEmailChange = { viewModel.setContactEmail(it) },
        adConsent = state.isAdConsentGranted,
        onAdConsentChange = { viewModel.setAdConsentGranted(it) },
        isSubmitEnabled = state.canSave(),
        onSubmit = viewModel::updateEmailAndAdConsent
    )
}

/**
 * Holds no state of its own: every shown value and every reaction comes from the parameters, which
 * keeps it usable from both the screen and the preview.
 */
@Composable
private fun ChangeEmailScreenContent(
    isLoading: Boolean,
    errorMessage: String?,
    accountEmail: String?,
    newEmail: String,
    onEmailChange: (String) -> Unit,
    adConsent: Boolean,
    onAdConsentChange: (Boolean) -> Unit,
    isSubmitEnabled: Boolean,
    onSubmit: () -> Unit
) {
    // The first field has enabled set to false and a no-op change handler, so the account email
    // can't be edited here. The Errorbox is composed only while errorMessage is non-null. While
    // isLoading is true, it is passed on to the button.
    ScreenTemplate(
        content = {
            EditableTextField(
                value = accountEmail.orEmpty(),
                label = { Text("E-Mail") },
                placeholder = { Text(stringResource(id = 2131886344)) },
                enabled = false,
                onValueChange = {}
            )
            EditableTextField(
                value = newEmail,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                ),
                label = { Text("Kontakt-E-Mail") },
                placeholder = { Text(stringResource(id = 2131886348)) },
                onValueChange = onEmailChange
            )
            LabelSwitch(
                modifier = Modifier.padding(top = localAppDimens.current.spacingMedium),
                checked = adConsent,
                label = stringResource(id = 2131886346),
                textStyle = MaterialTheme.typography.body1,
                onCheckedChange = onAdConsentChange
            )

            errorMessage?.let { Errorbox(text = it) }

            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = localAppDimens.current.spacingMedium),
                text = stringResource(id = 2131886347),
                onClick = onSubmit,
                enabled = isSubmitEnabled,
                isLoading = isLoading
            )
        },
        topBar = { TopBar(paddingValues = it, title = ChangeEmailLambda1) }
    )
}

/**
 * The preview passes a non-null error, so the Errorbox is also rendered, in both the light and
 * dark variants.
 */
@PreviewLightDark
@Composable
fun ChangeEmailScreenPreview() {
    AppTheme {
        ChangeEmailScreenContent(
            isLoading = false,
            errorMessage = "Fehler beim Ändern der E-Mail Adresse",
            accountEmail = "account@mail.example",
            newEmail = "contact@mail.example",
            adConsent = true,
            onEmailChange = { },
            onAdConsentChange = { },
            isSubmitEnabled = true,
            onSubmit = { },
        )
    }
}
