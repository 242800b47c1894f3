/*
 * Continuation for fetchMNPProviders that keeps the latest outcome and a label, and calls the
 * method again with itself whenever the coroutine resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.elnonix.flex.repositories

import de.elnonix.flex.models.error.ReadableException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class RemoteMainAppRepositoryImplFetchMNPProviders1(
    private val repository: RemoteMainAppRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label = 0

    @Throws(ReadableException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        // Returns the method's result unchanged to the caller of invokeSuspend.
        return repository.fetchMNPProviders(this)
    }
}
