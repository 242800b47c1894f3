/*
 * A stateless Function0 object whose invoke performs no work and returns.
 */
package de.elnonix.flex.views.screens

internal object AppLockLambda4Part4 : Function0<Unit> {

	override fun invoke() {}
}
