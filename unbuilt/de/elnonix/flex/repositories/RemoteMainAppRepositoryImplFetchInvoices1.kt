/*
 * Continuation for fetchInvoices, holding a repository slot, the last outcome and a label. On
 * resume it re-enters fetchInvoices with itself and may surface ReadableException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.elnonix.flex.repositories

import de.elnonix.flex.models.error.ReadableException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class RemoteMainAppRepositoryImplFetchInvoices1(
        private val repository: RemoteMainAppRepositoryImpl,
        completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * Separate from the private repository used for the call; it is never assigned here and starts
     * null.
     */
    var self: RemoteMainAppRepositoryImpl? = null
    var result: Any? = null
    var label = 0

    @Throws(ReadableException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return repository.fetchInvoices(this)
    }
}
