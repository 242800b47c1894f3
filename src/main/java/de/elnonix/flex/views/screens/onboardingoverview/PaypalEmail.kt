/*
 * Reads the PayPal email from the payment method, null when either is missing.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import de.elnonix.flex.models.appstate.CustomerState

internal val CustomerState.paypalEmail: String?
    get() = paymentMethod?.paypalEmail
