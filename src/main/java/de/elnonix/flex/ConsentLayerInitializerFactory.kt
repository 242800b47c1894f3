package de.elnonix.flex

import android.content.Context
import androidx.privacysandbox.ads.adservices.adid.a_2
import de.elnonix.consent.ConsentTracker
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.tracking.AdjustTracker
import de.elnonix.flex.tracking.ConsentLayerInitializer
import de.elnonix.flex.tracking.FirebaseTracker
import org.koin.core.parameter.ParametersHolder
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
    val context:Context=a_2.f(scope, "\$this\$single", params, "it", Context::class.java, null, null) as Context
    val adjustTracker: AdjustTracker = scope.get<AdjustTracker>() as AdjustTracker
    val firebaseTracker: FirebaseTracker = scope.get<FirebaseTracker>() as FirebaseTracker
    val appStateProvider: AppStateProvider = scope.get<AppStateProvider>() as AppStateProvider
    // The result is the ConsentTracker that getConsentTracker configures. Arguments are positional
    // and follow getConsentTracker's parameter order.
    return consentLayerInitializer.getConsentTracker(
      context,
      adjustTracker,
      firebaseTracker,
      appStateProvider)
  }
}
