/*
 * Composes NumberStep with the enabled flag given at construction.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import androidx.compose.runtime.Composable

internal class NumberStepUpdate(private val enabled: Boolean) {
    @Composable
    operator fun invoke() = NumberStep(enabled)
}
