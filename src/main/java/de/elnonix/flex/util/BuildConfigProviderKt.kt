/*
 * Compose composition local that falls back to a default BuildConfigProvider when none is
 * provided.
 */
package de.elnonix.flex.util

import androidx.compose.runtime.compositionLocalOf

val LocalBuildConfigProvider =
    compositionLocalOf {
        BuildConfigProvider()
    }
