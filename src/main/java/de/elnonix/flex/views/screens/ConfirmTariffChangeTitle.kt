/*
 * Stores the tariff-change confirmation header as a composable lambda that reads its string
 * resource during composition.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R

internal val confirmTariffChangeTitleText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.eecc_changeContract_confirmation_header)
    )
}
