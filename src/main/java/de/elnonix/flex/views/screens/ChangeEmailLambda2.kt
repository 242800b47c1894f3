/*
 * A composable lambda rendering a single Text from a string resource ID.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal val ChangeEmailLambda2: @Composable () -> Unit = {
	Text(stringResource(2131886349))
}
