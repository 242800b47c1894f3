/*
 * Parcelable provider record: name, shortcut and whether the provider is verified.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MNPProvider(
    val name: String,
    val shortcut: String,
    val type: MNPProviderType
): Parcelable
