/*
 * Shows a list of phone numbers that can be picked, fetched through PhoneNumberNewViewModel, and
 * lets the user reserve one, confirm it, or branch off to another destination.
 * NumberSelectionScreen holds the screen state: the search filter, the view model's UI state and a
 * flag set once the view model emits an event. It turns each number into styled text and passes
 * everything, with callbacks, to the stateless NumberSelectionScreenContent. Fetching starts once
 * when the screen enters composition, and any later view model event ends the flow.
 */
package de.elnonix.flex.views.screens.numberselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TextBoxButton
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.SearchBarLayout
import de.elnonix.flex.compose.components.SecondaryButton
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.getTextColorForTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.phonenumber.PhoneNumberNewViewModel
import de.elnonix.flex.views.extensions.buildStyledString
import org.koin.androidx.compose.koinViewModel

/**
 * Stateful entry point that wires the view model and navigation to the stateless content below.
 */
@Composable
fun NumberSelectionScreen() {
    val navigator = LocalNavigationAccess.current

    // Holds the last submitted search text, at most 5 characters (see onSearch), used both for
    // bolding matches and as the query for refetches.
    val filterNumber = remember { mutableStateOf("") }

    val vm: PhoneNumberNewViewModel = koinViewModel()
    val uiState by vm.state.collectAsState()
    val phoneNumbers = uiState.phoneNumbers
    // Recomputed only when the list instance from the view model changes, and then it reads
    // whatever the filter holds at that moment.
    val displayNumbers = remember(phoneNumbers) {
        // Example: for "0123 456 78901" with filter "78", indexOf starting at 7 finds 9, giving
        // plain "0123 456 ", bold "78" and plain "901"; an empty filter or a number of 8 chars or
        // fewer skips straight to the unstyled fallback.
        phoneNumbers.map { phoneNumber ->
            // Bold the first match of the filter, searched from index 7 on
            val value =
                phoneNumber.getFormattedNumber().let { value ->
                    filterNumber.value.takeUnless { it.isEmpty() || value.length <= 8 }
                        ?.let { filterValue ->
                            val start = value.indexOf(filterValue, 7)
                            if (start >= 0) {
                                buildStyledString(
                                    value.substring(0, start) to null,
                                    value.substring(start, start + filterValue.length) to SpanStyle(fontWeight = FontWeight.Bold),
                                    value.substring(start + filterValue.length, value.length) to null,
                                )
                            } else {
                                // No match after index 7 also falls through to the unstyled
                                // string, so every entry ends up with a non-null AnnotatedString
                                // here.
                                null
                            }
                        } ?: buildStyledString(value to null)
                }
            phoneNumber to value
        }
    }

    // Becomes true after the first view model event and stays true, which hides the confirm block
    // for the rest of this screen's life.
    val sentState = remember { mutableStateOf(false) }
    // Keyed on Unit, so it runs once per entry into composition and is cancelled when the screen
    // leaves.
    LaunchedEffect(Unit) {
        // Loads the initial list before collecting, using the filter as it stands, which is empty
        // on first entry.
        vm.fetchDesiredPhoneNumbers(filterNumber.value)
        // collect suspends for as long as the effect lives; each emitted event marks the screen as
        // sent and closes the flow, whatever the event holds.
        vm.events.collect {
            sentState.value = true
            navigator.finishFlow()
        }
    }

    TrackScreen(ScreenName("number_newnumber"))

    // Buttons are disabled while a number is busy; onQueryChange refetches on every text change,
    // while onSearch only stores the filter.
    NumberSelectionScreenContent(
        errorText = uiState.error?.message,
        secondaryEnabled = !uiState.hasBusyNumber,
        isLoading = uiState.isLoading,
        numbers = displayNumbers,
        onSecondaryClick = { navigator.navigate(FlexDestination.NumberSelectionMNP) },
        onPrimaryClick = { vm.fetchDesiredPhoneNumbers(filterNumber.value) },
        onQueryChange = {
            vm.fetchDesiredPhoneNumbers(it)
        },
        onSearch = {
            if (it.length <= 5) {
                // Text longer than 5 characters is dropped, matching the search bar's searchLimit
                // of 5, so the previous filter stays in effect.
                filterNumber.value = it
            }
        },
        onNumberSelected = { vm.reservePhoneNumber(it) },
        selectedNumber = uiState.busyNumber,
        reservedNumber = uiState.reservedNumber,
        showConfirm = uiState.isIdle && !sentState.value
    )
}

/**
 * Stateless layout: header, search bar, optional error, one button per number, then either the
 * confirm block or a renew button.
 */
@Composable
private fun NumberSelectionScreenContent(
    errorText: String?,
    secondaryEnabled: Boolean,
    isLoading: Boolean,
    numbers: List<Pair<PhoneNumber, AnnotatedString?>>,
    onSecondaryClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    onQueryChange: (String) -> Unit,
    onNumberSelected: (PhoneNumber) -> Unit,
    onSearch: (String) -> Unit,
    selectedNumber: PhoneNumber?,
    reservedNumber: PhoneNumber?,
    showConfirm: Boolean
) = ScreenTemplate(content = {
    ScreenHeader(
        titleResId = R.string.screen_number_selection_title,
        subtitleResId = R.string.screen_number_selection_infobox,
    )

    SearchBarLayout(
        searchLimit = 5,
        hint = stringResource(id = R.string.component_searchbar_placeholder),
        onTextChange = onQueryChange,
        onSearchClick = onSearch,
        enabled = false,
    )

    errorText?.let { info ->
        Errorbox(
            modifier = Modifier.padding(
                horizontal = localAppDimens.current.spacingMedium,
                vertical = localAppDimens.current.spacingSmall
            ),
            text = info,
        )
    }

    Column(verticalArrangement = Arrangement.Absolute.spacedBy(localAppDimens.current.spacingSmall)) {
        // Number buttons are all disabled once any number is reserved; the recommended label
        // appears only under the entry equal to selectedNumber.
        numbers.forEach { (number, flexiblePhoneNumber) ->
            TextBoxButton(
                enabled = reservedNumber == null,
                annotatedText = flexiblePhoneNumber ?: AnnotatedString(number.getFormattedNumber()),
                subText = stringResource(id = R.string.screen_number_selection_recommended)
                    .takeIf { selectedNumber == number },
                textAlign = TextAlign.Center,
                onClick = { onNumberSelected(number) },
            )
        }
    }

    val secondaryButtonText: String
    val secondaryButtonModifier: Modifier
    val secondaryButtonClick: () -> Unit

    if (showConfirm) {
        // Confirm mode: explanatory text, a confirm button that reruns the fetch, and a secondary
        // button that navigates away.
        Text(
            modifier = Modifier.padding(top = localAppDimens.current.spacingSmall),
            text = stringResource(id = R.string.screen_number_selection_selected),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
            color = MaterialTheme.colors.getTextColorForTheme(),
        )
        // Shares the secondary button's enabled flag, so it too is blocked while a number is busy.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.screen_number_selection_button_confirm),
            onClick = onPrimaryClick,
            isLoading = isLoading,
            enabled = secondaryEnabled
        )
        secondaryButtonText = stringResource(id = R.string.screen_number_selection_button_mnp)
        secondaryButtonModifier = Modifier.fillMaxWidth()
        secondaryButtonClick = onSecondaryClick
    } else {
        // Outside confirm mode the secondary button becomes a renew action calling the same fetch
        // callback as the primary button.
        secondaryButtonText = stringResource(id = R.string.screen_number_selection_button_renew)
        secondaryButtonModifier = Modifier.fillMaxWidth()
        secondaryButtonClick = onPrimaryClick
    }
    SecondaryButton(
        modifier = secondaryButtonModifier,
        text = secondaryButtonText,
        onClick = secondaryButtonClick,
        loading = isLoading,
        enabled = secondaryEnabled
    )
})

/**
 * Previews confirm mode in a loading state with an empty list, so only the header, search bar,
 * text and buttons render.
 */
@Preview
@Composable
private fun NumberSelectionScreenPreview() {
    AppTheme {
        NumberSelectionScreenContent(
            errorText = null,
            secondaryEnabled = true,
            isLoading = true,
            numbers = emptyList(),
            onSecondaryClick = {},
            onPrimaryClick = {},
            onQueryChange = {},
            onSearch = {},
            onNumberSelected = {},
            selectedNumber = null,
            reservedNumber = null,
            showConfirm = true,
        )
    }
}
