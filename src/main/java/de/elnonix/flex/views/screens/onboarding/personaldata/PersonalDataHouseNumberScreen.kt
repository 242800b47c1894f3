/*
 * Collects a house number for an address the user is entering and hands the completed address to
 * AddressHouseNumberViewModel to save. The stateful screen reads the view model's state, whether
 * the customer already has an address, and the typed text, then passes plain values and callbacks
 * to a stateless content composable. Saving starts from the content's button or keyboard action,
 * and any event the view model emits afterwards ends the flow. The previews render only the
 * content composable, with fixed values.
 */
package de.elnonix.flex.views.screens.onboarding.personaldata

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.EditableTextField
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.appstate.customer.Address
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.address.AddressHouseNumberViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Owns all state for the screen; the content below only reads parameters and reports input through
 * callbacks.
 */
@Composable
fun PersonalDataHouseNumberScreen(isInOnboarding: Boolean, address: Address) {
    val navigationAccess = LocalNavigationAccess.current
    val viewModel = koinViewModel<AddressHouseNumberViewModel>()
    val state = viewModel.state.collectAsState()
    // True once the stored customer has any address, which switches the header and button texts
    // from the first-entry wording to the wording for changing an existing address.
    val hasCustomerAddress by rememberCustomerState { customer?.address != null }
    // rememberSaveable keeps the typed text when the activity is recreated. The field always
    // starts empty and is not prefilled from the address parameter.
    var houseNumberText by rememberSaveable { mutableStateOf("") }
    // Keyed on Unit, so the collection starts once when the screen enters composition and is
    // cancelled when it leaves. Every emitted event finishes the flow, whatever it contains.
    LaunchedEffect(Unit) {
        viewModel.events.collect {
            navigationAccess.finishFlow()
        }
    }
    TrackScreen(screenName = ScreenName("address_number"))
    // onNext replaces only houseNumber in a copy of the incoming address; for example, an address
    // with an empty houseNumber and the text "12a" is saved with houseNumber "12a". The text is
    // not checked first, so an empty field is passed on as an empty string. An error from the view
    // model state is shown as its message.
    PersonalDataHouseNumberScreenContent(
        isLoading = state.value.isLoading,
        isInOnboarding = isInOnboarding,
        hasCustomerAddress = hasCustomerAddress,
        houseNumber = houseNumberText,
        onHouseNumberChange = { houseNumberText = it },
        errorMessage = state.value.error?.message,
        onNext = {
            viewModel.saveCustomerAddress(address.copy(houseNumber = houseNumberText))
        }
    )
}

/**
 * Stateless, so the previews can drive it with fixed values. While isLoading is true, both the
 * text field and the button are disabled.
 */
@Composable
internal fun PersonalDataHouseNumberScreenContent(
    isLoading: Boolean,
    isInOnboarding: Boolean,
    hasCustomerAddress: Boolean,
    houseNumber: String,
    onHouseNumberChange: (String) -> Unit,
    errorMessage: String?,
    onNext: () -> Unit
) {
    // The top bar title depends only on isInOnboarding, while the header and button texts depend
    // on hasCustomerAddress.
    ScreenTemplate(
        topBar = { padding ->
            TopBar(
                title = {
                    Text(stringResource(if (isInOnboarding) R.string.onboarding_tile else R.string.personal_data_title))
                },
                paddingValues = padding,
                isLoading = isLoading
            )
        },
        content = {
        ScreenHeader(
            title = stringResource(if (hasCustomerAddress) R.string.personaldata_address_house_number else R.string.personaldata_address_inflight_house_number),
            subtitle = stringResource(if (hasCustomerAddress) R.string.personaldata_address_subtitle_new_address else R.string.personaldata_address_subtitle),
        )
        EditableTextField(
            value = houseNumber,
            onValueChange = onHouseNumberChange,
            enabled = !isLoading,
            label = {
                Text(stringResource(R.string.personaldata_address_house_number_label))
            },
            maxLength = 30,
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrect = true,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Default
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    // the keyboard action must not trigger a second save while one is running
                    if (!isLoading) {
                        onNext()
                    }
                }
            )
        )
        if (errorMessage != null) {
            // Shown only while a message is present, between the input field and the button.
            Errorbox(text = errorMessage)
        }
        PrimaryButton(
            text = stringResource(if (hasCustomerAddress) R.string.onboarding_modify_text else R.string.continue_button_title),
            onClick = onNext,
            enabled = !isLoading,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = localAppDimens.current.spacingMedium)
        )
    })
}

/**
 * Renders the onboarding title with an empty field, no error and not loading.
 */
@Preview
@Composable
private fun PersonalDataHouseNumberScreenInOnboardingPreview() {
    AppTheme {
        PersonalDataHouseNumberScreenContent(
            isLoading = false,
            isInOnboarding = true,
            hasCustomerAddress = false,
            houseNumber = "",
            onHouseNumberChange = {},
            errorMessage = null,
            onNext = {}
        )
    }
}

/**
 * Same as the onboarding preview except for the title. Both previews pass hasCustomerAddress =
 * false, so neither shows the wording for changing an existing address.
 */
@Preview
@Composable
private fun PersonalDataHouseNumberScreenNotInOnboardingPreview() {
    AppTheme {
        PersonalDataHouseNumberScreenContent(
            isLoading = false,
            isInOnboarding = false,
            hasCustomerAddress = false,
            houseNumber = "",
            onHouseNumberChange = {},
            errorMessage = null,
            onNext = {}
        )
    }
}
