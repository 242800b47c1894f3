/*
 * Continuation for fetchAvailablePaymentMethods. When the coroutine resumes, it records the
 * outcome and calls the method again with itself, and @Throws exposes ReadableException to Java
 * callers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.elnonix.flex.repositories

import de.elnonix.flex.models.error.ReadableException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class RemoteMainAppRepositoryImplFetchAvailablePaymentMethods1(
        private val repository: RemoteMainAppRepositoryImpl,
        result: Continuation<Any?>?
) : ContinuationImpl(result) {

    var result: Any? = null
    var label = 0

    @Throws(ReadableException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Overwrites any earlier outcome, so only the latest Result is kept.
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return repository.fetchAvailablePaymentMethods(this)
    }
}
