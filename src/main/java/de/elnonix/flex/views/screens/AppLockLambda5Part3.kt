/*
 * A singleton no-argument function whose invoke body is left empty here.
 */
package de.elnonix.flex.views.screens

internal object AppLockLambda5Part3 : Function0<Unit> {

	override fun invoke() {}
}
