package de.elnonix.flex

import android.content.Context
import de.elnonix.consent.ConsentTracker
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.tracking.AdjustTracker
import de.elnonix.flex.tracking.ConsentLayerInitializer
import de.elnonix.flex.tracking.FirebaseTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class ConsentLayerInitializerFactory : Function2<Scope, ParametersHolder, ConsentTracker> {
  /**
   * ConsentLayerInitializer is referenced here, not constructed, so every invoke calls
   * getConsentTracker on that same reference.
   */
  private val consentLayerInitializer = ConsentLayerInitializer
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): ConsentTracker {
    val context:Context=KoinLookup.get(scope, "\$this\$single", params, "it", Context::class.java, null, null) as Context
    val adjustTracker: AdjustTracker = scope.get<AdjustTracker>() as AdjustTracker
    val firebaseTracker: FirebaseTracker = scope.get<FirebaseTracker>() as FirebaseTracker
    val appStateProvider: AppStateProvider = scope.get<AppStateProvider>() as AppStateProvider
    // The privacy link is taken when the tracker is configured, so it is configured anew whenever
    // the app config's link changes (the remote config arrives after the start): the data policy
    // page opens the link that holds then.
    appStateProvider.stateFlow.map { it.appConfig.legal.privacy }.distinctUntilChanged().drop(1)
      .onEach { consentLayerInitializer.getConsentTracker(context, adjustTracker, firebaseTracker, appStateProvider) }
      .launchIn(scope.get<CoroutineScope>(named("AppIoScope")))
    // The result is the ConsentTracker that getConsentTracker configures. Arguments are positional
    // and follow getConsentTracker's parameter order.
    return consentLayerInitializer.getConsentTracker(
      context,
      adjustTracker,
      firebaseTracker,
      appStateProvider)
  }
}
