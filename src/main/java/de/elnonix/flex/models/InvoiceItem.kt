/*
 * Rows of an invoice list: priced monthly items and plain section headings.
 */
package de.elnonix.flex.models

import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

sealed class InvoiceItem {
    data class Item(
        val amount: Price,
        val id: String,
        val month: String,
        val year: String,
    ) : InvoiceItem() {
        /**
         * Month "3" with year "2024" gives "März 2024"; month must parse to a number from 1 to 12.
         */
        val monthYearLabel
            get() = Month.of(month.toInt()).getDisplayName(TextStyle.FULL, Locale.GERMAN) + " " + year
    }

    data class Section(
        val text: String
    ) : InvoiceItem()
}
