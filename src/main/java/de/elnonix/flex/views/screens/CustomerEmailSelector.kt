/*
 * Reads the sign-up email from AppState; the result is null wherever signUpMail is null.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.models.appstate.AppState

object CustomerEmailSelector: (AppState) -> String? {
    override fun invoke(state: AppState): String? = state.signUpMail
}
