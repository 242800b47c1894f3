/*
 * Phone number compared by a German-style normalized digit string, so differently written forms of
 * one number are equal.
 */
package de.elnonix.flex.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PhoneNumber(
    val value: String
) : Parcelable {
    fun getNormalizedNumber(): String {
        // Keeps only digits; a leading 0049 or 0 then becomes 49, and anything else gets 49
        // prefixed, so "030 1234" gives "49301234".
        val numberOnly = value.replace("\\D*".toRegex(), "")
        val areaCode = numberOnly.replace("^((0049)|(0)|(00))".toRegex(), "49")
        return if (!areaCode.startsWith("49")) "49$areaCode" else areaCode
    }

    fun getFormattedNumber(): String {
        // Text with letters is returned unchanged.
        if (value.any { it.isLetter() }) {
            return value
        }
        val number = "+${getNormalizedNumber()}"
        // "+49301234" is split after three and six characters into "+49 301 234".
        return if (number.length > 6) {
            "${number.substring(0, 3)} ${number.substring(3, 6)} ${number.substring(6, number.length)}"
        } else {
            "${number.substring(0, 3)} ${number.substring(3, number.length)}"
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is PhoneNumber && getNormalizedNumber() == other.getNormalizedNumber()
    }

    /**
     * Hashes the normalized form to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return getNormalizedNumber().hashCode()
    }
}
