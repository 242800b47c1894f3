/*
 * Fills a dropdown column with one DropdownMenuItem per environment, in list order. Each item
 * shows its label through DebugScreenEnvironmentItem and gets a DebugScreenEnvironmentClick as its
 * click handler. All handlers share the one state flag. An empty list adds no items.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import de.elnonix.flex.viewmodels.main_app.APIEnvironment

internal class DebugScreenEnvironmentMenu(
    private val environments: List<APIEnvironment>,
    private val onSelect: (APIEnvironment) -> Unit,
    private val state: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        environments.forEach { environment ->
            DropdownMenuItem(
                onClick = remember(onSelect, environment) {
                    DebugScreenEnvironmentClick(
                        onSelect,
                        environment,
                        state,
                    )
                },
                content = DebugScreenEnvironmentItem(environment),
            )
        }
    }
}
