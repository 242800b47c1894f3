/*
 * Builds an APIDebugInterceptor for Koin: it resolves the APIDebugLogger from the given scope and
 * the call-site params and hands it to the interceptor's constructor.
 */
package de.elnonix.flex

import de.elnonix.flex.network.log.APIDebugInterceptor
import de.elnonix.flex.network.log.APIDebugLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class APIDebugInterceptorFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): APIDebugInterceptor {
    // The cast throws ClassCastException if the lookup yields an object of another type.
    val apiDebugLogger: APIDebugLogger =
      KoinLookup.get(scope, "\$this\$single", params, "it", APIDebugLogger::class.java, null, null) as APIDebugLogger
    return APIDebugInterceptor(logger = apiDebugLogger)
  }
}
