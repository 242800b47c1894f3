/*
 * Stores composable lambdas for the setup screen; the top-bar lambda reuses the title lambda, and
 * the last renders content with fixed arguments.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar

internal val SetupScreenLambda1 = @Composable {
    Text(stringResource(id = R.string.setupscreen_top_title))
}

/**
 * Forwards the received padding unchanged to TopBar.
 */
internal val SetupScreenLambda2: @Composable (PaddingValues) -> Unit = {
    TopBar(paddingValues = it, title = SetupScreenLambda1)
}

internal val SetupScreenLambda3 = @Composable { SetupScreenContent("error", false, {}) }
