/*
 * Shows a list of recorded network log entries, each with an operation name and a localized
 * timestamp, plus actions to go back, delete all log files and open one entry's details.
 * NetworkDebugLogScreen reads the entries from a view model as state and wires navigation and
 * deletion into NetworkDebugLogContent. NetworkDebugLogContent holds no state of its own and only
 * renders what it is given. That split lets the preview feed a fixed list and no-op callbacks
 * without a view model or navigation.
 */
package de.elnonix.flex.views.screens

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.ui.TopAppBar
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.DraggableLazyColumn
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.navigation.Destination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.network.log.NetworkDebugLogEntry
import de.elnonix.flex.viewmodels.main_app.NetworkDebugLogViewModel
import org.koin.androidx.compose.koinViewModel
import java.time.Instant
import java.time.ZonedDateTime

/**
 * Stateful entry point: it reads navigation access from the composition and gets the view model
 * from Koin, so it must be called inside a tree that provides LocalNavigationAccess.
 */
@Composable
fun NetworkDebugLogScreen() {
    val navigationAccess = LocalNavigationAccess.current
    val viewModel: NetworkDebugLogViewModel = koinViewModel()
    // collectAsState without an initial value subscribes to the view model's state flow and
    // recomposes this screen whenever a new list is emitted, such as after deleteLogFiles runs.
    val logEntries by viewModel.logEntries.collectAsState()

    // Clicking a row passes that whole entry, not an index or id, as the navigation argument to
    // the details destination.
    NetworkDebugLogContent(
        logEntries = logEntries,
        onBackClick = navigationAccess::goBack,
        onDeleteClick = viewModel::deleteLogFiles,
        onEntryClick = { logEntry ->
            navigationAccess.navigateWithArgument(
                Destination.NetworkDebugLogDetails,
                logEntry
            )
        }
    )
}

/**
 * Stateless layout taking the list and three callbacks; it never changes the list itself, so
 * deletions show up only when the caller passes in a new list.
 */
@Composable
private fun NetworkDebugLogContent(
    logEntries: List<NetworkDebugLogEntry>,
    onBackClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onEntryClick: (NetworkDebugLogEntry) -> Unit
) {
    ScreenTemplate(
        topBar = { paddingValues ->
            val titleId = R.string.title_feedback
            TopAppBar(
                title = { Text(text = stringResource(id = titleId)) },
                contentPadding = paddingValues,
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(
                            Icons.Filled.ArrowBack,
                            contentDescription = stringResource(id = R.string.back_button_content_description)
                        )
                    }
                },
                actions = {
                    IconButton(onClick = onDeleteClick) {
                        // The delete action invokes the callback directly, with no confirmation
                        // step in between.
                        Icon(
                            Icons.Filled.Delete,
                            contentDescription = stringResource(R.string.delete)
                        )
                    }
                },
                backgroundColor = Color.Transparent,
                contentColor = MaterialTheme.colors.primary,
                elevation = 0.dp
            )
        },
        bottomContent = { paddingValues ->
            DraggableLazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = paddingValues
            ) {
                // itemsIndexed supplies each entry's position so the row can decide whether a
                // divider follows it. In each row, clickable comes before both paddings in the
                // modifier chain, so the whole padded row, not just its text, reacts to taps.
                itemsIndexed(logEntries) { index, logEntry ->
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(onClick = { onEntryClick(logEntry) })
                            .padding(vertical = localAppDimens.current.spacingSmall)
                            .padding(horizontal = localAppDimens.current.spacingMedium * 2),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Column {
                            Text(text = logEntry.operationName)
                            // The stored epoch milliseconds become an Instant and then a
                            // ZonedDateTime in CustomDateTime.zone before formatting; a value such
                            // as 1234567899999 is therefore read as milliseconds, not seconds.
                            val customDateTime =
                                CustomDateTime(
                                    ZonedDateTime.ofInstant(
                                        Instant.ofEpochMilli(logEntry.dateMillis),
                                        CustomDateTime.zone
                                    )
                                )
                            Text(
                                text = customDateTime.toLocalizedDateTime(),
                                style = MaterialTheme.typography.body1
                            )
                        }
                        // The chevron has a null content description, so accessibility services
                        // treat it as decoration and announce the row by its two texts.
                        Icon(
                            imageVector = Icons.Filled.ChevronRight,
                            contentDescription = null,
                            tint = MaterialTheme.colors.onSurface
                        )
                    }
                    // no divider after the last entry
                    if (index < logEntries.lastIndex) {
                        // With three entries lastIndex is 2, so dividers are drawn after index 0
                        // and 1 only. The horizontal padding matches the row's, so the line aligns
                        // with the text above it.
                        Divider(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = localAppDimens.current.spacingMedium * 2),
                            thickness = 1.dp,
                            color = MaterialTheme.colors.onSurface
                        )
                    }
                }
            }
            if (logEntries.isEmpty()) {
                // Shown only when the list is empty; itemsIndexed then emits nothing, so this
                // centred text is the only content in the area.
                Text(text = "No logs available yet.", modifier = Modifier.align(Alignment.Center))
            }
        }
    )
}

/**
 * Renders the stateless content in light and dark mode with six fixed entries and empty callbacks,
 * so it needs neither a view model nor navigation.
 */
@Composable
@Preview("Light theme")
@Preview("Dark theme", uiMode = Configuration.UI_MODE_NIGHT_YES)
fun NetworkDebugLogPreview() = AppTheme {
    NetworkDebugLogContent(
        listOf(
            NetworkDebugLogEntry(operationName = "Operation 1", dateMillis = 1234567899999, request = ""),
            NetworkDebugLogEntry(operationName = "Operation 2", dateMillis = 1234234599999, request = ""),
            NetworkDebugLogEntry(operationName = "Operation 3", dateMillis = 1234234545999, request = ""),
            NetworkDebugLogEntry(operationName = "Operation 4", dateMillis = 1234234599999, request = ""),
            NetworkDebugLogEntry(operationName = "Operation 5", dateMillis = 1234230999999, request = ""),
            NetworkDebugLogEntry(operationName = "Operation 5", dateMillis = 1234234599999, request = "")
        ),
        {},
        {},
        {}
    )
}
