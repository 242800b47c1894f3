/*
 * Wraps a termination mode string; any value is accepted, and data-class equality lets it match
 * these named constants.
 */
package de.elnonix.flex.models.appstate.customer

data class TerminationMode(val value: String) {

    companion object {
        val byCustomerRevoke = TerminationMode("byCustomerRevoke")
        val byCustomer = TerminationMode("byCustomer")
        val byMNPExport = TerminationMode("byMNPExport")
        val byProvider = TerminationMode("byProvider")
    }
}
