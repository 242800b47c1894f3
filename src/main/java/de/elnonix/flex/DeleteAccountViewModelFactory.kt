/*
 * Builds a DeleteAccountViewModel from three dependencies. The RemoteMainAppRepository comes via
 * KoinLookup with the viewModel receiver label, and the Tracker and AppStateProvider come straight
 * from the scope with no qualifier.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.main_app.DeleteAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeleteAccountViewModelFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): DeleteAccountViewModel {
    val remoteMainAppRepository: RemoteMainAppRepository =
      KoinLookup.get(scope, "\$this\$viewModel", params, "it", RemoteMainAppRepository::class.java, null, null) as RemoteMainAppRepository
    val tracker:Tracker = scope.get<Tracker>(Tracker::class, null, null) as Tracker
    val appStateProvider: AppStateProvider = scope.get<AppStateProvider>(AppStateProvider::class, null, null) as AppStateProvider
    // Arguments are positional, in the order repository, app state provider, tracker, which is not
    // the order they are resolved above; the constructor's parameter order must match.
    return DeleteAccountViewModel(remoteMainAppRepository, appStateProvider,tracker)
  }
}
