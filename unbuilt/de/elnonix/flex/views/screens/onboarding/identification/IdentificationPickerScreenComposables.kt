/*
 * Provides the picker screen's top-bar slot, which passes the caller's padding and a placeholder
 * text to TopBar. A preview renders IdentificationPickerScreenContent with no countries.
 */
package de.elnonix.flex.views.screens.onboarding.identification

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar

internal val placeholderText: @Composable () -> Unit = {
  Text(
    text = stringResource(R.string.identification_empty_list),
  )
}

/**
 * Built like countryListTopBarSlot and uses the same empty-list string, but refers to its own
 * placeholderText lambda.
 */
internal val pickerTopBarSlot: @Composable (PaddingValues) -> Unit = {
  TopBar(
    emptySlot = placeholderText,
    padding = it,
  )
}

@Preview
@Composable
private fun pickerContent() {
  IdentificationPickerScreenContent(
    countryList = listOf(),
    onCountrySelect = {},
  )
}
