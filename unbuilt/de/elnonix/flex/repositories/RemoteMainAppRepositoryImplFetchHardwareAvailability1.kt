/*
 * Continuation for fetchHardwareAvailability that keeps only the latest outcome and a flagged
 * label, and re-enters the method with itself on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.elnonix.flex.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class RemoteMainAppRepositoryImplFetchHardwareAvailability1(
        private val repository: RemoteMainAppRepositoryImpl,
        completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * Holds the Result wrapper as Any?, so readers must cast it back.
     */
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return repository.fetchHardwareAvailability(this)
    }
}
