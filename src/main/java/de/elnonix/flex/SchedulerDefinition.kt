/*
 * Resolves the Android Context from the Koin scope and builds a new Scheduler with it as the only
 * argument.
 */
package de.elnonix.flex

import android.content.Context
import de.elnonix.flex.schedule.Scheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SchedulerDefinition : (Scope, ParametersHolder) -> Scheduler {
    override fun invoke(scope: Scope, defParams: ParametersHolder): Scheduler {
        val context = scope.get<Context>()
        return Scheduler(context)
    }
}
