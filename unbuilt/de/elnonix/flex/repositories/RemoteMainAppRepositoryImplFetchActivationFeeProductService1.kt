/*
 * Continuation that re-enters fetchActivationFeeProductService on each resume, keeping only the
 * stored outcome and a label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.elnonix.flex.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class RemoteMainAppRepositoryImplFetchActivationFeeProductService1(
    private val repository: RemoteMainAppRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {


    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Label 0 becomes Integer.MIN_VALUE here, and any label value yields a negative number.
        this.label = label or Integer.MIN_VALUE
        return repository.fetchActivationFeeProductService(this)
    }

}
