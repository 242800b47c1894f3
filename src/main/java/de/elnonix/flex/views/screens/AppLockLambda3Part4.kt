/*
 * A singleton Function0 that does nothing when invoked and returns Unit.
 */
package de.elnonix.flex.views.screens

internal object AppLockLambda3Part4 : Function0<Unit> {

	override fun invoke() {}
}
