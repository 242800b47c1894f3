/*
 * Keeps the composable lambdas of the MNP new contract screen as single shared instances: one top
 * bar that shows the request page title, and three previews of MNPNewContractContent. Each preview
 * passes fixed arguments, no-op callbacks and every MNPContractType value as the option list.
 */
package de.elnonix.flex.views.screens.mnp

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.models.appstate.customer.customer_product_services.MNPContractType

// Shared composable lambdas of the MNP new contract screen and its previews
object ComposableSingletonsMNPNewContractScreen {

    /**
     * The PaddingValues argument goes straight to TopBar as contentPadding, so the caller sets the
     * padding.
     */
    @kotlin.jvm.JvmField
    val topBar: @Composable (PaddingValues) -> Unit = {
        TopBar(
            text = {
                Text(text = stringResource(id = R.string.mnpRequestPageTitle))
            }, contentPadding = it
        )
    }

    /**
     * This postpaid case has no error message, all four flags false and POSTPAID as the chosen
     * type. The five empty lambdas make every callback do nothing.
     */
    @kotlin.jvm.JvmField
    val postpaidPreview: @Composable () -> Unit = {
        MNPNewContractContent(
            MNPContractType.values().toList(),
            null,
            stringResource(id = R.string.mnpContractTypePostpaidText),
            false,
            false,
            false,
            false,
            {},
            {},
            {},
            {},
            {},
            stringResource(id = R.string.mnpContractPostpaidButtonText),
            MNPContractType.POSTPAID
        )
    }

    /**
     * Passes a literal error message as well as the error text resource, with flags true, false,
     * false, true and PREPAID chosen.
     */
    @kotlin.jvm.JvmField
    val prepaidErrorPreview: @Composable () -> Unit = {
        MNPNewContractContent(
            MNPContractType.values().toList(),
            "Unexpected error",
            stringResource(id = R.string.mnpContractTypeErrorText),
            true,
            false,
            false,
            true,
            {},
            {},
            {},
            {},
            {},
            stringResource(id = R.string.mnpContractContinueButton),
            MNPContractType.PREPAID
        )
    }

    /**
     * Differs from prepaidErrorPreview only in null for the error message and true for the third
     * flag.
     */
    @kotlin.jvm.JvmField
    val prepaidPreview: @Composable () -> Unit = {
        MNPNewContractContent(
            MNPContractType.values().toList(),
            null,
            stringResource(id = R.string.mnpContractTypeErrorText),
            true,
            false,
            true,
            true,
            {},
            {},
            {},
            {},
            {},
            stringResource(id = R.string.mnpContractContinueButton),
            MNPContractType.PREPAID
        )
    }
}
