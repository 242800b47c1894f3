/*
 * Composable that shows the localized mnp__topbar_title string as Text, supplied as the title slot
 * in MNPInformationScreenLambda2.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R

internal val MNPInformationScreenLambda1 = @Composable {
    Text(
        text = stringResource(R.string.mnp__topbar_title),
    )
}
