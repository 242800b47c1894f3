package de.elnonix.flex.compose.layouts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.max

/**
 * Place children in rows, starting a new row whenever the next child would exceed the maximum
 * width of the layout.
 *
 * Each row will have the exact height of the tallest child in that row, and each item is aligned
 * vertically within the row based on it's own height relative to the height of the row.
 * The horizontal alignment is applied to the row itself. The item order is preserved as specified,
 * similar to `Row` in compose.
 */
@Composable
fun flowLayout(
    modifier: Modifier = Modifier,
    horizontal: Alignment.Horizontal = Alignment.Start,
    vertical: Alignment.Vertical = Alignment.Top,
    verticalSpacing: Int = 0,
    horizontalSpacing: Int = 0,
    content: @Composable () -> Unit,
) {
    // A row's width and height, and the index after its last item
    class RowInfo(val width: Int, val height: Int, val end: Int)

    Layout(
        modifier = modifier,
        content = content,
        measurePolicy = remember(horizontal, horizontalSpacing, vertical, verticalSpacing) {
            /**
             * Remembered per alignment and spacing values, so the policy is rebuilt only when one
             * of them changes.
             */
            object : MeasurePolicy {
                override fun MeasureScope.measure(
                    measurables       : List<Measurable>,
                    constraints       : Constraints,
                ) : MeasureResult {
                    // List of represented rows, and each row's width and height
                    val rowInfo = mutableListOf<RowInfo>()

                    // Declare local variables to hold each row width and height, as well as the total
                    // size for the layout itself, which will be the greatest width of all rows and
                    // the sum of row heights.
                    val maxRowWidth       = constraints.maxWidth
                    // Only the minimums are dropped, so a child may be smaller than the layout.
                    // maxWidth and maxHeight carry over, so no child is measured wider than one
                    // full row.
                    val constraintUnboundHeight = constraints.copy(
                        minWidth          = 0,
                        minHeight         = 0,
                    )
                    var width             = 0                          // Minimum is 0
                    var height            = 0                          // Minimum is 0
                    var rowWidth          = 0                          // Minimum is 0
                    var rowHeight         = 0                          // Minimum is 0

                    // List of items we have measured
                    val placeables = mutableListOf<Placeable>()

                    // As we measure the items, at the indices they were measured at
                    measurables.forEachIndexed { measurableIndex, measurable ->

                        // Measure the next unmeasured measurable, which now has a placeable
                        val placeable = measurable.measure(constraintUnboundHeight)
                        val gap = if (measurableIndex > (rowInfo.lastOrNull()?.end ?: 0)) horizontalSpacing else 0
                        // Uses <=, so an item that exactly fills the remaining width stays in the
                        // current row.
                        if (rowWidth + gap + placeable.width <= maxRowWidth) {
                            // Next item can fit in this row. Update row width and row height if it is
                            // less than those of the next measured placeable.
                            rowHeight = rowHeight.coerceAtLeast(placeable.height)
                            rowWidth += gap + placeable.width

                        } else {
                            // Next item would overflow this row. Close the current row by registering
                            // row width and the measurable index, and update this flow's width and
                            // height, then register the next data into our new rows. This next item
                            // will be the first item in the next row.
                            rowInfo += RowInfo(
                                width  = rowWidth,
                                height = rowHeight,
                                end   = measurableIndex,
                            )
                            // Example with maxWidth 100 and item widths 40, 50, 30: 40+50=90 fits,
                            // but 90+30=120 does not. The row closes with width 90 and end 2, and
                            // the new row starts at 30.
                            width = width.coerceAtLeast(rowWidth)
                            height += rowHeight + verticalSpacing
                            rowWidth = placeable.width
                            rowHeight = placeable.height
                        }

                        // Register the new placeable
                        placeables += placeable
                    }

                    // After measuring all of our items, remember the last placeable's row's info
                    rowInfo += RowInfo(
                        width  = rowWidth,
                        height = rowHeight,
                        end   = measurables.size,
                    )

                    // Then, conclude this flow's size with the total known width and height as
                    // determined from all rows, possibly exceeding the constraint's minimum size
                    val flowWidth  = max(max(width, rowWidth), constraints.minWidth)
                    // The width and height totals only include closed rows. The open last row's
                    // values are therefore added here, giving width max(90, 30)=90 in the example
                    // above.
                    val flowHeight = max(height + rowHeight, constraints.minHeight)

                    // The reported size never falls below the constraints' minimums.
                    return layout(flowWidth, flowHeight) {

                        // With all our placeables measured, we can now place them row by row,
                        // taking into account item alignment.
                        var elementIndex   = 0        // Counter for the index of each placeable
                        var elementYOffset = 0        // Counter for tracking vertical placement offset
                        // Row end indices are cumulative and elementIndex is never reset, so each
                        // row resumes where the previous one stopped.
                        rowInfo.forEach { rowInfo ->  // Start for each row

                            // For every row, determine the horizontal placement it starts at, given by
                            // the specified alignment.
                            var elementXOffset = horizontal.align(
                                size            = rowInfo.width,
                                space           = flowWidth,
                                layoutDirection = layoutDirection
                            )

                            // Then, while we are still within the current row, and there are
                            // placeables left to place
                            while (elementIndex < rowInfo.end) {
                                // Placeables are stored in measurement order, so they share
                                // indices with measurables and with RowInfo.end.
                                val placeable = placeables[elementIndex]
                                // This is the free vertical space left beside this item in its
                                // row. For example, a row of height 30 with an item of height 20
                                // gives 10.
                                val svOffset  = rowInfo.height - placeable.height

                                // Place the current element with the correct offsets
                                placeable.place(
                                    x = elementXOffset,
                                    y = elementYOffset + vertical.align(
                                        size       = 0,
                                        space      = svOffset,
                                    )
                                )

                                // Add the current element's width before placing the next element.
                                elementXOffset += placeable.width + horizontalSpacing
                                elementIndex++
                            }

                            // Add the current row's height to the vertical offset before placing the
                            // next row.
                            elementYOffset += rowInfo.height + verticalSpacing
                        }
                    }
                }
            }
        }
    )
}
