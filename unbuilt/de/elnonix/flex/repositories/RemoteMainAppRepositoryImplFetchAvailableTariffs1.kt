/*
 * Continuation for fetchAvailableTariffs. It keeps a query string and an untyped data slot between
 * suspensions and calls the method again with itself on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.elnonix.flex.repositories

import de.elnonix.flex.models.error.ReadableException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * @see [fetchAvailableTariffs] for more details
 */
private class RemoteMainAppRepositoryImplFetchAvailableTariffs1(
        private val repository: RemoteMainAppRepositoryImpl,
        result: Continuation<Any?>?
) : ContinuationImpl(result) {

    var query: String? = null
    var result: Any? = null
    var data: Any? = null
    var label = 0

    @Throws(ReadableException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Example: label 2 becomes -2147483646, because the sign bit is added and the low bits
        // stay 2.
        this.label = label or Integer.MIN_VALUE
        return repository.fetchAvailableTariffs(this)
    }
}
