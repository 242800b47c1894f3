/*
 * Continuation for fetchPin. Each resume records the outcome, sets the sign bit of label and calls
 * fetchPin with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.elnonix.flex.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class RemoteMainAppRepositoryImplFetchPin1(
        private val repository: RemoteMainAppRepositoryImpl,
        result: Continuation<Any?>?
) : ContinuationImpl(result) {

    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // After the OR, label 1 becomes -2147483647.
        this.label = label or Integer.MIN_VALUE
        return repository.fetchPin(this)
    }
}
