package de.elnonix.flex.repositories

import de.elnonix.flex.models.appstate.LocalAppState

/**
 * Clears pickedPhoneNumber in the copy; all other fields are carried over.
 */
internal object AddMnpImportIfNeededMutation : (LocalAppState) -> LocalAppState {
    override fun invoke(localAppState: LocalAppState) = localAppState.copy(
        pickedPhoneNumber = null
    )
}
