/*
 * Defines a fixed catalogue of four products, each pairing an id and label with a policy, and
 * resolves ids back to these instances.
 */
package de.elnonix.flex.models.appstate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

data class Product(
    val id: Id,
    val label: String,
    val policy: ProductPolicy,
) {
    /**
     * Only the id is serializable and parcelable, so saved state holds this string and maps back
     * to a Product through byId.
     */
    @JvmInline
    @Serializable
    @Parcelize
    value class Id(val value: String) : Parcelable

    companion object {
        val funk = Product(
            Id("1"),
            "freenet FUNK",
            ProductPolicy.funk,
        )

        val flex = Product(
            Id("102"),
            "freenet FLEX",
            ProductPolicy.flex,
        )

        val internetLTE = Product(
            Id("90"),
            "freenet Internet LTE",
            ProductPolicy.internetLTE,
        )

        val internetDSL = Product(
            Id("91"),
            "freenet Internet DSL",
            ProductPolicy.internetDSL,
        )

        /**
         * Must stay below the four products, because byId reads them and companion properties
         * initialize in declaration order.
         */
        val default: Product = byId(Id("102"))

        // Unknown ids fall back to flex.
        fun byId(id: Id) = listOf(funk, flex, internetLTE, internetDSL).find { it.id == id } ?: flex
    }
}
