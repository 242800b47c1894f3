package de.elnonix.flex.compose.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.models.EECCDocument
import de.elnonix.flex.models.EECCDocumentId
import de.elnonix.flex.models.EECCDocumentWrapper

@Composable
private fun EECCViewHeader() {
    // fillMaxSize makes the header take all the space its parent allows. The padding uses the
    // theme's medium spacing.
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .padding(localAppDimens.current.spacingMedium)
    ) {
        Text(
            text = stringResource(id = R.string.declaration_eecc_header_title),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body1,
        )
        Text(
            text = stringResource(id = R.string.declaration_eecc_header),
            style = MaterialTheme.typography.body1
        )
    }
}

/**
 * The AnimatedVisibilityScope receiver means this can only be called inside AnimatedVisibility
 * content. The body uses no member of that scope.
 */
@ExperimentalAnimationApi
@Composable
fun AnimatedVisibilityScope.EECCViewAnimated() {
    // Shows only the header, on a Surface so it gets the theme's surface colours.
    Surface {
        EECCViewHeader()
    }
}

/**
 * The four previews cover the document states: dummy, fetching, polling success and no attempts
 * left.
 */
@ExperimentalAnimationApi
@Preview
@Composable
private fun EECCViewPreviewDummy() {
    // Loading with no data available, and placeholder documents.
    showEECCView(
        errorMessage = null,
        onDocumentClicked = {},
        retryDownload = {},
        loading = true,
        isDataAvailable = false,
        documents =
        listOf(
            EECCDocumentWrapper.DummyDocument(EECCDocumentId.ContractualSummary),
            EECCDocumentWrapper.DummyDocument(EECCDocumentId.ContractInformation)
        )
    )
}

@ExperimentalAnimationApi
@Preview
@Composable
private fun EECCViewPreviewFetching() {
    showEECCView(
        errorMessage = null,
        onDocumentClicked = {},
        retryDownload = {},
        loading = true,
        isDataAvailable = false,
        documents =
        listOf(
            EECCDocumentWrapper.FetchingDocument(EECCDocumentId.ContractualSummary),
            EECCDocumentWrapper.FetchingDocument(EECCDocumentId.ContractInformation)
        )
    )
}

@ExperimentalAnimationApi
@Preview
@Composable
private fun EECCViewPreviewSuccess() {
    // Data is available while loading stays true. Neither document is downloaded yet.
    showEECCView(
        errorMessage = null,
        onDocumentClicked = {},
        retryDownload = {},
        loading = true,
        isDataAvailable = true,
        documents =
        listOf(
            EECCDocumentWrapper.PollingSuccessDocument(
                EECCDocument(
                    id = EECCDocumentId.ContractualSummary,
                    isDownloaded = false,
                    urlDownload = ""
                )
            ),
            EECCDocumentWrapper.PollingSuccessDocument(
                EECCDocument(
                    id = EECCDocumentId.ContractInformation,
                    isDownloaded = false,
                    urlDownload = ""
                )
            )
        )
    )
}

@ExperimentalAnimationApi
@Preview
@Composable
private fun EECCViewPreviewError() {
    // The only preview with an error message and loading turned off. Both documents have no
    // attempts left.
    showEECCView(
        errorMessage = "Unexpected error",
        onDocumentClicked = {},
        retryDownload = {},
        loading = false,
        isDataAvailable = false,
        documents =
        listOf(
            EECCDocumentWrapper.NoAttemptsLeftDocument(
                EECCDocument(
                    id = EECCDocumentId.ContractualSummary,
                    isDownloaded = false,
                    urlDownload = ""
                )
            ),
            EECCDocumentWrapper.NoAttemptsLeftDocument(
                EECCDocument(
                    id = EECCDocumentId.ContractInformation,
                    isDownloaded = false,
                    urlDownload = ""
                )
            )
        )
    )
}
