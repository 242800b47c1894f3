/*
 * Declares two static composition locals, one for a ViewModelStoreOwner and one for a
 * ConsentTracker. Their default factories throw, so reading either without a matching provider
 * fails during composition.
 */
package de.elnonix.flex.compose.util

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner
import de.elnonix.consent.ConsentTracker

internal val LocalCustomViewModelStoreOwner =
    staticCompositionLocalOf<ViewModelStoreOwner> {
        error("No ${ViewModelStoreOwner::class.java.name} was provided via LocalViewModelStoreOwner")
    }

internal val LocalConsentTracker =
    staticCompositionLocalOf<ConsentTracker> {
        error("No ${ConsentTracker::class.java.name} was provided via LocalConsentTracker")
    }
