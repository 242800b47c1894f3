/*
 * Java-serializable teaser in which every field except the tag list may be null, as may each tag.
 */
package de.elnonix.flex.models

import java.io.Serializable

data class TeaserContent(
    val darkIconUrl: String?,
    val iconUrl: String?,
    val priority: Double?,
    val subject: String?,
    val text: String?,
    val tags: List<String?>,
    val targetUrl: String?,
) : Serializable
