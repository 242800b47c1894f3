/*
 * Immutable bundle of a VLAN ID and login credentials, with one shared preset.
 */
package de.elnonix.flex.models.appstate

data class ConnectionDetails(
    val vlanID: Int,
    val username: String,
    val password: String,
) {
    companion object {
        /**
         * Positional arguments map to vlanID 7, then username, then password.
         */
        val internetDSL = ConnectionDetails(7, "exampleisp", "PASSWORD_PLACEHOLDER")
    }
}
