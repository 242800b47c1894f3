/*
 * Owns the FAQ screen state and exposes it read-only as a StateFlow. fetchAllFaqs loads items on
 * viewModelScope, marks loading, then stores the result through withCategories and withFilters;
 * failures land in error. updateSearchText recomputes search results locally over the categories
 * already held.
 */
package de.elnonix.flex.viewmodels.main_app

import de.elnonix.flex.models.appstate.Product
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.FAQTag
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FAQViewModel(
    private val repository: RemoteMainAppRepository,
) : ViewModel() {
    /**
     * Starts empty, not loading and with no search, until fetchAllFaqs is called.
     */
    private val mutableState =
        MutableStateFlow(
            FAQState(
                unfilteredCategories = listOf(),
                product = null,
                tag = null,
                categories = listOf(),
                searchText = null,
                searchResults = null,
                isLoading = false,
                error = null,
            ),
        )
    val uiState = mutableState.asStateFlow()

    fun fetchAllFaqs(
        tag: FAQTag?,
        categoryIds: List<String>,
    ) {
        viewModelScope.launch {
            // Clears any previous error so the screen does not show a stale failure while loading.
            mutableState.update { it.copy(isLoading = true, error = null) }

            try {
                // Each category id string is wrapped in Product.Id and resolved through
                // Product.byId before the request.
                val faqForTag = repository.fetchFAQItems(categoryIds.map { Product.byId(Product.Id(it)) })
                // withCategories first reapplies the stored filters and search text, then
                // withFilters applies the given tag with no product filter.
                mutableState.update { state ->
                    state
                        .copy(isLoading = false)
                        .withCategories(categories = faqForTag)
                        .withFilters(tag = tag, product = null)
                }
            } catch (ex: Exception) {
                // On failure the previously loaded categories are kept; only loading and error
                // change.
                mutableState.update { state ->
                    state.copy(isLoading = false, error = ex)
                }
            }
        }
    }

    /**
     * Runs synchronously with no request, filtering the categories already in state.
     */
    fun updateSearchText(searchText: String?) {
        mutableState.update { state ->
            state
                .withSearchText(searchText)
        }
    }
}
