/*
 * Builds an ErrorConverter around the StringProvider resolved from the Koin scope.
 */
package de.elnonix.flex

import de.elnonix.flex.models.error.ErrorConverter
import de.elnonix.flex.util.StringProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ErrorConverterFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): ErrorConverter {
    // Resolved with the \$this\$single label and the call-site params; the cast fails if another
    // type comes back.
    val stringProvider: StringProvider =
      KoinLookup.get(scope, "\$this\$single", params, "it", StringProvider::class.java, null, null) as StringProvider
    return ErrorConverter(stringProvider = stringProvider)
  }
}
