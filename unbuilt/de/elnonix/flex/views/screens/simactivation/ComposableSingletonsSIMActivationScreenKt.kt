/*
 * Holds fixed composable lambdas for the SIM activation screens, made once with the object. Two
 * resource titles each get their own top bar, and showSimActivationContent and
 * showReplacementSimActivationContent are each called once with the same arguments.
 */
package de.elnonix.flex.views.screens.simactivation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar

object `ComposableSingletons$SIMActivationScreenKt` {

    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        Text(stringResource(id = R.string.sim_activation_screen_title))
    }

    @JvmField
    val `lambda-2`: @Composable (PaddingValues) -> Unit = {
        TopBar(paddingValues = it, title = `lambda-1`)
    }

    @JvmField
    val `lambda-3`: @Composable () -> Unit = {
        Text(stringResource(id = R.string.sim_activation_iccid_title_subtitle))
    }

    /**
     * Pairs with lambda-3 as lambda-2 pairs with lambda-1, giving a second top bar with the
     * subtitle string.
     */
    @JvmField
    val `lambda-4`: @Composable (PaddingValues) -> Unit = {
        TopBar(paddingValues = it, title = `lambda-3`)
    }

    /**
     * Passes the text "Oh noes", a no-op callback and false; lambda-6 repeats these for the
     * replacement variant.
     */
    @JvmField
    val `lambda-5`: @Composable () -> Unit = {
        showSimActivationContent("Oh noes", {}, false)
    }

    @JvmField
    val `lambda-6`: @Composable () -> Unit = {
        showReplacementSimActivationContent("Oh noes", {}, false)
    }
}
