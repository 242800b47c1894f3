/*
 * Keeps four composable lambdas on a singleton object: a title text, a top bar that embeds that
 * title lambda, and two that render the order success content.
 */
package de.elnonix.flex.views.screens.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar

// Composable lambdas shared by the order success screen
object ComposableSingletonsOrderSuccessScreenKt {

    val `lambda-1`: @Composable () -> Unit = {
        Text(stringResource(R.string.order_success_screen_title))
    }

    /**
     * Forwards the received padding straight to TopBar and reuses lambda-1 as its title, so the
     * top bar holds the same title instance.
     */
    val `lambda-2`: @Composable (PaddingValues) -> Unit = {
        TopBar(
            paddingValues = it,
            title = `lambda-1`
        )
    }

    val `lambda-3`: @Composable () -> Unit = {
        OrderSuccessScreenContent({})
    }

    /**
     * Matches lambda-3; both pass an empty callback, so any action the content triggers does
     * nothing here.
     */
    val `lambda-4`: @Composable () -> Unit = {
        OrderSuccessScreenContent({})
    }
}
