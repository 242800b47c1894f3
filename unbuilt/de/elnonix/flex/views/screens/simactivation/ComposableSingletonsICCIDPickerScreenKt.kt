/*
 * Holds fixed composable lambdas for the ICCID picker screen, each made once with the object. They
 * cover two resource texts, a top bar titled by the second text, and one ICCIDPickerScreenContent
 * call.
 */
package de.elnonix.flex.views.screens.simactivation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar

object `ComposableSingletons$ICCIDPickerScreenKt` {

    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        Text(stringResource(id = R.string.sim_activation_iccid_list_title))
    }

    @JvmField
    val `lambda-2`: @Composable () -> Unit = {
        Text(stringResource(id = R.string.sim_activation_iccid_picker_header))
    }

    /**
     * The padding comes from the caller, and the title is lambda-2, the picker header string.
     */
    @JvmField
    val `lambda-3`: @Composable (PaddingValues) -> Unit = {
        TopBar(paddingValues = it, title = `lambda-2`)
    }

    /**
     * Passes seven no-op lambdas, an empty string and three false flags.
     */
    @JvmField
    val `lambda-4`: @Composable () -> Unit = {
        ICCIDPickerScreenContent({}, {}, {}, "", {}, {}, {}, false, false, false, {})
    }
}
