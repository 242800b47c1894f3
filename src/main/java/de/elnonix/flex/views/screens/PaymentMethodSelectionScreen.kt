/*
 * Shows the PayPal payment-method step of a flow. PaymentMethodSelectionScreen gathers the
 * navigation access, activation fee, PayPal linking state and any stored PayPal e-mail, then
 * passes plain values and callbacks to PaymentMethodSelectionContent, which holds no state of its
 * own. The content picks one of two layouts by whether an e-mail is present: relinking or
 * continuing without PayPal, or a first-time link button with the fee in the subtitle. An error
 * message, when present, appears in both layouts, and the two previews render one branch each.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.HighlightedBackground
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.rememberActivationFee
import de.elnonix.flex.compose.components.rememberPaypalAccess
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.bodyStyle
import de.elnonix.flex.compose.theme.getTextColorForTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.Price
import de.elnonix.flex.tracking.ScreenName

@Composable
fun PaymentMethodSelectionScreen() {
    val navigationAccess = LocalNavigationAccess.current
    val feeState = rememberActivationFee()
    // The lambda handed to rememberPaypalAccess finishes the navigation flow; when it runs is
    // decided inside rememberPaypalAccess.
    val paypalAccess = rememberPaypalAccess {
        navigationAccess.finishFlow()
    }
    // Delegated with by, so each read gives the current customer state. The safe call yields null
    // both when there is no payment method and when it has no PayPal e-mail, and either case
    // selects the first-time layout below.
    val paypalEmail by rememberCustomerState { paymentMethod?.paypalEmail }

    TrackScreen(screenName = ScreenName("paypal"))
    // The approval callback is a bound reference, so its receiver is the paypalAccess value read
    // in this composition, the same value that supplies loading and error. A newer value produces
    // a new reference on the next recomposition.
    PaymentMethodSelectionContent(
            onRequestApprovalChallenge = paypalAccess.value::invokeRequestApprovalChallenge,
            onContinue = navigationAccess::finishFlow,
            price = feeState.value.price,
            paypalEmail = paypalEmail,
            loading = paypalAccess.value.isLoading,
            errorMessage = paypalAccess.value.error?.message
    )
}

@Composable
fun PaymentMethodSelectionContent(
        onRequestApprovalChallenge: () -> Unit,
        onContinue: () -> Unit,
        price: Price?,
        loading: Boolean,
        errorMessage: String?,
        paypalEmail: String?
) {
    ScreenTemplate(
            topBar = ComposableSingletonsPaymentMethodSelectionScreen.topBar,
            content = {
                // A stored PayPal e-mail offers linking again or continuing without it
                if (paypalEmail != null) {
                    ScreenHeader(
                            titleResId = R.string.screen_paypal_title
                    )
                    // The whole highlighted row restarts the approval challenge and stops
                    // accepting clicks while loading is true.
                    HighlightedBackground(
                            onClick = onRequestApprovalChallenge,
                            isClickable = !loading,
                    ) {
                        Row(
                                modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(localAppDimens.current.spacingMedium),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically) {
                            // Both children are weighted, so the row width is split 5 to 1. For
                            // example, 300dp leaves 250dp for the text column and at most 50dp for
                            // the box, which may be narrower because fill is false.
                            Column(
                                    modifier = Modifier.weight(5f)
                            ) {
                                Text(
                                        stringResource(R.string.screen_paypal_problem_title),
                                        fontWeight = FontWeight.Bold
                                )
                                Text(paypalEmail)
                            }
                            // The spinner and the link text are stacked in one box and toggled by
                            // alpha rather than removed. A child with alpha 0 still takes layout
                            // space, so the box keeps the size of the larger child and the row
                            // does not shift when loading changes.
                            Box(modifier = Modifier.weight(1f, fill = false), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator(
                                        modifier = Modifier
                                                .size(ButtonDefaults.IconSize)
                                                .alpha(if (loading) 1f else 0f)
                                )
                                Text(
                                        stringResource(R.string.screen_paypal_problem_link),
                                        modifier = Modifier.alpha(if (loading) 0f else 1f),
                                        color = MaterialTheme.colors.primary,
                                        style = bodyStyle
                                )
                            }
                        }
                    }
                    Text(text = stringResource(R.string.screen_paypal_info_problem_or))


                    errorMessage?.let {
                        Errorbox(text = it)
                    }
                    // Continuing without PayPal calls onContinue directly and is disabled while
                    // loading, so the user cannot leave in the middle of a request.
                    PrimaryButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.screen_paypal_problem_continue_without),
                            onClick = onContinue,
                            enabled = !loading
                    )
                } else {
                    // With no price loaded yet, the fixed placeholder "-,-- €" is shown instead of
                    // an amount.
                    val priceText = price?.formattedValue ?: "-,-- €"
                    // priceText is passed as the format argument of the subtitle resource.
                    val subtitle = stringResource(R.string.screen_paypal_subtitle, priceText)

                    ScreenHeader(
                            titleResId = R.string.screen_paypal_title,
                            subtitle = subtitle
                    )

                    errorMessage?.let {
                        Errorbox(text = it)
                    }

                    Column(
                            modifier = Modifier,
                            horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // This button gets the loading flag through isLoading rather than enabled,
                        // so its busy appearance and click handling depend on PrimaryButton.
                        PrimaryButton(
                                modifier = Modifier.fillMaxWidth(),
                                iconRes = R.drawable.ic_paypal,
                                text = stringResource(R.string.screen_paypal_link),
                                onClick = onRequestApprovalChallenge,
                                isLoading = loading
                        )
                        Text(
                            text = stringResource(R.string.screen_paypal_info_redirect),
                            color = MaterialTheme.colors.getTextColorForTheme(),
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
            }
    )
}

@Preview
@Composable
private fun PaymentMethodSelectionPreview() {
    AppTheme {
        // A null e-mail with a null price previews the first-time layout with the price
        // placeholder in the subtitle.
        PaymentMethodSelectionContent(
                onRequestApprovalChallenge = {},
                onContinue = {},
                price = null,
                loading = false,
                errorMessage = null,
                paypalEmail = null
        )
    }
}

@Preview
@Composable
private fun PaymentMethodSelectionEditPreview() {
    AppTheme {
        // A non-null e-mail previews the layout for an already stored PayPal account.
        PaymentMethodSelectionContent(
                onRequestApprovalChallenge = {},
                onContinue = {},
                price = null,
                loading = false,
                errorMessage = null,
                paypalEmail = "user@mail.example"
        )
    }
}
