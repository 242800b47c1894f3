/*
 * Defines the debug screen's fixed title and two toolbar icons as reusable composable lambdas.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable

/**
 * The title is a literal rather than a string resource, so it is not localized.
 */
val debugTitle: @Composable () -> Unit = {
    Text(text = "Debug")
}

/**
 * A null contentDescription marks the icon as decorative for accessibility services. Its tint is
 * read from the current MaterialTheme colors.
 */
val debugBackIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null, tint = MaterialTheme.colors.i())
}

/**
 * It is drawn like the back icon but takes its tint from a different color entry.
 */
val debugShareIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Share, contentDescription = null, tint = MaterialTheme.colors.h())
}
