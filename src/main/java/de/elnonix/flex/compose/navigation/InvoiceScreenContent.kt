/*
 * Makes InvoiceScreen callable as instance(Unit) from composable code.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.InvoiceScreen

internal class InvoiceScreenContent
{
    @Composable
    operator fun invoke(it: Unit)
    {
        InvoiceScreen()
    }

    companion object
    {
        // Single shared object; the class holds no state.
        val instance = InvoiceScreenContent()
    }
}
