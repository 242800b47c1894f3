/*
 * Supplies the app's spacing and shape sets to the composition, with content color taken from the
 * theme's onSurface and alpha set to full. Code outside AppThemeSetup still gets the default sets.
 */
package de.elnonix.flex.compose.theme

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

@Composable
fun AppThemeSetup(
    dimens: Dimensions = Dimensions(),
    shapes: Shapes = Shapes(),
    content: @Composable () -> Unit,
) {
    // MaterialTheme.colors comes from the enclosing MaterialTheme.
    CompositionLocalProvider(
        localAppDimens provides dimens,
        localAppShapes provides shapes,
        LocalContentColor provides MaterialTheme.colors.onSurface,
        LocalContentAlpha provides 1f,
    ) { content() }
}

/**
 * Static local: a new value recomposes the whole subtree.
 */
val localAppDimens = staticCompositionLocalOf { Dimensions() }

val localAppShapes = staticCompositionLocalOf { Shapes() }
