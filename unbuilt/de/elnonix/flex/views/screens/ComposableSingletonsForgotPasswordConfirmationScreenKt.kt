/*
 * Gathers seven composable lambdas into one object, so each one is created once and every caller
 * reuses the same instance.
 */
package de.elnonix.flex.views.screens

internal object ComposableSingletonsForgotPasswordConfirmationScreenKt {

    val lambda1 = ConfirmationLambda1.instance

    val lambda2 = ConfirmationLambda2.instance

    val lambda3 = ConfirmationLambda3.instance

    /**
     * ConfirmationLambda4 reads lambda3 only when its body runs, so initializing these fields in
     * this order causes no cycle.
     */
    val lambda4 = ConfirmationLambda4.instance

    val lambda5 = ConfirmationLambda5.instance

    val lambda6 = ConfirmationLambda6.instance

    val lambda7 = ConfirmationLambda7.instance
}
