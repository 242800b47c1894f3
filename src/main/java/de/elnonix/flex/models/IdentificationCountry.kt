/*
 * Parcelable country with its list of identification documents, flagged as Germany by its country
 * code.
 */
package de.elnonix.flex.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IdentificationCountry(
    val countryCode: String,
    val countryName: String,
    val documents: List<IdentificationDocument>
) : Parcelable {

    /**
     * Exact, case-sensitive match, so a code of "de" gives false.
     */
    val isGermany: Boolean
        get() = countryCode == GERMANY_COUNTRY_CODE

    companion object {
        const val GERMANY_COUNTRY_CODE = "DE"
    }
}
