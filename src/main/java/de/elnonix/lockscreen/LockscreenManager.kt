package de.elnonix.lockscreen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Represents methods needed to manage the app lockscreen and biometric settings.
 *
 */
public interface LockscreenManager {
    /**
     * Flow of [BiometricsAvailability] which is updated by [refreshAvailability].
     */
    public val availabilityState: StateFlow<BiometricsAvailability>

    /**
     * Checks the current biometrics availability and posts changes to the [availabilityState]
     */
    public fun refreshAvailability()

    /**
     * Flow of [LockscreenType] which will emit whenever the setting changes
     */
    public val lockTypeFlow: Flow<LockscreenType>

    /**
     * Selected lockscreen type. Defaults to [LockscreenType.NONE]
     */
    public val lockType: LockscreenType

    /**
     * Disables the lockscreen and clears the stored lockscreen code.
     */
    public fun disableLockscreen()

    /**
     * Enables the biometric [lockType] only if biometrics are currently available.
     */
    public fun enableBiometricLock()
}
