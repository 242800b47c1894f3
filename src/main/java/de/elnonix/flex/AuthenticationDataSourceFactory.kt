/*
 * Fetches the AuthenticationService from the Koin scope and wraps it in a new
 * AuthenticationDataSource, so the data source receives whichever service instance the scope
 * returns.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.appstatestore.AuthenticationDataSource
import de.elnonix.flex.services.authentication.AuthenticationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthenticationDataSourceFactory : (Scope, ParametersHolder) -> AuthenticationDataSource {
    override fun invoke(scope: Scope, defParams: ParametersHolder): AuthenticationDataSource {
        val service = scope.get<AuthenticationService>()
        return AuthenticationDataSource(service)
    }
}
