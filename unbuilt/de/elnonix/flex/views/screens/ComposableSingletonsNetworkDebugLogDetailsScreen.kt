/*
 * Wraps the back-arrow icon, the share icon and the details content composables
 * (NetworkDebugLogDetailsScreenLambda1 to 3) in ComposableLambdaImpl fields. Each is created once
 * when the object initializes, from a fixed integer key, tracked set to false, and its block. None
 * of the three blocks takes an argument.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambda instances of the network log details screen, keyed for the composer.
internal object ComposableSingletonsNetworkDebugLogDetailsScreen {

    @kotlin.jvm.JvmField
    internal var `lambda-1`: ComposableLambdaImpl = composableLambdaInstance(
        183042049, false, NetworkDebugLogDetailsScreenLambda1)

    @kotlin.jvm.JvmField
    internal var `lambda-2`: ComposableLambdaImpl = composableLambdaInstance(
        685746160, false, NetworkDebugLogDetailsScreenLambda2)

    @kotlin.jvm.JvmField
    internal var `lambda-3`: ComposableLambdaImpl = composableLambdaInstance(
        320081959, false, NetworkDebugLogDetailsScreenLambda3)
}
