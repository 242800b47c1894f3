/*
 * Holds one delay for all accepted and one for partial acceptance.
 */
package de.elnonix.consent

data class NotifyDelayConfig(
    val allAccepted: Delay = Delay(1, 1),
    val partiallyAccepted: Delay = Delay(2, 1),
)
