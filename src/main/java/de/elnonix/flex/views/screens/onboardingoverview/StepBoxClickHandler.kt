/*
 * Wraps a nullable callback in a handler that does nothing when it is null.
 */
package de.elnonix.flex.views.screens.onboardingoverview

internal fun onStepBoxClick(onClick: (() -> Unit)?): () -> Unit = {
    onClick?.invoke()
}
