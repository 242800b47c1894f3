/*
 * Holds titled content text with an optional validity window and an optional tags string.
 */
package de.elnonix.flex.models.onboarding

import de.elnonix.flex.models.CustomDateTime

data class InfoContent(
    val title: String,
    val content: String,
    val validFrom: CustomDateTime?,
    val validUntil: CustomDateTime?,
    val tags: String?
)
