/*
 * A stored on/off flag, read with isEnabled and written with setEnabled.
 */
package de.elnonix.flex.repositories.settings

interface AdjustTrackerSettingsRepository {

    fun isEnabled(): Boolean

    fun setEnabled(enabled: Boolean)
}
