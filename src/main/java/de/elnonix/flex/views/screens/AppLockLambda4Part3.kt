/*
 * A singleton no-argument function; invoke has an empty body, returning Unit.
 */
package de.elnonix.flex.views.screens

internal object AppLockLambda4Part3 : Function0<Unit> {

	override fun invoke() {}
}
