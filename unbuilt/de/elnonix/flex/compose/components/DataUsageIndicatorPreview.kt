/*
 * Registers a Compose tooling preview that renders AppTheme with an empty content lambda.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.theme.AppTheme

@Preview
@Composable
fun DataUsageIndicatorPreview() {
    AppTheme {}
}
