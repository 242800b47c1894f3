/*
 * Builds the NetworkDebugLogger that appModule exposes under two logger interfaces.
 */
package de.elnonix.flex

import android.content.Context
import de.elnonix.flex.network.log.NetworkDebugLogger
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The CoroutineScope must be requested with the "AppIoScope" qualifier, because appModule
 * registers that scope only under this name.
 */
val NetworkDebugLoggerDefinition: (Scope, ParametersHolder) -> NetworkDebugLogger = { scope: Scope, _ ->
    NetworkDebugLogger(
        scope.get<Context>(),
        scope.get<CoroutineScope>(named("AppIoScope")),
    )
}
