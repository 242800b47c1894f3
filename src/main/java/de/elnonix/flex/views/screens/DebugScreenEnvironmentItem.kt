/*
 * Renders one environment as a single text row in a RowScope slot.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import de.elnonix.flex.viewmodels.main_app.APIEnvironment

internal class DebugScreenEnvironmentItem(
    private val environment: APIEnvironment,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Only the label is shown, so two environments with the same label look identical in the
        // menu.
        Text(text = environment.label)
    }
}
