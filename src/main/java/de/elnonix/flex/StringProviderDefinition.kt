/*
 * Koin definition that resolves the Android Context from the scope and passes it to a new
 * StringProvider as its sole constructor argument.
 */
package de.elnonix.flex

import android.content.Context
import de.elnonix.flex.util.StringProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StringProviderDefinition : (Scope, ParametersHolder) -> StringProvider {
    override fun invoke(scope: Scope, defParams: ParametersHolder): StringProvider {
        val context = scope.get<Context>()
        return StringProvider(context)
    }
}
