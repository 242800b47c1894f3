/*
 * Lays out one step box as a row, with a bold title and caller-supplied content on the left and a
 * primary-coloured change label on the right. The content is rendered by passing data straight
 * into the content lambda, so the caller chooses its type.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import de.elnonix.flex.R
import de.elnonix.flex.compose.theme.bodyStyle
import de.elnonix.flex.compose.theme.localAppDimens

@Composable
internal fun <T> StepBoxContent(
    title: String,
    onClick: (() -> Unit)?,
    data: T,
    content: @Composable (T) -> Unit,
) {
    Row(
        modifier = Modifier.padding(localAppDimens.current.spacingMedium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = title,
                fontWeight = FontWeight.Bold
            )

            content(data)
        }

        // onClick is never invoked here. A non-null value only makes the change label appear, and
        // this row attaches no click handling of its own.
        onClick?.let {
            Text(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = stringResource(R.string.change),
                color = MaterialTheme.colors.primary,
                style = bodyStyle
            )
        }
    }
}
