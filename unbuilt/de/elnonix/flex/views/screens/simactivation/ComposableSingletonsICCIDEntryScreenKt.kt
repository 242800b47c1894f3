/*
 * Holds fixed composable lambdas for the ICCID entry screen, each created once with the object and
 * then shared. They cover two resource texts, a top bar titled by the second text, and two
 * ICCIDEntryScreenContent calls with fixed arguments.
 */
package de.elnonix.flex.views.screens.simactivation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar

object `ComposableSingletons$ICCIDEntryScreenKt` {

    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        Text(stringResource(id = R.string.sim_activation_iccid_entry_title))
    }

    @JvmField
    val `lambda-2`: @Composable () -> Unit = {
        Text(stringResource(id = R.string.sim_activation_iccid_entry_subtitle))
    }

    /**
     * Reads lambda-2 only when it runs, so the bar shows the subtitle string.
     */
    @JvmField
    val `lambda-3`: @Composable (PaddingValues) -> Unit = {
        TopBar(paddingValues = it, title = `lambda-2`)
    }

    @JvmField
    val `lambda-4`: @Composable () -> Unit = {
        ICCIDEntryScreenContent("", null, {}, {}, true, false)
    }

    /**
     * Differs from lambda-4 only in passing "Unexpected error" instead of null.
     */
    @JvmField
    val `lambda-5`: @Composable () -> Unit = {
        ICCIDEntryScreenContent("", "Unexpected error", {}, {}, true, false)
    }
}
