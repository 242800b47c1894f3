package de.elnonix.flex.repositories.appstatestore

import de.elnonix.flex.models.appstate.customer.customer_product_services.Line

// Orders activated lines before non-activated ones, then newest created date first.
internal object LineComparator : (Line, Line) -> Int {
    override fun invoke(first: Line, second: Line): Int {
        return if (first.hasBeenActivated && !second.hasBeenActivated) {
            -1
        } else if (!first.hasBeenActivated && second.hasBeenActivated) {
            1
        } else {
            // Both lines share activation state here; swapped arguments put later dates first, and
            // equal dates give zero.
            second.createdDate.compareTo(first.createdDate)
        }
    }
}
