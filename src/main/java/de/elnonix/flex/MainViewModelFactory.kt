/*
 * Builds a MainViewModel from two dependencies: the RemoteMainAppRepository, resolved via
 * KoinLookup with the viewModel receiver label, and the AppStateProvider, taken straight from the
 * scope. The factory class is internal, so only this module can instantiate it.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.viewmodels.main_app.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MainViewModelFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): MainViewModel {
    val remoteMainAppRepository: RemoteMainAppRepository =
      KoinLookup.get(scope, "\$this\$viewModel", params, "it", RemoteMainAppRepository::class.java, null, null) as RemoteMainAppRepository
    val appStateProvider: AppStateProvider = scope.get<AppStateProvider>(AppStateProvider::class, null, null) as AppStateProvider
    // Arguments are positional, with the repository first and the app state provider second.
    return MainViewModel(remoteMainAppRepository, appStateProvider)
  }
}
