/*
 * Builds a Compose top app bar whose slots depend on navigation state from composition locals,
 * with a loading bar stacked over it. A back arrow appears only when the navigation access offers
 * a go-back handler. The caller's navigationIcon lambda fills the actions slot, and only when it
 * is null does the onboarding flow get a close button there.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

import com.google.accompanist.insets.ui.TopAppBar

import de.elnonix.flex.compose.navigation.LocalFlowIdentifier
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.navigation.onboardingFlowIdentifier

/**
 * Top app bar with a linear progress indicator laid over it that is visible
 * while [isLoading] is true.
 */
@Composable
fun TopBar(
    navigationIcon: (@Composable RowScope.() -> Unit)? = null,
    paddingValues: PaddingValues,
    isLoading: Boolean = false,
    title: @Composable () -> Unit = {}
) {
    val navigationAccess = LocalNavigationAccess.current
    // Box stacks its children at the top start, so the progress indicator is drawn over the top
    // edge of the app bar instead of below it.
    Box {
        TopAppBar(
            title = title,
            contentPadding = paddingValues,
            navigationIcon = navigationAccess.onGoBack()?.let {
                // A null from onGoBack() makes the let yield null, so the bar shows no navigation
                // icon; otherwise that handler becomes the button's onClick.
                @Composable {
                    IconButton(onClick = it) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            },
            actions = {
                // Without custom actions, the onboarding flow gets a close button.
                navigationIcon?.invoke(this) ?: run {
                    // Only reached when navigationIcon is null, because a non-null lambda's invoke
                    // returns Unit and the Elvis branch is skipped.
                    if (LocalFlowIdentifier.current == onboardingFlowIdentifier()) {
                        IconButton(onClick = { navigationAccess.navigateToOrigin() }) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = null
                            )
                        }
                    }
                }
            },
            backgroundColor = MaterialTheme.colors.primary,
            contentColor = MaterialTheme.colors.onPrimary
        )
        // Hiding by alpha keeps the bar composed and sized while idle, so the layout does not
        // shift when isLoading toggles; without a progress value it runs indeterminate.
        LinearProgressIndicator(
            modifier = Modifier
                .alpha(
                    alpha = if (isLoading) {
                        1.0f
                    } else {
                        0.0f
                    }
                )
                .fillMaxWidth()
        )
    }
}
