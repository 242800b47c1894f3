/*
 * Pairs a ConsentItem with a mutable enabled flag. The getters forward to the item.
 */
package de.elnonix.consent.domain

import de.elnonix.consent.tcf.Vendor

data class ConsentItemSetting(
    val item: ConsentItem,
    var enabled: Boolean
) {
    val id: ConsentItem.Id
        get() = item.id
    val name: String
        get() = item.name
    val description: String
        get() = item.description
    val partners: Set<Vendor>
        get() = item.partners
}
