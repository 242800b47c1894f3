/*
 * A named transformation that maps one AppState to a new AppState.
 */
package de.elnonix.flex.repositories.appstatestore

import de.elnonix.flex.models.appstate.AppState

interface AppStatePatch {
    val name: String
    fun apply(state: AppState): AppState
}
