/*
 * Holds an immutable snapshot of the FAQ screen and derives its filtered views from the raw
 * category list. The fetched categories live in unfilteredCategories, categories is derived from
 * them by a tag filter and then a product filter, and searchResults is derived from categories.
 * Each with-method returns a new copy and never mutates the receiver. Because search reads the
 * filtered categories, filters must be applied before search text whenever the raw list changes.
 */
package de.elnonix.flex.viewmodels.main_app

import de.elnonix.flex.models.FAQCategory
import de.elnonix.flex.models.FAQItem
import de.elnonix.flex.models.FAQTag
import de.elnonix.flex.models.appstate.Product

data class FAQState(
    val unfilteredCategories: List<FAQCategory>,
    val product: Product?,
    val tag: FAQTag?,
    val categories: List<FAQCategory>,
    val searchText: String?,
    val searchResults: List<FAQItem>?,
    val isLoading: Boolean,
    val error: Exception?,
) {
    /**
     * Re-derives everything from the new raw list using the tag, product and search text already
     * in this state, so earlier choices survive a reload; filtering runs first because
     * withSearchText searches the filtered categories.
     */
    fun withCategories(categories: List<FAQCategory>): FAQState {
        return this
            .copy(unfilteredCategories = categories)
            .withFilters(tag = this.tag, product = this.product)
            .withSearchText(searchText = this.searchText)
    }

    /**
     * Rebuilds categories from unfilteredCategories, so filters never stack on earlier results;
     * e.g. category X with items A (tags contain t, productIds contain p) and B (tag t only),
     * filtered by t and p, keeps only A, and a category left with no items is removed.
     */
    fun withFilters(tag: FAQTag?, product: Product?): FAQState {
        return this.copy(
            categories =
                this.unfilteredCategories
                    .map { category ->
                        category.copy(
                            items =
                                category.items
                                    .filter { faqItem ->
                                        when (tag) {
                                            // A null tag keeps every item; categories emptied by
                                            // the tag filter are dropped before the product filter
                                            // runs.
                                            null -> true
                                            else -> faqItem.tags.contains(tag)
                                        }
                                    },
                        )
                    }.filter { category -> category.items.isNotEmpty() }
                    .map { category ->
                        category.copy(
                            items =
                                category.items
                                    .filter { faqItem ->
                                        when (product) {
                                            // A null product keeps every item; otherwise an item
                                            // needs the product's id in productIds.
                                            null -> true
                                            else -> faqItem.productIds.contains(product.id)
                                        }
                                    },
                        )
                    }.filter { category -> category.items.isNotEmpty() },
        )
    }

    fun withSearchText(searchText: String?): FAQState {
        return this.copy(
            searchText = searchText,
            searchResults =
                when (searchText) {
                    // Null text means no search, so searchResults is null rather than an empty
                    // list.
                    null -> null
                    else -> {
                        // An item matches when its title or its content contains the text,
                        // ignoring case; a null content never matches.
                        val list =
                            this.categories.map { category ->
                                category.items.filter { faqItem ->
                                    faqItem.title.contains(
                                        searchText,
                                        ignoreCase = true,
                                    ) || faqItem.content?.contains(
                                        searchText,
                                        ignoreCase = true,
                                    ) == true
                                }
                            }
                        // Blank text such as "  " is treated like no search; otherwise the
                        // per-category matches are flattened into one list in category order.
                        when (searchText.isBlank()) {
                            true -> null
                            else -> list.flatten()
                        }
                    }
                },
        )
    }
}
