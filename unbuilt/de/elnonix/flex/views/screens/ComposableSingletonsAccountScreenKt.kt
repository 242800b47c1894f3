/*
 * Builds the account tab's title text and a fixed rendering of the account screen content once for
 * reuse. The content is drawn outside the loading state with no user data, turns on every address,
 * payment, tariff change, cancellation and refund option, leaves the auto-payment switch off, and
 * gives every callback an empty body.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R

@Suppress("LocalVariableName")
@Stable
internal object ComposableSingletonsAccountScreenKt {
    val titleLambda: @Composable () -> Unit =
        @Composable {
            Text(
                text = stringResource(id = R.string.tab_account),
            )
        }

    val contentLambda: @Composable () -> Unit =
        @Composable {
            // userData is null while userName and tariffName carry literal strings, so the content
            // draws those strings with no loaded account behind them.
            showAccountScreenContent(
                isInLoadingState = false,
                userData = null,
                userName = "contact@mail.example",
                tariffName = "Max Mustermann\nMusterstraße 1, 12345 Berlin",
                addressChangeEnabled = true,
                paymentDataChangeEnabled = true,

                canCancelTariff = true,
                canChangeTariff = true,
                canReceiveRefund = true,
                onAddressInfoClick = {},
                onPaymentInfoClick = {},
                onCancellationClick = {},
                onTariffChangeClick = {},
                onRefundClick = {},
                isAutoPaymentSwitchChecked = false,
                onAutorenewSwitchChanged = {},
            )
        }
}
