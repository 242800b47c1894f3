/*
 * Koin definition that wraps a DataStoreImpl named "ServerConfiguration.Settings" in
 * ServerConfigurationSettingsRepositoryImpl.
 */
package de.elnonix.flex

import de.elnonix.flex.persistence.DataStoreDelegate
import de.elnonix.flex.persistence.DataStoreImpl
import de.elnonix.flex.repositories.settings.ServerConfigurationSettingsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This follows the other plain settings definitions: the delegate's first argument comes from
 * scope.get() by type, and the ParametersHolder is ignored.
 */
val ServerConfigurationSettingsRepositoryDefinition:
    (Scope, ParametersHolder) -> ServerConfigurationSettingsRepositoryImpl = { scope: Scope, _ ->
        ServerConfigurationSettingsRepositoryImpl(
            DataStoreImpl(
                DataStoreDelegate(scope.get(), "ServerConfiguration.Settings")
            )
        )
    }
