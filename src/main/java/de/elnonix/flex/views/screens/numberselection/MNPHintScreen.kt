/*
 * Renders an informational screen of five headline-and-text hints under a header, ending in a
 * button that opens the FAQ flow filtered by the MNP tag. The public MNPHintScreen reads
 * navigation from the composition, records a screen view and hands a continue callback to the
 * private content composable. Keeping navigation out of the content lets the preview render it
 * with a no-op callback. HintText draws each hint pair, and the content composable calls it once
 * per pair, in order.
 */
package de.elnonix.flex.views.screens.numberselection

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.SecondaryButton
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.getTextColorForTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.FAQTag
import de.elnonix.flex.tracking.ScreenName

@Composable
fun MNPHintScreen() {
    // The composition local is read here, at composition time, because a CompositionLocal cannot
    // be read inside the onClick lambda, which runs outside composition.
    val navigationAccess = LocalNavigationAccess.current
    // The tracking name is a fixed string, so renaming it changes how views of this screen are
    // recorded.
    TrackScreen(ScreenName("mnp_number_information"))

    MNPHintScreenContent {
        // The button starts a separate flow rather than calling navigate. It passes FAQTag.mnpTag
        // as the argument and null as the last parameter.
        navigationAccess.startFlowWithArgument(FlexDestination.FaqForTag, FAQTag.mnpTag, null)
    }
}

@Composable
private fun MNPHintScreenContent(
    onContinue: () -> Unit,
) {
    // Header, hints and button are emitted in this order, and that order is their visual order.
    // The topBar slot receives padding values from ScreenTemplate as it, and TopBar needs them for
    // its layout.
    ScreenTemplate(
        content = {
            ScreenHeader(
                titleResId = R.string.MnpHintScreen_headline,
                subtitleResId = R.string.MnpHintScreen_subHeadline,
            )
            HintText(
                R.string.MnpHintScreen_InvoiceAddress_headline,
                R.string.MnpHintScreen_InvoiceAddress_text,
            )
            HintText(
                R.string.MnpHintScreen_NumberPortability_headline,
                R.string.MnpHintScreen_NumberPortability_text,
            )
            HintText(
                R.string.MnpHintScreen_RegionalAreaCode_headline,
                R.string.MnpHintScreen_RegionalAreaCode_text,
            )
            HintText(
                R.string.MnpHintScreen_ProviderChoice_headline,
                R.string.MnpHintScreen_ProviderChoice_text,
            )
            HintText(
                R.string.MnpHintScreen_PhoneBill_headline,
                R.string.MnpHintScreen_PhoneBill_text,
            )
            SecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.MnpHintScreen_button),
                onClick = onContinue,
            )
        },
        topBar = {
            TopBar(paddingValues = it)
        }
    )
}

@Composable
fun HintText(
    @StringRes firstTextRes: Int,
    @StringRes secondTextRes: Int
) {
    Column {
        Text(
            text = stringResource(id = firstTextRes),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body1,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = stringResource(id = secondTextRes),
            color = MaterialTheme.colors.getTextColorForTheme(),
            style = MaterialTheme.typography.body1,
        )
    }
}

/**
 * The AppTheme wrapper supplies the MaterialTheme colors and typography that HintText reads. The
 * empty lambda stands in for navigation.
 */
@Preview
@Composable
private fun HintScreenPreview() {
    AppTheme {
        MNPHintScreenContent {}
    }
}
