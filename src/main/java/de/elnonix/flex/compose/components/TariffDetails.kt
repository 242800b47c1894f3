/*
 * Renders a tariff's detail block in Compose: price lines, a row of feature tiles and buttons for
 * linked documents. TariffDetails emits three sibling layouts (a price Column, a feature Row and a
 * document Column) straight into the caller's layout, so the caller decides how they stack. A
 * remembered flag is shared between the first tile's click handler, which sets it, and the
 * InfoDialog, which clears it on close. Document clicks are not handled here; they go out as
 * UrlDocument values through onPdfLinkClick.
 */
package de.elnonix.flex.compose.components

import androidx.compose.ui.tooling.preview.Preview
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat
import de.elnonix.flex.R
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.getTextColorForTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.appstate.product_services.Feature
import de.elnonix.flex.models.appstate.product_services.TariffProductService
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.views.screens.UrlDocument

@Composable
fun TariffDetails(
    tariff: TariffProductService,
    price: Price? = null,
    onPdfLinkClick: (UrlDocument) -> Unit
) {
    // The flag is remembered so it survives recomposition; without remember every recomposition
    // would reset it to false and the dialog could not stay open.
    val showSicDialog = remember { mutableStateOf(false) }
    // The dialog is composed only while the flag is true; onClose sets it back to false, which
    // drops the dialog on the next recomposition.
    if (showSicDialog.value) {
        InfoDialog(
            title = stringResource(id = R.string.sic_modal_info_title),
            onClose = { showSicDialog.value = false },
            message = stringResource(id = R.string.sic_modal_info)
        )
    }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // tariff.price is always shown, while the optional price parameter is independent of it
        // and can hold a different value.
        val priceStr = tariff.price.formattedValue
        Text(
            text = stringResource(id = R.string.tariff_details_price_go, priceStr),
            style = MaterialTheme.typography.body1
        )
        // With price null, as in the preview, only the first price line appears.
        price?.let {
            Text(
                text = stringResource(id = R.string.tariff_details_price, price.formattedValue),
                style = MaterialTheme.typography.body2
            )
        }
    }
    Row(
        horizontalArrangement = Arrangement.Absolute.spacedBy(localAppDimens.current.spacingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each visible tile has weight(1f), so the tiles split the row's width equally after
        // spacing. With all three features each tile gets a third, and with only this tile it
        // takes the full width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .clickable {
                    // Only this first tile is clickable, and it opens the info dialog whichever
                    // text it shows.
                    showSicDialog.value = true
                },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Icon(painterResource(id = R.drawable.ic_lte), "LTE")
            // With highSpeed in the feature set the unlimited string is chosen, otherwise the
            // all-details string. The choice is passed as a format argument into the HTML template
            // below.
            val highSpeed = if (tariff.features.contains(Feature.highSpeed)) {
                stringResource(id = R.string.tariff_details_unlimited)
            } else {
                stringResource(id = R.string.sic_modal_all_details)
            }
            val htmlText = stringResource(id = R.string.tariff_details_sic, highSpeed)
            // Parsing is keyed on the formatted HTML, so it reruns only when that text changes,
            // for example when the highSpeed choice flips.
            val spanned = remember(key1 = htmlText) {
                HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            // Maps the Android spans of the HTML text onto Compose span styles
            val annotatedString = remember(spanned) {
                // The plain text is appended first so that span offsets read from the Spanned
                // index the same characters in the AnnotatedString.
                buildAnnotatedString {
                    append(spanned.toString())
                    // Asking for Any returns every span. Kinds not matched below are dropped
                    // without any style, so other markup that fromHtml turns into spans loses its
                    // styling here.
                    spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
                        val spanStart = spanned.getSpanStart(span)
                        val spanEnd = spanned.getSpanEnd(span)
                        when (span) {
                            is StyleSpan -> {
                                // These are the android.graphics.Typeface style values: 1 bold, 2
                                // italic, 3 bold italic. Any other value adds no style.
                                when (span.style) {
                                    1 -> {
                                        addStyle(SpanStyle(fontWeight = FontWeight.Bold), spanStart, spanEnd)
                                    }

                                    2 -> {
                                        addStyle(SpanStyle(fontStyle = FontStyle.Italic), spanStart, spanEnd)
                                    }

                                    3 -> {
                                        addStyle(
                                            SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                                            spanStart,
                                            spanEnd
                                        )
                                    }
                                }
                            }

                            is UnderlineSpan -> {
                                addStyle(SpanStyle(textDecoration = TextDecoration.Underline), spanStart, spanEnd)
                            }

                            is ForegroundColorSpan -> {
                                // foregroundColor is an ARGB Int, which Color(Int) reads directly,
                                // so the span's alpha is kept.
                                addStyle(SpanStyle(color = Color(span.foregroundColor)), spanStart, spanEnd)
                            }
                        }
                    }
                }
            }
            // The color argument applies to characters without a color span; ranges with a
            // ForegroundColorSpan keep their own color because annotated span styles take
            // precedence.
            Text(
                modifier = Modifier,
                text = annotatedString,
                color = MaterialTheme.colors.getTextColorForTheme(),
                textAlign = TextAlign.Center
            )
        }
        // The SMS flat and EU roaming tiles appear only when their feature is in the set. Their
        // icons pass a null content description, so only the text describes them.
        if (tariff.features.contains(Feature.smsFlat)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(painterResource(id = R.drawable.ic_sms), null)
                Text(
                    modifier = Modifier,
                    text = stringResource(id = R.string.tariff_details_sms_flat),
                    color = MaterialTheme.colors.getTextColorForTheme(),
                    textAlign = TextAlign.Center
                )
            }
        }
        if (tariff.features.contains(Feature.euRoaming)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(painterResource(id = R.drawable.ic_world), null)
                Text(
                    modifier = Modifier,
                    text = stringResource(id = R.string.tariff_details_eu_roaming),
                    color = MaterialTheme.colors.getTextColorForTheme(),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Each document button appears only when its URL is non-null. The first passes screenName
        // "tariff_details", while the second leaves that parameter at UrlDocument's default.
        tariff.productDataSheetURL?.let { url ->
            TextButton(
                text = stringResource(id = R.string.tariff_details_contract_browser),
                onClick = {
                    onPdfLinkClick(
                        UrlDocument(
                            titleResId = R.string.tariff_details_contract_browser,
                            url = url,
                            screenName = ScreenName("tariff_details")
                        )
                    )
                }
            )
        }
        tariff.productInformationSheetURL?.let { url ->
            TextButton(
                text = stringResource(id = R.string.tariff_details_contract),
                onClick = {
                    onPdfLinkClick(
                        UrlDocument(
                            titleResId = R.string.tariff_details_contract,
                            url = url
                        )
                    )
                }
            )
        }
    }
}

@Preview
@Composable
fun TariffDetailsPreview() = AppTheme {
    // The preview passes no price, so only the tariff's own price line shows, and with all three
    // features the row holds three equal tiles.
    TariffDetails(
        tariff = TariffProductService(
            name = "GO Start + Internet S2",
            features = setOf(Feature.highSpeed, Feature.euRoaming, Feature.smsFlat),
            price = Price("14.99"),
        ),
        onPdfLinkClick = {},
    )
}
