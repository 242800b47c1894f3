/*
 * Holds a localized title lambda and a preview lambda that renders ProductScreen with fixed sample
 * values, including an error message, two phone numbers, a data volume, a price and a term.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.Price

object ComposableSingletonsProductScreen {
    @JvmField
    var titleText: @Composable () -> Unit = {
        Text(stringResource(2131887052))
    }

    /**
     * Both dates come from CustomDate.now() each time the lambda runs, so the preview's dates
     * follow the day it is rendered.
     */
    @JvmField
    var preview: @Composable () -> Unit = {
        ProductScreen(
            false,
            "Something went wrong",
            {},
            true,
            PhoneNumber("+49 0123456789"),
            true,
            PhoneNumber("+49 9876543210"),
            true,
            {},
            "12 GB",
            Price("15"),
            "1 Monat",
            false,
            CustomDate.now().formatted(),
            CustomDate.now().formatted(),
            true,
            true,
            {},
            true,
            {},
            true,
            {},
            true,
            {},
            {}
        )
    }
}
