/*
 * Declared as a singleton object rather than a class, but each invoke still constructs a new
 * BuildConfigProvider and resolves nothing from the scope.
 */
package de.elnonix.flex

import de.elnonix.flex.util.BuildConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BuildConfigProviderDefinition : (Scope, ParametersHolder) -> BuildConfigProvider {
    override fun invoke(scope: Scope, defParams: ParametersHolder): BuildConfigProvider = BuildConfigProvider()
}
