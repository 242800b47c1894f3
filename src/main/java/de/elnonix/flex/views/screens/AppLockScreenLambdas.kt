/*
 * Holds six mutable composable lambda instances, each built by composableLambdaInstance from a
 * lambda in ComposableSingletonsAppLockScreenKt under its own integer key with tracking turned
 * off. They are initialized in declaration order when the object first loads, so lambda2 is built
 * before lambda1.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object AppLockScreenLambdas {

	@JvmField
	var lambda2: ComposableLambda = composableLambdaInstance(-1682923132, false, ComposableSingletonsAppLockScreenKt.topBarLambda)

	@JvmField
	var lambda1: ComposableLambda = composableLambdaInstance(-50966602, false, ComposableSingletonsAppLockScreenKt.titleLambda)

	@JvmField
	var lambda3: ComposableLambda = composableLambdaInstance(-281380167, false, ComposableSingletonsAppLockScreenKt.noLockNotEnrolledLambda)

	@JvmField
	var lambda4: ComposableLambda = composableLambdaInstance(-529241635, false, ComposableSingletonsAppLockScreenKt.pinLockNotEnrolledLambda)

	@JvmField
	var lambda5: ComposableLambda = composableLambdaInstance(-615270483, false, ComposableSingletonsAppLockScreenKt.noLockBiometricsAvailableLambda)

	@JvmField
	var lambda6: ComposableLambda = composableLambdaInstance(1985011109, false, ComposableSingletonsAppLockScreenKt.biometricLockLambda)
}
