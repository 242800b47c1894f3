/*
 * Keeps two composable lambdas as top-level values: a top bar titled from
 * R.string.title_activate_gb using caller padding, and the tariff-selection content rendered with
 * fixed data.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.models.Price

internal val tariffSelectionTopBar: @Composable (PaddingValues) -> Unit = { topBarProps ->
    TopBar(
        paddingValues = topBarProps,
        topBarText = {
            Text(text = stringResource(id = R.string.title_activate_gb))
        },
    )
}

/**
 * Every argument is named, so order does not matter; the preview shows no offer, an empty gigabyte
 * list and a 10.00 activation fee, and all callbacks do nothing.
 */
internal val tariffSelectionPreview: @Composable () -> Unit = {
    TariffSelectionContentPublic(
        offerId = null,
        availableGigabytes = emptyList(),
        activationFee = Price("10.00"),
        onSelectTariff = {},
        showLoading = false,
        showError = false,
        errorMessage = "Oops. Something is wrong.",
        onGoBack = {},
        onReloadData = {},
        onFetchValueAddedServices = {},
        onShowTariffChangeScreen = {},
    )
}
