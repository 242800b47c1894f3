/*
 * Continuation that resumes through fetchAvailableTariffs2 rather than fetchAvailableTariffs,
 * carrying a repository slot and the last outcome. ReadableException is declared for Java callers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.elnonix.flex.repositories

import de.elnonix.flex.models.error.ReadableException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class RemoteMainAppRepositoryImplFetchAvailableTariffs5(
        private val repository: RemoteMainAppRepositoryImpl,
        result: Continuation<Any?>?
) : ContinuationImpl(result) {

    /**
     * Distinct from the constructor's repository and never assigned in this class.
     */
    var self: RemoteMainAppRepositoryImpl? = null
    var result: Any? = null
    var label = 0

    @Throws(ReadableException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return repository.fetchAvailableTariffs2(this)
    }
}
