package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.components.TopBar

// The first and third TopBar parameters keep their defaults.
internal val ChangeEmailLambda4: @Composable (PaddingValues) -> Unit = {
	TopBar(paddingValues = it, title = ChangeEmailLambda3)
}
