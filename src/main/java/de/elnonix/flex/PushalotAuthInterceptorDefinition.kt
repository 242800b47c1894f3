/*
 * Koin definition that constructs a new PushalotAuthInterceptor on each invoke. The interceptor
 * takes no dependencies from the scope.
 */
package de.elnonix.flex

import de.elnonix.flex.network.PushalotAuthInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PushalotAuthInterceptorDefinition : (Scope, ParametersHolder) -> PushalotAuthInterceptor {
    override fun invoke(scope: Scope, defParams: ParametersHolder): PushalotAuthInterceptor = PushalotAuthInterceptor()
}
