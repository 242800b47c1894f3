/*
 * Serializable, parcelable address whose fields default to empty strings and country "DE", plus a
 * formatter that renders it as text.
 */
package de.elnonix.flex.models.appstate.customer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Address(
    val street: String = "",
    val houseNumber: String = "",
    val postalCode: String = "",
    val city: String = "",
    val countryCode: String = "DE"
): Parcelable

fun Address.format(multiline: Boolean = false): String {
    val sep = if (multiline) "\n" else ", "
    // Country code is left out; e.g. street "Main St", number "5", postcode "12345", city "Berlin"
    // give "Main St 5, 12345 Berlin".
    return "$street $houseNumber$sep$postalCode $city"
}
