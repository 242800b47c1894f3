/*
 * Wraps content in a Box that scrolls itself into view when it or a child gains focus, such as a
 * text field hidden by the soft keyboard. A remembered BringIntoViewRequester is attached through
 * the modifier, and the focus listener starts its suspending bringIntoView call in a coroutine
 * scope tied to this composition.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ImeAwareTextWrapper(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    // Remembering keeps the same requester attached to the Box across recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusEvent {
                // Focus events also arrive when focus leaves, and hasFocus covers focused children
                // too, so only gaining focus scrolls.
                if (it.hasFocus) {
                    //must use coroutine scope to run bringIntoViewRequester asynchronously
                    coroutineScope.launch {
                        // The call suspends until scrolling finishes, and the scope cancels it if
                        // the wrapper leaves composition.
                        bringIntoViewRequester.bringIntoView()
                    }
                }
            },
        content = content
    )
}
