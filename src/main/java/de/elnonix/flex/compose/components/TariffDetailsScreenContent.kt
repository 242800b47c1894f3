/*
 * Renders TariffDetails inside the caller's column for one hard-coded tariff named "12 GB" with
 * three features, so the screen always shows the same fixed values.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.appstate.product_services.Feature
import de.elnonix.flex.models.appstate.product_services.TariffProductService

@Composable
fun ColumnScope.TariffDetailsScreenContent(state: ScrollState) {
    val price = Price("15.00")
    val features = setOf(
        Feature.highSpeed,
        Feature.smsFlat,
        Feature.euRoaming
    )
    // The tariff carries its own price of 15.00, while TariffDetails receives a separate Price of
    // 10 and an empty trailing lambda.
    TariffDetails(
        tariff = TariffProductService(
            name = "12 GB",
            price = price,
            features = features
        ),
        price = Price("10")
    ) {}
}
