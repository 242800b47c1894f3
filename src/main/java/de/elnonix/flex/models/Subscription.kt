package de.elnonix.flex.models

/**
 * identifier defaults to "de.elnonix.flex.customerId" and cannot be read outside this class.
 */
data class Subscription(
    private val identifier: String = "de.elnonix.flex.customerId",
    val parameter: String
)
{
    companion object Extensions
}
