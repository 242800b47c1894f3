/*
 * Holds composable lambdas for the PUK screen: two titles showing the same string resource, a top
 * bar built from one of them, and a PukScreen preview.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.components.TopBar

object ComposableSingletonsPukScreen {
    @JvmField
    var titleText: @Composable () -> Unit = {
        Text(stringResource(2131886948))
    }

    /**
     * Identical to titleText, but only this one feeds topBar, so editing titleText leaves the top
     * bar unchanged.
     */
    @JvmField
    var topBarTitleText: @Composable () -> Unit = {
        Text(stringResource(2131886948))
    }

    // Top bar shown above the PUK screen, padded by the scaffold
    @JvmField
    var topBar: @Composable (PaddingValues) -> Unit = {
        TopBar(paddingValues = it, title = topBarTitleText)
    }

    @JvmField
    var preview: @Composable () -> Unit = {
        PukScreen(null, "12345678", false, true, {}, {})
    }
}
