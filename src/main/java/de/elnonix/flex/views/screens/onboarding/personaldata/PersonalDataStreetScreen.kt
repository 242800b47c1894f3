/*
 * Lets the user pick a street for an address whose postal code is already set, then passes that
 * address on with the chosen street. PersonalDataStreetScreen loads the streets for the postal
 * code once through AddressStreetViewModel. It picks the header texts by whether the stored
 * customer already has an address, and maps the view model's UI state onto the stateless
 * PersonalDataStreetScreenContent. Typed text goes back through updateSearchQuery, and the state's
 * filtered list, error and empty flag then drive the rows, error box and footer. The previews call
 * only the content function with fixed data.
 */
package de.elnonix.flex.views.screens.onboarding.personaldata

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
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
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.appstate.customer.Address
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.address.AddressStreetViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun PersonalDataStreetScreen(
    isOnboarding: Boolean,
    address: Address,
) {
    // Read from a composition local, so this screen must sit under a provider of
    // LocalNavigationAccess.
    val navigationAccess = LocalNavigationAccess.current
    // Resolved through Koin and scoped to the current ViewModelStoreOwner, so the loaded streets
    // and search query survive recomposition.
    val viewModel: AddressStreetViewModel = koinViewModel()
    // Each new value on stateFlow recomposes the screen, which re-reads loading, query, error and
    // filtered list together.
    val uiState by viewModel.stateFlow.collectAsState()

    // customer?.address != null is false both for a missing customer and for a customer without an
    // address, so both cases get the entry texts rather than the edit texts.
    val hasCustomerAddress by rememberCustomerState {
        customer?.address != null
    }

    // Keyed on Unit, the load runs once each time the screen enters composition and not on
    // recomposition, so a changed address argument alone does not reload the streets.
    LaunchedEffect(Unit) {
        viewModel.loadStreets(address.postalCode)
    }
    TrackScreen(ScreenName("address_street"))

    // On a tap, address.copy replaces only the street, so the postal code and the other fields
    // reach the house-number step unchanged, and the address parameter itself is left untouched.
    PersonalDataStreetScreenContent(
        isOnboarding = isOnboarding,
        isLoading = uiState.isLoading,
        title = stringResource(
            if (hasCustomerAddress) R.string.personal_data_address_title
            else R.string.personal_data_address_entry_street
        ),
        subtitle = stringResource(
            if (hasCustomerAddress) R.string.personal_data_address_subtitle
            else R.string.search_subtitle
        ),
        searchQuery = uiState.searchQuery,
        onQueryChange = viewModel::updateSearchQuery,
        infoboxMessage = uiState.error?.message,
        showFooter = uiState.isFilteredEmpty,
        streets = uiState.filteredStreets,
        onStreetClick = { street ->
            navigationAccess.navigateWithArgument(
                destination = FlexDestination.AddressHouseNumber,
                argument = address.copy(
                    street = street
                )
            )
        }
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun PersonalDataStreetScreenContent(
    isOnboarding: Boolean,
    isLoading: Boolean,
    title: String,
    subtitle: String,
    searchQuery: String,
    onQueryChange: (String) -> Unit,
    infoboxMessage: String?,
    showFooter: Boolean,
    streets: List<String>,
    onStreetClick: (String) -> Unit
) {
    // The top bar text depends only on isOnboarding, while the header below takes its title and
    // subtitle from the caller; the loading flag goes only to the top bar.
    ScreenTemplate(
        topBar = { padding ->
            TopBar(
                paddingValues = padding,
                isLoading = isLoading,
                title = {
                    Text(
                        text = stringResource(
                            if (isOnboarding)
                                R.string.onboarding_address_input
                            else R.string.personal_data_address_edit
                        )
                    )
                }
            )
        },
        listContent = {
            item {
                ScreenHeader(
                    title = title,
                    subtitle = subtitle
                )
                // Each header, search or error item adds its own small spacer, so the gaps stay
                // equal whichever optional items are present.
                Spacer(modifier = Modifier.height(localAppDimens.current.spacingSmall))
            }
            item {
                // The field is controlled: it shows searchQuery and reports edits through
                // onQueryChange, so typed text appears only after the caller feeds the new query
                // back.
                SearchBar(
                    hint = stringResource(R.string.search_placeholder_street),
                    onTextChange = onQueryChange,
                    value = searchQuery,
                )
                Spacer(modifier = Modifier.height(localAppDimens.current.spacingSmall))
            }
            infoboxMessage?.let { infoText ->
                item {
                    // This item exists only when infoboxMessage is non-null, so a null message
                    // leaves no empty box or extra spacer.
                    Errorbox(
                        text = infoText,
                    )
                    Spacer(modifier = Modifier.height(localAppDimens.current.spacingSmall))
                }
            }
            if (showFooter) {
                // Added only when the caller sets showFooter; its content takes no parameter from
                // this function.
                item {
                    ComposableSingletonsPersonalDataStreetScreenKt.`lambda-1`(this)
                }
            }

            items(streets.size, key = { streets[it] }) { index ->
                val street = streets[index]
                // The rows above are keyed by the street string, so the list must hold no
                // duplicate names. Those stable keys let animateItemPlacement move rows over 300
                // ms as filtering changes.
                TextBoxButton(
                    text = street,
                    textFontWeight = FontWeight.Normal,
                    modifier = Modifier
                        .background(color = MaterialTheme.colors.background, shape = RectangleShape)
                        .animateItemPlacement(animationSpec = tween(300)),
                    onClick = { onStreetClick(street) })
            }

        }
    )
}

/**
 * Plain case with four streets and no error or footer.
 */
@Preview
@Composable
private fun PersonalDataStreetScreenPreview() {
    AppTheme {
        PersonalDataStreetScreenContent(
            isOnboarding = false,
            streets = listOf("Straße 1", "Straße 2", "Straße 3", "Straße 4"),
            title = "Title",
            subtitle = "Subtitle",
            isLoading = false,
            infoboxMessage = null,
            onStreetClick = {},
            showFooter = false,
            searchQuery = "Hans",
            onQueryChange = {},
        )
    }
}

/**
 * Same layout with a non-null message, so the error box sits between the search bar and the rows.
 */
@Preview
@Composable
private fun PersonalDataStreetScreenErrorPreview() {
    AppTheme {
        PersonalDataStreetScreenContent(
            isOnboarding = false,
            streets = listOf("Mühlenweg", "Am Wasser", "Am Feld", "Buchenweg", "Neue Straße"),
            title = "Title",
            subtitle = "Subtitle",
            isLoading = false,
            infoboxMessage = "Lorem ipsum dolor sit",
            onStreetClick = {},
            showFooter = false,
            searchQuery = "Hans",
            onQueryChange = {},
        )
    }
}

/**
 * showFooter is true while five streets are still passed, so the footer renders above the rows.
 */
@Preview
@Composable
private fun PersonalDataStreetScreenNoStreetsPreview() {
    AppTheme {
        PersonalDataStreetScreenContent(
            isOnboarding = false,
            streets = listOf("Mühlenweg", "Am Wasser", "Am Feld", "Buchenweg", "Neue Straße"),
            title = "Title",
            subtitle = "Subtitle",
            isLoading = false,
            infoboxMessage = null,
            onStreetClick = {},
            showFooter = true,
            searchQuery = "Hans",
            onQueryChange = {},
        )
    }
}

/**
 * isOnboarding is true, so the top bar shows the onboarding text, together with an error box.
 */
@Preview
@Composable
private fun PersonalDataStreetScreenOnboardingPreview() {
    AppTheme {
        PersonalDataStreetScreenContent(
            isOnboarding = true,
            streets = listOf("Mühlenweg", "Am Wasser", "Am Feld", "Buchenweg", "Neue Straße"),
            title = "Title",
            subtitle = "Subtitle",
            isLoading = false,
            infoboxMessage = "Lorem ipsum",
            onStreetClick = {},
            showFooter = false,
            searchQuery = "Hans",
            onQueryChange = {},
        )
    }
}
