/*
 * Declares app configuration exposed as a StateFlow, with a suspending refresh.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.appstate.appconfig.AppConfig

import kotlinx.coroutines.flow.StateFlow

interface AppConfigRepository {

    suspend fun refresh()

    fun getConfigFlow(): StateFlow<AppConfig>
}
