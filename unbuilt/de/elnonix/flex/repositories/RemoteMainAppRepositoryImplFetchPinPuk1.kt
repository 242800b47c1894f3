/*
 * Continuation for the PIN/PUK fetch, with an unassigned repository slot. On each resume it
 * re-enters through the static accessFetchPinPuk with the repository and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.elnonix.flex.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class RemoteMainAppRepositoryImplFetchPinPuk1(
        private val repository: RemoteMainAppRepositoryImpl,
        completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var self: RemoteMainAppRepositoryImpl? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and leaves the low bits of label unchanged.
        this.label = label or Integer.MIN_VALUE
        return RemoteMainAppRepositoryImpl.accessFetchPinPuk(repository, this)
    }
}
