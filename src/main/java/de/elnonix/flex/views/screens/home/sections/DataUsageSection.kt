/*
 * Shows a data usage card on the home screen, built from customer state, app config and local
 * state. DataUsageSection reads the usage data, a config enable flag, the line's active flag and
 * the last stored fraction. It passes them to DataUsageContent only when usage exists, the flag is
 * on and the line is active. DataUsageContent draws an info button and dialog, an indicator with
 * used and included volume for the current period, and a history box made of DataUsageHistoryRow
 * entries. The dialog's open flag is held in DataUsageSection and toggled through the onClick and
 * onDismiss callbacks.
 */
package de.elnonix.flex.views.screens.home.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.DataUsageIndicator
import de.elnonix.flex.compose.components.HighlightedTextBox
import de.elnonix.flex.compose.components.InfoDialog
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.util.rememberConfig
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.compose.util.rememberLocalState
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.appstate.customer.customer_product_services.DataUsage
import de.elnonix.flex.models.appstate.customer.customer_product_services.UsagePeriod
import de.elnonix.flex.models.appstate.isLineActive
import de.elnonix.flex.viewmodels.main_app.DashboardViewModel
import de.elnonix.flex.views.extensions.buildStyledString
import de.elnonix.flex.views.extensions.formatFileSize
import org.koin.androidx.compose.koinViewModel

@Composable
fun DataUsageSection() {
    val vm: DashboardViewModel = koinViewModel()
    val dataUsage = rememberCustomerState { this.dataUsage }
    val enableDataUsage = rememberConfig { this.dataUsage.isEnabled }
    val isLineActive = rememberCustomerState { this.isLineActive }
    // The value read here is the one stored on an earlier composition, so the indicator gets the
    // previous fraction while the current one is being drawn.
    val lastDataUsageFraction = rememberLocalState { lastDataUsageCircleFraction }
    // Holds whether the info dialog is open; remember keeps it across recompositions, and the
    // callbacks below are the only writers.
    val dialogState = remember { mutableStateOf(false) }

    // With null usage, the config flag off or an inactive line, nothing is drawn and the view
    // model is not updated.
    dataUsage.value?.let { usage ->
        val shouldShow = enableDataUsage.value && isLineActive.value

        if (shouldShow) {
            val fraction = lastDataUsageFraction.value
            DataUsageContent(
                usage = usage,
                lastFraction = fraction,
                onClick = { dialogState.value = true },
                onDismiss = { dialogState.value = false },
                showDialog = dialogState.value
            )
            // Runs on every composition that shows the content, after DataUsageContent has been
            // given the old fraction, so the next composition sees this one as lastFraction. With
            // no current period, null is stored.
            vm.updateLastDataUsageFraction(usage.currentPeriod?.fractionUsed)
        }
    }
}

@Composable
private fun DataUsageContent(
    usage: DataUsage,
    lastFraction: Double?,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    showDialog: Boolean
) {
    // Newest periods come first, ordered by start date, and at most three are kept; with fewer
    // than three, all of them are kept. In the preview, the March period (4 GiB) is listed before
    // the January one (8 GiB).
    val lastThreePeriods = usage.previousPeriods.sortedByDescending { it.startDate }.take(3)

    // The dialog is drawn before the Box, and its visibility depends only on the flag passed in
    // from the caller.
    if (showDialog) {
        InfoDialog(
            title = stringResource(R.string.data_usage_dialog_title),
            onClose = onDismiss,
            message = stringResource(R.string.data_usage_dialog_message)
        )
    }

    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The info button is shown only with a current period, so the dialog cannot be opened from
        // a card that shows history alone.
        if (usage.currentPeriod != null) {
            IconButton(
                onClick = onClick,
                modifier = Modifier.align(Alignment.TopEnd),

                ) {
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = null,
                )
            }
        }
        // The Column is aligned to the top centre of the Box, while the icon button overlays its
        // top-end corner.
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingMedium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val currentPeriod = usage.currentPeriod
            if (currentPeriod != null) {
                // When totalBytes is null there is no subtitle, and the indicator shows only the
                // used volume as text.
                DataUsageIndicator(
                    modifier = Modifier.padding(top = localAppDimens.current.spacingTiny * 3),
                    fraction = currentPeriod.fractionUsed.toFloat(),
                    lastFraction = lastFraction?.toFloat(),
                    text = formatFileSize(currentPeriod.usedBytes),
                    subtitle = currentPeriod.totalBytes?.let { totalBytes ->
                        buildStyledString(
                            stringResource(id = R.string.data_usage_of) to null,
                            formatFileSize(totalBytes.toDouble()) to SpanStyle(
                                fontWeight = FontWeight.Bold
                            ),
                            stringResource(id = R.string.data_usage_included) to null
                        )
                    }
                )
                // Fills the string with the estimated byte count for the period and the localized
                // end date of the period.
                Text(
                    text = stringResource(
                        id = R.string.data_usage_days_left,
                        formatFileSize(currentPeriod.estimatedBytes),
                        currentPeriod.endDate.toLocalizedDate()
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )
            }
            // This check means lastThreePeriods has at least one entry, so the average below never
            // divides by a count of zero.
            if (usage.previousPeriods.isNotEmpty()) {
                // The usage of up to three periods is summed and divided by their count. With the
                // preview's 8 GiB and 4 GiB periods, that gives (8 + 4) / 2 = 6 GiB.
                HighlightedTextBox(
                    title = stringResource(id = R.string.data_usage_header_past_usage),
                    text = stringResource(
                        id = R.string.data_usage_average_per_days,
                        formatFileSize(
                            lastThreePeriods.sumOf { it.usedBytes } / lastThreePeriods.size
                        )
                    )
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        modifier = Modifier.padding(top = localAppDimens.current.spacingSmall)
                    ) {
                        // Rows follow the newest-first order from lastThreePeriods, not the order
                        // of usage.previousPeriods.
                        lastThreePeriods.forEach { period -> DataUsageHistoryRow(period) }
                    }
                }
            }
        }
    }
}

/**
 * Lays out one past period as a row, with its localized date range on the left and its usage on
 * the right.
 */
@Composable
fun DataUsageHistoryRow(period: UsagePeriod) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(
                id = R.string.data_usage_period_days,
                period.startDate.toLocalizedDate(),
                period.endDate.toLocalizedDate(),
            )
        )
        // When a total is known, the row shows the used volume in bold followed by the formatted
        // total string, for example 8 GiB in bold and then the 10 GiB total. Without a total, only
        // the bold used volume is shown.
        Text(
            text = period.totalBytes?.let { totalBytes ->
                buildStyledString(
                    formatFileSize(period.usedBytes) to SpanStyle(
                        fontWeight = FontWeight.Bold
                    ),
                    stringResource(
                        id = R.string.data_usage_total,
                        formatFileSize(totalBytes.toDouble())
                    ) to null
                )
            } ?: buildStyledString(
                formatFileSize(
                    period.usedBytes
                ) to SpanStyle(
                    fontWeight = FontWeight.Bold
                )
            )
        )
    }
}

/**
 * The preview opens the dialog by passing showDialog as true, and its callbacks do nothing, so the
 * dialog cannot be closed here. Its two previous periods yield two history rows and the 6 GiB
 * average.
 */
@Preview
@Composable
fun DataUsagePreview() {
    AppTheme {
        DataUsageContent(
            usage = DataUsage(
                currentPeriod = UsagePeriod(
                    startDate = CustomDateTime(java.time.ZonedDateTime.of(1, 2, 1, 0, 0, 0, 0, java.time.ZoneOffset.UTC)),
                    endDate = CustomDateTime(java.time.ZonedDateTime.of(1, 2, 28, 23, 59, 59, 0, java.time.ZoneOffset.UTC)),
                    totalBytes = 10.0 * 1024 * 1024 * 1024,
                    usedBytes = 7.0 * 1024
                ),
                previousPeriods = listOf(
                    UsagePeriod(
                        startDate = CustomDateTime(java.time.ZonedDateTime.of(1, 1, 1, 0, 0, 0, 0, java.time.ZoneOffset.UTC)),
                        endDate = CustomDateTime(java.time.ZonedDateTime.of(1, 1, 31, 23, 59, 59, 0, java.time.ZoneOffset.UTC)),
                        totalBytes = 10.0 * 1024 * 1024 * 1024,
                        usedBytes = 8.0 * 1024 * 1024 * 1024
                    ),
                    UsagePeriod(
                        startDate = CustomDateTime(java.time.ZonedDateTime.of(1, 3, 1, 0, 0, 0, 0, java.time.ZoneOffset.UTC)),
                        endDate = CustomDateTime(java.time.ZonedDateTime.of(1, 3, 31, 23, 59, 59, 0, java.time.ZoneOffset.UTC)),
                        totalBytes = 10.0 * 1024 * 1024 * 1024,
                        usedBytes = 4.0 * 1024 * 1024 * 1024
                    ),
                ),
                lifetimePeriod = null,
                fractionUsed = 0.19112121232334,
            ),
            lastFraction = 0.19112123563,
            onClick = {},
            onDismiss = {},
            showDialog = true
        )
    }
}
