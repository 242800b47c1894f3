package de.elnonix.flex

import de.elnonix.flex.util.AppVersionProvider
import de.elnonix.flex.util.BuildConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Binds the AppVersionProvider, which callers ask for by type.
 */
val AppVersionProviderDefinition = { scope: Scope, _: ParametersHolder ->
    val buildConfigProvider = scope.get<BuildConfigProvider>()
    AppVersionProvider(buildConfigProvider)
}
