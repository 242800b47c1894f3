/*
 * Builds a ProductSetupViewModel from two dependencies: the RemoteMainAppRepository, looked up via
 * KoinLookup with the viewModel receiver label, and the AppStateProvider, taken straight from the
 * scope.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.viewmodels.onboarding.productsetup.ProductSetupViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProductSetupViewModelFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): ProductSetupViewModel {
    val remoteMainAppRepository: RemoteMainAppRepository =
      KoinLookup.get(scope, "\$this\$viewModel", params, "it", RemoteMainAppRepository::class.java, null, null) as RemoteMainAppRepository
    // No qualifier or parameters are passed, so only the unnamed AppStateProvider definition is
    // resolved and the call-site params are not forwarded.
    val appStateProvider: AppStateProvider =scope.get<AppStateProvider>(AppStateProvider::class, null, null) as AppStateProvider
    return ProductSetupViewModel(remoteMainAppRepository, appStateProvider)
  }
}
