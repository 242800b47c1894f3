/*
 * Holds the street list, its search text and the matches, with helpers that rebuild the matches
 * from the list.
 */
package de.elnonix.flex.viewmodels.onboarding.address

data class AddressStreetsState(
    val searchQuery: String,
    val streets: List<String>,
    val filteredStreets: List<String>,
    val isLoading: Boolean,
    val error: Exception?
) {
    val isFilteredEmpty: Boolean
        get() = filteredStreets.isEmpty()

    internal fun withStreets(streets: List<String>): AddressStreetsState = copy(streets = streets).filter(searchQuery)

    /**
     * Case-insensitive substring match; an empty query keeps every street.
     */
    internal fun filter(searchQuery: String): AddressStreetsState = copy(
        searchQuery = searchQuery,
        filteredStreets = streets.filter { it.contains(searchQuery, ignoreCase = true) }
    )
}
