/*
 * Keeps two composable lambdas as top-level values: a tariff-change top bar built from caller
 * padding, and the tariff-change content rendered with fixed inputs and empty callbacks.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar

internal val tariffChangeTopBar: @Composable (PaddingValues) -> Unit = { topBarProps ->
    TopBar(
        paddingValues = topBarProps,
        topBarText = {
            Text(text = stringResource(id = R.string.title_tariff_change))
        },
    )
}

/**
 * The message and the true flag are passed by position, so they stay valid only while they keep
 * their places in showTariffChangeScreenContent's parameter list.
 */
internal val tariffChangePreview: @Composable () -> Unit = {
    showTariffChangeScreenContent(
        showLoading = false, "Something went wrong.",
        onBackPressed = {},
        initialPrice = null,
        newPrice = null,
        features = emptyList(),
        onRequestApproval = {},
        onRequestDismiss = {},
        onDismissClicked = {},
        true,
        onGoToWallet = {},
        revocationUrl = "revocation.url",
    )
}
