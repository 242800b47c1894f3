package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The static composition local that provides the navigation access.
 * Defaults to [DefaultNavigationAccess].
 */
val LocalNavigationAccess = staticCompositionLocalOf<NavigationAccess> {
    // This default is used wherever no provider higher in the composition supplies a value.
    DefaultNavigationAccess
}
