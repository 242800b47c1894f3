/*
 * Wraps the six login screen lambdas, LoginScreenLambda1 through LoginScreenLambda6, in
 * ComposableLambdaImpl fields. Each wrapper is built once, when the object is first initialized.
 * It is given its own integer key, false for the tracked flag, and the block. As a result, every
 * read of a field yields the same instance rather than a new lambda.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambda instances of the login screen, keyed for the composer.
internal object ComposableSingletonsLoginScreen {

    /**
     * The fields are mutable JvmField vars, so reassigning one replaces the instance that every
     * later reader sees.
     */
    @kotlin.jvm.JvmField
    internal var `lambda-1`: ComposableLambdaImpl = composableLambdaInstance(
        -312218971, false, LoginScreenLambda1)

    @kotlin.jvm.JvmField
    internal var `lambda-2`: ComposableLambdaImpl = composableLambdaInstance(
        597348412, false, LoginScreenLambda2)

    @kotlin.jvm.JvmField
    internal var `lambda-3`: ComposableLambdaImpl = composableLambdaInstance(
        -505258685, false, LoginScreenLambda3)

    @kotlin.jvm.JvmField
    internal var `lambda-4`: ComposableLambdaImpl = composableLambdaInstance(
        481875161, false, LoginScreenLambda4)

    @kotlin.jvm.JvmField
    internal var `lambda-5`: ComposableLambdaImpl = composableLambdaInstance(
        416113739, false, LoginScreenLambda5)

    @kotlin.jvm.JvmField
    internal var `lambda-6`: ComposableLambdaImpl = composableLambdaInstance(
        -1738441921, false, LoginScreenLambda6)
}
