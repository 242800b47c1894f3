/*
 * Builds an MNPViewModel from the RemoteMainAppRepository resolved out of the Koin scope.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.onboarding.mnp.MNPViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MNPViewModelFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): MNPViewModel {
    val remoteRepository: RemoteMainAppRepository =
      KoinLookup.get(scope, "\$this\$viewModel", params, "it", RemoteMainAppRepository::class.java, null, null) as RemoteMainAppRepository
    // The repository is passed positionally, so it must remain the constructor's first parameter.
    return MNPViewModel(remoteRepository)
  }
}
