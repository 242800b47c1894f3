/*
 * Builds an MNPTanVerificationViewModel from four dependencies resolved in one Koin scope. Only
 * the first, the BuildConfigProvider, goes through KoinLookup with the call-site params. The
 * repository, the SMS retriever service and the tracker come from scope.get without a qualifier or
 * parameters.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.services.smsretriever.SmsRetrieverService
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.util.BuildConfigProvider
import de.elnonix.flex.viewmodels.onboarding.mnp.MNPTanVerificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MNPTanVerificationViewModelFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): MNPTanVerificationViewModel {
    val buildConfigProvider: BuildConfigProvider =
      KoinLookup.get(scope, "\$this\$viewModel", params, "it", BuildConfigProvider::class.java, null, null) as BuildConfigProvider
    val remoteMainAppRepository: RemoteMainAppRepository =
      scope.get<RemoteMainAppRepository>(RemoteMainAppRepository::class, null, null) as RemoteMainAppRepository
    val smsRetrieverService: SmsRetrieverService = scope.get<SmsRetrieverService>(SmsRetrieverService::class, null, null) as SmsRetrieverService
    val tracker: Tracker = scope.get<Tracker>(Tracker::class, null, null) as Tracker
    // The four arguments are positional and must follow the constructor's parameter order exactly.
    return MNPTanVerificationViewModel(
      buildConfigProvider,
      remoteMainAppRepository,
      smsRetrieverService,
      tracker)
  }
}
