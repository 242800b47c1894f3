/*
 * Resolves the Android Context from the Koin scope and builds a new TeaserCache around it on each
 * invoke.
 */
package de.elnonix.flex

import android.content.Context
import de.elnonix.flex.persistence.TeaserCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TeaserCacheDefinition : (Scope, ParametersHolder) -> TeaserCache {
    override fun invoke(scope: Scope, defParams: ParametersHolder): TeaserCache {
        val context = scope.get<Context>()
        return TeaserCache(context)
    }
}
