package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable

@PreviewFlex
@Composable
private fun DataUsageIndicatorPreview() {
    // Used and remaining are set independently here; 0.75 plus 0.5 exceeds 1.
    DataUsageIndicator(
        percentageDataUsed = 0.75f,
        percentageDataRemaining = 0.5f,
        remainingDataLabel = "8,84 GB",
        primaryDataUsed = null,
    )
}
