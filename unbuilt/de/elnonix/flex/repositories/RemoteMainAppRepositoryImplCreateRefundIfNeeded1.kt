/*
 * Continuation for createRefundIfNeeded, with slots for a voucher, a customer product reference
 * and a product id. Unlike the accessor-based continuations, it calls the repository method
 * directly. The file-level suppression lets it subclass the standard library's internal
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.elnonix.flex.repositories

import de.elnonix.flex.models.appstate.customer.CustomerProductReference
import de.elnonix.flex.models.appstate.customer.customer_product_services.Voucher
import de.elnonix.flex.models.error.ReadableException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class RemoteMainAppRepositoryImplCreateRefundIfNeeded1(
        private val repository: RemoteMainAppRepositoryImpl,
        completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var self: RemoteMainAppRepositoryImpl? = null
    var voucher: Voucher? = null
    var reference: CustomerProductReference? = null
    var productId: String? = null
    var result: Any? = null
    var label = 0

    @Throws(ReadableException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        // Passes this object as the only argument, so the call supplies no other value.
        return repository.createRefundIfNeeded(this)
    }
}
