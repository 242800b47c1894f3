/*
 * Koin definition that wraps a DataStoreImpl named "AppState.Settings" in
 * AppStateSettingsRepositoryImpl. Parameters passed at lookup are ignored.
 */
package de.elnonix.flex

import de.elnonix.flex.persistence.DataStoreDelegate
import de.elnonix.flex.persistence.DataStoreImpl
import de.elnonix.flex.repositories.settings.AppStateSettingsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This has the same shape as the other plain settings definitions; only the repository type and
 * the delegate name differ.
 */
val AppStateSettingsRepositoryDefinition: (Scope, ParametersHolder) -> AppStateSettingsRepositoryImpl = { scope: Scope, _ ->
    AppStateSettingsRepositoryImpl(
        DataStoreImpl(DataStoreDelegate(scope.get(), "AppState.Settings"))
    )
}
