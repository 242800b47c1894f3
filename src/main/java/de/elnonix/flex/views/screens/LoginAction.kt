/*
 * Debug login options, each giving DebugAction the label text it shows.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.compose.components.DebugAction

@Suppress("unused")
internal enum class LoginAction(override val text: String): DebugAction {
    LoginWithCustomerId("Login with CustomerID"),
    LoginWithCognito("Login with Cognito")
}
