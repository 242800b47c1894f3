package de.elnonix.flex.models

import de.elnonix.flex.graphql.fragment.InvoiceReference

// Orders invoices by their numeric month, highest first
internal class MapInvoicesSortedByDescending : Comparator<InvoiceReference> {
    override fun compare(o1: InvoiceReference, o2: InvoiceReference):Int {
        // Arguments are swapped so the higher month sorts first, e.g. 12 before 3.
        return compareValues(o2.month.toInt(), o1.month.toInt())
    }
}
