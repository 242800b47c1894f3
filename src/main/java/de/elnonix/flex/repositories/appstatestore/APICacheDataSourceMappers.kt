package de.elnonix.flex.repositories.appstatestore

import de.elnonix.flex.graphql.fragment.DSLLineAddressFragment
import de.elnonix.flex.graphql.fragment.LineActivationFragment
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.appstate.customer.LineActivationProblem
import de.elnonix.flex.models.appstate.customer.LineActivationState
import de.elnonix.flex.models.appstate.customer.customer_product_services.LineAddress

fun LineActivationFragment.LineActivationState.toLineActivationState(): LineActivationState {

    // Missing timestamps stay null; present ones are parsed with CustomDateTime.parse.
    val started = this.started?.let { CustomDateTime.parse(it) }
    // A problem without a message maps to null, not to a problem with an empty reason, because
    // ProblemReason is built from the message.
    val problem = problem?.let {

        val x = it.message?.let { message ->
            LineActivationProblem(
                reason = LineActivationProblem.ProblemReason(message),
                isFixableByUser = it.isFixableByUser,
                message = it.description
            )
        }

        return@let x
    }

    val finished = this.finished?.let { CustomDateTime.parse(it) }

    return LineActivationState(
        startDate = started,
        problem = problem,
        activationDate = finished
    )
}

/**
 * Copies the address fields one to one, with no checks or defaults.
 */
fun DSLLineAddressFragment.toLineAddress(): LineAddress {
    return LineAddress(
        firstName = firstName,
        lastName = lastName,
        street = street,
        houseNumber = houseNumber,
        postalCode = postalCode,
        city = city,
    )
}
