/*
 * Serializable record of one tracker's id, name, description and enabled flag.
 */
package de.elnonix.consent.domain

import kotlinx.serialization.Serializable

@Serializable
data class TrackerModel(
    val id: String,
    val name: String,
    val description: String,
    val enabled: Boolean
)
