/*
 * Wraps four network log screen composables in ComposableLambdaImpl fields: the Network Log title
 * text, the back-arrow icon, the delete icon, and the content with an empty entry list. Each is
 * built once on object initialization from its integer key, tracked false, and block. Because the
 * fields are mutable vars, reassigning one changes what later readers get.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambda instances of the network log screen, keyed for the composer.
internal object ComposableSingletonsNetworkDebugLogScreen {

    @kotlin.jvm.JvmField
    internal var `lambda-1`: ComposableLambdaImpl = composableLambdaInstance(
        858408929, false, NetworkDebugLogScreenLambda1)

    @kotlin.jvm.JvmField
    internal var `lambda-2`: ComposableLambdaImpl = composableLambdaInstance(
        7770722, false, NetworkDebugLogScreenLambda2)

    @kotlin.jvm.JvmField
    internal var `lambda-3`: ComposableLambdaImpl = composableLambdaInstance(
        189838929, false, NetworkDebugLogScreenLambda3)

    @kotlin.jvm.JvmField
    internal var `lambda-4`: ComposableLambdaImpl = composableLambdaInstance(
        24426655, false, NetworkDebugLogScreenLambda4)
}
