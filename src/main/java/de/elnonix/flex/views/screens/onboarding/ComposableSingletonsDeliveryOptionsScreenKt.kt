/*
 * Holds composable lambdas as values on a singleton object, so each one is created once and the
 * same instance is reused wherever it is passed. The first shows the delivery title text. The
 * second renders the delivery options content with fixed sample arguments, a null value, a no-op
 * callback and false, so it needs no live state.
 */
package de.elnonix.flex.views.screens.onboarding

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryProvider
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryProviderID
import java.time.LocalDate

// Composable lambdas shared by the delivery options screen
object ComposableSingletonsDeliveryOptionsScreenKt {

    /**
     * Resolves the title through stringResource during composition, so the text follows the
     * current locale and configuration rather than being fixed when the object loads.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Text(stringResource(R.string.delivery_title))
    }

    // Delivery options content filled with a single sample provider
    val `lambda-2`: @Composable () -> Unit = {
        DeliveryOptionsScreenContent(
            listOf(
                DeliveryProvider(
                    DeliveryProviderID.letter,
                    "Label",
                    CustomDateTime(
                        LocalDate.of(2222, 11, 1).atStartOfDay(CustomDateTime.zone)
                    ),
                    CustomDate.of(2222, 11, 1),
                    CustomDate.of(2222, 11, 1)
                )
            ),
            "this is the name and address",
            null,
            {},
            false
        )
    }
}
