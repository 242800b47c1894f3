/*
 * Composes IdentificationStep with the enabled flag fixed when this object is constructed.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import androidx.compose.runtime.Composable

internal class IdentificationStepUpdate(private val enabled: Boolean) {
    @Composable
    operator fun invoke() = IdentificationStep(enabled)
}
