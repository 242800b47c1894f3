/*
 * Layout callback that stores a node's measured pixel size in shared state, turning its integer
 * width and height into a float Size.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

internal class DebugScreenSizeCapture(
    private val state: MutableState<Size>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        state.value = coordinates.size.toSize()
    }
}
