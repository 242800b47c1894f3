/*
 * Renders the body of a repeat-order screen inside a caller's Column: a screen header, then one of
 * three branches. An error message takes precedence and shows a retry infobox. Otherwise
 * showFullLayout chooses between the full order layout and a shorter layout. The full layout has a
 * header slot, the EECC component, optional info, and product-sheet, order, legal and back
 * buttons. The shorter layout has the footer slot and a start button. Every value and callback
 * comes from the constructor, so the class keeps no state of its own and passes each click back to
 * the caller.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.EECCComponent
import de.elnonix.flex.compose.components.Infobox
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.TextButton
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.models.EECCContext
import de.elnonix.flex.models.appstate.product_services.TariffProductService
import de.elnonix.flex.views.screens.UrlDocument

/**
 * Implements a composable extension lambda on ColumnScope, so a caller invokes it from inside its
 * own Column and passes a ScrollState.
 */
class OnboardingOverviewContentBody(
    private val errorMessage: String?,
    private val retryAction: () -> Unit,
    private val showFullLayout: Boolean,
    private val infoMessage: String?,
    private val isOrderEnabled: Boolean,
    private val orderAction: () -> Unit,
    private val headerContent: @Composable ColumnScope.() -> Unit,
    private val productService: TariffProductService?,
    private val onDocumentClick: (UrlDocument) -> Unit,
    private val onPdfOpen: (UrlDocument) -> Unit,
    private val isPrimaryEnabled: Boolean,
    private val isSecondaryEnabled: Boolean,
    private val onPrimaryClick: () -> Unit,
    private val legalUrl: String?,
    private val onCancel: () -> Unit,
    private val footerContent: @Composable ColumnScope.() -> Unit,
) : @Composable ColumnScope.(ScrollState) -> Unit {
    @Composable
    override fun ColumnScope.invoke(state: ScrollState) {
        ScreenHeader(titleResourceId = R.string.repeat_order)
        // Branches are checked top-down, so an error wins even when showFullLayout is true: a
        // non-null errorMessage with showFullLayout true shows only the error infobox.
        when {
            // Tapping the error infobox runs retryAction, and nothing from the order layouts is
            // drawn in this case.
            errorMessage != null -> Infobox(
                message = errorMessage,
                icon = R.drawable.ic_error,
                onClick = retryAction
            )

            showFullLayout -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    headerContent()
                    // tariffId becomes null when productService is null. Document clicks go
                    // straight to onDocumentClick, while PDF opens go through documentClickHandler
                    // wrapping onPdfOpen.
                    EECCComponent(
                        modifier = Modifier.fillMaxSize(),
                        eeccContext = EECCContext.ORDER,
                        tariffId = productService?.id,
                        onDocumentClick = onDocumentClick,
                        onPdfOpenAction = documentClickHandler(onPdfOpen),
                        content = eeccViewContent
                    )
                }
                // The info box sits between the EECC column and the button column and is left out
                // when infoMessage is null.
                if (infoMessage != null) {
                    Infobox(message = infoMessage)
                }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The product information sheet link appears only when both productService and
                    // its sheet URL are non-null, and pdfLinkHandler builds its click action from
                    // that URL and onPdfOpen.
                    productService?.productInformationSheetURL?.let { url ->
                        TextButton(
                            text = stringResource(id = R.string.product_information_sheet_label),
                            onClick = pdfLinkHandler(url, onPdfOpen)
                        )
                    }
                    PrimaryButton(
                        text = stringResource(id = R.string.order_button_text),
                        onClick = onPrimaryClick,
                        modifier = Modifier.fillMaxSize(),
                        enabled = isPrimaryEnabled,
                        isLoading = isSecondaryEnabled
                    )
                    // Each click builds a new UrlDocument from legalUrl, which may be null, and
                    // hands it to onPdfOpen, the same callback the PDF links use.
                    TextButton(
                        text = stringResource(id = R.string.legal_notices_headline),
                        onClick = {
                            onPdfOpen(
                                UrlDocument(
                                    url = legalUrl,
                                    titleResId = R.string.legal_notices_headline
                                )
                            )
                        }
                    )
                    TextButton(
                        text = stringResource(id = R.string.order_tariff_back),
                        onClick = onCancel
                    )
                }
            }

            else -> {
                // With no error and no full layout, the screen shows only the footer slot, the
                // optional info box and the start button.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    footerContent()
                }
                if (infoMessage != null) {
                    Infobox(message = infoMessage)
                }
                // The start button shows loading whenever ordering is not enabled, so
                // isOrderEnabled false gives isLoading true. No enabled argument is passed here.
                PrimaryButton(
                    text = stringResource(id = R.string.onboarding_overview_start),
                    onClick = orderAction,
                    modifier = Modifier.fillMaxSize(),
                    isLoading = !isOrderEnabled
                )
            }

        }
    }
}
