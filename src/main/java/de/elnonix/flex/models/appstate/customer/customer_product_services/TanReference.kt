/*
 * Pairs a reference string with a phone number; @Parcelize generates the Parcelable
 * implementation.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

import android.os.Parcelable

import de.elnonix.flex.models.PhoneNumber

import kotlinx.parcelize.Parcelize

@Parcelize
data class TanReference(
    val reference: String,
    val number: PhoneNumber
): Parcelable
