package de.elnonix.flex.views.screens.onboardingoverview

/**
 * A null handler yields a lambda that does nothing when clicked.
 */
private fun onStepBoxClick(onClick: (() -> Unit)?): () -> Unit = {
    onClick?.invoke()
}
