/*
 * Builds a SetAppLockViewModel whose sole dependency is a LockscreenManager from the
 * de.elnonix.lockscreen package, resolved from the given Koin scope.
 */
package de.elnonix.flex

import de.elnonix.flex.viewmodels.main_app.SetAppLockViewModel
import de.elnonix.lockscreen.LockscreenManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SetAppLockViewModelCreator : (Scope, ParametersHolder) -> SetAppLockViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SetAppLockViewModel {
        val lockscreenManager = scope.get<LockscreenManager>()
        return SetAppLockViewModel(lockscreenManager)
    }
}
