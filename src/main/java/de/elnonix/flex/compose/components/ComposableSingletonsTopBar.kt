/*
 * Provides composable lambdas for top bar slots: one empty slot, a menu icon in the default tint
 * and a close icon tinted with the theme's primary color.
 */
package de.elnonix.flex.compose.components

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import de.elnonix.flex.R

/**
 * Emits no UI, so any slot given this lambda stays blank.
 */
@Suppress("ktlint")
internal val topBarLambda1: @Composable (() -> Unit) = @Composable {
}

@Suppress("ktlint")
internal val topBarLambda2: @Composable (() -> Unit) = @Composable {
    // The null contentDescription gives accessibility services no label for this icon or the close
    // icon below.
    Icon(
        painter = painterResource(R.drawable.ic_baseline_menu_24),
        contentDescription = null
    )
}

@Suppress("ktlint")
internal val topBarLambda3: @Composable (() -> Unit) = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_close_circle),
        tint = MaterialTheme.colors.primary,
        contentDescription = null
    )
}
