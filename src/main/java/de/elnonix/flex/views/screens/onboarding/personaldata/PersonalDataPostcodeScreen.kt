/*
 * Runs the postcode step of entering an address: once at least five characters are typed, the view
 * model loads matching cities, and tapping a city moves to the street step.
 * PersonalDataPostcodeScreen owns the wiring: view model state, the customer-address flag,
 * navigation and screen tracking. It hands plain values and callbacks to
 * PersonalDataPostcodeScreenContent, which only renders them. Typed text is kept locally in
 * searchText, but the field displays the view model's postalCode. The preview functions render the
 * content with fixed values.
 */
package de.elnonix.flex.views.screens.onboarding.personaldata

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.SearchBar
import de.elnonix.flex.compose.components.TextBoxButton
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.getTextColorForTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.appstate.customer.Address
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.address.AddressCityViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Chooses "existing" or "new" header texts from whether the current customer already has an
 * address.
 */
@Composable
fun PersonalDataPostcodeScreen(isOnboarding: Boolean) {
    val navigationAccess = LocalNavigationAccess.current

    // Koin resolves the view model, so it survives recomposition for as long as its
    // ViewModelStoreOwner lives.
    val viewModel = koinViewModel<AddressCityViewModel>()
    // Reading uiState.value below subscribes this composable, so each new state emission
    // recomposes the screen.
    val uiState = viewModel.state.collectAsState()
    // The result is true only when a customer is present and their address is non-null; a missing
    // customer counts as no address.
    val hasCustomerAddress = rememberCustomerState { customer?.address != null }

    // rememberSaveable keeps the typed text across configuration changes. It starts empty, so the
    // effect below does nothing until the user types.
    val searchText = rememberSaveable {
        mutableStateOf("")
    }

    // Keyed on the text, so each change cancels the previous run and starts a new one. Input
    // "1234" loads nothing; "12345" calls loadCities with "12345". Because the check is >=, a
    // longer string would also trigger a load.
    LaunchedEffect(searchText.value) {
        val fiveDigits = 5
        if (searchText.value.length >= fiveDigits) {
            viewModel.loadCities(searchText.value)
        }
    }

    // Reports this screen under the tracking name "address_city" whenever it is shown.
    TrackScreen(ScreenName("address_city"))

    // The field shows uiState.postalCode, not searchText, so the displayed value follows the view
    // model. A selected city is paired with that same postalCode into an Address, which is passed
    // as the navigation argument to AddressStreet.
    PersonalDataPostcodeScreenContent(
        isOnboarding = isOnboarding,
        isLoading = uiState.value.isLoading,
        title = stringResource(
            if (hasCustomerAddress.value) R.string.postcode_existing_title else R.string.line_postcode_title
        ),
        subtitle = stringResource(
            if (hasCustomerAddress.value) R.string.postcode_existing_subtitle else R.string.line_postcode_subtitle
        ),
        searchValue = uiState.value.postalCode,
        maxLength = 5,
        onSearchChange = { changedText ->
            searchText.value = changedText
        },
        infoMessage = uiState.value.error?.message,
        showHint = uiState.value.isUnknownPostalCode,
        cities = uiState.value.cities,
        onCitySelected = { city ->
            val address = Address(city = city, postalCode = uiState.value.postalCode)
            navigationAccess.navigateWithArgument(FlexDestination.AddressStreet, address)
        }
    )
}

/**
 * Stateless, so previews can drive it with fixed values. The search bar gets maxLength as its
 * search limit and maxLength - 1 as its minimum length; for 5 these are 5 and 4.
 */
@Composable
internal fun PersonalDataPostcodeScreenContent(
    isOnboarding: Boolean,
    isLoading: Boolean,
    title: String,
    subtitle: String,
    searchValue: String,
    maxLength: Int,
    onSearchChange: (String) -> Unit,
    infoMessage: String?,
    showHint: Boolean,
    cities: List<String>,
    onCitySelected: (String) -> Unit

) {
    // ScreenTemplate passes its padding values into the top bar lambda as it, and they are
    // forwarded to TopBar unchanged.
    ScreenTemplate(
        topBar = {
            TopBar(
                paddingValues = it,
                title = {
                    Text(
                        text = stringResource(
                            if (isOnboarding) {
                                // During onboarding the bar shows the postcode headline; otherwise
                                // it shows the general address title.
                                R.string.postcode_title_textbox_headline
                            } else {
                                R.string.line_address_title
                            }
                        )
                    )
                }
            )
        },
        content = {
            ScreenHeader(
                title = title,
                subtitle = subtitle
            )

            SearchBar(
                hint = stringResource(R.string.postcode_field_placeholder),
                value = searchValue,
                keyboardType = KeyboardType.Number,
                minLength = maxLength - 1,
                searchLimit = maxLength,
                onTextChange = onSearchChange
            )

            infoMessage?.let {
                // Shown only when the view model reports an error message; a null message renders
                // nothing.
                Errorbox(
                    text = infoMessage
                )
            }

            if (showHint) {
                // Shown only while showHint is true, which the screen maps from the view model's
                // unknown-postal-code flag.
                Text(
                    text = stringResource(R.string.postcode_info_textbox_hint),
                    color = MaterialTheme.colors.getTextColorForTheme(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )
            }

            if (isLoading) {
                // While loading, the spinner replaces the city list entirely, so stale cities
                // cannot be tapped.
                CircularProgressIndicator(color = Color.White)
            } else {
                val dimens = localAppDimens.current
                // Spacing comes from the app's dimension provider, so it follows the active
                // theme's sizes.
                Column(
                    verticalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Each city string gets its own button, including duplicates, and the callback
                    // receives that exact string. An empty list renders an empty column.
                    cities.forEach { city ->
                        TextBoxButton(
                            text = city,
                            textFontWeight = FontWeight.Normal,
                            onClick = { onCitySelected(city) }
                        )
                    }
                }
            }
        }
    )
}

/**
 * Shows a filled postcode with three identical cities, to check that duplicate entries each render
 * as a button.
 */
@Preview(name = "PersonalDataPostcodeScreen - Postcode Screen")
@Composable
fun PersonalDataPostcodeScreenPreview() {
    AppTheme {
        PersonalDataPostcodeScreenContent(
            isOnboarding = false,
            isLoading = false,
            title = stringResource(R.string.line_postcode_title),
            subtitle = stringResource(R.string.line_postcode_subtitle),
            searchValue = "12345",
            maxLength = 5,
            onSearchChange = { },
            infoMessage = null,
            showHint = true,
            cities = listOf("Berlin", "Berlin", "Berlin"),
            onCitySelected = { }
        )
    }
}

/**
 * Shows an empty city list together with the hint, the case where a postcode matched no cities.
 */
@Preview(name = "PersonalDataPostcodeScreen - No Cities")
@Composable
fun PersonalDataPostcodeScreenNoCitiesPreview() {
    AppTheme {
        PersonalDataPostcodeScreenContent(
            isOnboarding = false,
            isLoading = false,
            title = stringResource(R.string.line_postcode_title),
            subtitle = stringResource(R.string.line_postcode_subtitle),
            searchValue = "12345",
            maxLength = 5,
            onSearchChange = { },
            infoMessage = null,
            showHint = true,
            cities = listOf(),
            onCitySelected = { }
        )
    }
}

/**
 * Shows a postcode shorter than five digits, with no hint and no cities.
 */
@Preview(name = "PersonalDataPostcodeScreen - Invalid Postal Code")
@Composable
fun PersonalDataPostcodeScreenInvalidPostalCodePreview() {
    AppTheme {
        PersonalDataPostcodeScreenContent(
            isOnboarding = false,
            isLoading = false,
            title = stringResource(R.string.line_postcode_title),
            subtitle = stringResource(R.string.line_postcode_subtitle),
            searchValue = "123",
            maxLength = 5,
            onSearchChange = { },
            infoMessage = null,
            showHint = false,
            cities = listOf(),
            onCitySelected = { }
        )
    }
}

/**
 * Shows the onboarding variant with an empty field, so the top bar uses the onboarding headline.
 */
@Preview(name = "PersonalDataPostcodeScreen - Error")
@Composable
fun PersonalDataPostcodeScreenOnboardingEmptyPreview() {
    AppTheme {
        PersonalDataPostcodeScreenContent(
            isOnboarding = true,
            isLoading = false,
            title = stringResource(R.string.postcode_title_textbox_headline),
            subtitle = stringResource(R.string.postcode_subtitle_textbox),
            searchValue = "",
            maxLength = 5,
            onSearchChange = { },
            showHint = true,
            infoMessage = null,
            cities = listOf(),
            onCitySelected = { }
        )
    }
}

/**
 * Shows the texts for a customer who already has an address, with an empty field and the hint
 * visible.
 */
@Preview(name = "PersonalDataPostcodeScreen - Error")
@Composable
fun PersonalDataPostcodeScreenEmptyPreview() {
    AppTheme {
        PersonalDataPostcodeScreenContent(
            isOnboarding = false,
            isLoading = false,
            title = stringResource(R.string.postcode_existing_title),
            subtitle = stringResource(R.string.postcode_existing_subtitle),
            searchValue = "",
            maxLength = 5,
            onSearchChange = { },
            showHint = true,
            infoMessage = null,
            cities = listOf(),
            onCitySelected = { }
        )
    }
}
