/*
 * Arity-one function that turns a LocalAppState into a copy whose activeCustomerProductId is the
 * id of the captured customer product reference.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.appstate.LocalAppState
import kotlin.jvm.internal.Lambda

private class RemoteMainAppRepositoryImplCreateCustomerProduct2(
        val reference: RemoteMainAppRepositoryImplCreateCustomerProductReference,
) : Lambda<LocalAppState>(1), Function1<LocalAppState, LocalAppState> {

    override fun invoke(state: LocalAppState): LocalAppState {
        return state.copy(
                activeCustomerProductId = reference.id,
        )
    }
}
