/*
 * Composable content that shows the localized confirm-password string as text, created once and
 * exposed through lambda2.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R

internal object ConfirmationLambda2 {

    val instance: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.confirm_password))
    }
}
