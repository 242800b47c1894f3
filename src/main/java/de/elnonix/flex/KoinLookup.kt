// The Koin look-up that the app's Koin factories call.
package de.elnonix.flex

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

object KoinLookup {
  /**
   * JvmStatic lets Java call get as a plain static method; it resolves clazz through its Kotlin
   * class in scope with qualifier and parameters, and the other arguments are not read.
   */
  @JvmStatic
  fun get(scope: Scope, scopeName: String, params: ParametersHolder, paramsName: String, clazz: Class<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): Any =
    scope.get(clazz.kotlin, qualifier, parameters)
}
