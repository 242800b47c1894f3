/*
 * Shows the customer's personal data needed for the MNP export as a labelled list.
 * MNPInformationScreen reads the customer fields through rememberCustomerState, reports the screen
 * for tracking and passes plain values to the stateless MNPInformationScreenContent. That content
 * builds label/value rows and drops the rows with no value. The preview feeds the same content
 * fixed sample values inside AppTheme.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.HighlightedTextBox
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.appstate.isProductTerminated
import de.elnonix.flex.tracking.ScreenName

@Composable
fun MNPInformationScreen() {
    // Each value comes from its own selector lambda, and the safe-call chains give null whenever
    // customer or details is missing.
    val firstName by rememberCustomerState { customer?.details?.firstName }
    val lastName by rememberCustomerState { customer?.details?.lastName }
    val birthDate by rememberCustomerState { customer?.details?.birthDate }
    val hasActiveContract by rememberCustomerState { !isProductTerminated }
    // A terminated product shows its end date. Otherwise the next possible termination from
    // termInformation is shown, and the label on the termination row follows the same flag.
    val terminationDate by rememberCustomerState { if (isProductTerminated) { customerProduct?.endDate } else { termInformation?.nextTermination } }

    // The view is reported under the fixed screen name "mnp_export".
    TrackScreen(screenName = ScreenName("mnp_export"))

    MNPInformationScreenContent(firstName, lastName, birthDate, hasActiveContract, terminationDate)
}

@Composable
private fun MNPInformationScreenContent(
    firstName: String?,
    lastName: String?,
    birthDate: CustomDate?,
    hasActiveContract: Boolean,
    terminationDate: CustomDateTime?,
) {
    // Gender, nationality and address-change always have fixed text, so only the name, birth date
    // and termination rows can drop out. For example, a null birthDate leaves six rows.
    val dataPairs = listOf(
        stringResource(R.string.info_mnp_firstname_label) to firstName,
        stringResource(R.string.info_mnp_lastname_label) to lastName,
        stringResource(R.string.info_mnp_birthdate_label) to birthDate?.toLocalizedString(),
        stringResource(R.string.info_mnp_gender_label) to stringResource(id = R.string.info_mnp_gender_content),
        stringResource(R.string.info_mnp_nationality_label) to stringResource(id = R.string.info_mnp_nationality_content),
        stringResource(if (hasActiveContract) R.string.info_mnp_termination_label_on_instruction else R.string.info_mnp_termination_label_on_order) to terminationDate?.toLocalizedDate(),
        stringResource(R.string.info_mnp_address_change_label) to stringResource(id = R.string.info_mnp_address_change_content)
    )
    // The header, the data box and the warning in the bottom bar all take their text from string
    // resources.
    ScreenTemplate(
        content = {
            ScreenHeader(
                titleResId = R.string.screen_mnp_title,
                subtitleResId = R.string.info_mnp_screen_copy,
            )
            HighlightedTextBox(
                title = stringResource(id = R.string.info_mnp_personal_data_headline),
                // Entries without a value are left out
                entries = dataPairs.mapNotNull { (label, value) -> value?.let { label to it } }
            )
        },
        topBar = MNPInformationScreenLambda2,
        bottomBar = {
            Text(text = stringResource(R.string.info_mnp_warning_text))
        },
    )
}

@Preview
@Composable
fun MNPInformationScreenPreview() {
    AppTheme {
        // Passing true for hasActiveContract makes the preview show the "on instruction"
        // termination label.
        MNPInformationScreenContent(
            "Firstname",
            "Lastname",
            CustomDate.of(2022, 6, 1),
            true,
            CustomDateTime(java.time.ZonedDateTime.of(2022, 6, 2, 18, 35, 0, 0, java.time.ZoneId.systemDefault())),
        )
    }
}
