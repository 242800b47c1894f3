package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.lockscreen.LockscreenManager
import de.elnonix.lockscreen.LockscreenType
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class SetAppLockViewModel(
    private val lockscreenManager: LockscreenManager,
) : ViewModel() {
    /**
     * Collectors see NONE until the manager's flow emits its first value.
     */
    val lockType = lockscreenManager.getLockTypeFlow().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Companion.c(),
        initialValue = LockscreenType.NONE,
    )

    val availableTypes = lockscreenManager.getAvailabilityState()

    fun disableLock() {
        lockscreenManager.refreshAvailability()
    }

    fun enableLock() {
        lockscreenManager.disableLockscreen()
    }

    fun changePin() {
        lockscreenManager.enableBiometricLock()
    }
}
