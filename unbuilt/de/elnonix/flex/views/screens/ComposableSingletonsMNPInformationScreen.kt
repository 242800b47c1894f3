/*
 * Holds three ComposableLambdaImpl fields that wrap MNPInformationScreenLambda1 to
 * MNPInformationScreenLambda3. Each one is created once at object initialization, with its own
 * integer key and tracked set to false. Only lambda-2 expects an argument, the PaddingValues it
 * passes to TopBar.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambda instances of the MNP information screen, keyed for the composer.
internal object ComposableSingletonsMNPInformationScreen {

    @kotlin.jvm.JvmField
    internal var `lambda-1`: ComposableLambdaImpl = composableLambdaInstance(
        819845243, false, MNPInformationScreenLambda1)

    @kotlin.jvm.JvmField
    internal var `lambda-2`: ComposableLambdaImpl = composableLambdaInstance(
        -457660599, false, MNPInformationScreenLambda2)

    @kotlin.jvm.JvmField
    internal var `lambda-3`: ComposableLambdaImpl = composableLambdaInstance(
        -1638822925, false, MNPInformationScreenLambda3)
}
