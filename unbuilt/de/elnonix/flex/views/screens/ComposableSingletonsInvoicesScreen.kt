/*
 * Keeps composable lambdas as object values for the invoices screen. lambda1 and lambda2 take a
 * LazyItemScope receiver and are meant as lazy list rows: a header and a centered line of text.
 * lambda3 shows a single text. lambda4, lambda5 and lambda6 call InvoicesContent with fixed data:
 * an empty list with no error, an error with one invoice, and a list covering two years.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.models.InvoiceItem
import de.elnonix.flex.models.Price

// Composable lambdas shared by the invoices screen and its previews.
internal object ComposableSingletonsInvoicesScreen {
    /**
     * The LazyItemScope receiver means this lambda can only be invoked inside a lazy list item.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        ScreenHeader(titleRes = 2131886586)
    }

    /**
     * Stretches the text across the row width so that the centered alignment takes effect.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(2131886585),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }

    val lambda3: @Composable () -> Unit = {
        Text(stringResource(2131886587))
    }

    /**
     * No error and an empty list; the last argument is true here and false in the other two calls.
     */
    val lambda4: @Composable () -> Unit = {
        InvoicesContent(null, emptyList(), false, null, {}, true)
    }

    /**
     * Each Section row carries a year, and the Item rows that follow it carry the same year as
     * their last field.
     */
    val lambda5: @Composable () -> Unit = {
        InvoicesContent(
            "Unexpected Error",
            listOf(
                InvoiceItem.Section("2022"),
                InvoiceItem.Item(Price("10"), "1", "09", "2022")
            ),
            false,
            null,
            {},
            false
        )
    }

    /**
     * Two year sections with three items each, listed in the order they should appear.
     */
    val lambda6: @Composable () -> Unit = {
        InvoicesContent(
            null,
            listOf(
                InvoiceItem.Section("2022"),
                InvoiceItem.Item(Price("10"), "1", "09", "2022"),
                InvoiceItem.Item(Price("20"), "2", "08", "2022"),
                InvoiceItem.Item(Price("30"), "3", "06", "2022"),
                InvoiceItem.Section("2021"),
                InvoiceItem.Item(Price("10"), "1", "09", "2021"),
                InvoiceItem.Item(Price("20"), "2", "08", "2021"),
                InvoiceItem.Item(Price("30"), "3", "06", "2021")
            ),
            false,
            null,
            {},
            false
        )
    }
}
