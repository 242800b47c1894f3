/*
 * Provides an IDE preview of the tariff change confirmation screen by building a sample tariff and
 * passing it to ConfirmTariffChangeScreenContent with empty callbacks and fixed sample values.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.appstate.product_services.Feature
import de.elnonix.flex.models.appstate.product_services.TariffProductService

@Composable
@Preview
fun ConfirmTariffChangeScreenPreview() {
    // Sample tariff with three features and a price given as a decimal string.
    val tariffProductService = TariffProductService(
        description = "12 GB",
        price = Price("15.00"),
        propertyPackage = setOf(Feature.highSpeed, Feature.smsFlat, Feature.euRoaming),
        name = "",
        backgroundImageId = "",
    )


    // Arguments are positional, so their order must match ContactScreenContent's parameter list.
    // Every lambda is empty, so no action does anything in the preview.
    ConfirmTariffChangeScreenContent(
        tariffProductService,
        {},
        {},
        {},
        "revocation.url",
        true,
        false,
        {},
        "Something went wrong",
        CustomDateTime.now(),
        {},
        {},
    )
}
