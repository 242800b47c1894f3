package de.elnonix.flex.compose.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * selectedIndex should be a valid index into tabList, since TabRow places its indicator at that
 * position.
 */
@Composable
fun TabBar(
    modifier: Modifier = Modifier,
    selectable: Boolean = true,
    selectedIndex: Int,
    tabList: List<String>,
    contentColor: Color = MaterialTheme.colors.onPrimary,
    onTabSelected: (Int) -> Unit,
    textStyle: TextStyle = TextStyle.Default
) {
    // Local selection, reset whenever the caller passes a new index
    var selectedTab by remember(selectedIndex) { mutableStateOf(selectedIndex) }
    TabRow(
        selectedTabIndex = selectedTab,
        modifier = modifier,
        backgroundColor = MaterialTheme.colors.primary,
        contentColor = contentColor
    ) {
        tabList.forEachIndexed { index, title ->
            Tab(
                selected = selectedTab == index,
                onClick = {
                    if (selectable) {
                        // Selection moves locally first, so the indicator follows the click even
                        // if the caller passes the same index back. When selectable is false,
                        // clicks change nothing and onTabSelected is never called.
                        selectedTab = index
                        onTabSelected.invoke(index)
                    }
                }
            ) {
                // One line with an ellipsis keeps long titles from wrapping.
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle
                )
            }
        }
    }
}
