/*
 * Checks how flowLayout wraps its items. Boxes of 40, 50 and 30 px sit in a 100 px wide layout,
 * their offsets in the parent are recorded through onGloballyPositioned, and the offsets are
 * compared once the main looper has run composition and layout.
 */
package de.elnonix.flex.compose.layouts

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlowLayoutTest {

    @Test
    fun itemThatDoesNotFitStartsTheNextRow() {
        val positions = mutableMapOf<Int, Offset>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Pixel sizes are converted with the current density, so the pixel arithmetic in the
            // assertions holds at any density.
            with(LocalDensity.current) {
                flowLayout(modifier = Modifier.width(100.toDp())) {
                    listOf(40 to 10, 50 to 20, 30 to 10).forEachIndexed { index, (w, h) ->
                        Box(
                            Modifier
                                .size(w.toDp(), h.toDp())
                                .onGloballyPositioned { positions[index] = it.positionInParent() }
                        )
                    }
                }
            }
        }
        // Idling the main looper runs composition, measure and layout, which fill positions.
        // Without it the map would stay empty.
        shadowOf(Looper.getMainLooper()).idle()

        // 40 + 50 fit into 100, 90 + 30 does not: the third item opens a row below the tallest (20).
        assertEquals(Offset(0f, 0f), positions[0])
        // The second item starts right after the first one's 40 px width.
        assertEquals(Offset(40f, 0f), positions[1])
        assertEquals(Offset(0f, 20f), positions[2])
    }
}
