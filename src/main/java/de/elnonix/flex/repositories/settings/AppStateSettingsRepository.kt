/*
 * Saves, reads back and clears a single LocalAppState value.
 */
package de.elnonix.flex.repositories.settings

import de.elnonix.flex.models.appstate.LocalAppState

interface AppStateSettingsRepository {

    fun clear()

    fun saveLocalState(value: LocalAppState)

    fun getLocalState(): LocalAppState
}
