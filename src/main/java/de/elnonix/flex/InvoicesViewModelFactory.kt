/*
 * Builds an InvoicesViewModel from the RemoteMainAppRepository resolved out of the Koin scope.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.main_app.InvoicesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InvoicesViewModelFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): InvoicesViewModel {
    val remoteRepository: RemoteMainAppRepository =
      KoinLookup.get(scope, "\$this\$viewModel", params, "it", RemoteMainAppRepository::class.java, null, null) as RemoteMainAppRepository
    // The repository is passed positionally, so it must stay the constructor's first parameter.
    return InvoicesViewModel(remoteRepository)
  }
}
