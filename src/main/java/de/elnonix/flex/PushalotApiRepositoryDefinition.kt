/*
 * Koin definition for the Pushalot API repository, which combines an auth interceptor with
 * settings stored under "Pushalot.Settings".
 */
package de.elnonix.flex

import de.elnonix.flex.network.PushalotAuthInterceptor
import de.elnonix.flex.persistence.DataStoreDelegate
import de.elnonix.flex.persistence.DataStoreImpl
import de.elnonix.flex.repositories.PushalotApiRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The interceptor and the delegate's first argument are both resolved from Koin by type; call-time
 * parameters are ignored.
 */
val PushalotApiRepositoryDefinition: (Scope, ParametersHolder) -> PushalotApiRepositoryImpl = { scope: Scope, _ ->
    PushalotApiRepositoryImpl(
        scope.get<PushalotAuthInterceptor>(),
        DataStoreImpl(DataStoreDelegate(scope.get(), "Pushalot.Settings"))
    )
}
