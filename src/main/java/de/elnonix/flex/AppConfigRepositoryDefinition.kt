/*
 * Koin definition that builds AppConfigRepositoryImpl on a DataStoreImpl whose delegate is named
 * "FeatureFlags.Settings". Call-time parameters are ignored.
 */
package de.elnonix.flex

import de.elnonix.flex.persistence.DataStoreDelegate
import de.elnonix.flex.persistence.DataStoreImpl
import de.elnonix.flex.repositories.AppConfigRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * appModule registers this as a single bound to AppConfigRepository, so every caller shares one
 * repository.
 */
val AppConfigRepositoryDefinition: (Scope, ParametersHolder) -> AppConfigRepositoryImpl = { scope: Scope, _ ->
    AppConfigRepositoryImpl(
        DataStoreImpl(
            DataStoreDelegate(scope.get(), "FeatureFlags.Settings")
        )
    )
}
