/*
 * Holds a serializable voucher code and its use case, typing all-digit codes as ICCIDs and
 * checking the use case against a product's supported ones.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

import de.elnonix.flex.models.appstate.Product
import kotlinx.serialization.Serializable

@Serializable
data class Voucher(
    val value: String,
    val useCase: VoucherUseCase,
) {
    val type: VoucherType
        get() = if (value.all(Char::isDigit)) VoucherType.iccid else VoucherType.codeWithSerial

    fun isValidForProduct(product: Product?): Boolean {
        val validProducts =
            product?.policy?.supportedVoucherUseCases

        // A null product, policy or list gives false.
        return validProducts?.contains(this.useCase) == true
    }

    fun toIccid(): Iccid? {
        return if (this.type == VoucherType.iccid) Iccid(this.value) else null
    }
}
