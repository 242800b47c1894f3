package de.elnonix.flex.viewmodels.onboarding.address

/**
 * cities are typed Any, so consumers must cast each entry themselves.
 */
data class AddressCityState(
    val postalCode: String,
    val cities: List<String>,
    val isLoading: Boolean,
    val error: Exception?
) {
    // True for a complete five-digit postal code whose look-up found no cities
    val isUnknownPostalCode: Boolean
        get() = postalCode.length == 5 && !isLoading && error == null && cities.isEmpty()
}
