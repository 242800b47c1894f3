/*
 * Builds a ContentTypeFixInterceptor for Koin; scope and params go unused because the interceptor
 * takes no dependencies.
 */
package de.elnonix.flex

import de.elnonix.flex.network.ContentTypeFixInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContentTypeFixInterceptorFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): ContentTypeFixInterceptor {
    return ContentTypeFixInterceptor()
  }
}
