package de.elnonix.flex.views.screens.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar

// top bar of the home screen showing the title text
internal val homeTopBar: @Composable (PaddingValues) -> Unit = {
    TopBar(paddingValues = it) {
        // The title is read from resources during composition, so it follows the current
        // configuration.
        Text(stringResource(R.string.client_title))
    }
}
