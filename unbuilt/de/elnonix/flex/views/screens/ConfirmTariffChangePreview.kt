/*
 * Defines a preview of the tariff-change confirmation screen that uses a sample tariff and stub
 * callbacks.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.appstate.product_services.Feature
import de.elnonix.flex.models.appstate.product_services.TariffProductService

/**
 * The sample tariff has empty contract-period dates and the EECC binding is null. Because
 * isConfirmingCompleted is true and canConfirmEeccActTariffChange is false, the preview shows that
 * state together with an error message.
 */
internal val confirmTariffChangePreviewContent: @Composable () -> Unit = {
    ConfirmTariffChangeScreenContent(
        tariff = TariffProductService(
            dataVolume = "12 GB",
            basePrice = Price(amount = "15.00"),
            features = setOf(
                Feature.highSpeed,
                Feature.smsFlat,
                Feature.euRoaming
            ),
            minimumContractPeriodStart = "",
            minimumContractPeriodEnd = ""
        ),
        onSelectedTccToggleChanged = {},
        confirmEecc = {},
        onRevocationClicked = {},
        revocationUrl = "revocation.url",
        isConfirmingCompleted = true,
        canConfirmEeccActTariffChange = false,
        confirmTariffChange = {},
        errorMessage = "Something went wrong",
        eEccViewBinding = null,
        onUrlClick = { },
        goToChooseSim = {}
    )
}
