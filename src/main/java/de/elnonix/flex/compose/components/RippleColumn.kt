/*
 * Provides a Column that draws a ripple when pressed and runs a click callback after release. A
 * pointerInput gesture loop turns each press into Press, Release or Cancel interactions and emits
 * them into one remembered interaction source. The indication modifier reads the same source to
 * draw the ripple. An optional color replaces the ripple configuration for this subtree. When
 * onClick is null, neither modifier is attached and the Column does not react to presses.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RippleColumn(modifier: Modifier = Modifier, key: Any?, onClick: (()->Unit)?, color: Color? = null, content: @Composable () -> Unit) {
    // Remembered, so the gesture loop and the indication share one source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // The gesture coroutine is keyed only on interactionSource and key, so a new onClick lambda
    // does not restart it; this state gives it the latest callback.
    val currentClickListener by rememberUpdatedState(onClick)

    // 1) Passe den RippleTheme an, falls wir eine Farbe definiert haben
    CompositionLocalProvider(
        LocalRippleConfiguration provides (if (color==null) LocalRippleConfiguration.current else RippleConfiguration(color = color))
    ) {

    Column(modifier=modifier
            .then(if (currentClickListener!=null) Modifier.pointerInput(interactionSource, key) {
                forEachGesture {
                    coroutineScope {
                        awaitPointerEventScope {
                            val down = awaitFirstDown()
                            val interaction = PressInteraction.Press(down.position)
                            // Emitted in a child coroutine so the loop can go straight on to
                            // waiting for the pointer to lift.
                            launch { interactionSource.emit(interaction) }
                            // Null means the press was cancelled rather than released, which
                            // yields a Cancel interaction and no click.
                            val up = waitForUpOrCancellation()
                            val animEnd =
                                if (up == null) PressInteraction.Cancel(interaction) else PressInteraction.Release(
                                    interaction
                                )
                            launch {
                                interactionSource.emit(animEnd)
                                // The callback runs 200 ms after the release is emitted, and only
                                // for a Release.
                                delay(200)
                                if (animEnd is PressInteraction.Release) currentClickListener?.let { it() }
                            }
                        }
                    }
                }
            }
            else Modifier)
            .then(if (currentClickListener!=null) Modifier.indication(
                interactionSource = interactionSource,
                indication = ripple()
            ) else Modifier)) {
            
        content()
    }
    }
}
