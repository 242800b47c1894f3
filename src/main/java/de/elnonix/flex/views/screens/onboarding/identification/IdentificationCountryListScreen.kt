/*
 * Shows the identity-check country picker: a title, a search field, an optional error box, an
 * optional no-results line, and either a spinner or one button per filtered country. The stateful
 * screen collects state from the view model, asks it for the countries once, and passes plain
 * values and callbacks to a stateless content composable. Typing goes back to the view model,
 * which then supplies new filtered countries. Tapping a country preloads its document hint pages,
 * then navigates based on how many documents it offers. The three previews render that content
 * with fixed inputs.
 */
package de.elnonix.flex.views.screens.onboarding.identification

import de.elnonix.flex.compose.components.TopBar
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TextBoxButton
import de.elnonix.flex.compose.components.Infobox
import androidx.compose.material.CircularProgressIndicator
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.SearchBar
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.IdentificationCountry
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.idcheck.IdCheckCountriesViewModel
import de.elnonix.flex.views.extensions.preloadUrl
import org.koin.androidx.compose.koinViewModel

@Composable
fun IdentificationCountryListScreen() {
    val context = LocalContext.current
    val navigationAccess = LocalNavigationAccess.current
    // Koin resolves the view model for the current owner, so recompositions keep the same instance
    // and the same state flow.
    val viewModel: IdCheckCountriesViewModel = koinViewModel()
    // Delegating to collectAsState makes every new state emission recompose this screen with fresh
    // filtered countries, loading flag and error.
    val uiState by viewModel.state.collectAsState()

    TrackScreen(ScreenName("identification_start"))

    // A Unit key runs this fetch once when the screen enters composition, not on each
    // recomposition; it runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.getCountries()
    }

    // Search filtering and the no-results decision come from the view model, so this composable
    // only forwards them to the content.
    IdentificationCountryListScreenContent(
        countries = uiState.filteredCountries,
        errorMessage = uiState.error?.message,
        isLoading = uiState.isLoading,
        searchQuery = uiState.searchQuery,
        hasNoResults = uiState.hasNoResults,
        onCountryClick = { country ->
            country.documents.forEach { document ->
                document.hintUrl?.let { context.preloadUrl(it) }
            }

            if (country.documents.size > 1) {
                // With two or more documents the user picks one on a list screen, which receives
                // the whole country; for example, 3 documents lead here.
                navigationAccess.navigate(FlexDestination.IdentificationDocumentList, country)
            } else {
                // Exactly one document skips the list and goes straight to number entry with that
                // document. This branch needs at least one document, because index 0 must exist.
                navigationAccess.navigate(FlexDestination.IdentificationDocumentNumber, country.documents[0])
            }
        },
        onSearchQueryChange = viewModel::updateSearchQuery
    )
}

/**
 * The opt-in is for animateItemPlacement, which is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun IdentificationCountryListScreenContent(
    countries: List<IdentificationCountry>,
    errorMessage: String?,
    isLoading: Boolean,
    searchQuery: String,
    hasNoResults: Boolean,
    onCountryClick: (IdentificationCountry) -> Unit,
    onSearchQueryChange: (String) -> Unit
) {
    // The list is built in a fixed order: header, search bar, optional error, optional no-results
    // text, then the spinner or the country rows.
    ScreenTemplate(
        listContent = {
            item {
                Text(
                    text = stringResource(R.string.onboarding_identification_title),
                    style = MaterialTheme.typography.h1
                )
                Text(
                    text = stringResource(R.string.onboarding_identification_body),
                    style = MaterialTheme.typography.body1
                )
            }
            item {
                SearchBar(
                    modifier = Modifier.fillMaxWidth(),
                    hint = stringResource(R.string.country_list_search_hint),
                    value = searchQuery,
                    onTextChange = onSearchQueryChange
                )
                // The search bar stays in the list while loading or on error, so the query can
                // still be edited.
                Spacer(Modifier.height(localAppDimens.current.spacingSmall))
            }
            errorMessage?.let {
                // The error item is added only when a message exists. It appears above the rows
                // instead of replacing them.
                item {
                    Infobox(text = errorMessage)
                    Spacer(Modifier.height(localAppDimens.current.spacingSmall))
                }
            }
            if (hasNoResults) {
                // This line depends only on the hasNoResults flag, not on whether countries is
                // empty, so the view model decides when it shows.
                item {
                    Text(
                        text = stringResource(R.string.country_list_subtitle),
                        style = MaterialTheme.typography.subtitle1.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
            if (isLoading) {
                // While loading, a single spinner takes the place of all country rows.
                item {
                    CircularProgressIndicator()
                }
            } else {
                // Each row is keyed by its country value, so rows keep their identity when the
                // filter changes. Two equal countries in the list would produce a duplicate key,
                // which the lazy list rejects.
                items(
                    count = countries.size,
                    key = { index: Int -> countries[index] },
                    itemContent = { index ->
                        val country = countries[index]
                        TextBoxButton(
                            modifier = Modifier
                                .background(MaterialTheme.colors.surface, RectangleShape)
                                .animateItemPlacement(
                                    animationSpec = tween(
                                        durationMillis = 300
                                    )
                                ),
                            text = country.countryName,
                            textFontWeight = FontWeight.Normal,
                            onClick = { onCountryClick(country) }
                        )
                    }
                )
            }
        },
        topBar = {
            TopBar(paddingValues = it)
        }
    )
}

/**
 * Default state with an empty list: only the header and search bar render.
 */
@Preview
@Composable
internal fun IdentificationCountryListPreview() {
    AppTheme {
        IdentificationCountryListScreenContent(
            countries = emptyList(),
            errorMessage = null,
            isLoading = false,
            searchQuery = "",
            hasNoResults = false,
            onCountryClick = {},
            onSearchQueryChange = {}
        )
    }
}

/**
 * With hasNoResults set, the bold no-results line renders below the search bar.
 */
@Preview
@Composable
internal fun IdentificationCountryListNoCountriesPreview() {
    AppTheme {
        IdentificationCountryListScreenContent(
            countries = emptyList(),
            errorMessage = null,
            isLoading = false,
            searchQuery = "",
            hasNoResults = true,
            onCountryClick = {},
            onSearchQueryChange = {}
        )
    }
}

/**
 * A non-null message adds the error box below the search bar.
 */
@Preview
@Composable
internal fun IdentificationCountryListErrorPreview() {
    AppTheme {
        IdentificationCountryListScreenContent(
            countries = emptyList(),
            errorMessage = "Error",
            isLoading = false,
            searchQuery = "",
            hasNoResults = false,
            onCountryClick = {},
            onSearchQueryChange = {}
        )
    }
}
