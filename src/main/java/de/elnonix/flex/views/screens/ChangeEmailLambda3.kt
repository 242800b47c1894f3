/*
 * A composable lambda showing one Text; ChangeEmailLambda4 passes it to TopBar as its title.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal val ChangeEmailLambda3: @Composable () -> Unit = {
	Text(stringResource(2131886350))
}
