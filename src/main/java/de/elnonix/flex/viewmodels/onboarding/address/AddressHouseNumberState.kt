/*
 * Holds the loading flag and last error of the house-number address step.
 */
package de.elnonix.flex.viewmodels.onboarding.address

data class AddressHouseNumberState(
    val error: Exception?,
    val isLoading: Boolean
)
