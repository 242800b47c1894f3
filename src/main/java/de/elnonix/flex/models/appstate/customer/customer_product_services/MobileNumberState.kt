/*
 * Lists the lifecycle states of a number, each tied to the string that parsing compares against,
 * and groups the states that still need porting work.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

enum class MobileNumberState(val state: String) {
    READY("READY"),
    TERMINATED("TERMINATED"),

    // MNP-verwandte:
    MNP_INCOMPLETE_LACKS_OTHER_CONTRACT("INCOMPLETE_LACKS_OTHER_CONTRACT"),
    MNP_INCOMPLETE_LACKS_CONTRACT_HOLDER("INCOMPLETE_LACKS_CONTRACT_HOLDER"),
    MNP_INCOMPLETE_LACKS_OTHER_PROVIDER("INCOMPLETE_LACKS_OTHER_PROVIDER"),
    MNP_READY_FOR_MNP_ORDER("READY_FOR_MNP_ORDER"),
    MNP_READY_FOR_MNP_PORTING("READY_FOR_MNP_PORTING"),
    MNP_MNP_PORTING_IN_PROGRESS("MNP_PORTING_IN_PROGRESS");

    /**
     * True for the three incomplete states and READY_FOR_MNP_ORDER; false for
     * READY_FOR_MNP_PORTING and MNP_MNP_PORTING_IN_PROGRESS.
     */
    val isMNPNeeded get() = mnpNeededStates.contains(this)

    /**
     * Only READY_FOR_MNP_ORDER counts; plain READY returns false.
     */
    fun isReady() = this == MNP_READY_FOR_MNP_ORDER

    companion object {
        val mnpNeededStates = setOf(
            MNP_INCOMPLETE_LACKS_OTHER_CONTRACT,
            MNP_INCOMPLETE_LACKS_CONTRACT_HOLDER,
            MNP_INCOMPLETE_LACKS_OTHER_PROVIDER,
            MNP_READY_FOR_MNP_ORDER
        )
    }
}
