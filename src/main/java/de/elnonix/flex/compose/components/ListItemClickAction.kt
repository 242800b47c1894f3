/*
 * Binds a row index to an optional click callback, which is skipped when null.
 */
package de.elnonix.flex.compose.components

private class ListItemClickAction(
    private val onClick: ((Int) -> Unit)?,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        onClick?.invoke(index)
    }
}
