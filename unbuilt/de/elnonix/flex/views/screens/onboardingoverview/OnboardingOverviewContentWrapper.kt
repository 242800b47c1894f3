/*
 * Captures every argument for OnboardingOverviewContent at construction and, when invoked, passes
 * them through unchanged by name. This lets the screen content be handed around as a plain
 * @Composable () -> Unit. The values stay fixed for the life of the instance, so changing any of
 * them needs a new wrapper.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import de.elnonix.flex.models.appstate.product_services.TariffProductService
import de.elnonix.flex.views.screens.UrlDocument

internal class OnboardingOverviewContentWrapper(
    private val isPending: Boolean,
    private val onOrderClick: () -> Unit,
    private val hasProductInfo: Boolean,
    private val isLegalVisible: Boolean,
    private val isOrderEnabled: Boolean,
    private val title: String?,
    private val subtitle: String?,
    private val infoMessage: String?,
    private val onBackClick: () -> Unit,
    private val onNextClick: () -> Unit,
    private val onProductInfoClick: (UrlDocument) -> Unit,
    private val onLegalClick: (UrlDocument) -> Unit,
    private val onCancelClick: () -> Unit,
    private val productService: TariffProductService?,
    private val headerContent: @Composable ColumnScope.() -> Unit,
    private val footerContent: @Composable ColumnScope.() -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each constructor value maps one-to-one onto the argument of the same name, and none is
        // transformed or given a default here.
        OnboardingOverviewContent(
            isPending = isPending,
            onOrderClick = onOrderClick,
            hasProductInfo = hasProductInfo,
            isLegalVisible = isLegalVisible,
            isOrderEnabled = isOrderEnabled,
            title = title,
            subtitle = subtitle,
            infoMessage = infoMessage,
            onBackClick = onBackClick,
            onNextClick = onNextClick,
            onProductInfoClick = onProductInfoClick,
            onLegalClick = onLegalClick,
            onCancelClick = onCancelClick,
            productService = productService,
            headerContent = headerContent,
            footerContent = footerContent,
        )
    }
}
