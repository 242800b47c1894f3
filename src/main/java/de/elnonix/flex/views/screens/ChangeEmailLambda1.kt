/*
 * A composable lambda that shows one Text holding a string resource.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal val ChangeEmailLambda1: @Composable () -> Unit = {
	Text(stringResource(2131886345))
}
