/*
 * Shows one recorded network call as a details screen with a back button, a share button, a tab
 * bar and a scrollable monospace text body. NetworkDebugLogDetailsScreen builds three texts from
 * the entry once: pretty-printed variables JSON, a brace-indented request and pretty-printed
 * response JSON. It holds the selected tab index and the visible text in Compose state and passes
 * both to the stateless NetworkDebugLogDetailsContent. When a tab is tapped, the content starts
 * scrolling back to the origin and then reports the index up, and the screen swaps in the matching
 * text. Share sends whatever text is currently shown.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.ui.TopAppBar
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TabBar
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.network.log.NetworkDebugLogEntry
import de.elnonix.flex.views.extensions.shareTextWithTitle
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

@Composable
fun NetworkDebugLogDetailsScreen(
    networkDebugLogEntry: NetworkDebugLogEntry
) {

    val navigationAccess = LocalNavigationAccess.current
    val context = LocalContext.current

    // Enum order sets the tab order, and tabs keeps only the titles, so an index reported by the
    // tab bar maps back to an entry through detailsTabs.
    val detailsTabs = remember { DetailsTab.values().toList() }
    val tabs = detailsTabs.map { tab -> tab.title }

    // The first selection is index 1, set apart from detailText, which starts as the formatted
    // request whatever tab that index names.
    var selectedTabIndex by remember {
        mutableStateOf(1)
    }

    // These remember blocks have no key, so each text is built once while the screen stays
    // composed. Variables become null when absent or not parseable as JSON.
    val variables = remember {
        networkDebugLogEntry.variables.prettyPrintJson()
    }
    // Indents by brace depth with two spaces per level and ignores all other syntax. Braces must
    // balance, because repeat rejects the negative count that an extra closing brace would give.
    val request = remember {
        //remove white spaces around braces as we add newlines later on.
        val compactRequest = networkDebugLogEntry.request
            .replace(Regex("\\{\\s+"), "{")
            .replace(Regex("\\s*\\}\\s*"), "}")

        var result = ""
        var indentLevel = 0

        // Trace for "query Health { health }": compacted to "query Health {health}", '{' appends
        // "{\n  " at level 1, "health" is copied, and '}' appends "\n}" at level 0, giving three
        // lines.
        for (i in compactRequest.indices) {
            when (compactRequest[i]) {
                '{' -> {
                    result += "${compactRequest[i]}\n${"  ".repeat(++indentLevel)}"
                }
                '}' -> {
                    // After a closing brace, a newline at the new level follows only when more
                    // text comes and it is not another '}'. For "a{b{c}d}" the inner '}' is
                    // followed by "\n  " before d, while consecutive braces each start their own
                    // line.
                    result += "\n${"  ".repeat(--indentLevel)}${compactRequest[i]}${if (compactRequest.getOrNull(i + 1).let { it != null && it != '}' }) "\n${"  ".repeat(indentLevel)}" else ""}"
                }
                else -> {
                    result += compactRequest[i]
                }
            }
        }
        result
    }
    val response = remember {
        networkDebugLogEntry.response.prettyPrintJson()
    }
    // Nullable because the variables, the response or an unknown tab can give null, and the body
    // is then not shown.
    var detailText by remember {
        mutableStateOf<String?>(request)
    }

    // onCopy shares only non-null text, so an empty body makes the share button do nothing.
    NetworkDebugLogDetailsContent(
        title = networkDebugLogEntry.operationName,
        onBack = navigationAccess::goBack,
        onCopy = {
            detailText?.let { context.shareTextWithTitle(it, null) }
        },
        selectedTabIndex = selectedTabIndex,
        onTabSelected = { index ->
            selectedTabIndex = index
            detailText = when (detailsTabs.getOrNull(selectedTabIndex)) {
                DetailsTab.VARIABLES -> variables
                DetailsTab.REQUEST -> request
                DetailsTab.RESPONSE -> response
                // An index outside DetailsTab gives null text.
                null -> null
            }
        },
        tabs = tabs,
        detailText = detailText
    )
}

@Composable
private fun NetworkDebugLogDetailsContent(
    onBack: () -> Unit,
    onCopy: () -> Unit,
    onTabSelected: (Int) -> Unit,
    selectedTabIndex: Int,
    tabs: List<String>,
    detailText: String?,
    title: String
) {

    // Both scroll states outlive tab switches, so the tab callback resets them explicitly.
    val horizontalScrollState = rememberScrollState()
    val verticalScrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    ScreenTemplate(
        topBar = { paddingValues ->
            TopAppBar(
                title = {
                    Text(
                        text = title
                    )
                },
                contentPadding = paddingValues,
                navigationIcon = {
                    IconButton(
                        onClick = onBack
                    ) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(
                        onClick = onCopy
                    ) {
                        Icon(Icons.Default.Share, contentDescription = null)
                    }
                },
                backgroundColor = Color.White,
                contentColor = MaterialTheme.colors.primary,
                elevation = 0.dp
            )
        },
        bottomContent = { paddings ->

            Column {

                TabBar(
                    tabList = tabs,
                    selectedIndex = selectedTabIndex,
                    onTabSelected = { index ->
                        // scroll the details back to the start when switching tabs
                        coroutineScope.launch {
                            // Scrolling back by maxValue reaches offset 0 from any position.
                            // Inside one coroutine the horizontal reset finishes before the
                            // vertical one starts.
                            horizontalScrollState.animateScrollBy(-horizontalScrollState.maxValue.toFloat())
                            verticalScrollState.animateScrollBy(-verticalScrollState.maxValue.toFloat())
                        }
                        onTabSelected(index)
                    }
                )

                // The paddings sit inside both scroll modifiers, so they scroll along with the
                // text instead of staying fixed.
                detailText?.let { text ->
                    Text(
                        modifier = Modifier
                            .fillMaxSize()
                            .horizontalScroll(horizontalScrollState)
                            .verticalScroll(verticalScrollState)
                            .padding(paddings)
                            .padding(horizontal = localAppDimens.current.spacingSmall)
                            .padding(
                                top = localAppDimens.current.spacingSmall
                            ),
                        text = text,
                        fontFamily = FontFamily.Monospace
                    )
                }
            }
        }
    )
}

/**
 * Lenient parsing accepts inputs that are not strictly JSON, such as unquoted keys. Pretty
 * printing re-encodes the result across indented lines.
 */
private val json = Json {
    isLenient = true
    prettyPrint = true
}

/**
 * A null receiver returns null. A parse failure also returns null, because the serialization
 * exception extends IllegalArgumentException and is caught here.
 */
private fun String?.prettyPrintJson(): String? {
    return try {
        this?.let {
            json.encodeToString<JsonElement>(json.parseToJsonElement(it))
        }
    } catch (e: IllegalArgumentException) {
        return null
    }
}

@Composable
@Preview
private fun NetworkDebugLogDetailsPreview() {
    // With detailText null only the top bar and the tab bar render.
    AppTheme {
        NetworkDebugLogDetailsContent(
            title = PreviewNetworkDebugLogEntryHealth.operationName,
            onBack = {},
            onCopy = {},
            onTabSelected = {},
            selectedTabIndex = 0,
            detailText = null,
            tabs = DetailsTab.values().map { tab -> tab.title }
        )
    }
}

/**
 * The preview uses only operationName from this entry.
 */
private val PreviewNetworkDebugLogEntryHealth = NetworkDebugLogEntry(operationName = "Health", request = "query Health { health }")
