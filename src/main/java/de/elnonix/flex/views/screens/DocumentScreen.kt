/*
 * Shows a PDF document under a top bar that has a share button, with an error box over the viewer
 * when loading fails. Two public entry points take either a URL-backed or a Base64-backed
 * document, call TrackScreen when a screen name is set, and pass everything to one private content
 * composable. That composable keeps the downloaded file, the loading flag, the error text and the
 * share and reset requests as remembered state. PDFViewer changes that state through its
 * callbacks, and the top bar reads it back.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.PDFViewer
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.views.extensions.getPdfFileName
import java.io.File

@Composable
fun DocumentScreen(
    document: UrlDocument,
) {
    document.screenName?.let {
        TrackScreen(screenName = it)
    }
    // No inline data is passed, so the viewer loads from the URL; the cache file name is derived
    // from that URL.
    DocumentScreenContent(
        data = null,
        downloadAsBytes = document.downloadAsBytes,
        pdfCacheName = document.url.getPdfFileName(),
        title = document.title,
        titleResId = document.titleResId,
        url = document.url
    )
}

@Composable
fun DocumentScreen(
    document: Base64Document,
) {
    document.screenName?.let {
        TrackScreen(screenName = it)
    }
    // The Base64 content is passed directly with no URL, so forceDownload always resolves to
    // false; the document's own fileName names the cached file.
    DocumentScreenContent(
        data = document.base64,
        downloadAsBytes = false,
        pdfCacheName = document.fileName,
        title = document.title,
        titleResId = document.titleResId,
        url = null
    )
}

/**
 * The state here lives only as long as this composition, so leaving the screen drops the
 * downloaded file and any pending share request.
 */
@Composable
private fun DocumentScreenContent(
    data: String?,
    downloadAsBytes: Boolean,
    pdfCacheName: String,
    title: String?,
    titleResId: Int?,
    url: String?,
) {
    // Holds the file that PDFViewer reports through onFileDownloaded; the share button stays disabled
    // until this is non-null.
    var downloadedFile by remember { mutableStateOf<File?>(null) }
    // Kept in step with the viewer through onLoading.
    var isPdfLoading by remember { mutableStateOf(false) }
    // Set through onError; a non-null value shows the Errorbox and suppresses the top bar's
    // loading indicator.
    val errorMessages = remember { mutableStateOf<String?>(null) }
    // Set when share is tapped and passed to PDFViewer, which clears it again through
    // onFileShared.
    val isShareRequested = remember { mutableStateOf(false) }
    // Passed to PDFViewer and cleared again through onResetErrorDone.
    val isErrorResetRequested = remember { mutableStateOf(false) }

    // The loading indicator shows only while the PDF is loading and no error is set; if an error
    // arrives while isPdfLoading is still true, the indicator is hidden.
    ScreenTemplate(
        topBar = { paddingValues ->
            TopBar(
                navigationIcon = {
                    IconButton(
                        onClick = { isShareRequested.value = true },
                        enabled = downloadedFile != null
                    ) {
                        Icon(
                            imageVector = Icons.Default.Share,
                            contentDescription = null
                        )
                    }
                },
                paddingValues = paddingValues,
                isLoading = errorMessages.value == null && isPdfLoading,
                title = {
                    if (title != null) {
                        Text(title)
                    }
                    if (titleResId != null) {
                        // When both title and titleResId are set, both texts are emitted in the
                        // title slot.
                        Text(stringResource(id = titleResId))
                    }
                },
            )
        },
        bottomContent = { paddingValues ->
        PDFViewer(
            encodedContent = data,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(color = Color.White),
            filename = pdfCacheName,
            // Caching only applies to documents loaded from a URL
            forceDownload = if (url != null) downloadAsBytes else false,
            onError = { errorMessages.value = it },
            onFileDownloaded = { file -> downloadedFile = file },
            onFileShared = { isShareRequested.value = false },
            onLoading = { isPdfLoading = it },
            onResetErrorDone = { isErrorResetRequested.value = false },
            isErrorResetRequested = isErrorResetRequested.value,
            isShareRequested = isShareRequested.value,
            url = url
        )
        errorMessages.value?.let {
            // Drawn after the viewer within the same bottom content, using medium spacing as
            // padding.
            Errorbox(
                modifier = Modifier.padding(localAppDimens.current.spacingMedium),
                text = it
            )
        }
    })
}
