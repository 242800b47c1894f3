/*
 * A no-argument function object whose empty invoke has no side effects.
 */
package de.elnonix.flex.views.screens

internal object AppLockLambda6Part6 : Function0<Unit> {

	override fun invoke() {}
}
