/*
 * Builds a TeaserContentWork from the Context and WorkerParameters resolved in the given Koin
 * scope, returning it typed only as Any.
 */
package de.elnonix.flex

import android.content.Context
import androidx.work.WorkerParameters
import de.elnonix.flex.schedule.TeaserContentWork
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TeaserContentWorkCreator :
    (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any =
        TeaserContentWork(p1.get<Context>(), p1.get<WorkerParameters>())
}
