/*
 * Wraps the CostsBox composable in an invokable class that takes no parameters.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import androidx.compose.runtime.Composable

internal class CostsBoxUpdate {

    @Composable
    operator fun invoke() = CostsBox()
}
