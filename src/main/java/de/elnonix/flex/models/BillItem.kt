/*
 * Holds one bill entry: its date, price, paid flag, name and optional provider.
 */
package de.elnonix.flex.models

data class BillItem(
    val date: CustomDateTime,
    val price: Price,
    val isPaid: Boolean,
    val name: String,
    val provider: String?,
)
