package de.elnonix.flex.viewmodels.main_app

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.lockscreen.LockscreenManager
import de.elnonix.lockscreen.LockscreenType
import de.elnonix.lockscreen.SetPinLockActivity
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class SetAppLockViewModel(
    private val lockscreenManager: LockscreenManager,
) : ViewModel() {
    /**
     * Collectors see NONE until the manager's flow emits its first value.
     */
    val lockType = lockscreenManager.lockTypeFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = LockscreenType.NONE,
    )

    val availableTypes = lockscreenManager.availabilityState

    fun disableLock() {
        lockscreenManager.disableLockscreen()
    }

    /**
     * SetPinLockActivity asks for the PIN twice and stores it with the PIN lock type.
     */
    fun enableLock(context: Context) {
        context.startActivity(Intent(context, SetPinLockActivity::class.java))
    }

    fun changePin(context: Context) {
        enableLock(context)
    }

    /**
     * The manager sets the biometric lock only while biometrics are available.
     */
    fun enableBiometricLock() {
        lockscreenManager.enableBiometricLock()
        lockscreenManager.refreshAvailability()
    }
}
