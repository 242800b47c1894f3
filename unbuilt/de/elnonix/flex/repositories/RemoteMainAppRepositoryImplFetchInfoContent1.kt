/*
 * Continuation for fetchInfoContent, carrying an unassigned repository slot, the last outcome and
 * a label. It calls the method directly with itself on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.elnonix.flex.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class RemoteMainAppRepositoryImplFetchInfoContent1(
        private val repository: RemoteMainAppRepositoryImpl,
        completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var self: RemoteMainAppRepositoryImpl? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit is set and the low bits are kept, so label 3 becomes -2147483645.
        this.label = label or Integer.MIN_VALUE
        return repository.fetchInfoContent(this)
    }
}
