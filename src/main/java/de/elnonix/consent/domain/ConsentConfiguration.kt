package de.elnonix.consent.domain

import java.util.Date

/**
 * The configured consent items with their stored choice, and when the choice was last saved
 * (null before the first save).
 */
data class ConsentConfiguration(
    val lastUpdate: Date?,
    val settings: List<ConsentItemSetting>
)
