/*
 * Composable content that shows the localized enter-email string as text, created once and held in
 * a shared object.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R

internal object ForgotPasswordLambda1 {

    val instance: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.enter_email))
    }
}
