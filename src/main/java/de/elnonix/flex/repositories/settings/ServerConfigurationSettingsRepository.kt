/*
 * Nullable server configuration name with a clear operation.
 */
package de.elnonix.flex.repositories.settings

interface ServerConfigurationSettingsRepository {

    var serverConfigName: String?

    fun clear()
}
