/*
 * Holds top-level composable lambdas for the contract details screen: a title read from string
 * resources and a preview that renders ContractDetailsScreenContent with fixed sample values and
 * empty callbacks. Each lambda is created once as a val. The sample dates come from now() and
 * today() inside the lambda, so they are taken again each time it runs.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.elnonix.flex.R
import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.Price

/**
 * stringResource only works during composition, so the lookup stays inside the lambda body. The
 * text follows the current locale's contract_details_title.
 */
val contractDetailsTitle: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.contract_details_title))
}

// Screen content filled with sample data.
val contractDetailsPreview: @Composable () -> Unit = {
    ContractDetailsScreenContent(
        isRefreshing = false,
        refreshMessage = "Something went wrong",
        onRefresh = {
        },
        contractBookingName = "12 GB",
        showFreezeButton = true,
        monthlyPrice = Price(
            priceValue = "15"
        ),
        billingDay = CustomDateTime.now(),
        contractDuration = CustomDate.today(),
        priceDuration = "1 Monat",
        contractTerminationDate = CustomDateTime.now(),
        dateOfContractBooking = CustomDateTime.now(),
        isContractTerminated = false,
        terminationChangeDate = CustomDateTime.now(),
        terminationDay = CustomDateTime.now(),
        bookingName = "some.url",
        bookingRate = "some.url",
        onManagePaymentMethodClick = {
        },
        onContractTerminationClick = {
        }
    )
}
