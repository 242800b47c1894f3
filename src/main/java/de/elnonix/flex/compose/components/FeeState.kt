/*
 * Groups a nullable price, a loading flag, a nullable error and a reload action.
 */
package de.elnonix.flex.compose.components

import de.elnonix.flex.models.Price

data class FeeState(
    val price: Price?,
    val isLoading: Boolean,
    val error: Exception?,
    val onReload: () -> Unit
)
