/*
 * Builds a LockscreenManagerImpl from the Android Context resolved out of the Koin scope and
 * passes it by the name context.
 */
package de.elnonix.flex

import android.content.Context
import de.elnonix.lockscreen.LockscreenManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LockscreenManagerImplFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): LockscreenManagerImpl {
    // The cast throws ClassCastException if the lookup returns something other than a Context.
    val context: Context = KoinLookup.get(scope, "\$this\$single", params, "it", Context::class.java, null, null) as Context
    return LockscreenManagerImpl(context = context)
  }
}
