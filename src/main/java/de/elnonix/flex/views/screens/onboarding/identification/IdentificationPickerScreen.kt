/*
 * Shows the identity documents a country accepts as a list of tappable buttons and sends the
 * chosen one onward. The stateful entry point reads navigation access from a composition local and
 * logs the screen under a tracking name. It then hands rendering to a stateless content
 * composable, which only reports clicks through a callback. This split lets the preview render the
 * content with mock documents and a no-op handler.
 */
package de.elnonix.flex.views.screens.onboarding.identification

import de.elnonix.flex.models.DocumentType
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TextBoxButton
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.IdentificationCountry
import de.elnonix.flex.models.IdentificationDocument
import de.elnonix.flex.tracking.ScreenName

@Composable
fun IdentificationPickerScreen(country: IdentificationCountry) {
    val navigationAccess = LocalNavigationAccess.current
    // The tracking name is fixed and does not vary with the country passed in.
    TrackScreen(screenName = ScreenName("identification_national"))

    // Buttons appear in the order of the country's document list, and an empty list leaves only
    // the header.
    IdentificationPickerScreenContent(
        documentList = country.documents,
        onDocumentClick = { document ->
            navigationAccess.navigateWithArgument(
                destination = FlexDestination.IdentificationDocumentNumber,
                argument = document
            )
        }
    )
}

@Composable
fun IdentificationPickerScreenContent(
    documentList: List<IdentificationDocument>,
    onDocumentClick: (document: IdentificationDocument) -> Unit
) {
    ScreenTemplate(
        content = {
            ScreenHeader(
                titleResId = R.string.onboarding_identification_header,
                subtitleResId = R.string.onboarding_identification_description
            )
            Column(verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall)) {
                for (document in documentList) {
                    TextBoxButton(
                        text = document.label,
                        textFontWeight = FontWeight.Bold
                    ) {
                        // Each lambda captures its own loop document, so every button reports the
                        // entry it shows.
                        onDocumentClick(document)
                    }
                }
            }
        },
        bottomContent = { }
    )
}

@Preview
@Composable
fun IdentificationPickerScreenPreview() {
    val documentMock = listOf(
        IdentificationDocument("1", DocumentType.ID, "Bundespersonalausweis", emptyList()),
        IdentificationDocument("2", DocumentType.Passport, "Bundesreisepass", emptyList()),
        IdentificationDocument("3", DocumentType.ID, "Führerschein", emptyList())
    )

    AppTheme {
        // The empty click handler means taps do nothing in the preview.
        IdentificationPickerScreenContent(documentMock) { }
    }
}
