package de.elnonix.flex.views.screens

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.InfoDialog
import de.elnonix.flex.compose.components.PDFViewer
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TabBar
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.components.WebViewComponent
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.captionStyle
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberConfig
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.views.extensions.getPdfFileName
import de.elnonix.flex.views.extensions.shareTextWithTitle
import java.io.File

/**
 * A Composable function that displays a tab bar and content accordingly.
 * Handles URLs for Terms, Imprint, Privacy and shows one of them accordingly.
 */
@Composable
fun LegalScreen() {
    val navigation = LocalNavigationAccess.current
    // Each Tab's index is its position in this list, so imprint is 0, terms 1 and privacy 2.
    val tabs by rememberConfig {
        listOf(
            legal.imprint to R.string.legal_screen_tab_title_imprint,
            legal.terms to R.string.legal_screen_tab_title_terms,
            legal.privacy to R.string.legal_screen_tab_title_privacy
        ).mapIndexed { index, (url, titleResId) -> Tab(url, index, titleResId) }
    }
    // Set only through the PDF viewer's download callback. While it is null, the share button
    // on a PDF tab stays disabled.
    var downloadedPdfFile by remember { mutableStateOf<File?>(null) }
    var isPdfShareRequested by remember { mutableStateOf(false) }
    var isPdfLoading by remember { mutableStateOf(false) }
    var isWebPageLoading by remember { mutableStateOf(false) }
    // Holds the text shown in the info dialog. Both the web view's and the PDF viewer's error
    // callbacks write it, and a non-null value shows the dialog.
    var dialogText by remember { mutableStateOf<String?>(null) }
    var isPdfErrorResetRequested by remember { mutableStateOf(false) }
    // Starts at 0, the imprint tab. It changes only through the tab bar's selection callback,
    // passed on as onTabSelected.
    var selectedTabIndex by remember { mutableStateOf(0) }
    // True only while no dialog text is pending and either the PDF or the web page is
    // loading; it drives the top bar's loading state.
    val isLoading = dialogText == null && (isPdfLoading || isWebPageLoading)
    val ctx = LocalContext.current
    // The screen name is fixed and does not follow the selected tab.
    TrackScreen(screenName = ScreenName("imprint"))
    LegalScreenContent(
        dialogText = dialogText,
        // Sharing a PDF tab is only possible once its file is available
        isShareEnabled = !(tabs.getOrNull(selectedTabIndex)?.isPdf == true && downloadedPdfFile == null),
        isLoading = isLoading,
        onInfoDialogClose = { navigation.goBack() },
        onWebPageLoading = { isWebPageLoading = it },
        onWebPageError = { dialogText = it },
        onPdfLoading = { isPdfLoading = it },
        onPdfError = { dialogText = it },
        onTabSelected = { selectedTabIndex = it },
        onPdfDownloaded = { downloadedPdfFile = it },
        onPdfShared = { isPdfShareRequested = false },
        onPdfErrorReset = { isPdfErrorResetRequested = false },
        onShareIconClick = {
            tabs.getOrNull(selectedTabIndex)?.apply {
                // A PDF tab shares through the viewer's own dialog via sharePdfDialog. Any other
                // tab shares its URL as plain text.
                if (isPdf) isPdfShareRequested = true
                else {
                    ctx.shareTextWithTitle(
                        string = url,
                        title = null
                    )
                }
            }
        },
        selectedTabIndex = selectedTabIndex,
        isPdfShareRequested = isPdfShareRequested,
        isPdfErrorResetRequested = isPdfErrorResetRequested,
        tabs = tabs
    )
}

/**
 * Shows the content of the legal screen.
 *
 * @param dialogText the text to display in the dialog
 * @param isShareEnabled whether the share button is enabled
 * @param isLoading the state passed to the top bar
 * @param onInfoDialogClose callback invoked when the dialog is dismissed
 * @param onWebPageLoading the boolean callback passed to the web view
 * @param onWebPageError the text callback passed to the web view
 * @param onPdfLoading the boolean callback passed to the PDF viewer
 * @param onPdfError the text callback passed to the PDF viewer
 * @param onTabSelected the callback invoked when a tab is selected
 * @param onPdfDownloaded the callback invoked with the PDF file
 * @param onPdfShared the callback invoked once the PDF has been shared
 * @param onPdfErrorReset the callback passed to the PDF viewer to reset [isPdfErrorResetRequested]
 * @param onShareIconClick the callback invoked when a share icon is clicked
 * @param selectedTabIndex the selected tab index
 * @param isPdfShareRequested whether the PDF viewer shares its file
 * @param isPdfErrorResetRequested the state passed to the PDF viewer
 * @param tabs the list of tabs in the legal screen
 */
@Composable
private fun LegalScreenContent(
    dialogText: String?,
    isShareEnabled: Boolean,
    isLoading: Boolean,
    onInfoDialogClose: () -> Unit,
    onWebPageLoading: (Boolean) -> Unit,
    onWebPageError: (String?) -> Unit,
    onPdfLoading: (Boolean) -> Unit,
    onPdfError: (String?) -> Unit,
    onTabSelected: (Int) -> Unit,
    onPdfDownloaded: (File) -> Unit,
    onPdfShared: () -> Unit,
    onPdfErrorReset: () -> Unit,
    onShareIconClick: () -> Unit,
    selectedTabIndex: Int,
    isPdfShareRequested: Boolean,
    isPdfErrorResetRequested: Boolean,
    tabs: List<Tab>
) {
    ScreenTemplate(
        bottomContent = { paddingValues ->
            Column {

                // With zero or one tab, no tab bar is drawn and the selection stays at 0.
                if (tabs.size > 1) {
                    TabBar(
                        selectedIndex = selectedTabIndex,
                        tabList = tabs.map { stringResource(id = it.titleResId) },
                        onTabSelected = onTabSelected,
                        textStyle = captionStyle
                    )
                }

                // getOrNull renders nothing for an empty list or an out-of-range index instead of
                // throwing. The conditions below are checked in order, so a tab matching several
                // flags takes the first matching branch.
                tabs.getOrNull(selectedTabIndex)?.let { tab ->
                    when {
                        //Imprint
                        tab.isImprint -> WebViewComponent(
                            color = MaterialTheme.colors.background,
                            onLoading = onWebPageLoading,
                            onError = onWebPageError,
                            padding = paddingValues,
                            url = tab.url
                        )

                        //PDF
                        tab.isPdf ->
                            PDFViewer(
                                encodedContent = null,
                                filename = tab.url.getPdfFileName(),
                                forceDownload = false,
                                onError = onPdfError,
                                onFileDownloaded = onPdfDownloaded,
                                onFileShared = onPdfShared,
                                onLoading = onPdfLoading,
                                onResetErrorDone = onPdfErrorReset,
                                padding = paddingValues,
                                isErrorResetRequested = isPdfErrorResetRequested,
                                isShareRequested = isPdfShareRequested,
                                url = tab.url
                            )

                        // Renders the same web view as the imprint branch. A tab matching no flag
                        // falls through to the else branch and shows nothing.
                        tab.isWebPage -> {
                            WebViewComponent(
                                color = MaterialTheme.colors.background,
                                onLoading = onWebPageLoading,
                                onError = onWebPageError,
                                padding = paddingValues,
                                url = tab.url
                            )
                        }

                        else -> Unit
                    }
                }

            }
            if (dialogText != null) {
                // Dismissing this dialog runs onInfoDialogClose, which LegalScreen wires to
                // navigating back, not just to closing the dialog.
                InfoDialog(
                    message = dialogText,
                    onClose = onInfoDialogClose,
                    title = stringResource(id = R.string.legal_screen_alert_dialog_title)
                )
            }
        },
        topBar = { paddingValues ->
            TopBar(
                {
                    // The same flag controls both clickability and tint, so a disabled button is
                    // also drawn at ContentAlpha.disabled.
                    IconButton(onClick = onShareIconClick, enabled = isShareEnabled) {
                        Icon(
                            Icons.Filled.Share,
                            contentDescription = stringResource(id = R.string.application_pagination_share),
                            tint = if (isShareEnabled) MaterialTheme.colors.onSurface
                            else MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
                        )
                    }
                },
                paddingValues,
                isLoading
            ) {
                Text(text = stringResource(id = R.string.legal_screen_title))
            }
        }
    )
}

@Preview("LegalScreen Light", uiMode = UI_MODE_NIGHT_NO)
@Preview("LegalScreen Dark", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun LegalScreenContentPreview() {
    AppTheme {
        // With no tabs, this preview shows neither a tab bar nor content. The non-null dialogText
        // still makes the info dialog render.
        LegalScreenContent(
            dialogText = "",
            isShareEnabled = true,
            isLoading = true,
            onInfoDialogClose = {},
            onWebPageLoading = {},
            onWebPageError = {},
            onPdfLoading = {},
            onPdfError = {},
            onTabSelected = {},
            onPdfDownloaded = {},
            onPdfShared = {},
            onPdfErrorReset = {},
            onShareIconClick = {},
            selectedTabIndex = 0,
            isPdfShareRequested = true,
            isPdfErrorResetRequested = true,
            tabs = listOf()
        )
    }
}
