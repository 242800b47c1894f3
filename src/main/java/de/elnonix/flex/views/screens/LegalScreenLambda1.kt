/*
 * Shows one line of text read from a string resource, as a reusable composable.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal val LegalScreenLambda1: @Composable () -> Unit = {
    Text(stringResource(2131886608))
}
