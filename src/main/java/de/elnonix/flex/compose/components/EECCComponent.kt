/*
 * Connects an EECC document screen to EECCViewModel in Compose. The first overload wraps the
 * loaded state in an EECCViewBinding, and the second does the actual work. It gets the view model
 * from Koin, collects its state and starts effects that load documents when a product key is
 * present. The same effects pass confirmation changes out and open documents once polling
 * succeeds. User actions in content go back to the view model, and its new state recomposes the
 * content.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.models.EECCContext
import de.elnonix.flex.models.EECCDocumentWrapper
import de.elnonix.flex.models.appstate.hasActivationFeeRefund
import de.elnonix.flex.models.appstate.product_services.TariffProductService
import de.elnonix.flex.viewmodels.main_app.EECCViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Shows the EECC documents of a tariff product and hands them to [content] as an [EECCViewBinding].
 */
@Composable
public fun EECCComponent(
    modifier: Modifier,
    eeccContext: EECCContext,
    productKey: TariffProductService.Id?,
    onEECCConfirmationChange: (isConfirmed: Boolean) -> Unit,
    onOpenDocument: (type: Int, id: String) -> Unit,
    content: @Composable (binding: EECCViewBinding) -> Unit
) = EECCComponent(
    modifier = modifier,
    eeccContext = eeccContext,
    productKey = productKey,
    onConfirmationChange = onEECCConfirmationChange,
    onOpenDocument = onOpenDocument,
    content = { documents, contentError, isConfirmed, onConfirmationChange, onDocumentClick ->
        content(
            EECCViewBinding(
                documents = documents,
                error = contentError,
                isConfirmed = isConfirmed,
                onConfirmationChange = onConfirmationChange,
                onDocumentClick = onDocumentClick
            )
        )
    }
)

/**
 * Loads the EECC documents through [EECCViewModel], reports confirmation changes,
 * opens successfully polled documents and renders the state with [content].
 */
@Composable
public fun EECCComponent(
    modifier: Modifier = Modifier,
    eeccContext: EECCContext,
    productKey: TariffProductService.Id?,
    onConfirmationChange: (isConfirmed: Boolean) -> Unit,
    onOpenDocument: (type: Int, id: String) -> Unit,
    content: @Composable (
        documents: List<EECCDocumentWrapper>,
        contentError: String?,
        isConfirmed: Boolean,
        onConfirmationChange: (Boolean) -> Unit,
        onDocumentClick: (EECCDocumentWrapper) -> Unit
    ) -> Unit
) {
    val eECCViewModel: EECCViewModel = koinViewModel()
    // hasRefund only keys the reload effect below and is never passed to fetchDocuments, so a
    // change in the refund flag just triggers a refetch.
    val hasRefund by rememberAppState { hasActivationFeeRefund }

    val viewState by eECCViewModel.state.collectAsState()

    // Reload the documents whenever the product or the refund flag changes.
    LaunchedEffect(productKey, hasRefund) {
        // With a null product key no fetch is started, even when hasRefund changes.
        if (productKey != null) {
            eECCViewModel.fetchDocuments(eeccContext, productKey.value)
        }
    }

    // Keyed on Unit, so this collector starts once and lives until the component leaves
    // composition. Events other than PollingSuccessDocument are ignored.
    LaunchedEffect(Unit) {
        eECCViewModel.events.collect {
            (it as? EECCDocumentWrapper.PollingSuccessDocument)?.dispatchResult { type, url ->
                onOpenDocument(type, url)
            }
        }
    }

    // This runs on first composition as well, so the caller gets the initial isConfirmed value and
    // then each change.
    LaunchedEffect(viewState.isConfirmed) {
        onConfirmationChange(viewState.isConfirmed)
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The error is reduced to its message, so content receives null when the state holds no
        // error.
        content(
            viewState.documents,
            viewState.error?.message,
            viewState.isConfirmed,
            { isConfirmed ->
                eECCViewModel.setConfirmed(isConfirmed)
            },
            {
                // A click only starts polling. The document opens later, when the view model emits
                // a PollingSuccessDocument event to the collector above.
                eECCViewModel.pollDocument(it)
            }
        )
    }
}
