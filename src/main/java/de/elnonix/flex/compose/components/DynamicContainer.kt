/*
 * Each composition rebuilds the item list by running content, then renders the items in order, or
 * the placeholder if none were added.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun DynamicContainer(
    placeholder: @Composable () -> Unit = {},
    onItemCount: (count: Int) -> Unit = {},
    content: DynamicContainerScope.() -> Unit
) {
    val items = ArrayList<@Composable () -> Unit>()

    object : DynamicContainerScope {
        override fun addItem(item: @Composable () -> Unit) {
            items.add(item)
        }
    }.content()

    // Keyed on the count, so onItemCount fires on first composition and again only when the number
    // of items changes.
    LaunchedEffect(items.size) {
        onItemCount(items.size)
    }

    if (items.isEmpty()) {
        placeholder()
    } else {
        for (item in items) {
            item()
        }
    }
}
