/*
 * Continuation for fetchBillItems. It stores each resume's Result, sets the sign bit of label and
 * calls the method again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.elnonix.flex.repositories

import de.elnonix.flex.models.error.ReadableException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class RemoteMainAppRepositoryImplFetchBillItems1(
        private val repository: RemoteMainAppRepositoryImpl,
        completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label = 0

    @Throws(ReadableException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        // Whatever the method returns becomes the return value of invokeSuspend unchanged.
        return repository.fetchBillItems(this)
    }
}
