/*
 * Implements LockscreenManager on top of LockscreenPreferences and BiometricManager. The lock type
 * is read and written as a stored enum ordinal. Biometric availability is recomputed from the
 * system each time biometricsAvailability is read, and is pushed into a StateFlow. Reading
 * availabilityState refreshes that flow first, so collectors start from the current state.
 */
package de.elnonix.lockscreen

import android.content.Context
import androidx.biometric.BiometricManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class LockscreenManagerImpl(
    private val context: Context,
) : LockscreenManager {

    private val preferences: LockscreenPreferences = LockscreenPreferences(context)
    /**
     * Initialized from a live system query during construction; context is already assigned at
     * that point, because it is a constructor property.
     */
    private val availabilityFlow = MutableStateFlow(biometricsAvailability)

    override val availabilityState: StateFlow<BiometricsAvailability>
        get() {
            refreshAvailability()
            return availabilityFlow
        }

    override val lockTypeFlow: Flow<LockscreenType> = preferences.lockTypeFlow

    override val lockType: LockscreenType
        get() = LockscreenType.values()[preferences.lockType]

    override fun refreshAvailability() {
        // The new value is emitted only when it differs from the current one, since StateFlow
        // drops equal values.
        availabilityFlow.update { biometricsAvailability }
    }

    override fun disableLockscreen() {
        preferences.setLockType(LockscreenType.NONE.ordinal)
        preferences.clearLockscreenCode()
    }

    override fun enableBiometricLock() {
        // When biometrics are not available, the call leaves the stored lock type unchanged and
        // reports nothing.
        if (biometricsAvailability == BiometricsAvailability.AVAILABLE) {
            preferences.setLockType(LockscreenType.BIOMETRIC.ordinal)
        }
    }

    val biometricsAvailability: BiometricsAvailability
        get() = when (BiometricManager.from(context).canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                BiometricsAvailability.AVAILABLE
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                BiometricsAvailability.NOT_ENROLLED
            }
            else -> {
                BiometricsAvailability.NOT_AVAILABLE
            }
        }
}
