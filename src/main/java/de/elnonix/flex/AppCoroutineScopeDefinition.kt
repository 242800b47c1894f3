/*
 * Supplies the application-wide coroutine scope, which appModule registers once under the
 * "AppIoScope" qualifier.
 */
package de.elnonix.flex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * SupervisorJob keeps one failing child from cancelling its siblings or the scope, and the work
 * runs on Dispatchers.IO.
 */
val AppCoroutineScopeDefinition: (Scope, ParametersHolder) -> CoroutineScope = { _, _ ->
    CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
