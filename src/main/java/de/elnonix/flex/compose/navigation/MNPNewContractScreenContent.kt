/*
 * Navigation content that forwards the selected MNPProvider as it is to MNPNewContractScreen;
 * having no state, the class is used through its single shared companion instance.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.appstate.customer.customer_product_services.MNPProvider
import de.elnonix.flex.views.screens.mnp.MNPNewContractScreen

internal class MNPNewContractScreenContent
{
    @Composable
    operator fun invoke(provider: MNPProvider)
    {
        MNPNewContractScreen(provider)
    }

    companion object
    {
        val instance = MNPNewContractScreenContent()
    }
}
