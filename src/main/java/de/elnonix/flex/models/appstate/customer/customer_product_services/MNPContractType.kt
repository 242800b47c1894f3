/*
 * Parcelable enum of postpaid and prepaid contract types, each paired with a type name used for
 * lookup.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class MNPContractType(val typeName: String) : Parcelable {
    POSTPAID("Postpaid"),
    PREPAID("Prepaid");

    companion object {
        /**
         * Looks up by ordinal, so 0 gives POSTPAID, and a negative or out-of-range index such as 2
         * gives null.
         */
        fun from(index: Int) = values().firstOrNull { it.ordinal == index }
        /**
         * Matching is case-sensitive, so "postpaid" or null gives null.
         */
        fun from(typeName: String?) = values().firstOrNull { it.typeName == typeName }
    }
}
