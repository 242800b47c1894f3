/*
 * Koin definition function: when invoked with a scope, it looks up the NetworkHandler there and
 * wraps it in a new APICacheDataSource.
 */
package de.elnonix.flex

import de.elnonix.flex.network.NetworkHandler
import de.elnonix.flex.repositories.appstatestore.APICacheDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class APICacheDataSourceFactory : (Scope, ParametersHolder) -> APICacheDataSource {
    override fun invoke(scope: Scope, defParams: ParametersHolder): APICacheDataSource {
        val handler = scope.get<NetworkHandler>()
        return APICacheDataSource(handler)
    }
}
