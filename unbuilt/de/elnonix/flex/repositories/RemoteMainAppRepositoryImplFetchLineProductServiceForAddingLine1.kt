/*
 * Continuation for fetching the line product service when adding a line. On resume it records the
 * outcome and re-enters through the static accessor, passing the repository explicitly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.elnonix.flex.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class RemoteMainAppRepositoryImplFetchLineProductServiceForAddingLine1(
        private val repository: RemoteMainAppRepositoryImpl,
        completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * Holds the raw Result, whether it is a success or a failure.
     */
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return RemoteMainAppRepositoryImpl.accessFetchLineProductServiceForAddingLine(repository, this)
    }
}
