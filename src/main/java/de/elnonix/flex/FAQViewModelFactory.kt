package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.main_app.FAQViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FAQViewModelFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): FAQViewModel {
    val remoteMainAppRepository: RemoteMainAppRepository =
      KoinLookup.get(scope, "\$this\$viewModel", params, "it", RemoteMainAppRepository::class.java, null, null) as RemoteMainAppRepository
    // The repository is passed by name as repository, so renaming that constructor parameter
    // breaks this call.
    return FAQViewModel(repository = remoteMainAppRepository)
  }
}
