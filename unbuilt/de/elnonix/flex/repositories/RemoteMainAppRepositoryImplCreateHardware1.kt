/*
 * Holds the state of the create-hardware call between suspensions. Each resume stores the outcome,
 * flags label and hands this object back to the repository's static accessor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.elnonix.flex.repositories

import de.elnonix.flex.models.appstate.customer.CustomerProductReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class RemoteMainAppRepositoryImplCreateHardware1(
        private val repository: RemoteMainAppRepositoryImpl,
        completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var reference: CustomerProductReference? = null
    var data: Any? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Integer.MIN_VALUE sets the sign bit and keeps the low bits, so label 1 becomes
        // -2147483647.
        this.label = label or Integer.MIN_VALUE
        return RemoteMainAppRepositoryImpl.accessCreateHardware(repository, this)
    }
}
