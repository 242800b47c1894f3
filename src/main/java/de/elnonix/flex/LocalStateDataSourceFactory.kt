/*
 * Looks up the AppStateSettingsRepository in the Koin scope and builds a LocalStateDataSource
 * around it. The repository is the only dependency this data source is given.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.appstatestore.LocalStateDataSource
import de.elnonix.flex.repositories.settings.AppStateSettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LocalStateDataSourceFactory : (Scope, ParametersHolder) -> LocalStateDataSource {
    override fun invoke(scope: Scope, defParams: ParametersHolder): LocalStateDataSource {
        val settings = scope.get<AppStateSettingsRepository>()
        return LocalStateDataSource(settings)
    }
}
