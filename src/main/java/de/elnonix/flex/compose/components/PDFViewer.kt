/*
 * Displays a PDF in Compose. It gets the file through a Koin-provided PdfViewModel, either from
 * Base64 content or from a URL, and draws it in an embedded PDFView once the view model's state
 * holds the file. Effects keyed on single state fields pass loading, error and download changes to
 * the caller's callbacks. Sharing and error reset are request flags that the caller raises, and
 * completion is reported through onFileShared and onResetErrorDone.
 */
package de.elnonix.flex.compose.components

import android.util.Base64
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.viewinterop.AndroidView
import com.github.barteksc.pdfviewer.PDFView
import de.elnonix.flex.viewmodels.PdfViewModel
import de.elnonix.flex.views.extensions.sharePdf
import org.koin.androidx.compose.koinViewModel
import java.io.File

@Composable
fun PDFViewer(
    encodedContent: String?,
    modifier: Modifier = Modifier,
    filename: String,
    forceDownload: Boolean,
    onError: ((String?) -> Unit),
    onFileDownloaded: ((File) -> Unit),
    onFileShared: (() -> Unit),
    onLoading: ((Boolean) -> Unit),
    onResetErrorDone: (() -> Unit),
    padding: PaddingValues = PaddingValues(),
    isErrorResetRequested: Boolean,
    isShareRequested: Boolean,
    url: String?
) {
    val pdfViewModel = koinViewModel<PdfViewModel>()
    val state = pdfViewModel.state.collectAsState()
    val context = LocalContext.current
    val parentFolder = context.cacheDir
    // Keyed on Unit, so it runs once each time this composable enters composition. encodedContent
    // takes precedence over url, and when both are null nothing is loaded.
    LaunchedEffect(key1 = Unit) {
        // Only load once; an already downloaded file is reused
        if (state.value.downloadedPdfFile == null) {
            if (encodedContent != null) {
                val byteArray = Base64.decode(encodedContent, Base64.DEFAULT)
                pdfViewModel.setPdfByteArray(byteArray, filename, parentFolder)
            } else if (url != null) {
                if (forceDownload)
                    pdfViewModel.downloadPdfAsBytes(filename, parentFolder, url)
                else
                    pdfViewModel.downloadPdf(filename, parentFolder, url)
            }
        }
    }

    LaunchedEffect(state.value.isLoading) {
        onLoading.invoke(state.value.isLoading)
    }

    // Reruns on every change of error, including a change back to null, so onError can also
    // receive null.
    LaunchedEffect(state.value.error) {
        onError.invoke(state.value.error?.message)
    }
    LaunchedEffect(state.value.downloadedPdfFile) {
        if (state.value.downloadedPdfFile != null)
            onFileDownloaded.invoke(state.value.downloadedPdfFile!!)
    }

    // Sharing takes two passes. While uriToShare is null, the view model is asked to prepare it.
    // Because uriToShare is a key, its arrival reruns this effect, which then opens the share and
    // reports onFileShared.
    LaunchedEffect(isShareRequested, state.value.downloadedPdfFile, state.value.uriToShare) {
        if (isShareRequested && state.value.downloadedPdfFile != null) {
            if (state.value.uriToShare == null) {
                pdfViewModel.shareDocument(context,
                    state.value.downloadedPdfFile!!, filename)
            } else {
                context.sharePdf(state.value.uriToShare!!)
                onFileShared.invoke()
            }

        }
    }

    // With an error present, the state is reset. Once error becomes null, this effect reruns and
    // calls onResetErrorDone.
    LaunchedEffect(isErrorResetRequested, state.value.error) {
        if (isErrorResetRequested && state.value.error != null) {
            pdfViewModel.resetDownloadState()
        } else if (isErrorResetRequested)
            onResetErrorDone.invoke()
    }

    val downloadedFile = state.value.downloadedPdfFile
    if (downloadedFile != null) {
        AndroidView(
            modifier = modifier
                .fillMaxSize()
                .padding(padding),
            factory = { context ->
                PDFView(context)
                    .apply {
                        fromFile(downloadedFile).load()
                        clipToOutline = true
                    }
            }
        )
    }
}
