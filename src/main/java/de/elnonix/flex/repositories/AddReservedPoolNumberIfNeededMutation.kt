package de.elnonix.flex.repositories

import de.elnonix.flex.models.appstate.LocalAppState

/**
 * Same effect as AddMnpImportIfNeededMutation: pickedPhoneNumber becomes null.
 */
internal object AddReservedPoolNumberIfNeededMutation : (LocalAppState) -> LocalAppState {
    override fun invoke(localAppState: LocalAppState) = localAppState.copy(
        pickedPhoneNumber = null
    )
}
