/*
 * Groups the composables for the port-in screen as object fields: title and subtitle texts read
 * from string resources, a top bar that takes its padding from the caller, and a preview of the
 * screen content. Keeping them in an object means each lambda is created once and then shared.
 */
package de.elnonix.flex.views.screens.numberselection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar

/**
 * Contains the composable lambdas for the screen's top bar and previews.
 */
internal object ComposableSingletonsMNPScreenKt {

    val screenTitleTextLambda: @Composable (() -> Unit) = {
        Text(
            text = stringResource(id = R.string.mobileflex_msisdnselection_portinformation_initial_content_title)
        )
    }

    val screenSubtitleTextLambda: @Composable (() -> Unit) = {
        Text(
            text = stringResource(id = R.string.mobileflex_msisdnselection_portinformation_initial_content_content)
        )
    }

    /**
     * Passes the padding through to TopBar unchanged.
     */
    val screenTopBarLambda: @Composable ((paddingValues: PaddingValues) -> Unit) = {
        TopBar(paddingValues = it, title = screenSubtitleTextLambda)
    }

    /**
     * Mixes positional and named arguments. Naming portInPossible in its own position lets the
     * later null and the four empty callbacks stay positional, and this preview renders the case
     * where portInPossible is true.
     */
    val screenPreviewLambda: @Composable (() -> Unit) = {
        MNPScreenContent(null, false, portInPossible = true, null, {}, {}, {}, {})
    }
}
