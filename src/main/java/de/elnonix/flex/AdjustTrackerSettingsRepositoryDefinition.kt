/*
 * Koin definition that builds the Adjust tracker settings repository over a DataStoreImpl whose
 * delegate is named "AdjustTracker.Settings". Parameters passed at lookup are ignored.
 */
package de.elnonix.flex

import de.elnonix.flex.persistence.DataStoreDelegate
import de.elnonix.flex.persistence.DataStoreImpl
import de.elnonix.flex.repositories.settings.AdjustTrackerSettingsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The untyped scope.get() resolves by the delegate's parameter type, so appModule must be able to
 * supply that type.
 */
val AdjustTrackerSettingsRepositoryDefinition:
    (Scope, ParametersHolder) -> AdjustTrackerSettingsRepositoryImpl = { scope: Scope, _ ->
        AdjustTrackerSettingsRepositoryImpl(
            DataStoreImpl(DataStoreDelegate(scope.get(), "AdjustTracker.Settings"))
        )
    }
