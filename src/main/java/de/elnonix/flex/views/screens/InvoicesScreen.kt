/*
 * Shows the user's invoices and opens a selected invoice as a PDF. InvoiceScreen gets its state
 * from InvoicesViewModel and asks for a refresh once. A tap stores the item as selected and asks
 * the view model to fetch that invoice. A keyed effect waits until loading has ended and a
 * document is present, then navigates to the PDF destination. InvoiceScreenContent is stateless
 * and draws the list from plain parameters, so the previews can render it without a view model.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TextBoxButton
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.InvoiceItem
import de.elnonix.flex.models.Price
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.InvoicesViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Stateful entry point: it owns the selection and hands everything else to InvoiceScreenContent as
 * plain values and callbacks.
 */
@Composable
fun InvoiceScreen() {
    // access to navigate by arguments
    val navigateToPdfWarning = LocalNavigationAccess.current
    val model = koinViewModel<InvoicesViewModel>()
    // Collecting the view model's state means every new emission recomposes the screen and
    // re-checks the navigation effect below.
    val state by model.state.collectAsState()
    // the item whose invoice was requested last
    var selected by remember { mutableStateOf<InvoiceItem.Item?>(null) }

    // The Unit key makes the refresh run once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        model.refreshInvoices()
    }

    // Opens the PDF once loading is done and the document of the selected item is available
    LaunchedEffect(state.isLoading, selected, state.invoiceDocument) {
        // The effect restarts whenever loading, the selection or the document changes. After a
        // tap, loading is true and the effect returns early. When loading turns false and a
        // document is set, the effect navigates.
        if (state.isLoading) return@LaunchedEffect
        // Navigation also needs a selected item, because its label names the PDF.
        val invoiceItem = selected ?: return@LaunchedEffect
        val invoiceDocument = state.invoiceDocument ?: return@LaunchedEffect

        // The month/year label is passed as both the first and third argument. The base64 content
        // and the "invoice_details" screen name travel with it to the PDF destination.
        navigateToPdfWarning.navigateWithArgument(
            FlexDestination.PdfFromBase64,
            Base64Document(
                invoiceItem.monthYearLabel,
                null,
                invoiceItem.monthYearLabel,
                invoiceDocument.base64,
                ScreenName("invoice_details")
            )
        )
    }

    TrackScreen(ScreenName("invoice_list"))

    // The title below is this error's message, or null when there is no error.
    val error = state.error

    // selectedId keeps the id only while loading. For example, with "2" selected it passes "2"
    // during the fetch and null afterwards, which stops that row's spinner. onItemClick sets
    // selected before fetching, so the effect already has the item when the document arrives.
    InvoiceScreenContent(
        title = error?.message,
        invoices = state.invoices,
        isRefreshing = state.isRefreshing,
        // the selected item is only marked while its invoice is loading
        selectedId = selected?.id.takeIf { state.isLoading },
        onItemClick = {
            selected = it
            model.fetchInvoice(it.id)
        },
        showDivider = state.isEmptyNotRefreshing
    )
}


@Composable
private fun InvoiceScreenContent(
    title: String?,
    invoices: List<InvoiceItem>,
    isRefreshing: Boolean,
    selectedId: String?,
    onItemClick: (InvoiceItem.Item) -> Unit,
    showDivider: Boolean
) {
    // The top bar shows its loading indicator during a refresh and has an empty title.
    ScreenTemplate(
        topBar = { TopBar(paddingValues = it, isLoading = isRefreshing, title = {}) },
        listContent = {
            item {
                // A leading spacer is always the first list entry, even when there are no
                // invoices.
                Spacer(modifier = Modifier.height(localAppDimens.current.spacingMedium))
            }

            if (title != null) {
                // The error box is added only when a title is given.
                item {
                    Errorbox(
                        text = title,
                        modifier = Modifier.padding(vertical = localAppDimens.current.spacingSmall)
                    )
                }
            }

            if (showDivider) {
                // The divider is added only when showDivider is true, which the screen takes from
                // the state's isEmptyNotRefreshing.
                item {
                    Divider()
                }
            }

            items(count = invoices.size, key = null) { index ->
                val invoiceItem = invoices[index]
                // Because key is null, rows are identified by position. Items become tappable rows
                // and sections become bold headers.
                when (invoiceItem) {
                    is InvoiceItem.Item -> {
                        // Only the row whose id equals selectedId shows loading. The click lambda
                        // is remembered per callback and item, so it is rebuilt only when one of
                        // them changes.
                        TextBoxButton(
                            text = invoiceItem.monthYearLabel,
                            loading = selectedId == invoiceItem.id,
                            endText = invoiceItem.amount.formattedValue,
                            onClick = remember(onItemClick, invoiceItem) { { onItemClick(invoiceItem) } }
                        )
                    }

                    is InvoiceItem.Section -> {
                        InvoiceListHeader(
                            modifier = Modifier.fillMaxWidth(),
                            text = invoiceItem.text
                        )
                    }
                }
            }
        }
    )
}

/**
 * A section header that spans the full width, with bold h6 text aligned to the start.
 */
@Composable
fun InvoiceListHeader(
    modifier: Modifier = Modifier,
    text: String
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(
                horizontal = localAppDimens.current.spacingMedium,
                vertical = localAppDimens.current.spacingSmall
            ),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.h6,
            text = text
        )
    }
}

/**
 * Preview of an empty list with no error: it shows only the spacer.
 */
@Preview
@Composable
private fun InvoiceScreenEmptyPreview() {
    AppTheme {
        InvoiceScreenContent(
            title = null,
            invoices = emptyList(),
            isRefreshing = false,
            selectedId = null,
            onItemClick = {},
            showDivider = false
        )
    }
}

@Preview
@Composable
private fun InvoiceScreenErrorPreview() {
    // Preview with an error message and no invoices, so only the error box is shown.
    AppTheme {
        InvoiceScreenContent(
            title = "This is an error message",
            invoices = emptyList(),
            isRefreshing = false,
            selectedId = null,
            onItemClick = {},
            showDivider = false
        )
    }
}

/**
 * selectedId is null, so no row is shown as selected.
 */
@Preview
@Composable
private fun InvoiceScreenPreview() {
    // Preview with one section followed by two invoice rows.
    AppTheme {
        InvoiceScreenContent(
            title = null,
            invoices = listOf(
                InvoiceItem.Section("Section Label"),
                InvoiceItem.Item(
                    id = "1",
                    month = "10",
                    year = "2022",
                    amount = Price("55")
                ),
                InvoiceItem.Item(
                    id = "2",
                    month = "9",
                    year = "2022",
                    amount = Price("69")
                )
            ),
            isRefreshing = false,
            selectedId = null,
            onItemClick = {},
            showDivider = false
        )
    }
}
