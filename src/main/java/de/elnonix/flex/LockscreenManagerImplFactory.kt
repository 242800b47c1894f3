package de.elnonix.flex

import android.content.Context
import androidx.privacysandbox.ads.adservices.adid.a_2
import de.elnonix.lockscreen.LockscreenManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LockscreenManagerImplFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): LockscreenManagerImpl {
    // The cast throws if the resolved value is null or not a Context, so a failure shows up here
    // and not later.
    val context: Context = a_2.f(scope, "\$this\$single", params, "it", Context::class.java, null, null) as Context
    return LockscreenManagerImpl(context = context)
  }
}
