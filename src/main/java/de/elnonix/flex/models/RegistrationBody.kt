package de.elnonix.flex.models

/**
 * appIdentifier defaults to "de.elnonix.flex" and, being private, is only set at construction.
 */
data class RegistrationBody(
    val token: String,
    val deviceToken: String,
    private val appIdentifier: String = "de.elnonix.flex",
)
