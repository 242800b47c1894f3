/*
 * Declares the sign-up debug actions; its single entry, SkipCognito, carries the label "Skip".
 */
package de.elnonix.flex.views.screens.signup

import de.elnonix.flex.compose.components.DebugAction

internal enum class SignupDebugAction(override val text: String) : DebugAction {
    SkipCognito("Skip");
}
