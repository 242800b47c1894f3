/*
 * Koin definition for AuthenticationService that resolves four collaborators from the scope and
 * passes them positionally to the constructor: the settings repository, the
 * CognitoUserPoolProvider, the ErrorConverter and the TempSecureStoreRepository.
 */
package de.elnonix.flex

import de.elnonix.flex.models.error.ErrorConverter
import de.elnonix.flex.repositories.TempSecureStoreRepository
import de.elnonix.flex.repositories.settings.AuthenticationServiceSettingsRepository
import de.elnonix.flex.services.authentication.AuthenticationService
import de.elnonix.flex.services.authentication.CognitoUserPoolProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthenticationServiceDefinition : (Scope, ParametersHolder) -> AuthenticationService {
    override fun invoke(scope: Scope, defParams: ParametersHolder): AuthenticationService {
        val settings = scope.get<AuthenticationServiceSettingsRepository>()
        // CognitoUserPoolProvider has its own definition in this package, which builds it from
        // Context and ServerConfigProvider.
        val cognitoUserPoolProvider = scope.get<CognitoUserPoolProvider>()
        val errorConverter = scope.get<ErrorConverter>()
        val tempSecureStoreRepository = scope.get<TempSecureStoreRepository>()
        return AuthenticationService(settings, cognitoUserPoolProvider, errorConverter, tempSecureStoreRepository)
    }
}
