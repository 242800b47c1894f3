/*
 * Shows a phone-number input screen for the MNP step. MNPScreen connects an MNPViewModel and
 * navigation to the stateless MNPScreenContent, which draws the field, an optional error box and
 * the buttons. Typed text goes to viewModel.setEnteredPhoneNumber, and the view model's state
 * comes back as the field value, loading flag and error message. Continuing, by the primary button
 * or the keyboard's Done action, calls requestTAN and clears focus. Each value the view model then
 * emits on events navigates to NumberSelectionMNPTan with that value as its argument.
 */
package de.elnonix.flex.views.screens.numberselection

import de.elnonix.flex.compose.components.TopBar
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.EditableTextField
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.SecondaryButton
import de.elnonix.flex.compose.components.TextButton
import androidx.compose.material.icons.filled.Phone
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.FAQTag
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.mnp.MNPViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun MNPScreen() {
    val navigator = LocalNavigationAccess.current
    val viewModel: MNPViewModel = koinViewModel()
    val state by viewModel.state.collectAsState()
    val focusManager = LocalFocusManager.current

    // Keyed on Unit, so collection starts once when the screen enters composition and
    // recompositions do not restart it; it ends when the screen leaves composition. The lambda's
    // state parameter is the emitted event value, not the collected UI state above, and it is
    // handed unchanged to the TAN destination.
    LaunchedEffect(Unit) {
        viewModel.events.collect { state -> navigator.navigateWithArgument(FlexDestination.NumberSelectionMNPTan, state)  }
    }

    // Records the screen under the name mnp_number_input each time it is shown.
    TrackScreen(screenName = ScreenName("mnp_number_input"))
    // The continue button is enabled only when no request is loading and hasEnteredPhoneNumber
    // holds; for example, while isLoading is true it stays disabled even with a number typed.
    // setEnteredPhoneNumber is passed as a function value, so each keystroke goes straight to the
    // view model.
    MNPScreenContent(
        errorMessage = state.error?.message,
        isLoading = state.isLoading,
        isEnabled = !state.isLoading && state.hasEnteredPhoneNumber(),
        phoneNumber = state.enteredPhoneNumber,
        onContinueClicked = {
            viewModel.requestTAN()
            focusManager.clearFocus(false)
        },
        onHintClicked = { navigator.navigate(FlexDestination.NumberSelectionMNPHint) },
        onFAQClicked = { navigator.startFlowWithArgument(FlexDestination.FaqForTag, FAQTag.mnpTag) },
        onValueChange = viewModel.setEnteredPhoneNumber
    )
}

/**
 * Holds no screen state of its own: everything it shows comes from its parameters, which lets the
 * preview render it with fixed values.
 */
@Composable
@Suppress("LongParameterList")
private fun MNPScreenContent(
    errorMessage: String?,
    isLoading: Boolean,
    isEnabled: Boolean,
    phoneNumber: String?,
    onContinueClicked: () -> Unit,
    onHintClicked: () -> Unit,
    onFAQClicked: () -> Unit,
    onValueChange: (String) -> Unit,
) {
    // remember keeps one FocusRequester across recompositions so the modifier on the text field
    // always refers to the same instance.
    val textFieldFocusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    ScreenTemplate(
        topBar = { TopBar(paddingValues = it) },
    content = {
        ScreenHeader(
            titleResId = R.string.title_phone_number_input,
            subtitleResId = R.string.number_selection_mnp_subtitle,
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null phoneNumber is shown as an empty field. The field is disabled while loading.
            // Done clears focus, which hides the keyboard, then runs the same continue callback as
            // the primary button.
            EditableTextField(
                modifier = Modifier.focusRequester(textFieldFocusRequester),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus(false)
                        onContinueClicked()
                    }
                ),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done,
                    keyboardType = KeyboardType.Phone,
                ),
                leadingIcon = { Icon(imageVector = Icons.Default.Phone, contentDescription = null) },
                value = phoneNumber ?: "",
                onValueChange = { onValueChange(it) },
                placeholder = { Text(stringResource(R.string.phone_number_hint)) },
                singleLine = true,
                enabled = !isLoading,
            )

            // The error box is composed only when a message is present, so a null error takes no
            // space.
            errorMessage?.let { errorMessage ->
                Errorbox(
                    modifier = Modifier.padding(top = localAppDimens.current.spacingMedium),
                    text = errorMessage
                )
            }

            // Leads to the hint destination through onHintClicked.
            TextButton(
                text = stringResource(R.string.text_button_enter_from_memory),
                onClick = onHintClicked
            )

            // Shows the loading indicator while a request runs and follows isEnabled for clicks.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = localAppDimens.current.spacingMedium),
                text = stringResource(R.string.number_selection_main_cta),
                onClick = onContinueClicked,
                isLoading = isLoading,
                enabled = isEnabled,
            )
            // Disabled while loading; otherwise it starts the FAQ flow filtered by the MNP tag.
            SecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = localAppDimens.current.spacingSmall),
                text = stringResource(R.string.number_selection_mnp_faqlink),
                enabled = !isLoading,
                onClick = onFAQClicked
            )
        }
    })
}

/**
 * Renders the content with an empty field, no error and no-op callbacks, so no view model or
 * navigation is needed.
 */
@Preview
@Composable
private fun MNPScreenPreview() {
    AppTheme {
        MNPScreenContent(
            errorMessage = null,
            isLoading = false,
            isEnabled = true,
            phoneNumber = null,
            onContinueClicked = {},
            onHintClicked = {},
            onFAQClicked = {},
            onValueChange = {},
        )
    }
}
