/*
 * Models one mobile number; an omitted id gets a fresh random UUID and an omitted state becomes
 * READY.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

import android.os.Parcelable

import de.elnonix.flex.models.PhoneNumber

import kotlinx.parcelize.Parcelize

import java.util.UUID

import kotlin.jvm.JvmInline

data class MobileNumber(
    val id: Id = Id(UUID.randomUUID().toString()),
    val state: MobileNumberState = MobileNumberState.READY,
    val number: PhoneNumber?,
    val type: MobileNumberType,
) {
    /**
     * Wraps the id string as an inline, parcelable type.
     */
    @JvmInline
    @Parcelize
    value class Id(val value: String) : Parcelable
}
