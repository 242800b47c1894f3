/*
 * Wraps a floor code string and builds codes from integer floor numbers.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

@JvmInline
value class Floor(val value: String) {
    companion object {
        val ground = Floor("EG")
        val basement = Floor("UG")
        /**
         * Maps 0 to "EG", any negative number to "UG", 6 or more to "6+", and 1 to 5 to their
         * digits, e.g. 3 gives "3".
         */
        fun floor(floor: Int): Floor = when {
            floor == 0 -> ground
            floor < 0 -> basement
            floor >= 6 -> Floor("6+")
            else -> Floor(floor.toString())
        }

        /**
         * Gives eight entries in order: UG, EG, 1 to 5, then 6+.
         */
        val validValues: List<Floor> = (-1..6).map {
            floor(it)
        }
    }
}
