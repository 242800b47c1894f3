/*
 * Continuation that, on each resume, stores the outcome, sets the sign bit of label and calls
 * fetchLineProductServiceForReplacementSIM directly with itself as the only argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.elnonix.flex.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * @see [fetchLineProductServiceForReplacementSIM] for more details.
 */
private class RemoteMainAppRepositoryImplFetchLineProductServiceForReplacementSIM1(
        private val repository: RemoteMainAppRepositoryImpl,
        completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Any label value becomes negative; for example, 0 turns into -2147483648.
        this.label = label or Integer.MIN_VALUE
        return repository.fetchLineProductServiceForReplacementSIM(this)
    }
}
