/*
 * Price kept as a string and shown in German euro format.
 */
package de.elnonix.flex.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.text.NumberFormat
import java.util.Locale

@Parcelize
data class Price(
    val value: String
) : Parcelable {
    val formattedValue
        get() = try {
            NumberFormat
                .getCurrencyInstance(Locale.GERMANY)
                .format(value.toFloat())
        } catch (nfe: NumberFormatException) {
            // Unparsable text is shown as it is.
            value
        }

    /**
     * Has no such fallback and throws on non-numeric text.
     */
    val amount get() = value.toDouble()

    companion object {
        val empty = Price("0")
    }
}
