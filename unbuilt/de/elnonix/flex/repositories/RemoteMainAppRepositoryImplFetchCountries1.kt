/*
 * Continuation for fetchCountries, keeping a repository slot, the last outcome and a label. Each
 * resume re-enters the method directly with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.elnonix.flex.repositories

import de.elnonix.flex.models.error.ReadableException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class RemoteMainAppRepositoryImplFetchCountries1(
    private val repository: RemoteMainAppRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var self: RemoteMainAppRepositoryImpl? = null
    var result: Any? = null
    var label = 0

    @Throws(ReadableException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit, so label is negative afterwards; for example, 0 becomes -2147483648.
        label = label or Integer.MIN_VALUE
        return repository.fetchCountries(this)
    }
}
