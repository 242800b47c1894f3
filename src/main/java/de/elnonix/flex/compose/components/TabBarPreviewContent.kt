/*
 * Renders a three-tab TabBar in the design preview, starting on the first tab, with a selection
 * callback that does nothing.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun TabBarPreview() {
    // Never reassigned, so TabBar's remembered selection is never reset from here; clicks still
    // move its local highlight.
    val selectedIndex by remember { mutableStateOf(0) }
    TabBar(
        selectedIndex = selectedIndex,
        tabList = listOf("TAB 1", "TAB 2", "TAB 3"),
        onTabSelected = {}
    )
}
