/*
 * Continuation for creating a technician appointment. It keeps a CustomerProduct and a repository
 * slot across suspensions, and re-enters through the static accessCreateTechnicianAppointment with
 * itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.elnonix.flex.repositories

import de.elnonix.flex.models.appstate.customer.CustomerProduct
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class RemoteMainAppRepositoryImplCreateTechnicianAppointment2(
        private val repository: RemoteMainAppRepositoryImpl,
        completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var self: RemoteMainAppRepositoryImpl? = null
    /**
     * Starts null and is never assigned in this class, so any value it holds is set by code that
     * has this object.
     */
    var customerProduct: CustomerProduct? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return RemoteMainAppRepositoryImpl.accessCreateTechnicianAppointment(repository, this)
    }
}
