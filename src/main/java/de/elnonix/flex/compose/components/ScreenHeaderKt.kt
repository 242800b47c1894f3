/*
 * Shows a centered header with an optional title above an optional subtitle, separated by the
 * theme's small spacing. Each text comes from its string argument if present, otherwise from its
 * resource id. If both are null, that text is left out, so a call with no arguments gives an empty
 * column.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import de.elnonix.flex.compose.theme.getTextColorForTheme
import de.elnonix.flex.compose.theme.localAppDimens

@Composable
fun ScreenHeader(
    title: String? = null,
    titleResId: Int? = null,
    subtitle: String? = null,
    subtitleResId: Int? = null,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall)
    ) {
        // A given string wins over a resource id, so title = "Hi" with a titleResId set still
        // shows "Hi".
        val titleText = title ?: titleResId?.let { stringResource(it) }
        titleText?.let {
            Text(
                style = MaterialTheme.typography.h5,
                text = titleText,
                textAlign = TextAlign.Center
            )
        }
        val subtitleText = subtitle ?: subtitleResId?.let { stringResource(it) }
        subtitleText?.let {
            Text(
                style = MaterialTheme.typography.body1,
                text = subtitleText,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colors.getTextColorForTheme()
            )
        }
    }
}
