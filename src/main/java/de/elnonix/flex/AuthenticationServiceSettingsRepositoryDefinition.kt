/*
 * Koin definition that produces the authentication service settings repository over a
 * DataStoreImpl whose delegate is named "AuthenticationService.Settings".
 */
package de.elnonix.flex

import de.elnonix.flex.persistence.DataStoreDelegate
import de.elnonix.flex.persistence.DataStoreImpl
import de.elnonix.flex.repositories.settings.AuthenticationServiceSettingsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The delegate's first argument comes from scope.get() by its inferred type. The ParametersHolder
 * is discarded, so any parameters a caller passes have no effect.
 */
val AuthenticationServiceSettingsRepositoryDefinition:
    (Scope, ParametersHolder) -> AuthenticationServiceSettingsRepositoryImpl = { scope: Scope, _ ->
        AuthenticationServiceSettingsRepositoryImpl(
            DataStoreImpl(
                DataStoreDelegate(scope.get(), "AuthenticationService.Settings")
            )
        )
    }
