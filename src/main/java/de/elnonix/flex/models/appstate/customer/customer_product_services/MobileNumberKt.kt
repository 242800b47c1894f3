/*
 * Extension functions turn raw strings into contract types and mobile number states; state parsing
 * must stay in step with the state strings in MobileNumberState.
 */
@file:JvmName("MobileNumberKt")

package de.elnonix.flex.models.appstate.customer.customer_product_services

/**
 * Delegates entirely to MNPContractType.from, so that method decides the result, including null.
 */
fun String.toContractType(): MNPContractType? {
    return MNPContractType.from(this)
}

// Unknown state strings fall back to READY
fun String.toMobileNumberState(): MobileNumberState {
    // Compares against state strings, not enum names: "MNP_PORTING_IN_PROGRESS" yields
    // MNP_MNP_PORTING_IN_PROGRESS, but "MNP_READY_FOR_MNP_ORDER" yields READY, and "READY" itself
    // lands in else.
    return when (this) {
        MobileNumberState.TERMINATED.state -> MobileNumberState.TERMINATED
        MobileNumberState.MNP_INCOMPLETE_LACKS_OTHER_CONTRACT.state -> MobileNumberState.MNP_INCOMPLETE_LACKS_OTHER_CONTRACT
        MobileNumberState.MNP_INCOMPLETE_LACKS_CONTRACT_HOLDER.state -> MobileNumberState.MNP_INCOMPLETE_LACKS_CONTRACT_HOLDER
        MobileNumberState.MNP_INCOMPLETE_LACKS_OTHER_PROVIDER.state -> MobileNumberState.MNP_INCOMPLETE_LACKS_OTHER_PROVIDER
        MobileNumberState.MNP_READY_FOR_MNP_ORDER.state -> MobileNumberState.MNP_READY_FOR_MNP_ORDER
        MobileNumberState.MNP_READY_FOR_MNP_PORTING.state -> MobileNumberState.MNP_READY_FOR_MNP_PORTING
        MobileNumberState.MNP_MNP_PORTING_IN_PROGRESS.state -> MobileNumberState.MNP_MNP_PORTING_IN_PROGRESS
        else -> MobileNumberState.READY
    }
}
