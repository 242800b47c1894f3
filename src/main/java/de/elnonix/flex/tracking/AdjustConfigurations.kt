/*
 * Holds the Adjust app token and secret values that AdjustTracker decodes from JSON.
 */
package de.elnonix.flex.tracking

import kotlinx.serialization.Serializable

@Serializable
data class AdjustConfigurations(
    val appToken: String,
    val appSecret: List<Long>
)
