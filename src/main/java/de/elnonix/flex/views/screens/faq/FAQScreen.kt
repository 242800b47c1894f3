/*
 * FAQScreen fetches the FAQ through FAQViewModel, keyed on the tag, and collects the view model's
 * UI state. It passes data and callbacks to FAQScreenContentEntry, which draws either category
 * buttons or a flat item list, plus an error dialog. The dialog's visibility is local state. It is
 * raised whenever the view model's error changes to non-null, and either dialog button lowers it
 * before reloading or opening the support URL in a custom tab.
 */
package de.elnonix.flex.views.screens.faq

import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.OkCancelDialog
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TextBoxButton
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.compose.util.rememberConfig
import de.elnonix.flex.models.FAQCategory
import de.elnonix.flex.models.FAQItem
import de.elnonix.flex.models.FAQTag
import de.elnonix.flex.models.appstate.product
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.FAQViewModel
import de.elnonix.flex.views.extensions.openCustomTab
import org.koin.androidx.compose.koinViewModel

// Written from its callers (the Faq and FaqForTag registrations), its pieces in
// ComposableSingletonsFAQScreen and FAQViewModel: all categories, or with a tag only the answers
// carrying it.
@Composable
fun FAQScreen(tag: FAQTag?) {
    val navigation = LocalNavigationAccess.current
    val viewModel: FAQViewModel = koinViewModel()
    val state by viewModel.uiState.collectAsState()
    // Read only when a fetch starts; a change of product alone does not start a new fetch, since
    // the effect below is keyed on the tag.
    val productId by rememberAppState { product.id.value }
    val supportUrl by rememberConfig { support.url }
    val context = LocalContext.current
    var showDialog by remember { mutableStateOf(false) }

    LaunchedEffect(tag) {
        viewModel.fetchAllFaqs(tag, listOf(productId))
    }
    // Runs only when the error value changes, so after a button closes the dialog, the same error
    // left in state does not reopen it.
    LaunchedEffect(state.error) {
        showDialog = state.error != null
    }

    TrackScreen(ScreenName("faq"))
    // With a tag, the items of all fetched categories are merged into one list; for example, two
    // categories with 3 and 2 items give 5 rows. Without a tag the list is null, and the
    // categories are shown as buttons that open FaqCategory with the chosen category.
    FAQScreenContentEntry(
        title = null,
        isLoading = state.isLoading,
        categories = state.categories,
        openedCategory = if (tag != null) state.categories.flatMap { it.items } else null,
        onReload = {
            showDialog = false
            viewModel.fetchAllFaqs(tag, listOf(productId))
        },
        onNavigateToContact = {
            showDialog = false
            context.openCustomTab(supportUrl)
        },
        onBrowse = { navigation.navigateWithArgument(FlexDestination.FaqCategory, it) },
        errorMessage = state.error?.message,
        showDialog = showDialog
    )
}

/**
 * The categories as buttons, or the items of an opened category with their answers. The dialog
 * offers a reload or the contact page.
 */
@Composable
fun FAQScreenContentEntry(
    title: String?,
    isLoading: Boolean,
    categories: List<FAQCategory>,
    openedCategory: List<FAQItem>?,
    onReload: () -> Unit,
    onNavigateToContact: () -> Unit,
    onBrowse: (FAQCategory) -> Unit,
    errorMessage: String?,
    showDialog: Boolean
) {
    ScreenTemplate(
        topBar = {
            TopBar(paddingValues = it, isLoading = isLoading, title = ComposableSingletonsFAQScreenKt.topBar)
        },
        listContent = {
            item(content = ComposableSingletonsFAQScreenKt.headerItem)
            if (openedCategory != null) {
                // Each item shows its title and, when present, its content below it.
                items(openedCategory) { item ->
                    Text(text = item.title)
                    item.content?.let { Text(text = it) }
                }
            } else {
                items(categories) { category ->
                    TextBoxButton(text = category.name) { onBrowse(category) }
                }
            }
        }
    )
    // OK reloads and Cancel opens the contact page; a null title or error message falls back to
    // the string resources.
    if (showDialog) {
        OkCancelDialog(
            content = { Text(text = errorMessage ?: stringResource(R.string.faq_error_message)) },
            cancelText = stringResource(R.string.faq_contact),
            onCancelClick = onNavigateToContact,
            onOkClick = onReload,
            okText = stringResource(R.string.faq_reload),
            title = title ?: stringResource(R.string.faq_error_title)
        )
    }
}
