package de.elnonix.flex

import androidx.privacysandbox.ads.adservices.adid.a_2
import de.elnonix.flex.util.AppVersionProvider
import de.elnonix.flex.util.BuildConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppVersionProviderFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): AppVersionProvider {
    // AppVersionProvider is built around the scope's BuildConfigProvider. The cast throws on a
    // null or mismatched result.
    val provider: BuildConfigProvider =
      a_2.f(scope, "\$this\$single", params, "it", BuildConfigProvider::class.java, null, null) as BuildConfigProvider
    return AppVersionProvider(provider = provider)
  }
}
