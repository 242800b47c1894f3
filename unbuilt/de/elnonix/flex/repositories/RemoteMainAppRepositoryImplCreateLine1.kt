/*
 * Continuation for the repository's create-line call. It keeps a repository reference, a
 * LineProductService and the last outcome between suspensions, then re-enters through
 * accessCreateLine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.elnonix.flex.repositories

import de.elnonix.flex.models.appstate.product_services.LineProductService
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class RemoteMainAppRepositoryImplCreateLine1(
        private val repository: RemoteMainAppRepositoryImpl,
        completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var self: RemoteMainAppRepositoryImpl? = null
    var lineService: LineProductService? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the Result wrapper itself, not its unwrapped value or exception.
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return RemoteMainAppRepositoryImpl.accessCreateLine(repository, this)
    }
}
