/*
 * Resolves the AppConfigRepository from the given scope and hands it to a new AppConfigDataSource
 * as its only constructor argument.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.AppConfigRepository
import de.elnonix.flex.repositories.appstatestore.AppConfigDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppConfigDataSourceFactory : (Scope, ParametersHolder) -> AppConfigDataSource {
    override fun invoke(scope: Scope, defParams: ParametersHolder): AppConfigDataSource {
        val repo = scope.get<AppConfigRepository>()
        return AppConfigDataSource(repo)
    }
}
