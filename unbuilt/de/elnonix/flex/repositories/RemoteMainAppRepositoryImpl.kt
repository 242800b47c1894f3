package de.elnonix.flex.repositories

import de.elnonix.flex.models.appstate.customer.customer_product_services.Voucher

class RemoteMainAppRepositoryImpl {

    private suspend fun verifyVoucher(voucher: Voucher?) {}

    private suspend fun updateVoucher(voucher: Voucher?) {}

    // The voucher is verified first and only then saved.
    suspend fun verifyAndSaveVoucher() {
        // Both steps receive null here, so no voucher value reaches either call.
        verifyVoucher(voucher = null)
        updateVoucher(voucher = null)
    }

    suspend fun verifyIdentification() {
    }


    suspend fun verifyAndUpdateIdentification(email: String?, password: String?) {
    }

    /**
     * requestId is typed Any?, so any id type or null is accepted.
     */
    suspend fun verifyTan(tan: String?, requestId: Any?) {
    }

}
