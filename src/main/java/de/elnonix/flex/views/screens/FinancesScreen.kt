/*
 * Shows the finances screen: a PayPal button, an invoices button, or fallback text when neither
 * applies. FinancesScreen gathers view model state, PayPal access state and three customer-derived
 * values, and starts one refresh when it first enters composition. It passes only plain values and
 * callbacks to FinancesScreenContent, which draws the top bar, an optional info box and the
 * buttons. The preview runs the same content with fixed flags.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.Infobox
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TextBoxButton
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.components.rememberPaypalAccess
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.appstate.customer.CustomerProductState
import de.elnonix.flex.models.appstate.hasLineBeenOrdered
import de.elnonix.flex.models.appstate.isProductTerminatedOrPendingTermination
import de.elnonix.flex.viewmodels.main_app.FinancesViewModel
import org.koin.androidx.compose.koinViewModel

// Raw string resource ids
private const val strFinancesPayPalBtnPrimaryText = 2131886508
/**
 * Each id goes straight to stringResource below, so it must match a string in the app's compiled
 * resources. Only the title uses R.string.
 */
private const val strFinancesPayPalBtnSecondaryText = 2131886507
private const val strFinancesViewInvoicesButtonText = 2131886506
private const val strNothingToShow = 2131886363

@Composable
fun FinancesScreen() {
    val navigationAccess = LocalNavigationAccess.current
    val model = koinViewModel<FinancesViewModel>()
    // Collecting the state as Compose State makes the screen recompose when the view model's
    // loading or error state changes.
    val modelState by model.state.collectAsState()
    val paypal by rememberPaypalAccess(callback = { })

    // Invoices show once a line has been ordered, and still show after the product is terminated
    // or pending termination.
    val showInvoices: State<Boolean> = rememberCustomerState {
        hasLineBeenOrdered || isProductTerminatedOrPendingTermination
    }

    // Same conditions as showInvoices plus ORDER_PAYMENT_FAILED, so a customer whose order payment
    // failed sees the PayPal button but no invoices button. A null customerProduct makes that
    // comparison false.
    val showPaypal: State<Boolean> = rememberCustomerState {
        hasLineBeenOrdered ||
            customerProduct?.state == CustomerProductState.ORDER_PAYMENT_FAILED ||
            isProductTerminatedOrPendingTermination
    }

    // This is null when there is no payment method or it has no PayPal email. The button then
    // shows its default sub text.
    val paypalEmail: State<String?> = rememberCustomerState { paymentMethod?.paypalEmail }

    // Keyed on Unit, so the refresh runs once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { model.refresh() }

    // A PayPal error takes precedence over a model error. When both are null, no info box is
    // drawn.
    FinancesScreenContent(
        onSecondaryClick = { navigationAccess.startFlowAt(FlexDestination.InvoiceList, null) },
        onPrimaryClick = paypal::invokeRequestApprovalChallenge,
        showPrimaryButton = showPaypal.value,
        showSecondaryButton = showInvoices.value,
        paypalEmail = paypalEmail.value,

        isPaypalLoading = paypal.isLoading,

        isLoading = modelState.isLoading,
        infoMessage = paypal.error?.message ?: modelState.error?.message,
    )
}

@Composable
private fun FinancesScreenContent(
    onSecondaryClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    showPrimaryButton: Boolean,
    showSecondaryButton: Boolean,
    paypalEmail: String?,
    isPaypalLoading: Boolean,
    isLoading: Boolean,
    infoMessage: String?,
) {
    ScreenTemplate(
        topBar = { padding ->
            TopBar(paddingValues = padding, isLoading = isLoading) {
                Text(text = stringResource(id = R.string.finances_title))
            }
        },
        content = {
            infoMessage?.let { Infobox(text = it) }
            Column(
                verticalArrangement = Arrangement.Absolute.spacedBy(localAppDimens.current.spacingMedium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (showPrimaryButton) {

                    // Disabled while the model is loading or while
                    // PayPal access is loading. Only the latter shows the button's loading
                    // indicator.
                    val enabled = !isLoading && !isPaypalLoading

                    // The stored PayPal email replaces the default sub text, so the button shows
                    // which account is linked.
                    val secondaryText =
                        paypalEmail ?: stringResource(id = strFinancesPayPalBtnSecondaryText)

                    TextBoxButton(
                        enabled = enabled,
                        loading = isPaypalLoading,
                        onClick = onPrimaryClick,
                        text = stringResource(id = strFinancesPayPalBtnPrimaryText),
                        subText = secondaryText,
                    )
                }
                // The invoices button takes no enabled or loading flag, so loading does not block
                // it.
                if (showSecondaryButton) {
                    TextBoxButton(
                        text = stringResource(id = strFinancesViewInvoicesButtonText),
                        onClick = onSecondaryClick,
                    )
                }
            }
            if (!showPrimaryButton && !showSecondaryButton) {
                // Shown only when both buttons are hidden. An info box can still appear above it.
                Text(text = stringResource(id = strNothingToShow))
            }
        },
    )
}

@Preview
@Composable
private fun FinancesScreenPreview() {
    // All four flags are false, so this preview shows only the fallback text.
    val hasLineBeenOrders = false
    val hasProductPendingTermination = false
    val isProductTerminated = false
    val onFailedFirstPayment = false

    AppTheme {
        // showPrimaryButton combines the same conditions as showPaypal in FinancesScreen.
        FinancesScreenContent(
            onSecondaryClick = { },
            onPrimaryClick = { },
            showPrimaryButton =
            hasLineBeenOrders || hasProductPendingTermination || isProductTerminated || onFailedFirstPayment,
            showSecondaryButton = hasLineBeenOrders,
            paypalEmail = "user@mail.example",
            isPaypalLoading = false,
            isLoading = false,
            infoMessage = null,
        )
    }
}
