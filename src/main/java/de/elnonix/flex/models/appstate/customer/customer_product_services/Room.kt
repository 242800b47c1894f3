/*
 * Wraps a room label in an inline value class with predefined rooms.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

@JvmInline
value class Room(val value: String) {
    companion object {
        val livingRoom: Room = Room("WoZi")
        val hallway: Room = Room("Flur")
        val bedroom: Room = Room("SchlZi")
        val other: Room = Room("Sonstiges")

        /**
         * The constructor accepts any string; this list isn't enforced.
         */
        val validValues: List<Room> = listOf(livingRoom, hallway, bedroom, other)
    }
}
