/*
 * A singleton Function0 with an empty invoke, so calls have no effect.
 */
package de.elnonix.flex.views.screens

internal object AppLockLambda5Part5 : Function0<Unit> {

	override fun invoke() {}
}
