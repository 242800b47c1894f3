/*
 * Parcelable FAQ entry where only the title is required; tags and product ids default to empty
 * sets, content and priority to null.
 */
package de.elnonix.flex.models

import android.os.Parcelable
import de.elnonix.flex.models.appstate.Product
import kotlinx.parcelize.Parcelize

@Parcelize
data class FAQItem(
    val title: String,
    val content: String? = null,
    val tags: Set<FAQTag> = setOf(),
    val priority: Double? = null,
    val productIds: Set<Product.Id> = setOf(),
    val isHeader: Boolean = false
) : Parcelable
