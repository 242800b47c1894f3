/*
 * Builds a PhoneNumberNewViewModel from three dependencies resolved in one Koin scope. The
 * RemoteMainAppRepository comes through KoinLookup with the call-site params, then the
 * AppStateProvider and the Tracker come through scope.get with no qualifier.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.onboarding.phonenumber.PhoneNumberNewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PhoneNumberNewViewModelFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): PhoneNumberNewViewModel {
    val remoteMainAppRepository: RemoteMainAppRepository =
      KoinLookup.get(scope, "\$this\$viewModel", params, "it", RemoteMainAppRepository::class.java, null, null) as RemoteMainAppRepository
    val appStateProvider: AppStateProvider = scope.get<AppStateProvider>(AppStateProvider::class, null, null) as AppStateProvider
    val tracker: Tracker = scope.get<Tracker>(Tracker::class, null, null) as Tracker
    // The arguments are positional and in the same order as they are resolved above, which must
    // match the constructor's parameter order.
    return PhoneNumberNewViewModel(
      remoteMainAppRepository,
      appStateProvider,
      tracker)
  }
}
