/*
 * Holds fixed composable lambdas for the SIM activation success screen, made once with the object:
 * a resource title, a top bar showing it, and two success-content calls.
 */
package de.elnonix.flex.views.screens.simactivation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar

object `ComposableSingletons$SimActivationSuccessScreenKt` {

    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        Text(stringResource(id = R.string.sim_activation_success_title))
    }

    @JvmField
    val `lambda-2`: @Composable (PaddingValues) -> Unit = {
        TopBar(paddingValues = it, title = `lambda-1`)
    }

    /**
     * Calls showSimActivationSuccessContent with true and a no-op callback; lambda-4 makes the
     * identical call.
     */
    @JvmField
    val `lambda-3`: @Composable () -> Unit = {
        showSimActivationSuccessContent(true, {})
    }

    @JvmField
    val `lambda-4`: @Composable () -> Unit = {
        showSimActivationSuccessContent(true, {})
    }
}
