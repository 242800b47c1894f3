/*
 * Composable content showing the localized password-changed headline; ConfirmationLambda4 reads it
 * through lambda3 as TopBar's navigation slot.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R

internal object ConfirmationLambda3 {

    val instance: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.headline_password_changed))
    }
}
