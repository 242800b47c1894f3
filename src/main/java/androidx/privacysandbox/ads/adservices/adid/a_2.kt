// R8-outlined helper the app's files call by this name (not library code): a Koin lookup
// for the Koin factories, the error of an input type read in output position.
package androidx.privacysandbox.ads.adservices.adid

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

object a_2 {
  @JvmStatic
  fun e(reader: Any, readerName: String, customScalarAdapters: Any, adaptersName: String, message: String): IllegalStateException =
    IllegalStateException(message)

  @JvmStatic
  fun f(scope: Scope, scopeName: String, params: ParametersHolder, paramsName: String, clazz: Class<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): Any =
    scope.get(clazz.kotlin, qualifier, parameters)
}
