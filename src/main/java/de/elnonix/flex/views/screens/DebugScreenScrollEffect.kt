/*
 * Suspends while it animates the scroll position back to the top with a default spring.
 */
package de.elnonix.flex.views.screens

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope

// Scrolls back to the top whenever new text is shown.
internal suspend fun CoroutineScope.DebugScreenScrollEffect(text: String?, scrollState: ScrollState) {
    if (text != null) {
        scrollState.animateScrollBy(
            value = (0 - scrollState.maxValue).toFloat(),
            animationSpec = SpringSpec()
        )
    }
}
