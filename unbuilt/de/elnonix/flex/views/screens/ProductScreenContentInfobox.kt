/*
 * Wraps an Errorbox with a fixed attention icon; title, dismiss callback and dismissible flag are
 * set at construction and passed through on each composition.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable

import de.elnonix.flex.R
import de.elnonix.flex.compose.components.Errorbox

class ProductScreenContentInfobox(
    private val title: String,
    private val onDismiss: () -> Unit,
    private val dismissible: Boolean) {

    @Composable operator fun invoke() {
        Errorbox(
            title = title,
            imageResourceId = R.drawable.ic_errorbox_attention_line,
            onDismiss = onDismiss,
            dismissible = dismissible
        )
    }
}
