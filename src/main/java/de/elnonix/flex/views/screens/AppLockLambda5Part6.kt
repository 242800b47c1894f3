/*
 * A stateless no-op lambda object taking no arguments and returning Unit.
 */
package de.elnonix.flex.views.screens

internal object AppLockLambda5Part6 : Function0<Unit> {

	override fun invoke() {}
}
