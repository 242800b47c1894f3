/*
 * Builds an AppStateViewModel around the AppStateProvider resolved from the Koin scope.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.viewmodels.main_app.AppStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppStateViewModelFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): AppStateViewModel {
    // Unlike the single-style factories, this lookup passes the receiver label \$this\$viewModel;
    // the other arguments follow the same pattern.
    val appStateProvider: AppStateProvider =
      KoinLookup.get(scope, "\$this\$viewModel", params, "it", AppStateProvider::class.java, null, null) as AppStateProvider
    return AppStateViewModel(appStateProvider = appStateProvider)
  }
}
