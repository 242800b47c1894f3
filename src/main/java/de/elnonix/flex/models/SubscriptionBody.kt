/*
 * Pairs the subscriptions to activate with those to deactivate.
 */
package de.elnonix.flex.models

data class SubscriptionBody(
    val activate: List<Subscription>,
    val deactivate: List<Subscription>
)
