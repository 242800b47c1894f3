/*
 * Composable lambdas for the identification country list screen: item content for a lazy list (a
 * centred subtitle, a header followed by small spacing, and a loading spinner), an empty-list
 * text, and a top-bar slot. The slot forwards its PaddingValues and the empty-list text to TopBar.
 * Three previews call showCountryListContent with two countries, with an empty list and an invite
 * reason, and with an empty list where the fifth argument is true.
 */
package de.elnonix.flex.views.screens.onboarding.identification

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import de.elnonix.flex.R
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.theme.getTextColorForTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.models.IdentificationCountry

/**
 * The receiver is LazyItemScope, so this lambda can only be used as item content inside a lazy
 * list. The text colour comes from the current theme through getTextColorForTheme.
 */
internal val subtitleItem: (@Composable LazyItemScope.() -> Unit) = {
    Text(
        text = stringResource(id = R.string.identification_country_select_text),
        color = MaterialTheme.colors.getTextColorForTheme(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1,
    )
}
/**
 * The Spacer takes spacingSmall from localAppDimens.current, so the gap follows whatever
 * dimensions the nearest provider supplies.
 */
internal val headerItem: (@Composable LazyItemScope.() -> Unit) = {
    ScreenHeader(title = R.string.identification_country_select_headline, text = R.string.identification_country_select_subheadline)
    Spacer(modifier = Modifier.size(size = localAppDimens.current.spacingSmall))
}
/**
 * The spinner colour is fixed to white and does not follow the theme.
 */
internal val loadingItem: (@Composable LazyItemScope.() -> Unit) = {
    CircularProgressIndicator(color = Color.White)
}

internal val emptyTextItem: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.identification_empty_list))
}

/**
 * `it` is the PaddingValues handed in by the caller. It is passed to TopBar unchanged, along with
 * emptyTextItem as the empty slot.
 */
internal val countryListTopBarSlot: @Composable (PaddingValues) -> Unit = {
    TopBar(
      emptySlot = emptyTextItem,
      padding = it,
    )
}

@Composable
@Preview
private fun countryListSample() {
    // Two countries, both with empty document lists and no invite reason. The three unnamed
    // arguments are positional: false, an empty string, and false.
    showCountryListContent(
        countryList = listOf(
            IdentificationCountry(
                id = "1",
                name = "Australia",
                documents = emptyList()
            ),
            IdentificationCountry(
                id = "2",
                name = "Germany",
                documents = emptyList()
            )
        ),
        reasonToInvite = null,
        false,
        "",
        false,
        onCountryClick = {},
        onInvite = {},
    )
}

@Composable
@Preview
private fun countryListTest() {
    // Same unnamed arguments as the first preview, but with no countries and a non-null
    // reasonToInvite.
    showCountryListContent(
        countryList = emptyList(),
      reasonToInvite = "test",
        false,
        "",
        false,
        onCountryClick = {},
        onInvite = {},
    )
}

@Composable
@Preview
private fun countryListWithFlag() {
    // Differs from countryListTest only in that reasonToInvite is null and the fifth argument is
    // true.
    showCountryListContent(
      countryList = emptyList(),
      reasonToInvite = null,
      false,
      "",
      true,
      onCountryClick = {},
      onInvite = {},
    )
}
