/*
 * Keeps the providers screen title and five previews of MNPProvidersContent as shared composable
 * lambdas. All previews use the same number and four no-op callbacks. They differ only in error
 * message, provider list, provider text and the last two flags.
 */
package de.elnonix.flex.views.screens.mnp

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R

// Shared composable lambdas of the MNP providers screen and its previews
object ComposableSingletonsMNPProvidersScreen {

    @kotlin.jvm.JvmField
    val topBarTitle: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.mnpProviderEligibilityPageTitle))
    }

    /**
     * This baseline has no error, the previewProviders() list, empty provider text and both
     * trailing flags false.
     */
    @kotlin.jvm.JvmField
    val providersPreview: @Composable () -> Unit = {
        MNPProvidersContent(
            null, false, {}, {}, {}, {}, "+4912311111123", previewProviders(), "", false, false
        )
    }

    @kotlin.jvm.JvmField
    val errorPreview: @Composable () -> Unit = {
        MNPProvidersContent(
            "Unexpected error", false, {}, {}, {}, {}, "+4912311111123", previewProviders(), "", false, false
        )
    }

    /**
     * Same as providersPreview, except that "Provider 2" is the provider text.
     */
    @kotlin.jvm.JvmField
    val selectedProviderPreview: @Composable () -> Unit = {
        MNPProvidersContent(
            null, false, {}, {}, {}, {}, "+4912311111123", previewProviders(), "Provider 2", false, false
        )
    }

    /**
     * Uses an empty provider list and sets the second-to-last flag to true.
     */
    @kotlin.jvm.JvmField
    val providerNotFoundPreview: @Composable () -> Unit = {
        MNPProvidersContent(
            null, false, {}, {}, {}, {}, "+4912311111123", emptyList(), "Not found provider", true, false
        )
    }

    /**
     * Differs from providersPreview only in the last flag being true.
     */
    @kotlin.jvm.JvmField
    val loadingPreview: @Composable () -> Unit = {
        MNPProvidersContent(
            null, false, {}, {}, {}, {}, "+4912311111123", previewProviders(), "", false, true
        )
    }
}
